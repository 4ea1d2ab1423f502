/*
 * Shares one WechatPayUtil instance and creates the WeChat IWXAPI lazily on the first getApi call.
 */
package com.shop.kongqibaba.bean;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayUtil {

    private static WechatPayUtil instance;
    private static Context mContext;
    private IWXAPI api;

    public static WechatPayUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WechatPayUtil();
        }
        // Runs on every call, so the shared context is whichever was passed last, and initApi uses
        // that one.
        mContext = context;
        return instance;
    }

    public void initApi() {
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public IWXAPI getApi() {
        // Created once; later calls return the same api even if the context has changed since.
        if (api == null) {
            initApi();
        }
        return api;
    }
}
