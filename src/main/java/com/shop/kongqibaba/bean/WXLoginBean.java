/*
 * Gson target for the third-party sign-in reply. The flag and msg fields wrap a response carrying
 * the user id, login_state, token and identity. Each value is filled only by parsing and read
 * through its getter.
 */
package com.shop.kongqibaba.bean;

/** Login/newWxLogin: WeChat/QQ sign-in result; login_state 0 = phone still to bind. */
public class WXLoginBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private int user_id;
        private int login_state;
        private String token;
        private int identity;

        public int getUser_id() { return user_id; }
        public int getLogin_state() { return login_state; }
        public String getToken() { return token; }
        public int getIdentity() { return identity; }
    }
}
