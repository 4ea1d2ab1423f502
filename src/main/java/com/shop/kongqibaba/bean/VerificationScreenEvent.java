/*
 * A mutable client filter like TeamScreenEvent, where each field starts null and is set
 * separately. A receiver checks each field before use. min_time and max_time are strings, and
 * nothing here checks their order.
 */
package com.shop.kongqibaba.bean;

/** Verification list filter from VerificationSlideFragment; type holds the name typed. */
public class VerificationScreenEvent {
    private String type;
    private String min_time;
    private String max_time;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getMin_time() { return min_time; }
    public void setMin_time(String min_time) { this.min_time = min_time; }
    public String getMax_time() { return max_time; }
    public void setMax_time(String max_time) { this.max_time = max_time; }
}
