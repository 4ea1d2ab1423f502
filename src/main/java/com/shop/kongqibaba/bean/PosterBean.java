/*
 * Holds flag, msg and response as a plain String, not an object, so this shape fits only replies
 * whose response is text or absent.
 */
package com.shop.kongqibaba.bean;

/** Mine/createPoster (response = poster image URL); Order/cancel reads msg only. */
public class PosterBean {
    private int flag;
    private String msg;
    private String response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public String getResponse() { return response; }
}
