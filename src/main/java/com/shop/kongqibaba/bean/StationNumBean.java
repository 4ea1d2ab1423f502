/*
 * Parses a station's unfinished and finished order counts. Both are strings, so a caller that
 * compares or adds them must parse them and handle null.
 */
package com.shop.kongqibaba.bean;

/** Order/stationNum: a station's order counts. */
public class StationNumBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String nofinish_num;
        private String finish_num;

        public String getNofinish_num() { return nofinish_num; }
        public String getFinish_num() { return finish_num; }
    }
}
