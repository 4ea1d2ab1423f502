/*
 * Holds only the status flag and message; no response body is read.
 */
package com.shop.kongqibaba.bean;

/** Reply of Mine/realname and Mine/bankcard. */
public class AuthBean {
    private int flag;
    private String msg;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
}
