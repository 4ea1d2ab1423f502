/*
 * Describes one order: its code, status, amounts, times as strings, buyer details, a list of line
 * items and one logistics entry. The outer class holds the order-level values; OrderDetails holds
 * per-item price, quantity and SKU text, and PushLogisticsInfo holds a time and content pair.
 * Nothing here computes or checks, so TotalProductCount is not derived from the Quantity values in
 * OrderDetails. Both nested classes are inner (non-static) classes, so creating one with new needs
 * an enclosing OrderManagerBean instance.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

public class OrderManagerBean {

    /**
     * Fields start with capital letters, so setters assign them without this. because the
     * lowercase parameter names never shadow them.
     */
    private int ActivityType;
    private String OrderCode;
    private int OrderStatus;
    private double PayAmount;
    private int PayWay;
    /**
     * CreateTime, DeliverTime and NowTime are kept as raw strings; no parsing or comparison
     * happens in this class.
     */
    private String CreateTime;
    private String DeliverTime;
    private String NowTime;
    private long CommunityId;
    private String LogisticsCode;
    private int TotalProductCount;
    private int RealDistributionType;
    private int OrderWay;
    private String BuyerName;
    private String BuyerPhone;
    /**
     * The field shares its name with the inner type OrderDetails; Java keeps field and type names
     * apart, so both resolve. Until set, it is null rather than an empty list.
     */
    private List<OrderDetails> OrderDetails;
    private PushLogisticsInfo PushLogInfo;

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double payAmount) {
        PayAmount = payAmount;
    }

    public int getPayWay() {
        return PayWay;
    }

    public void setPayWay(int payWay) {
        PayWay = payWay;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDeliverTime() {
        return DeliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        DeliverTime = deliverTime;
    }

    public String getNowTime() {
        return NowTime;
    }

    public void setNowTime(String nowTime) {
        NowTime = nowTime;
    }

    public long getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(long communityId) {
        CommunityId = communityId;
    }

    public String getLogisticsCode() {
        return LogisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        LogisticsCode = logisticsCode;
    }

    public int getTotalProductCount() {
        return TotalProductCount;
    }

    public void setTotalProductCount(int totalProductCount) {
        TotalProductCount = totalProductCount;
    }

    public int getRealDistributionType() {
        return RealDistributionType;
    }

    public void setRealDistributionType(int realDistributionType) {
        RealDistributionType = realDistributionType;
    }

    public int getOrderWay() {
        return OrderWay;
    }

    public void setOrderWay(int orderWay) {
        OrderWay = orderWay;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getBuyerPhone() {
        return BuyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        BuyerPhone = buyerPhone;
    }

    public List<OrderDetails> getOrderDetails() {
        return OrderDetails;
    }

    public void setOrderDetails(List<OrderDetails> orderDetails) {
        OrderDetails = orderDetails;
    }

    public PushLogisticsInfo getPushLogInfo() {
        return PushLogInfo;
    }

    public void setPushLogInfo(PushLogisticsInfo pushLogInfo) {
        PushLogInfo = pushLogInfo;
    }

    /**
     * Holds one time and content pair; getPushLogInfo returns null until setPushLogInfo has been
     * called.
     */
    public class PushLogisticsInfo {
        private String Time;
        private String Content;

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

    /**
     * One line item; SellPrice is a double and Quantity an int, and no line total is stored or
     * computed from them.
     */
    public class OrderDetails {
        private String ImageUrl;
        private String ProductName;
        private double SellPrice;
        private String SKUValueStr;
        private int Quantity;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public double getSellPrice() {
            return SellPrice;
        }

        public void setSellPrice(double sellPrice) {
            SellPrice = sellPrice;
        }

        public String getSKUValueStr() {
            return SKUValueStr;
        }

        /**
         * Here the parameter has the same name as the field, so this. is needed; without it the
         * assignment would set the parameter to itself and leave the field unchanged.
         */
        public void setSKUValueStr(String SKUValueStr) {
            this.SKUValueStr = SKUValueStr;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }
    }
}
