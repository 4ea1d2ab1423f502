/*
 * Carries a fund filter plus the tab index it targets, filled in through setters.
 */
package com.shop.kongqibaba.bean;

/** Fund filter relayed to one detail tab: index 0 income, 1 expense. */
public class FundScreenDetailsEvent {
    /**
     * index and code default to 0 and both times to null until set.
     */
    private int index;
    private int code;
    private String min_time;
    private String max_time;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMin_time() { return min_time; }
    public void setMin_time(String min_time) { this.min_time = min_time; }
    public String getMax_time() { return max_time; }
    public void setMax_time(String max_time) { this.max_time = max_time; }
}
