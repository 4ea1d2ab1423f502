/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing service, not rebuilt).
 * The served SDK answers here only by the clock and by contacting Alipay's servers, so this
 * stand-in answers every payment as not paid (resultStatus 6001, cancelled by the user).
 * Only a test's own call to setNextResultPaid() makes the next payment answer 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers paid. */
    public static synchronized void setNextResultPaid() {
        nextPaid = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid;
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        // A paid answer echoes orderInfo here, whereas Alipay's real result holds its server's
        // signed response.
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "支付成功" : "用户中途取消");
        return result;
    }
}
