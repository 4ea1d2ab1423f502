/*
 * Parses a repair payment response holding an Alipay order string and a WeChat parameter object
 * side by side; the caller uses the one matching the chosen channel. Its shape matches
 * ReloadPayBean, but the types are separate, so a change to one doesn't carry over to the other.
 */
package com.shop.kongqibaba.bean;

import com.google.gson.annotations.SerializedName;

/** Repair/pay: what the pay SDKs need. */
public class RepairPayBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String alipay_msg;
        private PayMsgBean pay_msg;

        public String getAlipay_msg() { return alipay_msg; }
        public PayMsgBean getPay_msg() { return pay_msg; }

        public static class PayMsgBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * Maps the JSON key package, a Java keyword, onto packageX; without the annotation the
             * value is lost.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() { return appid; }
            public String getPartnerid() { return partnerid; }
            public String getPrepayid() { return prepayid; }
            public String getPackageX() { return packageX; }
            public String getNoncestr() { return noncestr; }
            public String getTimestamp() { return timestamp; }
            public String getSign() { return sign; }
        }
    }
}
