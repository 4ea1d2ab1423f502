/*
 * Immutable event; pos is fixed at construction and read directly from the public final field.
 */
package com.shop.kongqibaba.event;

/** Tab position of the fund details screen (0 income, 1 expense), for its filter drawer. */
public class FundPosEvent {
    public final int pos;

    public FundPosEvent(int pos) {
        this.pos = pos;
    }
}
