/*
 * A mutable holder for a date range and a type code, each set through its setter.
 */
package com.shop.kongqibaba.bean;

/** Filter picked in the fund details drawer (FundSlideFragment): date range and record type code. */
public class FundScreenEvent {
    /**
     * min_time and max_time are strings, so their format is whatever the setter receives; code
     * reads 0 until set.
     */
    private String min_time;
    private String max_time;
    private int code;

    public String getMin_time() { return min_time; }
    public void setMin_time(String min_time) { this.min_time = min_time; }
    public String getMax_time() { return max_time; }
    public void setMax_time(String max_time) { this.max_time = max_time; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
}
