/*
 * Immutable event carrying one public String message, fixed when constructed.
 */
package com.shop.kongqibaba.bean;

public class RefreshEvent {
    public final String message;

    public RefreshEvent(String message) {
        this.message = message;
    }
}
