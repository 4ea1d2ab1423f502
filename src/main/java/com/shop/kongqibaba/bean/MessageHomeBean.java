/*
 * Parses the message home reply into order_count, repair_count and mymoney as ints, plus active,
 * notice and member entries that each carry a title, an add_time and a count. The three entry
 * classes have identical fields but are separate types, so one cannot be passed where another is
 * expected without copying.
 */
package com.shop.kongqibaba.bean;

/** mine/messageIndex: unread counts and the latest message of each kind. */
public class MessageHomeBean {
    private int flag;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private int order_count;
        private int repair_count;
        private int mymoney;
        private ActiveBean active;
        private NoticeBean notice;
        private MemberBean member;

        public int getOrder_count() { return order_count; }
        public int getRepair_count() { return repair_count; }
        public int getMymoney() { return mymoney; }
        public ActiveBean getActive() { return active; }
        public NoticeBean getNotice() { return notice; }
        public MemberBean getMember() { return member; }

        /**
         * add_time is a long, so values beyond the int range of 2,147,483,647 still fit. This
         * class fixes no unit for it, and the same holds for the two entry classes below.
         */
        public static class ActiveBean {
            private String title;
            private long add_time;
            private int count;

            public String getTitle() { return title; }
            public long getAdd_time() { return add_time; }
            public int getCount() { return count; }
        }

        public static class NoticeBean {
            private String title;
            private long add_time;
            private int count;

            public String getTitle() { return title; }
            public long getAdd_time() { return add_time; }
            public int getCount() { return count; }
        }

        public static class MemberBean {
            private String title;
            private long add_time;
            private int count;

            public String getTitle() { return title; }
            public long getAdd_time() { return add_time; }
            public int getCount() { return count; }
        }
    }
}
