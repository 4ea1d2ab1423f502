/*
 * One type serves two responses, so after either call some fields stay null: image holds the start
 * picture, while tips1 and tips2 hold the tips. Callers read only the fields of the call they
 * made.
 */
package com.shop.kongqibaba.bean;

/** Index/startPic (image) and Index/getTips (tips1 withdrawal, tips2 share code). */
public class StartPicBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String image;
        private String tips1;
        private String tips2;

        public String getImage() { return image; }
        public String getTips1() { return tips1; }
        public String getTips2() { return tips2; }
    }
}
