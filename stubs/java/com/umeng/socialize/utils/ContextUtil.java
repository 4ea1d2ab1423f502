// Stand-in for com.umeng.socialize.utils.ContextUtil (UMeng share is not served by a registry): the
// application context.
package com.umeng.socialize.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ContextUtil {
    public static Context getContext() {
        return Utils.getApp();
    }
}
