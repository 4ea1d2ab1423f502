/*
 * Collects form parameters by name. A repeated name keeps only the last value, and add returns the
 * object so calls can be chained.
 */
package com.shop.kongqibaba.network.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public  final Map<String ,Object> params=new HashMap<>();


    public RequestParams add(String name, Object vlu){
        params.put(name,vlu);
        return this;
    }
}
