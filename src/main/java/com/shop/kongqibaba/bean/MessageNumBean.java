/*
 * Models a response made of a status flag, a message string and a nested ResponseBean of integer
 * counters. Callers read getResponse() first and then the count getters on it. Neither class has
 * logic: each field has one getter and one setter, unset ints read as 0 and an unset response
 * reads as null.
 */
package com.shop.kongqibaba.bean;

public class MessageNumBean {
    /**
     * Kept apart from response, so reading any counter needs response to be non-null first.
     */
    private int flag;
    private String msg;
    private ResponseBean response;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Static nested, so it can be created without an outer MessageNumBean instance. Every field is
     * an int with a getter and setter and no checks, so negative or out-of-range counts are stored
     * as given.
     */
    public static class ResponseBean {
        private int order_wait;
        private int order_send;
        private int order_take;
        private int order_comment;
        private int message_count;
        private int repair_count;
        private int order_count;
        private int mymoney;

        public int getOrder_wait() {
            return order_wait;
        }

        public void setOrder_wait(int order_wait) {
            this.order_wait = order_wait;
        }

        public int getOrder_send() {
            return order_send;
        }

        public void setOrder_send(int order_send) {
            this.order_send = order_send;
        }

        public int getOrder_take() {
            return order_take;
        }

        public void setOrder_take(int order_take) {
            this.order_take = order_take;
        }

        public int getOrder_comment() {
            return order_comment;
        }

        public void setOrder_comment(int order_comment) {
            this.order_comment = order_comment;
        }

        public int getMessage_count() {
            return message_count;
        }

        public void setMessage_count(int message_count) {
            this.message_count = message_count;
        }

        public int getRepair_count() {
            return repair_count;
        }

        public void setRepair_count(int repair_count) {
            this.repair_count = repair_count;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getMymoney() {
            return mymoney;
        }

        public void setMymoney(int mymoney) {
            this.mymoney = mymoney;
        }
    }
}
