/*
 * Immutable payload; the count is set once in the constructor and read straight from the public
 * final field.
 */
package com.shop.kongqibaba.event;

/** Sticky event carrying the number of unread messages for the badges. */
public class MessageNumEvent {
    public final int message;

    public MessageNumEvent(int message) {
        this.message = message;
    }
}
