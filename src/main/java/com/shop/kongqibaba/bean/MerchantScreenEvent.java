/*
 * A mutable holder for the goods filter: is_self, min_price and max_price kept as strings,
 * goods_cate and attr, each with a setter. The price bounds are text, so nothing here checks that
 * they are numbers. A reader sees 0 or null for any part the sender never set.
 */
package com.shop.kongqibaba.bean;

/** Shop goods filter from MerchantListSlideFragment. */
public class MerchantScreenEvent {
    private int is_self;
    private String min_price;
    private String max_price;
    private int goods_cate;
    private String attr;

    public int getIs_self() { return is_self; }
    public void setIs_self(int is_self) { this.is_self = is_self; }
    public String getMin_price() { return min_price; }
    public void setMin_price(String min_price) { this.min_price = min_price; }
    public String getMax_price() { return max_price; }
    public void setMax_price(String max_price) { this.max_price = max_price; }
    public int getGoods_cate() { return goods_cate; }
    public void setGoods_cate(int goods_cate) { this.goods_cate = goods_cate; }
    public String getAttr() { return attr; }
    public void setAttr(String attr) { this.attr = attr; }
}
