/*
 * Performs no check of its own: every call simply opens LoginActivity from the given context.
 */
package com.shop.kongqibaba.utils;

import android.content.Context;
import android.content.Intent;

import com.shop.kongqibaba.auth.LoginActivity;

public class CheckLoginUtils {
    public static void checkLogin(Context context){
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
