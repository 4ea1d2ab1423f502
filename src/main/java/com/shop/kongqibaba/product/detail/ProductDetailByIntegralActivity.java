/*
 * Shows one product that is redeemed with points. findView reads the product id from the intent
 * extra "id" and the saved token, and links the two header tabs to the scroll view; initView
 * relabels the buy button, hides both cart buttons and calls loadData. loadData fetches the
 * product detail JSON asynchronously, and parseData decodes it, filling the banner, the info
 * block, the comment tags and list, and the web detail page. The results are cached in
 * productDetailData, couponsBeans, goodsAttribute, isStokeZero and hotbots, which the click
 * handlers read to open dialogs or screens or to send collect and uncollect requests. onResume
 * re-reads token, so a login finished on another screen counts once the user returns.
 */
package com.shop.kongqibaba.product.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.WrapAdapter;
import com.shop.kongqibaba.bean.CollectionBean;
import com.shop.kongqibaba.bean.ProductDetailBean;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.dialog.CouponDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.product.comment.ProductCommentActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.shopcart.ShopCartActivity;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.ObservableScrollView;
import com.shop.kongqibaba.widget.SearchFlowLayout;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.banner.listenter.OnBannerClickListener;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;
import com.shop.kongqibaba.widget.tablayout.listener.OnTabSelectListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the scroll listener so that onObservableScrollViewListener can keep the selected
 * header tab in step with the scroll offset of scrollViewProduct.
 */
public class ProductDetailByIntegralActivity extends BaseActivity implements ObservableScrollView.OnObservableScrollViewListener {

    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.ll_all_info)
    LinearLayout llAllInfo;
    @BindView(R.id.sliding_detail_top)
    SlidingTabLayout slidingDetailTop;
    @BindView(R.id.scrollView_product)
    ObservableScrollView scrollViewProduct;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.iv_add_shop)
    ImageView ivAddShop;
    @BindView(R.id.iv_buy_now)
    TextView ivBuyNow;
    @BindView(R.id.banner_product_detail)
    Banner bannerProductDetail;
    @BindView(R.id.tv_business_img)
    CircleImageView tvBusinessImg;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_product_sell_num)
    TextView tvProductSellNum;
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_product_detail_title)
    TextView tvProductDetailTitle;
    @BindView(R.id.tv_buy_people_num)
    TextView tvBuyPeopleNum;
    @BindView(R.id.tv_product_member_price)
    TextView tvProductMemberPrice;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_product_orignal_price)
    TextView tvProductOrignalPrice;
    @BindView(R.id.tv_good_comment)
    TextView tvGoodComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Created only in setHots, and only when the response has at least one comment tag; it wraps
     * the comment adapter so that the tag header and the footer can be added around the list rows.
     */
    private WrapAdapter<DetailCommentAdapter> wrapAdapter;
    /**
     * Header view holding commentFlow, inflated in findView and attached to wrapAdapter in
     * setHots.
     */
    private View flow;
    /**
     * Footer view holding tvAllComment, inflated in findView and attached after the comment rows
     * in setHots.
     */
    private View more;
    private SearchFlowLayout commentFlow;
    /**
     * Becomes 0 when the intent has no "id" extra, and it is sent as-is in the detail request.
     */
    private int productId;
    private Context context;
    /**
     * An empty value means no login; the guarded click cases then open LoginActivity and return at
     * once.
     */
    private String token;
    private TextView tvAllComment;
    /**
     * Stays null until parseData gets flag 200 with a non-null response; most click cases check it
     * before use.
     */
    private ProductDetailBean.ResponseBean productDetailData;
    private List<ProductDetailBean.ResponseBean.CouponsBean> couponsBeans;
    private String goodsAttribute;
    /**
     * Set to true in setInfo when stock is exactly 0; the buy-now case reads it to block
     * redemption.
     */
    private Boolean isStokeZero = false;
    /**
     * Tag labels handed to ProductCommentActivity; it starts as an empty list, so the intent gets
     * a list even when setHots adds nothing.
     */
    private ArrayList<String> hotbots = new ArrayList<>();
    /**
     * Records which action opened the spec dialog, "addshop" or "buy"; it is set just before the
     * dialog is built.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_by_intergral);
    }

    @Override
    protected void findView() {
        context = this;
        // The default of 0 applies when the caller passes no id.
        productId = getIntent().getIntExtra("id", 0);
        // Reads the login token once here; onResume reads it again on every return to the screen.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        // Returning false from canScrollVertically stops the comment list from scrolling by
        // itself, so its rows are laid out inside the outer ObservableScrollView and scroll with
        // it.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //重写返回false
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(manager);
        // Without focus the list cannot take focus while the outer scroll view is being laid out.
        rvCommentList.setFocusable(false);
        rvCommentList.setFocusableInTouchMode(false);

        // Inflated with no parent because wrapAdapter attaches it as a header later; commentFlow
        // is looked up now so that setHots can fill it.
        flow = LayoutInflater.from(context).inflate(R.layout.detail_comment_flow, null);
        commentFlow = flow.findViewById(R.id.comment_flow);

        // tvAllComment is in this footer rather than the activity layout, so @OnClick cannot bind
        // it; setOnClick registers it by hand.
        more = LayoutInflater.from(context).inflate(R.layout.detail_comment_more, null);
        tvAllComment = more.findViewById(R.id.tv_all_comment);

        // Tab 0 matches the product section and tab 1 the detail section; the scroll listener and
        // the reselect handler both use these indexes.
        slidingDetailTop.addNewTab("商品");
        slidingDetailTop.addNewTab("详情");
        slidingDetailTop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            // Tapping the current tab again jumps to the top for tab 0, or to an offset equal to
            // the height of llAllInfo for tab 1.
            @Override
            public void onTabReselect(int position) {
                slidingDetailTop.setSelect(position);
                if (position == 0) {
                    scrollViewProduct.scrollTo(0, 0);
                } else {
                    scrollViewProduct.scrollTo(0, llAllInfo.getHeight());
                }
            }
        });
        // From here on each scroll change calls onObservableScrollViewListener, which picks the
        // tab to show.
        scrollViewProduct.setOnObservableScrollViewListener(this);
    }

    @Override
    protected void initView() {
        // Points products are redeemed, not bought, so the button text changes and both cart entry
        // points are hidden.
        ivBuyNow.setText("立即兑换");
        ivShopCart.setVisibility(View.GONE);
        ivAddShop.setVisibility(View.GONE);
        loadData();
    }

    private void loadData() {
        // The progress dialog stays up until onError or the end of parseData hides it.
        showDialog(context);
        // The product id goes in as a query parameter; a missing extra sends id=0.
        String request_url = "https://app.shop.example/Goods/creditGoodsInfo?id=" + productId;
        HttpClientRequest request = new HttpClientRequest.Builder(request_url).build();
        // Runs asynchronously, so the UI fields stay empty until onResponse hands the body to
        // parseData.
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int i) {
                parseData(response);
            }
        });
    }

    private void parseData(String data) {
        try {
            Gson gson = new Gson();
            ProductDetailBean productDetailBean = gson.fromJson(data, ProductDetailBean.class);
            // A flag of 200 marks success; any other flag shows the server message as a toast, and
            // nothing is filled.
            if (productDetailBean.getFlag() == 200) {
                productDetailData = productDetailBean.getResponse();
                // A success reply with no response body leaves the screen empty and
                // productDetailData null.
                if (productDetailData != null) {
                    // These steps run in order inside the try, so an exception in one skips every
                    // step after it, including the web page.
                    setBanner(productDetailData.getPictures());
                    setInfo(productDetailData);
                    setHots(productDetailData.getComments());
                    setWeb(productDetailData.getDetail_url());
                }
            } else {
                ToastUtil.makeText(context, productDetailBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {

        }
        HideDialog();
    }

    private void setWeb(String detail_url) {
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setVerticalScrollBarEnabled(false);

        WebSettings msettings = webview.getSettings();
        // JavaScript and DOM storage are turned on so that script-driven detail pages can render.
        msettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the width of the
        // WebView.
        msettings.setUseWideViewPort(true);
        msettings.setLoadWithOverviewMode(true);
        msettings.setDomStorageEnabled(true);
        msettings.setBlockNetworkImage(false);
        msettings.setDomStorageEnabled(true);

        webview.loadUrl(detail_url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto: and tel: links go to the system through ACTION_VIEW, and returning true
                // keeps the WebView from loading them; returning false for any other URL lets the
                // WebView load it itself.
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
                // The bar shows when each page starts and hides when it finishes, and
                // onProgressChanged moves it in between.
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);

            }
        });

        //加载进度条
        webview.setWebChromeClient(new WebChromeClient() {

            //载入进度改变而触发

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is passed straight to the bar.
                pbLoading.setProgress(newProgress);
            }

        });
    }

    private void setHots(ProductDetailBean.ResponseBean.CommentsBean comments) {
        // A null comments object leaves both the tag flow and the list untouched.
        if (comments != null) {
            List<ProductDetailBean.ResponseBean.CommentsBean.TagsBean> tags = comments.getTags();
            if (tags != null && tags.size() > 0) {
                // A new list replaces any earlier labels, so the intent later carries only this
                // response's tags.
                hotbots = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    // Each label is the name followed by the count in full-width parentheses; a
                    // tag "fast" with num 12 gives "fast（12）".
                    hotbots.add(tags.get(i).getName() + "（" + tags.get(i).getNum() + "）");
                }
                commentFlow.setViews(hotbots, new SearchFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String keyword) {

                    }
                });

                // The adapter is built only on this path, so without tags the list gets no adapter
                // at all, and even the footer with tvAllComment is never shown.
                List<ProductDetailBean.ResponseBean.CommentsBean.Comment> list = comments.getList();
                DetailCommentAdapter detailCommentAdapter = new DetailCommentAdapter(context, list);
                wrapAdapter = new WrapAdapter<>(detailCommentAdapter);
                rvCommentList.setAdapter(wrapAdapter);
                // The header goes in before the footer, which puts the tag flow above the comment
                // rows and the all-comments link below them.
                wrapAdapter.addHeaderView(flow);
                wrapAdapter.addFooterView(more);
            } else {
                // Hides only the tag flow view itself; the flow header is never attached in this
                // case.
                commentFlow.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setInfo(ProductDetailBean.ResponseBean productDetailData) {
        tvProductDetailTitle.setText(productDetailData.getName());
        tvTitleIntroduce.setText(productDetailData.getSubtitle());
        // Shows the purchase count followed by a "people bought" suffix.
        tvBuyPeopleNum.setText(productDetailData.getVolume() + "人已买");
        tvStoreNum.setText("库存剩" + productDetailData.getStock() + "件");
        // Only a stock of exactly 0 grays out the button and sets the flag; a positive stock
        // leaves both as they are.
        if (productDetailData.getStock() == 0) {
            isStokeZero = true;
            ivBuyNow.setBackgroundResource(R.mipmap.bg_gary);
        }
        // The price is given in points, not money.
        tvProductMemberPrice.setText(productDetailData.getBuy_points() + "积分");
        // The original price is hidden, yet it is still filled and struck through.
        tvProductOrignalPrice.setVisibility(View.GONE);
        tvProductOrignalPrice.setText("￥" + productDetailData.getOriginal_price());
        //中划线
        tvProductOrignalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Uses HTML so that only the rate value is drawn in the highlight color; Html.fromHtml
        // turns the font tag into a styled span.
        String comment_good = "好评率<font color='#F70C39'>" + productDetailData.getComment_good() + "</font>";
        tvGoodComment.setText(Html.fromHtml(comment_good));
        tvCommentNum.setText("买家评价（" + productDetailData.getComment_num() + "）");

        // Kept in a field because the service dialog in onClick shows this same text.
        goodsAttribute = productDetailData.getGoods_attribute();
        tvService.setText(goodsAttribute);
        couponsBeans = productDetailData.getCoupons();
        if (couponsBeans != null && couponsBeans.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // Each coupon adds one segment and four spaces: type 1 "满cost减worth", e.g. "满100减10    ",
            // type 2 "满cost打worth折", e.g. "满1000打9.5折    ". Other types add nothing.
            for (int i = 0; i < couponsBeans.size(); i++) {
                if (1 == couponsBeans.get(i).getCoupon_type()) {
                    stringBuilder.append("满" + couponsBeans.get(i).getCost() + "减" + couponsBeans.get(i).getWorth() + "    ");
                } else if (2 == couponsBeans.get(i).getCoupon_type()) {
                    stringBuilder.append("满" + couponsBeans.get(i).getCost() + "打" + couponsBeans.get(i).getWorth() + "折" + "    ");
                }
            }
            tvCoupon.setText(stringBuilder.toString());
        } else {
            // Clearing the text covers a null or empty coupon list.
            tvCoupon.setText("");
        }
        // The shop block sits in its own try, so a missing shopinfo leaves these views at their
        // defaults without stopping the collect icon below.
        try {
            GlideUtils.showImageView(context, R.mipmap.img_head_portrait_nor, productDetailData.getShopinfo().getPicture(), tvBusinessImg);
            tvBusinessName.setText(productDetailData.getShopinfo().getShop_name());
            tvProductSellNum.setText("在售商品" + productDetailData.getShopinfo().getGoods_num() + "件");
            if (productDetailData.getShopinfo().getIs_self() == 1) {
                tvSelf.setVisibility(View.VISIBLE);
            } else {
                tvSelf.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // setCompoundDrawables uses the bounds the drawable already has, so setBounds must run
        // first or the icon has zero size; 1 picks the selected icon and any other value picks the
        // normal one.
        if (productDetailData.getIs_collect() == 1) {
            //选中
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_detail_collection_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            //收藏
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_detail_collection_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        }

    }

    private void setBanner(List<ProductDetailBean.ResponseBean.PicturesBean> pictures) {
        // A null pictures list throws here, and parseData's catch absorbs it, skipping the rest of
        // the fill.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            images.add(pictures.get(i).getPicture());
        }
        bannerProductDetail.setImages(images)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Glide loads each URL and shows the default product image if loading
                        // fails.
                        Glide.with(context).load(path).error(R.mipmap.product_detail_img_default).into(imageView);
                    }
                });
        // Banner clicks do nothing; start() builds the pages and startAutoPlay begins the
        // rotation.
        bannerProductDetail.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                .start();
        bannerProductDetail.startAutoPlay();
    }

    @Override
    protected void setOnClick() {
        // The footer link is not in the activity layout, so it routes through this activity's
        // onClick, where the tv_all_comment case handles it.
        tvAllComment.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.iv_shop_cart, R.id.iv_add_shop, R.id.iv_buy_now, R.id.specification_lay, R.id.tv_business
            , R.id.rl_business, R.id.rl_coupon, R.id.rl_service, R.id.rl_comment, R.id.tv_collect, R.id.tv_custom,})
    public void onClick(View v) {
        // The guarded cases send a user with an empty token to LoginActivity and return, and the
        // data cases show a toast or do nothing while productDetailData is still null.
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_shop_cart:
                startActivity(new Intent(context, ShopCartActivity.class));
                break;
            case R.id.iv_add_shop:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                //添加购物车
                if (productDetailData != null) {
                    // The dialog gets the "addshop" string, so it opens in its add-to-cart mode.
                    flag = "addshop";
                    new SpecDialog(context, productDetailData, flag).show();
                } else {
                    ToastUtil.makeText(context, "数据异常", 1000).show();
                }
                break;
            case R.id.iv_buy_now:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                //立即购买
                if (productDetailData != null) {
                    // Zero stock stops the flow with a toast before any dialog opens.
                    if (isStokeZero) {
                        ToastUtil.makeText(context, "商品库存为0", 1000).show();
                        return;
                    }
                    // This constructor takes a boolean, not the flag string.
                    new SpecDialog(context, productDetailData, true).show();
                } else {
                    ToastUtil.makeText(context, "数据异常", 1000).show();
                }
                break;
            case R.id.specification_lay:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                //规格
                if (productDetailData != null) {
                    if (productDetailData != null) {
                        // Opens the same dialog as buy-now, but without the zero-stock check.
                        flag = "buy";
                        new SpecDialog(context, productDetailData, true).show();
                    } else {
                        ToastUtil.makeText(context, "数据异常", 1000).show();
                    }
                }
                break;
            case R.id.tv_business:
                if (productDetailData != null) {
                    Bundle bundle = new Bundle();
                    // Both shop entries open the merchant screen with the shop id from shopinfo.
                    bundle.putInt("shop_id", productDetailData.getShopinfo().getShop_id());
                    startActivity(new Intent(context, MerchantActivity.class).putExtras(bundle));
                }
                break;
            case R.id.rl_business:
                if (productDetailData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shop_id", productDetailData.getShopinfo().getShop_id());
                    startActivity(new Intent(context, MerchantActivity.class).putExtras(bundle));
                }
                break;
            case R.id.rl_coupon:
                //优惠券
                if (couponsBeans != null && couponsBeans.size() > 0) {
                    new CouponDialog(context, couponsBeans).show();
                } else {
                    ToastUtil.makeText(context, "暂无优惠券", 1000).show();
                }
                break;
            case R.id.rl_service:
                //服务详情
                if (!TextUtils.isEmpty(goodsAttribute)) {
                    new ServiceDialog(context, goodsAttribute).show();
                }
                break;
            case R.id.rl_comment:
                //商品评论
                if (productDetailData != null) {
                    Intent intent = new Intent(context, ProductCommentActivity.class);
                    // The tag labels, the good-comment rate and the product id let the comment
                    // screen show the same summary without fetching it again.
                    intent.putStringArrayListExtra("hotbots", hotbots);
                    intent.putExtra("comment_good", productDetailData.getComment_good());
                    intent.putExtra("id", productDetailData.getId());
                    startActivity(intent);
                }
                break;

            case R.id.tv_all_comment:
                //查看全部评论
                if (productDetailData != null) {
                    Intent intent = new Intent(context, ProductCommentActivity.class);
                    intent.putStringArrayListExtra("hotbots", hotbots);
                    intent.putExtra("comment_good", productDetailData.getComment_good());
                    intent.putExtra("id", productDetailData.getId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_collect:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                //收藏商品
                if (productDetailData != null) {
                    // The choice follows the cached is_collect value, which the parse methods
                    // update on success, so repeated taps alternate between collect and uncollect.
                    if (productDetailData.getIs_collect() == 1) {
                        cancelCollection();
                    } else {
                        collectionProduct();
                    }
                } else {
                    ToastUtil.makeText(context, "数据异常", 1000).show();
                }
                break;
            case R.id.tv_custom:
                //联系客服
                if (productDetailData != null) {
                    // The chat link opens only when the package found by the install check is
                    // present; otherwise a toast asks the user to install the client.
                    if (isQQInstall()) {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";//跳转到聊天界面
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        ToastUtils.showShort("请安装QQ客户端");
                    }
                }
                break;
        }
    }

    private boolean isQQInstall() {
        // Scans every installed package and returns true on the first exact name match; a null
        // package list gives false.
        PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void cancelCollection() {
        RequestParams params = new RequestParams();
        // The request carries only the product id; the token is not added to these parameters.
        params.add("id", productDetailData.getId());

        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shop.example/Mine/goodsCollectCancel")
                .params(params)
                .build();
        // A network failure is silent, so the icon and is_collect keep their old state.
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                parseCancelCollectionData(response);
            }
        });
    }

    private void parseCancelCollectionData(String response) {
        try {
            Gson gson = new Gson();
            CollectionBean collectionBean = gson.fromJson(response, CollectionBean.class);
            // Only a flag of 200 changes anything, and any other reply is ignored with no toast.
            if (collectionBean.getFlag() == 200) {
                String msg = collectionBean.getMsg();
                ToastUtil.makeText(context, msg, 1000).show();

                // Resetting the cached flag makes the next tap call collectionProduct, and the
                // icon switches back to the normal one.
                productDetailData.setIs_collect(0);
                //收藏
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_detail_collection_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
            }
        } catch (Exception e) {

        }
    }

    private void collectionProduct() {
        RequestParams params = new RequestParams();
        // Same form as cancelCollection, posted to the collect endpoint.
        params.add("id", productDetailData.getId());

        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shop.example/Mine/goodsCollect")
                .params(params)
                .build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                parseCollectionData(response);
            }
        });
    }

    private void parseCollectionData(String response) {
        try {
            Gson gson = new Gson();
            CollectionBean collectionBean = gson.fromJson(response, CollectionBean.class);
            if (collectionBean.getFlag() == 200) {
                String msg = collectionBean.getMsg();
                ToastUtil.makeText(context, msg, 1000).show();
                // Setting 1 makes the next tap call cancelCollection, and the icon switches to the
                // selected one.
                productDetailData.setIs_collect(1);
                //选中
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_detail_collection_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);

            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a token saved while the user was on another screen, such as LoginActivity, so
        // the login gates pass after returning.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // t is the current vertical offset. If llProductInfo is 800 px tall, t = 500 selects tab
        // 0, and t = 900 selects tab 1; any offset at or past that height selects tab 1.
        if (t < llProductInfo.getHeight()) {
            slidingDetailTop.setSelect(0);
        } else if (t >= llProductInfo.getHeight() && t < llAllInfo.getHeight()) {
            slidingDetailTop.setSelect(1);
        } else {
            slidingDetailTop.setSelect(1);
        }
    }


}
