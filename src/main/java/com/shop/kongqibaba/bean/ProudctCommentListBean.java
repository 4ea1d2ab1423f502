/*
 * Parses a goods' comment list into rows that can be handed on whole. Each row is Serializable,
 * and so is its nested picture type, so a row with pictures can be passed between screens. Only
 * the like count and the like flag have setters. This lets the client update a row in place after
 * a like without reloading the list.
 */
package com.shop.kongqibaba.bean;

import java.io.Serializable;
import java.util.List;

/** Goods/goodsCommentMore: comments of a goods; a row travels to CommentDetailActivity. */
public class ProudctCommentListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    /**
     * The outer class is not Serializable, so only rows can be serialized on their own. Every
     * field type inside a row must stay Serializable.
     */
    public static class ResponseBean implements Serializable {
        private int id;
        private String avatar;
        private String nickname;
        private String g_name;
        private String content;
        private int praise_num;
        private String back_num;
        private int is_zan;
        private int has_picture;
        private List<PicturesBean> pictures;

        public int getId() { return id; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public String getG_name() { return g_name; }
        public String getContent() { return content; }
        public int getPraise_num() { return praise_num; }
        public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
        public String getBack_num() { return back_num; }
        public int getIs_zan() { return is_zan; }
        public void setIs_zan(int is_zan) { this.is_zan = is_zan; }
        public int getHas_picture() { return has_picture; }
        public List<PicturesBean> getPictures() { return pictures; }

        /**
         * Without Serializable here, serializing a row whose pictures list is non-empty would fail
         * with NotSerializableException.
         */
        public static class PicturesBean implements Serializable {
            private String picture;

            public String getPicture() { return picture; }
        }
    }
}
