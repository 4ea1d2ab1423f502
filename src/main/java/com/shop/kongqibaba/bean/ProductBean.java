/*
 * Declares an empty class with no fields or methods.
 */
package com.shop.kongqibaba.bean;

public class ProductBean {
}
