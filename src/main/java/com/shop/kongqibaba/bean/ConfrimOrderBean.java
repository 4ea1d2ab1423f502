/*
 * Holds the flag and message only; no payload is read from these replies.
 */
package com.shop.kongqibaba.bean;

/** Reply that carries only flag and msg (order actions, collections, apply, search history). */
public class ConfrimOrderBean {
    private int flag;
    private String msg;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
}
