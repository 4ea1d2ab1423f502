/*
 * A plain mutable holder in which state starts false, so a new reason is unselected until
 * setState(true) marks it.
 */
package com.shop.kongqibaba.bean;

/** One cancel reason in CancelOrderDialog; client-side. */
public class ReasonListBean {
    private String name;
    private boolean state;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isState() { return state; }
    public void setState(boolean state) { this.state = state; }
}
