/*
 * A mutable filter built on the client. phone and the two time bounds start null and stay null
 * unless set, so a receiver must check each one before adding it to a request.
 */
package com.shop.kongqibaba.bean;

/** Team list filter from TeamSlideFragment. */
public class TeamScreenEvent {
    private String phone;
    private String min_time;
    private String max_time;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getMin_time() { return min_time; }
    public void setMin_time(String min_time) { this.min_time = min_time; }
    public String getMax_time() { return max_time; }
    public void setMax_time(String max_time) { this.max_time = max_time; }
}
