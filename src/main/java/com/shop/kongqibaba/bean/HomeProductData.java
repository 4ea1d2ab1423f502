/*
 * Holds one goods row with no flag or message.
 */
package com.shop.kongqibaba.bean;

/** One goods row of the home product list. */
public class HomeProductData {
    private int id;
    private String picture;
    /**
     * is_distribution is an int flag; commission_price is a string kept next to it.
     */
    private int is_distribution;
    private String commission_price;
    private String name;
    private String subtitle;
    /**
     * first_price, original_price and volume are strings to parse before any arithmetic.
     */
    private String first_price;
    private String original_price;
    private String volume;

    public int getId() { return id; }
    public String getPicture() { return picture; }
    public int getIs_distribution() { return is_distribution; }
    public String getCommission_price() { return commission_price; }
    public String getName() { return name; }
    public String getSubtitle() { return subtitle; }
    public String getFirst_price() { return first_price; }
    public String getOriginal_price() { return original_price; }
    public String getVolume() { return volume; }
}
