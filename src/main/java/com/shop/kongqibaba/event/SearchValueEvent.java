/*
 * Immutable payload whose text is fixed at construction; a null value is stored without a check.
 */
package com.shop.kongqibaba.event;

/** Search text typed on the service station orders screen. */
public class SearchValueEvent {
    public final String mSearchValue;

    public SearchValueEvent(String mSearchValue) {
        this.mSearchValue = mSearchValue;
    }
}
