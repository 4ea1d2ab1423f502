/*
 * Holds flag and msg read-only; callers get no payload from this type.
 */
package com.shop.kongqibaba.bean;

/** Reply that carries only flag and msg. */
public class BaseResponseBean {
    private int flag;
    private String msg;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
}
