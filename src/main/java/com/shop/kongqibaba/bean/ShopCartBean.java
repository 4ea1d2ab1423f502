/*
 * Parses the cart as shops, each with its goods lines, plus totals for the whole cart. Totals and
 * shop subtotals arrive as doubles, while line prices are strings. The setters change only the
 * flag or count on one object and never recompute shop_settlement_price or the cart totals. After
 * a client-side change, those figures stay as the server sent them until the cart is fetched again
 * or the caller recomputes them.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Cart/cart: cart lines by shop; selection and quantity are also changed on the client. */
public class ShopCartBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private double total_discount_selected;
        private double total_settlement_price;
        private List<ListBean> list;

        public double getTotal_discount_selected() { return total_discount_selected; }
        public double getTotal_settlement_price() { return total_settlement_price; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String shop_name;
            private double shop_settlement_price;
            private int shop_is_selected;
            private List<GoodsBean> goods;

            public String getShop_name() { return shop_name; }
            public double getShop_settlement_price() { return shop_settlement_price; }
            public int getShop_is_selected() { return shop_is_selected; }
            /**
             * Setting a shop's flag doesn't touch its goods' is_selected values, so a caller that
             * selects a shop must set each line too.
             */
            public void setShop_is_selected(int shop_is_selected) { this.shop_is_selected = shop_is_selected; }
            public List<GoodsBean> getGoods() { return goods; }

            public static class GoodsBean {
                private int sid;
                private int gid;
                private String name;
                private String picture;
                /**
                 * first_price is a string, so a line sum needs parsing first; for example, "12.50"
                 * with num 2 gives 25.0.
                 */
                private String first_price;
                private String original_price;
                private String sku_name;
                private int num;
                private int is_selected;

                public int getSid() { return sid; }
                public int getGid() { return gid; }
                public String getName() { return name; }
                public String getPicture() { return picture; }
                public String getFirst_price() { return first_price; }
                public String getOriginal_price() { return original_price; }
                public String getSku_name() { return sku_name; }
                public int getNum() { return num; }
                /**
                 * No range is checked here, so zero or negative values are stored as given.
                 */
                public void setNum(int num) { this.num = num; }
                public int getIs_selected() { return is_selected; }
                public void setIs_selected(int is_selected) { this.is_selected = is_selected; }
            }
        }
    }
}
