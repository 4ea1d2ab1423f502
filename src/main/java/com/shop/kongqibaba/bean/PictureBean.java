/*
 * A single mutable string holder; picture stays null until setPicture is called.
 */
package com.shop.kongqibaba.bean;

/** One repair photo as sent in the pictures form field. */
public class PictureBean {
    private String picture;

    public String getPicture() { return picture; }
    public void setPicture(String picture) { this.picture = picture; }
}
