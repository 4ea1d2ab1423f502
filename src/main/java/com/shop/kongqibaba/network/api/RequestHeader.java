/*
 * Collects header name-value pairs in a map. Adding a name again replaces its earlier value, and
 * add returns the object so calls can be chained.
 */
package com.shop.kongqibaba.network.api;

import java.util.HashMap;
import java.util.Map;

/**
 * func 网络请求头存储
 */

public class RequestHeader {

    public  final Map<String ,String> headers=new HashMap<>();

    public RequestHeader add(String name,String values){
         headers.put(name,values);
        return this;
    }
}
