/*
 * Immutable event carrying one public int, fixed when constructed.
 */
package com.shop.kongqibaba.bean;

public class WXPayEvent {
    public final int message;

    public WXPayEvent(int message) {
        this.message = message;
    }

}
