/*
 * Carries flag and msg, plus a LoginData holding token, identity, user_id and is_new, all
 * read-only through getters. Any field never assigned keeps its Java default: 0 for the ints, null
 * for the strings and for response.
 */
package com.shop.kongqibaba.bean;

/** Reply of the logins and of the account calls that answer flag and msg. */
public class LoginBean {
    private int flag;
    private String msg;
    private LoginData response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public LoginData getResponse() { return response; }

    public static class LoginData {
        private int is_new;
        private String token;
        private int identity;
        private int user_id;

        public int getIs_new() { return is_new; }
        public String getToken() { return token; }
        public int getIdentity() { return identity; }
        public int getUser_id() { return user_id; }
    }
}
