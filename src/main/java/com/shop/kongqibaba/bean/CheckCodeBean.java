/*
 * Holds a flag, a message and one response describing the code and its state.
 */
package com.shop.kongqibaba.bean;

/** Mine/createCheckCode: the user's verification code image and state. */
public class CheckCodeBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        /**
         * check_url is a string address, not the image data.
         */
        private String check_url;
        /**
         * is_check is an int flag read as given; store and check_time are text fields beside it.
         */
        private int is_check;
        private String store;
        private String check_time;

        public String getCheck_url() { return check_url; }
        public int getIs_check() { return is_check; }
        public String getStore() { return store; }
        public String getCheck_time() { return check_time; }
    }
}
