/*
 * Holds the app's custom permission name as a string constant for code that needs to refer to it.
 */
package com.shop.kongqibaba;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.shop.kongqibaba.permission.JPUSH_MESSAGE";
    }
}
