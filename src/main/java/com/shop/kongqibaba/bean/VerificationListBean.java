/*
 * Parses one page of verification rows, each with avatar, user name and check time. total sits
 * beside data in the response object, so a pager can compare the page just loaded against it to
 * decide whether to ask for more.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/checkList: verifications done; total is the page count. */
public class VerificationListBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private int total;
        private List<DataBean> data;

        public int getTotal() { return total; }
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String avatar;
            private String username;
            private String check_time;

            public String getAvatar() { return avatar; }
            public String getUsername() { return username; }
            public String getCheck_time() { return check_time; }
        }
    }
}
