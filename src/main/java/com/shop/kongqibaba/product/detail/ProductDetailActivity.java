/*
 * Shows one product's details and handles the actions offered on it. loadData fetches the product
 * by the intent's id, and parseData fills the banner, text and price fields, coupon summary, shop
 * info, comment tags and list, and an embedded web page. The parsed response is kept in
 * productDetailData, which the click handlers read later. Actions that need an account send the
 * user to LoginActivity while no token is stored; otherwise they open dialogs or other screens.
 * Collect and uncollect requests update the server and the local is_collect flag together. Sharing
 * fetches share info, requests storage permission and opens a share board, and the scroll position
 * and the two top tabs follow each other.
 */
package com.shop.kongqibaba.product.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.WrapAdapter;
import com.shop.kongqibaba.bean.CollectionBean;
import com.shop.kongqibaba.bean.ProductDetailBean;
import com.shop.kongqibaba.bean.ProductVipEvent;
import com.shop.kongqibaba.bean.ShareInfoBean;
import com.shop.kongqibaba.bean.UpLevelAdBean;
import com.shop.kongqibaba.data.GlobalConstant;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.dialog.CouponDialog;
import com.shop.kongqibaba.dialog.FullReductionDialog;
import com.shop.kongqibaba.dialog.MemberDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.product.comment.ProductCommentActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.shopcart.ShopCartActivity;
import com.shop.kongqibaba.user.MemberCenterActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.ObservableScrollView;
import com.shop.kongqibaba.widget.SearchFlowLayout;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.banner.listenter.OnBannerClickListener;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;
import com.shop.kongqibaba.widget.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情界面
 */
public class ProductDetailActivity extends BaseActivity implements ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Fields bound by ButterKnife to the views in activity_product_detail; they are usable only
     * after binding, which the BaseActivity hooks are expected to perform before findView uses
     * them.
     */
    @BindView(R.id.sliding_detail_top)
    SlidingTabLayout slidingDetailTop;
    @BindView(R.id.banner_product_detail)
    Banner bannerProductDetail;
    @BindView(R.id.tv_product_detail_title)
    TextView tvProductDetailTitle;
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_explain_member)
    QMUIRoundButton tvExplainMember;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_buy_people_num)
    TextView tvBuyPeopleNum;
    @BindView(R.id.tv_product_member_price)
    TextView tvProductMemberPrice;
    @BindView(R.id.tv_product_orignal_price)
    TextView tvProductOrignalPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.scrollView_product)
    ObservableScrollView scrollViewProduct;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_good_comment)
    TextView tvGoodComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_all_info)
    LinearLayout llAllInfo;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_business_img)
    CircleImageView tvBusinessImg;
    @BindView(R.id.tv_product_sell_num)
    TextView tvProductSellNum;

    /**
     * Set to this activity in findView; used for preferences, requests, dialogs and intents
     * throughout.
     */
    private Context context;
    /**
     * Product id from the intent extra "id", or 0 when the extra is absent; it is sent in both the
     * detail query and the share-info request.
     */
    private int productId;
    /**
     * Login token from preferences; an empty string means no user is logged in and gates the cart,
     * collect, coupon, spec, add-to-cart and buy actions.
     */
    private String token;
    /**
     * Null until a detail response with flag 200 parses; most click handlers check it before use,
     * and collect changes update its is_collect value in place.
     */
    private ProductDetailBean.ResponseBean productDetailData;
    /**
     * Header view holding the comment tag flow layout; inflated once in findView and attached to
     * the list only when tags exist.
     */
    private View flow;
    private SearchFlowLayout commentFlow;
    /**
     * Coupons from the last parsed response, shown as a summary line and passed whole to
     * CouponDialog.
     */
    private List<ProductDetailBean.ResponseBean.CouponsBean> couponsBeans;
    /**
     * Service-guarantee text shown in tvService; rl_service opens ServiceDialog only when this is
     * non-empty.
     */
    private String goodsAttribute;
    private TextView tvAllComment;
    private View more;
    private WrapAdapter<DetailCommentAdapter> wrapAdapter;
    /**
     * Formatted tag labels passed to ProductCommentActivity; it starts empty so that screen still
     * gets a list when the product has no tags.
     */
    private ArrayList<String> hotbots = new ArrayList<>();
    /**
     * Filled by the share-info response; the share board only opens after a flag-200 response was
     * stored here, so the listener can read it.
     */
    private ShareInfoBean shareInfoBean;
    /**
     * When the share board reports no platform, only the custom button with keyword
     * "umeng_sharebutton_custom" gives a toast; otherwise a web link is built from the share
     * info's url, title, description and image and shared to the chosen platform.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    Toast.makeText(mContext, "add button success", Toast.LENGTH_SHORT).show();
                }
            } else {
                UMImage imageurl = new UMImage(mContext, shareInfoBean.getResponse().getImg());
                UMWeb web = new UMWeb(shareInfoBean.getResponse().getUrl());
                web.setTitle(shareInfoBean.getResponse().getTitle());
                web.setThumb(imageurl);
                web.setDescription(shareInfoBean.getResponse().getDes());
                new ShareAction(mContext).setPlatform(share_media).withMedia(web).share();
            }
        }
    };
    /**
     * Mode passed to SpecDialog: "buy" for the spec row and buy button, "addshop" for add-to-cart.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
    }

    @Override
    protected void findView() {
        context = this;
        // A missing extra yields id 0, which is still sent to the server as is.
        productId = getIntent().getIntExtra("id", 0);
        // Token defaults to an empty string, which the click handlers treat as logged out.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        //处理滑动冲突
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(layoutManager);
        // Keeping the list unfocusable stops it from taking focus inside the outer scroll view.
        rvCommentList.setFocusable(false);
        rvCommentList.setFocusableInTouchMode(false);
        // Inflated with no parent because it is later added as the adapter's header in setHots
        // rather than to a layout.
        flow = LayoutInflater.from(context).inflate(R.layout.detail_comment_flow, null);  //流式布局
        commentFlow = flow.findViewById(R.id.comment_flow);
        // Footer with the "all comments" link; its click is wired in setOnClick and handled by the
        // tv_all_comment case.
        more = LayoutInflater.from(context).inflate(R.layout.detail_comment_more, null);
        tvAllComment = more.findViewById(R.id.tv_all_comment);
        //添加tablayout的标签
        slidingDetailTop.addNewTab("商品");
        slidingDetailTop.addNewTab("详情");

        //slidingtablayout选择滚动到哪个位置
        slidingDetailTop.setOnTabSelectListener(new OnTabSelectListener() {
            // Selecting a tab does nothing here; only onTabReselect scrolls the page.
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // Tab 0 scrolls to the top, any other tab scrolls down by llAllInfo's height, the
                // offset at which the details part starts.
                slidingDetailTop.setSelect(position);
                if (0 == position) {
                    scrollViewProduct.scrollTo(0, 0);
                } else {
                    scrollViewProduct.scrollTo(0, llAllInfo.getHeight());
                }
            }
        });
        // Scroll changes are reported to onObservableScrollViewListener below, which keeps the tab
        // selection in step.
        scrollViewProduct.setOnObservableScrollViewListener(this);

    }

    @Override
    protected void initView() {
        // The detail request runs for every visitor, while the upgrade prompt is requested only
        // when UserSession reports a logged-in user.
        loadData();
        if (UserSession.getInstance().getUserLogin(context)) {
             upLevelAd();
        }
    }

    /**
     * 获取升级提示并弹窗显示
     */
    private void upLevelAd() {
        RequestParams paramsFrom = new RequestParams();
        // Posts an empty form; the server decides from the session whether an upgrade prompt
        // applies.
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.mall.example/Mine/upLevelAd").params(paramsFrom).build();  //初始化请求
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                UpLevelAdBean checkVIPBean = gson.fromJson(response, UpLevelAdBean.class);
                if (checkVIPBean.getFlag() == 200) {
                    new FullReductionDialog(checkVIPBean.getResponse().getTitle(), checkVIPBean.getResponse().getContent(), mContext).show();
                }
            }
        });
    }

    private void loadData() {
        // The loading dialog is hidden either in onError or at the end of parseData, so every
        // finished request closes it.
        showDialog(context);
        // The product id is appended as the id query parameter, so product 15 is requested with
        // ?id=15.
        String url = "https://api.mall.example/Goods/goodsInfo" + "?id=" + productId;
        HttpClientRequest request = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    /**
     * 解析json,设置数据
     *
     * @param response
     */
    private void parseData(String response) {
        // Any exception while parsing or filling views is logged and the remaining setup steps are
        // skipped, but the dialog is still hidden below.
        try {
            Gson gson = new Gson();
            ProductDetailBean productDetailBean = gson.fromJson(response, ProductDetailBean.class);
            // Flag 200 means success; any other flag shows the server's msg as a toast and leaves
            // productDetailData unchanged.
            if (productDetailBean.getFlag() == 200) {
                productDetailData = productDetailBean.getResponse();
                // A flag-200 response with no body leaves all views at their layout defaults.
                if (productDetailData != null) {
                    //设置banner
                    setBanner(productDetailData.getPictures());
                    //设置发布人和商品信息
                    setInfo(productDetailData);
                    //设置评论
                    setHots(productDetailData.getComments());
                    //设置商品详情
                    setWeb(productDetailData.getDetail_url());
                }

            } else {
                ToastUtil.makeText(context, productDetailBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
            Log.e("123456", e.getMessage());
        }
        // Runs after both success and failure paths so the loading dialog never stays open.
        HideDialog();
    }

    /**
     * 设置webview
     *
     * @param detailUrl
     */
    private void setWeb(String detailUrl) {
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The second call replaces the style set just before it.
        webview.setScrollBarStyle(0);

        webview.setVerticalScrollBarEnabled(false);
        WebSettings mWebSettings = webview.getSettings();
        // JavaScript and DOM storage are enabled for the detail page, and wide viewport plus
        // overview mode make the page fit the screen width.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setDomStorageEnabled(true);
        webview.loadUrl(detailUrl);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto: and tel: links are handed to the system through ACTION_VIEW and true is
                // returned so the WebView does not try to load them; any other URL returns false
                // and loads inside the WebView.
                if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar shows while a page loads and is hidden once onPageFinished
                // fires.
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
            }
        });
        //加载进度
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is copied straight into the bar.
                pbLoading.setProgress(newProgress);//每次刷新后设置进度条进度
            }
        });
    }

    /**
     * 设置评论
     *
     * @param comments
     */
    private void setHots(ProductDetailBean.ResponseBean.CommentsBean comments) {
        // With null comments nothing changes, so the list keeps no adapter and the header and
        // footer never appear.
        if (comments != null) {
            List<ProductDetailBean.ResponseBean.CommentsBean.TagsBean> tags = comments.getTags();
            if (tags != null && tags.size() > 0) {
                // The list is replaced rather than appended to, so a second load does not
                // duplicate labels.
                hotbots = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    // Each label is the tag name followed by its count in full-width parentheses,
                    // for example name "Good" with num 12 gives "Good（12）".
                    hotbots.add(tags.get(i).getName() + "（" + tags.get(i).getNum() + "）");
                }
                // Tag taps are accepted but do nothing.
                commentFlow.setViews(hotbots, new SearchFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str) {

                    }
                }); //流式标签
                List<ProductDetailBean.ResponseBean.CommentsBean.Comment> list = comments.getList();
                DetailCommentAdapter adapter = new DetailCommentAdapter(context, list);
                // The adapter is wrapped so the tag flow can be a header row and the "all
                // comments" link a footer row around the comment items.
                wrapAdapter = new WrapAdapter<DetailCommentAdapter>(adapter);
                rvCommentList.setAdapter(wrapAdapter);
                wrapAdapter.addHeaderView(flow);
                wrapAdapter.addFooterView(more);
            } else {
                // Without tags only the flow is hidden; no adapter is set, so no comments, header
                // or footer are shown.
                commentFlow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置商品和发布人信息
     *
     * @param productDetailData
     */
    @SuppressLint("SetTextI18n")
    private void setInfo(ProductDetailBean.ResponseBean productDetailData) {
        tvProductDetailTitle.setText(productDetailData.getName());
        tvTitleIntroduce.setText(productDetailData.getSubtitle());
        // Only is_distribution equal to 1 shows the commission button; any other value hides it
        // for this load.
        if (1 == productDetailData.getIs_distribution()) {  //是否能够分享
            tvExplainMember.setText(CommonUtils.changTVsize("分享赚￥" + productDetailData.getCommission_price()));
        } else {
            tvExplainMember.setVisibility(View.GONE);
        }
        tvBuyPeopleNum.setText(productDetailData.getVolume() + "人已买");
        tvStoreNum.setText("库存剩" + productDetailData.getStock() + "件");
        tvProductMemberPrice.setText(CommonUtils.changTVsize(productDetailData.getFirst_price()));
        tvProductOrignalPrice.setText(CommonUtils.changTVsize(productDetailData.getOriginal_price()));
        // Html.fromHtml renders the font tag so only the good-rate value is colored.
        String comment_good_str = "好评率<font color='#F70C39'>" + productDetailData.getComment_good() + "</font>";
        tvGoodComment.setText(Html.fromHtml(comment_good_str));
        tvCommentNum.setText("买家评价（" + productDetailData.getComment_num() + "）");
        goodsAttribute = productDetailData.getGoods_attribute();
        tvService.setText(goodsAttribute);
        //优惠券
        couponsBeans = productDetailData.getCoupons();
        // Coupon type 1 appends "满{cost}减{worth}" and type 2 appends "满{cost}打{worth}折", each
        // followed by four spaces; other types add nothing. For example, type 1 with cost 100 and
        // worth 10 gives "满100减10    ".
        if (couponsBeans != null && couponsBeans.size() > 0) {
            StringBuilder couponDec = new StringBuilder();
            for (int i = 0; i < couponsBeans.size(); i++) {
                if (1 == couponsBeans.get(i).getCoupon_type()) {
                    couponDec.append("满").append(couponsBeans.get(i).getCost()).append("减").append(couponsBeans.get(i).getWorth()).append("    ");
                } else if (2 == couponsBeans.get(i).getCoupon_type()) {
                    couponDec.append("满").append(couponsBeans.get(i).getCost()).append("打").append(couponsBeans.get(i).getWorth()).append("折").append("    ");
                }
            }
            tvCoupon.setText(couponDec.toString());
        } else {
            // An empty or null coupon list clears the summary text.
            tvCoupon.setText("");
        }
        //商家
        try {
            GlideUtils.showImageView(context, R.mipmap.img_head_portrait_nor, productDetailData.getShopinfo().getPicture(), tvBusinessImg); //商家头像
            tvBusinessName.setText(productDetailData.getShopinfo().getShop_name());
            tvProductSellNum.setText("在售商品" + productDetailData.getShopinfo().getGoods_num() + "件");
            int self = productDetailData.getShopinfo().getIs_self();
            // Only is_self equal to 1 shows the self-operated label.
            if (self == 1) {
                tvSelf.setVisibility(View.VISIBLE);
            } else {
                tvSelf.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        //是否已经收藏
        if (productDetailData.getIs_collect() == 1) {
            Drawable drawableTop = this.getResources().getDrawable(R.mipmap.ic_detail_collection_selected);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawableTop, null, null);
        } else {
            Drawable drawableTop = this.getResources().getDrawable(R.mipmap.ic_detail_collection_nor);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawableTop, null, null);
        }
    }

    /**
     * 设置商品轮播
     *
     * @param pictures
     */
    private void setBanner(List<ProductDetailBean.ResponseBean.PicturesBean> pictures) {
        List<String> bannerImages = new ArrayList<>();
        // A null picture list throws here; parseData catches it and skips the remaining setup.
        for (int i = 0; i < pictures.size(); i++) {
            bannerImages.add(pictures.get(i).getPicture());
        }
        //设置图片和图片加载器
        bannerProductDetail.setImages(bannerImages).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner path is loaded through Glide, with the default product image shown
                // when loading fails.
                Glide.with(context).load(path)
                        .error(R.mipmap.product_detail_img_default)
                        .into(imageView);
            }
        });
        // Banner clicks do nothing; start() begins display with the images and loader set above.
        bannerProductDetail.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        }).start();
        bannerProductDetail.startAutoPlay();
    }

    @Override
    protected void setOnClick() {
        // The footer is inflated by hand and not bound by ButterKnife, so its listener is set here
        // and routed into onClick.
        tvAllComment.setOnClickListener(this);
    }

    /**
     * ButterKnife routes clicks on all listed ids to this method; the footer link arrives here
     * through setOnClick.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_share, R.id.rl_coupon, R.id.specification_lay,
            R.id.tv_collect, R.id.tv_explain_member, R.id.rl_service, R.id.rl_comment,
            R.id.rl_business, R.id.iv_buy_now, R.id.iv_add_shop, R.id.iv_shop_cart, R.id.tv_custom, R.id.tv_business})
    @Override
    public void onClick(View v) {
        // A new MemberDialog is built on every click but shown only by the share and commission
        // cases for non-VIP users.
        MemberDialog memberDialog = new MemberDialog(this);
        switch (v.getId()) {
            // Customer service opens only after product data has loaded.
            case R.id.tv_custom: //客服
                if (productDetailData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "在线客服");
                    // The customer-service URL is the "kefu_url" value saved in preferences, by
                    // default the customer-service address, and it is opened with ACTION_VIEW.
                    String kefuUrl = (String) SharedPreferencesUtils.getParam(context, "kefu_url", GlobalConstant.SERVICE_URL);
                    Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(kefuUrl));
                    context.startActivity(action);
                }
                break;
            case R.id.iv_shop_cart: //购物车
                // No stored token sends the user to login; otherwise the cart screen opens.
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, ShopCartActivity.class));
                }
                break;
            case R.id.iv_top_back://返回
                finish();
                break;
            case R.id.rl_business: //商家进入
            case R.id.tv_business: //商家进入
                if (productDetailData != null) {
                    Bundle bundle = new Bundle();
                    // The shop id comes from the shop info of the loaded product and is passed to
                    // MerchantActivity as "shop_id".
                    bundle.putInt("shop_id", productDetailData.getShopinfo().getShop_id());
                    startActivity(new Intent(context, MerchantActivity.class).putExtras(bundle));
                }
                break;
            case R.id.tv_all_comment: //全部评论
            case R.id.rl_comment://评论
                if (productDetailData != null) {
                    Intent intent = new Intent(context, ProductCommentActivity.class);
                    // The comment screen gets the tag labels, the good-comment rate and the
                    // product id from the loaded data.
                    intent.putStringArrayListExtra("hotbots", hotbots);
                    intent.putExtra("comment_good", productDetailData.getComment_good());
                    intent.putExtra("id", productDetailData.getId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_explain_member://成为会员，提现
                if (productDetailData == null) {
                    break;
                }
                // A non-zero is_vip fetches share info and leads to the share board; 0 shows the
                // member dialog.
                if (0 != productDetailData.getIs_vip()) {
                    getShareInfo();
                } else {
                    memberDialog.show();
                }
                break;
            case R.id.rl_service://服务保障
                if (!TextUtils.isEmpty(goodsAttribute)) {
                    // Nothing opens when the service text is null or empty.
                    new ServiceDialog(context, goodsAttribute).show();
                }
                break;
            case R.id.tv_collect://收藏
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (productDetailData != null) {
                        // is_collect 1 means already collected, so the tap uncollects; any other
                        // value collects. The parse methods flip the flag on success, so the next
                        // tap does the opposite.
                        if (1 == productDetailData.getIs_collect()) {//已经收藏
                            cancelCollection();
                        } else {
                            collectionProduct();
                        }
                    } else {
                        ToastUtil.makeText(context, "数据异常", 1000).show();
                    }
                }
                break;
            case R.id.tv_share: //分享
                if (productDetailData == null) {
                    break;
                }
                // Same VIP rule as the commission button: VIP users share, others see the member
                // dialog.
                if (0 != productDetailData.getIs_vip()) {
                    getShareInfo();
                } else {
                    memberDialog.show();
                }
                break;
            case R.id.rl_coupon://优惠券
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // A logged-in user with coupons gets the full coupon list in a dialog;
                    // otherwise a no-coupon toast appears.
                    if (couponsBeans != null && couponsBeans.size() > 0) {
                        new CouponDialog(context, couponsBeans).show();
                    } else {
                        ToastUtil.makeText(context, "暂无优惠券", 1000).show();
                    }
                }
                break;
            case R.id.specification_lay://规格
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (productDetailData != null) {
                        if (productDetailData != null) {
                            // The spec row opens the spec dialog in "buy" mode, the same as the
                            // buy-now button.
                            flag = "buy";
                            new SpecDialog(context, productDetailData, flag).show();
                        } else {
                            ToastUtil.makeText(context, "数据异常", 1000).show();
                        }
                    }
                }
                break;
            case R.id.iv_add_shop://加入购物车
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (productDetailData != null) {
                        // Add-to-cart opens the spec dialog in "addshop" mode so it can tell this
                        // action from buying.
                        flag = "addshop";
                        new SpecDialog(context, productDetailData, flag).show();
                    } else {
                        ToastUtil.makeText(context, "数据异常", 1000).show();
                    }
                }
                break;
            case R.id.iv_buy_now://立即购买
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (productDetailData != null) {
                        // Buy-now needs both a token and loaded data before the spec dialog opens.
                        flag = "buy";
                        new SpecDialog(context, productDetailData, flag).show();
                    } else {
                        ToastUtil.makeText(context, "数据异常", 1000).show();
                    }
                }
                break;
        }
    }

    // 获取分享信息
    private void getShareInfo() {
        RequestParams paramsFrom = new RequestParams();
        // Share info is requested with type 1 and this screen's product id.
        paramsFrom.add("type", 1);
        paramsFrom.add("id", productId);
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.mall.example/Mine/shareInfo").params(paramsFrom).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // On flag 200 the response is kept in shareInfoBean and the share board opens; any
                // other flag shows the server message.
                HideDialog();
                try {
                    Gson gson = new Gson();
                    shareInfoBean = gson.fromJson(response, ShareInfoBean.class);
                    if (shareInfoBean.getFlag() == 200) {
                        sendWX();
                    } else {
                        ToastUtil.makeText(ProductDetailActivity.this.getBaseContext(), shareInfoBean.getMsg(),
                                1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void sendWX() {
        // Storage permission is requested before the share board opens; if it is denied, a toast
        // appears and nothing is shared.
        RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(this));
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // The board offers five platforms, and a tap goes to shareBoardlistener, which
                // builds the link from shareInfoBean.
                new ShareAction(mContext).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(shareBoardlistener).open();
            } else {
                ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
            }
        });
    }

    // QMUI Dialog with Message
    private void showMessagePositiveDialog() {
        // Cancel only dismisses the dialog; the confirm action dismisses it and opens
        // MemberCenterActivity.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("开通钻石会员，开始赚钱")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("前往", (dialog, index) -> {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, MemberCenterActivity.class)); //转移到钻石会员界面
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private boolean isQQInstall() {
        // Scans every installed package for one fixed package name; it returns false when the list
        // is null or no entry matches.
        List<PackageInfo> pinfo = mContext.getPackageManager().getInstalledPackages(0);
        if (null != pinfo) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // Posts the loaded product's id to the cancel-collect endpoint; errors are ignored, so the
        // icon stays as it was on failure.
        RequestParams paramsFrom = new RequestParams();
        paramsFrom.add("id", productDetailData.getId());
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.mall.example/Mine/goodsCollectCancel").params(paramsFrom).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseCancelCollectionData(response);
            }
        });
    }

    /**
     * On flag 200 it shows the message, sets is_collect to 0 and swaps in the unselected icon;
     * other flags and parse errors change nothing.
     */
    private void parseCancelCollectionData(String response) {
        try {
            Gson gson = new Gson();
            CollectionBean collectionBean = gson.fromJson(response, CollectionBean.class);
            if (collectionBean.getFlag() == 200) {
                String msg = collectionBean.getMsg();
                ToastUtil.makeText(context, msg, 1000).show();
                productDetailData.setIs_collect(0);
                Drawable drawableTop = this.getResources().getDrawable(R.mipmap.ic_detail_collection_nor);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawableTop, null, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 收藏商品
     */
    private void collectionProduct() {
        // Posts the loaded product's id to the collect endpoint; a failed request leaves the state
        // and icon unchanged.
        RequestParams paramsFrom = new RequestParams();
        paramsFrom.add("id", productDetailData.getId());
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.mall.example/Mine/goodsCollect").params(paramsFrom).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseCollectionData(response);
            }
        });
    }

    /**
     * Mirror of parseCancelCollectionData: on flag 200 it sets is_collect to 1 and shows the
     * selected icon.
     */
    private void parseCollectionData(String response) {
        try {
            Gson gson = new Gson();
            CollectionBean collectionBean = gson.fromJson(response, CollectionBean.class);
            if (collectionBean.getFlag() == 200) {
                String msg = collectionBean.getMsg();
                ToastUtil.makeText(context, msg, 1000).show();
                productDetailData.setIs_collect(1);
                Drawable drawableTop = this.getResources().getDrawable(R.mipmap.ic_detail_collection_selected);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawableTop, null, null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is read again on each resume, so a login finished on another screen takes
        // effect when the user comes back.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Offsets above the end of llProductInfo select tab 0, and any lower offset selects tab 1;
        // for example, with an 800-pixel product section, t=500 gives tab 0 and t=900 gives tab 1.
        if (t < llProductInfo.getHeight()) {
            slidingDetailTop.setSelect(0);
        } else if (t >= llProductInfo.getHeight() && t < llAllInfo.getHeight()) {
            slidingDetailTop.setSelect(1);
        } else {
            slidingDetailTop.setSelect(1);
        }
    }

    /**
     * 监听VIP会员成功的消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductVipEvent(ProductVipEvent event) {
        // Delivered on the main thread; a VIP event starts the share-info request directly,
        // without the VIP check used by the click handlers.
        getShareInfo();
    }

    /**
     * 必须调用事件总线，否则无法收到消息
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with unregistering in onStop, so VIP events arrive only while
        // the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to the share library so share callbacks from other apps can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 必须调用事件总线，否则无法收到消息
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means events posted while the screen is stopped are not delivered to
        // it.
        EventBus.getDefault().unregister(this);
    }
}
