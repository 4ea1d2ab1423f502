/*
 * Parses the team reply: the people, count and all totals, all as strings, and a list of members
 * with avatar, username, share_num, moneys and reg_time. Because totals and money stay strings, no
 * number parsing or rounding happens here; a caller doing arithmetic must parse them itself.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/myTeam: team totals and members. */
public class MyTeamListBean {
    private int flag;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String people;
        private String count;
        private String all;
        private List<ListBean> list;

        public String getPeople() { return people; }
        public String getCount() { return count; }
        public String getAll() { return all; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String avatar;
            private String username;
            private String share_num;
            private String moneys;
            private String reg_time;
            /**
             * login is the only numeric member field. The class gives its values no meaning, and
             * it reads 0 when never set.
             */
            private int login;

            public String getAvatar() { return avatar; }
            public String getUsername() { return username; }
            public String getShare_num() { return share_num; }
            public String getMoneys() { return moneys; }
            public String getReg_time() { return reg_time; }
            public int getLogin() { return login; }
        }
    }
}
