/*
 * Models a sign-in status response: a flag, a message and a nested ResponseBean with a today
 * string, an int today_is_sign, today_sign_point, month_sign_days and a point total. No value is
 * computed or checked here; each field has exactly one getter and one setter.
 */
package com.shop.kongqibaba.bean;

public class SignInfoBean {

    private int flag;
    private ResponseBean response;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Static nested, so it can be created on its own; all int fields read 0 and today reads null
     * until set.
     */
    public static class ResponseBean {

        private String today;
        /**
         * Kept as an int rather than a boolean, so callers compare it with numbers.
         */
        private int today_is_sign;
        private int today_sign_point;
        private int month_sign_days;
        private int point;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public int getToday_is_sign() {
            return today_is_sign;
        }

        public void setToday_is_sign(int today_is_sign) {
            this.today_is_sign = today_is_sign;
        }

        public int getToday_sign_point() {
            return today_sign_point;
        }

        public void setToday_sign_point(int today_sign_point) {
            this.today_sign_point = today_sign_point;
        }

        public int getMonth_sign_days() {
            return month_sign_days;
        }

        public void setMonth_sign_days(int month_sign_days) {
            this.month_sign_days = month_sign_days;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }
}
