/*
 * Rows carry no separate day number. A calendar matches a day by formatting it the same way and
 * comparing the date strings.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/signRecord: one record per day of the month (date yyyy-MM-dd, is_sign 1 = signed). */
public class SignRecordBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private String date;
        private int is_sign;

        public String getDate() { return date; }
        public int getIs_sign() { return is_sign; }
    }
}
