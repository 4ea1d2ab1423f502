/*
 * Parses an upload reply to a single file string, reached through getResponse().getFile(). Either
 * step can be null if the parser didn't fill it.
 */
package com.shop.kongqibaba.bean;

/** Index/uploadBase64: the stored file path. */
public class UploadImgBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String file;

        public String getFile() { return file; }
    }
}
