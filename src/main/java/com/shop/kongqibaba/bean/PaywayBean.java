/*
 * Holds one payment option with an id, a name, a content text and a selected flag, all set and
 * read through plain accessors.
 */
package com.shop.kongqibaba.bean;

public class PaywayBean {
    private String padId;
    private String payName;
    private String payContent;

    public String getPayContent() {
        return payContent;
    }

    public void setPayContent(String payContent) {
        this.payContent = payContent;
    }

    /**
     * Defaults to false; isChecked() and setChecked() follow the JavaBean naming for a boolean
     * property.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPadId() {
        return padId;
    }

    public void setPadId(String padId) {
        this.padId = padId;
    }
}
