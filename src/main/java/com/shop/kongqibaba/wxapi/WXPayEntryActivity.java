package com.shop.kongqibaba.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.shop.kongqibaba.bean.WXPayEvent;
import com.shop.kongqibaba.bean.WechatPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat returns after a payment: reads its answer and tells the paying screen through a
 * WXPayEvent (1 = paid, else WeChat's error code), then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private WXPayEvent result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WechatPayUtil.getInstance(this).getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            result = new WXPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : resp.errCode);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted only now: the paying screens listen between onStart and onStop, and the one below
        // is started again before this screen is destroyed.
        if (result != null) {
            EventBus.getDefault().post(result);
        }
    }
}
