/*
 * Holds a flag, a message and one response of recognised card text.
 */
package com.shop.kongqibaba.bean;

/** OCR of an id card (Mine/checkIdcard) or bank card (Mine/checkBankcard). */
public class CheckCardBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    /**
     * One shape serves both card kinds, so a caller reads only the fields its kind fills; the rest
     * remain unset.
     */
    public static class ResponseBean {
        private String real_name;
        private String id_number;
        private String card_num;

        public String getReal_name() { return real_name; }
        public String getId_number() { return id_number; }
        public String getCard_num() { return card_num; }
    }
}
