/*
 * Declares an empty class; its instances carry no data at all.
 */
package com.shop.kongqibaba.bean;

public class ProductVipEvent {
}
