/*
 * Holds a flag, a message and one response with avatar, user id and username.
 */
package com.shop.kongqibaba.bean;

/** Mine/checkInfo: the user behind a scanned verification code. */
public class CheckBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String avatar;
        /**
         * user_id is an int, so an absent value reads as 0 rather than null, unlike the string
         * fields beside it.
         */
        private int user_id;
        private String username;

        public String getAvatar() { return avatar; }
        public int getUser_id() { return user_id; }
        public String getUsername() { return username; }
    }
}
