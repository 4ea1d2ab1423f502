/*
 * Parses a points goods list into rows of id, name, buy_points and picture, alongside flag and
 * msg. buy_points is a string here, while OrderSubmitByIntegralBean holds its top-level buy_points
 * as an int, so moving a value between them needs parsing.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** index/pointGoodsList: points goods rows. */
public class PointGoodsBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String name;
        private String buy_points;
        private String picture;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getBuy_points() { return buy_points; }
        public String getPicture() { return picture; }
    }
}
