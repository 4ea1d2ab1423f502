/*
 * Parses pickup stations into rows with the station's user id, store name, user name and belong
 * text. user_id is the only numeric field, and the string fields may be null if missing.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Cart/stationList: pickup stations. */
public class ServiceStationListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int user_id;
        private String store_name;
        private String username;
        private String belong;

        public int getUser_id() { return user_id; }
        public String getStore_name() { return store_name; }
        public String getUsername() { return username; }
        public String getBelong() { return belong; }
    }
}
