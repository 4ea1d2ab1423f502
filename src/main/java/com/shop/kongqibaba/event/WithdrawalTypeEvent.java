/*
 * Immutable payload; the constructor stores any int without checking it, so only the two
 * documented codes carry meaning.
 */
package com.shop.kongqibaba.event;

/** Withdrawal account type picked in WithdrawalTypeDialog (1 Alipay, 2 bank card). */
public class WithdrawalTypeEvent {
    public final int type;

    public WithdrawalTypeEvent(int type) {
        this.type = type;
    }
}
