/*
 * response is a plain int, so if the parser doesn't fill it, it reads as 0.
 */
package com.shop.kongqibaba.bean;

/** Login/sendLineMsg: response is the SMS record id, sent back as checks / code_id. */
public class SendLineBean {
    private int flag;
    private String msg;
    private int response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public int getResponse() { return response; }
}
