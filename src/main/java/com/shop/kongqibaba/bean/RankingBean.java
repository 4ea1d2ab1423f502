/*
 * Reads a promoter ranking where response is an object whose data list holds the ranked rows.
 * Callers go through getResponse().getData() and must guard both steps against null. sort is the
 * rank as an int, while nums is a count kept as a string.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/rankingList: promoters by registrations. */
public class RankingBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private int sort;
            private String nickname;
            private String avatar;
            private String nums;

            public int getSort() { return sort; }
            public String getNickname() { return nickname; }
            public String getAvatar() { return avatar; }
            public String getNums() { return nums; }
        }
    }
}
