/*
 * Holds a flag and a nested response; there is no msg string at the top level.
 */
package com.shop.kongqibaba.bean;

/** login/checkIsLogin: response.msg tells whether the token is logged in. */
public class CheckLoginBean {
    private int flag;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        /**
         * msg here is a boolean, unlike the msg text of the other beans.
         */
        private boolean msg;

        public boolean isMsg() { return msg; }
    }
}
