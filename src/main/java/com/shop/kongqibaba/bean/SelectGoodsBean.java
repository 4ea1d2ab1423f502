/*
 * Parses the home page's selected goods and adds one client field, homeThirdImg. This way the
 * goods rows and their header ad travel in one object.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** goods/selectGoodsList for the home page; homeThirdImg is the ad above it, set by the client. */
public class SelectGoodsBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;
    /**
     * Stays null until setHomeThirdImg is called after parsing, so readers must handle the null
     * case.
     */
    private AdListBean.ResponseBean homeThirdImg;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }
    public AdListBean.ResponseBean getHomeThirdImg() { return homeThirdImg; }
    public void setHomeThirdImg(AdListBean.ResponseBean homeThirdImg) { this.homeThirdImg = homeThirdImg; }

    public static class ResponseBean {
        private int id;
        private String name;
        private String picture;
        private String first_price;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPicture() { return picture; }
        public String getFirst_price() { return first_price; }
    }
}
