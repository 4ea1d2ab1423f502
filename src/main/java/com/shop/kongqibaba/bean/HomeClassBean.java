package com.shop.kongqibaba.bean;

/** A home category entry (only declared by HomeTypeContentFragment). */
public class HomeClassBean {

}
