/*
 * Holds a flag, a message and a list of reply rows.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Goods/commentBackList: replies to a comment. */
public class CommentListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String avatar;
        private String nickname;
        private String content;
        /**
         * praise_num and is_zan are the only fields with setters, so a screen can change a row's
         * count and state on the row itself without reloading the list.
         */
        private int praise_num;
        /**
         * is_zan is an int flag, not a boolean.
         */
        private int is_zan;

        public int getId() { return id; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public String getContent() { return content; }
        public int getPraise_num() { return praise_num; }
        public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
        public int getIs_zan() { return is_zan; }
        public void setIs_zan(int is_zan) { this.is_zan = is_zan; }
    }
}
