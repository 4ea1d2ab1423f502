/*
 * Single shared instance, created on the first getInStance call, holding a public string map and a
 * flag that any caller can read or change.
 */
package com.shop.kongqibaba.data;

import java.util.HashMap;
import java.util.Map;

public class GlobalStore {

    private static GlobalStore globalStore;
    public  Map<String, String> map = new HashMap<>();
    public boolean integralProduct;

    public static GlobalStore getInStance() {
        if (globalStore == null) {
            globalStore = new GlobalStore();
        }
        return globalStore;
    }

}
