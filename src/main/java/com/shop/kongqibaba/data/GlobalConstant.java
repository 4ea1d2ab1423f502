/*
 * Holds the server addresses the app requests, grouped by feature, and most of them are built by
 * appending a path to PUBLIC_URL. Entries ending in "=" are prefixes: the caller appends the
 * value, then adds further parameters using the fragment constants that begin with "&". Every
 * field is a compile-time constant, so Java copies its text into each class that reads it. A
 * change to PUBLIC_URL therefore takes effect only in classes that are recompiled along with this
 * one.
 */
package com.shop.kongqibaba.data;

/**
 * 全局网址
 */
public class GlobalConstant {

    /**
     * The base ends with a slash, so a path appended to it needs no leading slash; for example,
     * NAVI_LIST is this text followed directly by "Index/naviList".
     */
    public static final String PUBLIC_URL = "https://app.mall.example/";
    /**
     * This address already carries a complete query, type=0, so any parameter a caller adds has to
     * begin with "&" rather than "?".
     */
    public static final String VERSION_UPDATE = PUBLIC_URL + "Index/versionUpdate?type=0";

    //客服
    public static final String SERVICE_URL = "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN&cp=app.mall.example&cr=app.mall.example&cw=APP%E5%92%A8%E8%AF%A2%E9%A1%BE%E5%AE%A2";

    //首页
    public static final String HOME_VIDEO = PUBLIC_URL + "video/Propaganda1.mp4";
    public static final String NAVI_LIST = PUBLIC_URL + "Index/naviList";
    public static final String GET_USER_AD = PUBLIC_URL + "Index/getUserAd";
    public static final String START_PIC = PUBLIC_URL + "Index/startPic";
    /**
     * Ends at "types=" with no value, so it forms a valid request only after the caller appends
     * the value.
     */
    public static final String AD_LIST = PUBLIC_URL + "Index/adList?types=";
    public static final String UPLOAD_BASE_64 = PUBLIC_URL + "Index/uploadBase64";
    public static final String UPLOADfILE = PUBLIC_URL + "Index/uploadFile";
    public static final String SHARE_SET = PUBLIC_URL + "index/shareSet";
    public static final String GET_TIPS = PUBLIC_URL + "Index/getTips";



    //登陆
    public static final String login = PUBLIC_URL + "login/loginLogin";
    public static final String NEW_USER_LOGIN = PUBLIC_URL + "login/thisUserLogin";
    public static final String SEND_LINE = PUBLIC_URL + "Login/sendLineMsg";
    public static final String CHECK_CODE = PUBLIC_URL + "Mine/checkInfo";
    public static final String NEW_WX_LOGIN = PUBLIC_URL + "Login/newWxLogin";



    //商品
    public static final String CATEGORY_LIST = PUBLIC_URL + "Goods/categoryList";
    /**
     * CATEGORY_INFO and categoryInfo hold the same text, as do CATEGORY_LIST and firstCategroy.
     * They are separate fields, so editing one leaves the other on the old path.
     */
    public static final String CATEGORY_INFO = PUBLIC_URL + "Goods/categoryInfo?pid=";
    public static final String GOODS_HOT_LIST = PUBLIC_URL + "Goods/goodsHotList?page=";
    public static final String COUPON_LIST = PUBLIC_URL + "Goods/couponList?page=";
    public static final String GET_COUPON = PUBLIC_URL + "Goods/getCoupon?cid=";
    /**
     * Two-part query: append the item id, then COMMENT_BACK_LIST_PAGE and a page number. For id 12
     * and page 2, this gives PUBLIC_URL + "Goods/commentBackList?id=12&page=2".
     */
    public static final String COMMENT_BACK_LIST = PUBLIC_URL + "Goods/commentBackList?id=";
    /**
     * Starts with "&" because it follows COMMENT_BACK_LIST plus an id, which already opened the
     * query with "?".
     */
    public static final String COMMENT_BACK_LIST_PAGE = "&page=";
    public static final String GOODS_ATTR = PUBLIC_URL + "Goods/goodsAttr";
    public static final String pointGoods = PUBLIC_URL + "index/pointGoodsList?page=";
    public static final String CREDIT_GOODS_INFO = PUBLIC_URL + "Goods/creditGoodsInfo?id=";
    /**
     * CREDIT_ORDER_ADD and ORDER_ADD_BY_INTEGRAL differ only in the case of the first segment
     * ("cart" versus "Cart"), so as Java strings they are not equal. Keep each exactly as written.
     */
    public static final String CREDIT_ORDER_ADD = PUBLIC_URL + "cart/creditOrderAdd";
    public static final String CREDIT_WRITE = PUBLIC_URL + "Cart/creditWrite";

    //直供
    public static final String directDeal = PUBLIC_URL + "Index/shopList?page=";
    /**
     * Base of the goods list query: append a page number first, then any of the "&...=" fragments
     * below, each followed by its value. For example, page 1 limited to shop 7 is goodList + "1" +
     * goodList_shopid + "7", which gives "...Goods/goodsList?page=1&shop_id=7".
     */
    public static final String goodList = PUBLIC_URL + "Goods/goodsList?page=";
    public static final String firstCategroy = PUBLIC_URL + "Goods/categoryList";
    public static final String categoryInfo = PUBLIC_URL + "Goods/categoryInfo?pid=";
    //goodList  参数
    public static final String third_cate = "&third_cate=";
    /**
     * Sits among the goodList fragments but is a complete endpoint of its own and is not meant to
     * be appended to goodList.
     */
    public static final String choseGoods = PUBLIC_URL + "Goods/choseGoods";
    public static final String goodList_shopid = "&shop_id=";
    public static final String is_self = "&is_self=";
    public static final String goodList_keyword = "&keyword=";
    public static final String min_price = "&min_price=";
    public static final String max_price = "&max_price=";
    /**
     * Like the other fragments here, this adds only a key and "=", so its value has to be appended
     * right after it.
     */
    public static final String goodList_goodscate = "&goods_cate=";
    public static final String attr = "&attr=";
    public static final String goodList_sort = "&sort=";
    /**
     * Append the goods id after "id=".
     */
    public static final String goodsInfo = PUBLIC_URL + "Goods/goodsInfo?id=";
    /**
     * goodsCollect and goodsCollectCancel hold the same text as GOOD_COLLECTION and
     * DELETE_MY_COLLECTION_GOODS further down, so a path change must be made in both places.
     */
    public static final String goodsCollect = PUBLIC_URL + "Mine/goodsCollect";
    public static final String goodsCollectCancel = PUBLIC_URL + "Mine/goodsCollectCancel";
    /**
     * The video entries end at the path with no "?", so a caller that adds query parameters has to
     * open them with "?" rather than "&".
     */
    public static final String VIDEO_CATEGORY_LIST = PUBLIC_URL + "Video/categoryList";
    public static final String VIDEO_CATEGORY_INFO = PUBLIC_URL + "Video/categoryInfo";
    public static final String VIDEO_LIST = PUBLIC_URL + "Video/videoList";
    public static final String VIDEO_INDEX = PUBLIC_URL + "Video/videoIndex";
    public static final String VIDEO_INFO = PUBLIC_URL + "Video/videoInfo";
    public static final String VIDEO_LIKE = PUBLIC_URL + "Video/videoLike";
    /**
     * Like the other prefixes ending in "?page=", this needs a page number appended before it can
     * be requested.
     */
    public static final String newRetail = PUBLIC_URL + "Index/newRetailList?page=";
    public static final String SHOP_SELF = PUBLIC_URL + "Goods/shopSelf?page=";
    public static final String SHOP_INFO = PUBLIC_URL + "Goods/shopInfo?shop_id=";
    public static final String SERVICE_STATION_LIST = PUBLIC_URL + "Cart/stationList";//服务站列表
    public static final String SELECT_GOODS = PUBLIC_URL + "Goods/selectGoods";//加入橱窗
    public static final String SELECT_GOODS_LIST = PUBLIC_URL + "goods/selectGoodsList?page=";//我的橱窗




    //*****************************购物车********************************************
    public static final String CARTLIST = PUBLIC_URL + "Cart/cart";
    public static final String CHANGE_CART = PUBLIC_URL + "Cart/changeCart";
    public static final String INTOCART = PUBLIC_URL + "Cart/intoCart";
    public static final String COLLECTION_DELETE_PRODUCT = PUBLIC_URL + "Cart/deleteCart";
    public static final String CHOOSE_SHOPCART = PUBLIC_URL + "Cart/choseCart";//单选商品
    /**
     * Ends at "source=", so the caller appends the source value.
     */
    public static final String WRITE_ORDER = PUBLIC_URL + "Cart/writeOrder?source=";//确认订单
    public static final String ORDER_ADD = PUBLIC_URL + "Cart/orderAdd";//提交订单
    public static final String ORDER_ADD_BY_INTEGRAL = PUBLIC_URL + "Cart/creditOrderAdd";//积分兑换 提交订单
    public static final String PAY_ORDER_WALLERT = PUBLIC_URL + "Cart/payOrder";
    public static final String RELOAD_PAY = PUBLIC_URL + "Cart/reloadPay";
    public static final String STATION_NUMBER = PUBLIC_URL + "Order/stationNum";//显示服务站数量
    public static final String SERVICE_STATION_ORDER_LIST = PUBLIC_URL + "Order/stationOrder";//服务站icon


    //****************************我的******************************************
    public static final String GET_LEVEL_PIC = PUBLIC_URL + "Mine/getLevelPic";
    public static final String MINE_INFO = PUBLIC_URL + "Mine/info";
    /**
     * Page-style prefix: append the page number, for example "1" for the first page.
     */
    public static final String MY_COUPON_LIST = PUBLIC_URL + "Mine/myCouponList?page=";
    public static final String GET_REG_ID = PUBLIC_URL + "Mine/getRegId";
    public static final String MINE_SAVE_NICKNAME = PUBLIC_URL + "Mine/saveNickname";
    /**
     * POINT and WALLET use a lowercase "mine/" while their paging versions POINT_MORE and
     * WALLET_MORE use "Mine/". The case is part of each string, so keep it as written.
     */
    public static final String POINT = PUBLIC_URL + "mine/myPoint";//我的积分
    public static final String POINT_MORE = PUBLIC_URL + "Mine/myPointMore?page=";
    public static final String WALLET = PUBLIC_URL + "mine/myWallet";
    public static final String WALLET_MORE = PUBLIC_URL + "Mine/myWalletMore?page=";
    public static final String MESSAGE_INDEX = PUBLIC_URL + "mine/messageIndex";
    /**
     * Append the page, then MESSAGE_LIST_TYPE and a type value; page 1 with type 2 gives
     * "...mine/messagelist?page=1&type=2".
     */
    public static final String MESSAGE_LIST = PUBLIC_URL + "mine/messagelist?page=";
    public static final String MESSAGE_LIST_TYPE = "&type=";
    public static final String DEL_MESSAGE = PUBLIC_URL + "mine/delMessage?ids=";
    public static final String READ_MESSAGE = PUBLIC_URL + "Mine/readMsg?id=";
    public static final String MESSAGE_NUM = PUBLIC_URL + "Mine/messageNum";
    public static final String RANKING_LIST = PUBLIC_URL + "Mine/rankingList";
    public static final String MINE_SAVE_AVATAR = PUBLIC_URL + "Mine/saveAvatar";
    public static final String SHARE_INFO = PUBLIC_URL + "Mine/shareInfo";
    public static final String SHARE_RED_SET = PUBLIC_URL + "Mine/shareRedSet";
    public static final String MY_TEAM_LIST = PUBLIC_URL + "Mine/myTeam?page=";
    public static final String ADDRESS_ADD = PUBLIC_URL + "Mine/addressAdd";
    public static final String ADDRESS_EDIT = PUBLIC_URL + "Mine/addressEdit";
    /**
     * Append the parent id after "pid=".
     */
    public static final String GET_CITY = PUBLIC_URL + "Mine/getCity?pid=";
    public static final String BALANCE_TYPE = PUBLIC_URL + "Mine/balanceType";//提现方式
    public static final String BIND_ALI_ACCOUNT = PUBLIC_URL + "Mine/bindAliaccount"; //绑定支付宝
    public static final String BANK_CARD = PUBLIC_URL + "Mine/bankcard";//绑定或修改银行卡
    public static final String ORDER_MANGER_LIST = PUBLIC_URL + "Order/orderMore?page=";
    /**
     * Append the value that belongs after "order_sn=".
     */
    public static final String ORDER_DETAIL = PUBLIC_URL + "Order/orderInfo?order_sn=";
    public static final String CANCEL_ORDER = PUBLIC_URL + "Order/cancelOrder";
    public static final String CONFRIM_ORDER = PUBLIC_URL + "Order/finishOrder"; //确认收货
    public static final String WRITE_OFF = PUBLIC_URL + "Order/writeOff"; //核销码
    public static final String AFTER_SALE = PUBLIC_URL + "Order/refundOrder";//申请售后
    public static final String COMMENT_ORDER = PUBLIC_URL + "Order/commentOrder";//评价
    public static final String CANCEL_ORDER_WARN = PUBLIC_URL + "Order/cancelOrderWarn";
    public static final String WITHDRAWAL = PUBLIC_URL + "Mine/withdrawal";//提现
    public static final String CHANGE_PHONE = PUBLIC_URL + "Mine/changePhone";
    public static final String ABOUT_US_CLASS = PUBLIC_URL + "Index/aboutList?page=";
    public static final String ABOUT_US_TITLE = PUBLIC_URL + "Index/titleList?page=";
    public static final String CREATE_CHECK_CODE = PUBLIC_URL + "Mine/createCheckCode";
    public static final String CHECK_BANK_CARD = PUBLIC_URL + "Mine/checkBankcard";
    public static final String CHECK_ID_CARD = PUBLIC_URL + "Mine/checkIdcard";
    public static final String REAL_NAME = PUBLIC_URL + "Mine/realname";
    public static final String SETTLED_IN = PUBLIC_URL + "Mine/settledIn";//上传数据
    public static final String LEVEL_ORDER = PUBLIC_URL + "Mine/levelOrder";//创建订单
    public static final String LEVEL_CREATE_ORDER = PUBLIC_URL + "Mine/levelCreateOrder";
    public static final String UP_LEVEL_AD = PUBLIC_URL + "Mine/upLevelAd";
    public static final String NEW_WITHDRAWAL = PUBLIC_URL + "Mine/newWithdrawal";
    //我的收藏
    public static final String MY_COLLECTION_GOODS = PUBLIC_URL + "Mine/goodsCollectMore?page=";//获取商品收藏列表
    public static final String GOOD_COLLECTION = PUBLIC_URL + "Mine/goodsCollect";//申请收藏商品
    public static final String DELETE_MY_COLLECTION_GOODS = PUBLIC_URL + "Mine/goodsCollectCancel";//取消商品收藏
    public static final String MY_COLLECTION_SHOP = PUBLIC_URL + "Mine/shopCollectMore?page=";//获取店铺收藏列表
    public static final String SHOP_COLLECT = PUBLIC_URL + "Mine/shopCollect";//申请收藏店铺
    /**
     * DELETE_MY_COLLECTION_SHOP and SHOP_COLLECT_CANCEL are equal strings held in two fields, so a
     * change must be made to each.
     */
    public static final String DELETE_MY_COLLECTION_SHOP = PUBLIC_URL + "Mine/shopCollectCancel";//取消店铺收藏
    public static final String SHOP_COLLECT_CANCEL = PUBLIC_URL + "Mine/shopCollectCancel";//取消店铺收藏

    public static final String CHECK_IS_LOGIN = PUBLIC_URL + "login/checkIsLogin";

    //****************************签到******************************************
    public static final String MINE_SIGN_INFO = PUBLIC_URL + "Mine/signInfo";
    public static final String MINE_SIGN_IN = PUBLIC_URL + "Mine/signIn";
    /**
     * Append the month value after "month=".
     */
    public static final String MINE_SIGN_RECORD = PUBLIC_URL + "Mine/signRecord?month=";
    //****************************修改密码******************************************
    public static final String RESET_PASS = PUBLIC_URL + "Mine/resetPass";
    //****************************品论******************************************
    public static final String BACK_COMMENT = PUBLIC_URL + "Mine/backComment";
    //****************************取消换货******************************************
    public static final String RAISED_CANCEL = PUBLIC_URL + "Order/cancel";
    //******************************官方论坛********************************************
    public static final String CREATE_POSTER = PUBLIC_URL + "Mine/createPoster";
    public static final String COMMENT_PRAISE = PUBLIC_URL + "Mine/commentPraise";
    public static final String ADDRESS_LIST = PUBLIC_URL + "Mine/addressList";
    public static final String ADDRESS_DELETE_ONE = PUBLIC_URL + "Mine/addressDeleteOne";//收货地址删除
    /**
     * Append the goods id, then GOODCOMMENTMORE_PAGE with a page and GOODCOMMENTMORE_TAGID with a
     * tag id. Id 5, page 1 and tag 3 give "...Goods/goodsCommentMore?id=5&page=1&tag_id=3".
     */
    public static final String GOODCOMMENTMORE = PUBLIC_URL + "Goods/goodsCommentMore?id=";//商品评论列表
    public static final String GOODCOMMENTMORE_PAGE = "&page=";
    public static final String GOODCOMMENTMORE_TAGID = "&tag_id=";
    public static final String ADD_FREE_DESIGN = PUBLIC_URL + "Mine/addFreeDesign";
    public static final String DELETE_HISTORY = PUBLIC_URL + "Mine/searchHistoryDelete";
    public static final String HISTORY_LIST = PUBLIC_URL + "Mine/historySearch";
    //************************维修师*******************************

    public static final String GUY_REASON_LIST = PUBLIC_URL + "Repairer/reasonList";
    /**
     * The repairer lists follow the page-prefix pattern, while GUY_REPAIR_INFO instead takes an id
     * appended after "id=".
     */
    public static final String GUY_REPAIR_LIST = PUBLIC_URL + "Repairer/repairList?page=";
    public static final String GUY_WAIT_REPAIR_LIST = PUBLIC_URL + "Repairer/waitRepairList?page=";
    public static final String GUY_REPAIR_INFO = PUBLIC_URL + "Repairer/repairInfo?id=";
    public static final String GUY_GRAB_REPAIR = PUBLIC_URL + "Repairer/grabRepair";
    public static final String GUY_REPAIR_HANDLE = PUBLIC_URL + "Repairer/repairHandle";



    //******************用户维修***********************
    public static final String ADD_REPAIR = PUBLIC_URL + "Repair/addRepair";
    /**
     * The user repair entries mirror the repairer ones: USER_REPAIR_LIST takes a page number, and
     * REPARI_INFO takes an id.
     */
    public static final String USER_REPAIR_LIST = PUBLIC_URL + "Repair/repairList?page=";
    public static final String REPARI_INFO = PUBLIC_URL + "Repair/repairInfo?id=";
    public static final String USER_REPAIR_CANCEL = PUBLIC_URL + "Repair/repairCancel";
    public static final String REPARI_EDIT = PUBLIC_URL + "Repair/repairEdit";
    public static final String REPAIR_PAY = PUBLIC_URL + "Repair/pay";
    public static final String RELOAD_REPAIR = PUBLIC_URL + "Repair/reloadRepair";
    public static final String CONFIRM_CHECK = PUBLIC_URL + "Mine/confirmCheck";
    /**
     * Ends at "type=", so the caller appends the type value.
     */
    public static final String ONE_READED = PUBLIC_URL + "/mine/oneReaded?type=";
    public static final String CONFIRM_CHECK_LIST = PUBLIC_URL + "Mine/checkList";
    public static final String Frozen_explain = PUBLIC_URL + "index.php/index/index/getFrozenExplain";//冻结说明
    public static final String ADD_PURCHASE = PUBLIC_URL + "Mine/addPurchase";
}
