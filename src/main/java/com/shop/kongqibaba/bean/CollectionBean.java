/*
 * Holds the status flag and message only, both read back by getters.
 */
package com.shop.kongqibaba.bean;

/** Reply of the collect / cancel-collect calls for goods and shops. */
public class CollectionBean {
    private int flag;
    private String msg;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
}
