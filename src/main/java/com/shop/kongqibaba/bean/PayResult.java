/*
 * Copies resultStatus and memo out of the result map once, in the constructor. A null map, or a
 * missing key, leaves that field null.
 */
package com.shop.kongqibaba.bean;

import java.util.Map;

/** The Alipay SDK's payV2 result map: resultStatus ("9000" = paid) and memo. */
public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getMemo() { return memo; }
}
