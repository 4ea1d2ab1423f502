/*
 * Holds one boolean, false until set, with a getter and setter.
 */
package com.shop.kongqibaba.bean;

/** One rating icon of EvaluationView; isSelect is client-side. */
public class EvaluationViewBean {
    private boolean isSelect;

    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
}
