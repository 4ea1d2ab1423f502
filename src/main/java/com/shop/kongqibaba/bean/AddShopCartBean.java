/*
 * Holds the server's status flag and message text, both read-only to callers.
 */
package com.shop.kongqibaba.bean;

/** Reply of Cart/intoCart, Mine/commentPraise and Mine/backComment. */
public class AddShopCartBean {
    private int flag;
    private String msg;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
}
