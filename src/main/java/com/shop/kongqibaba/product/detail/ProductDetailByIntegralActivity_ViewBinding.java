/*
 * Connects the points product detail screen to its layout: 27 views are written into
 * ProductDetailByIntegralActivity's fields, and twelve views get click listeners that all call the
 * activity's single onClick, which tells them apart by id. Four views are both field and click
 * target; eight are click targets only. unbind nulls every field and removes every listener, after
 * which the instance cannot be used again.
 */
package com.shop.kongqibaba.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.ObservableScrollView;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of ProductDetailByIntegralActivity and routes its clicks to onClick.
 */
public class ProductDetailByIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; the listeners call the captured final
     * parameter, so clearing this field alone would not stop clicks.
     */
    private ProductDetailByIntegralActivity target;

    /**
     * The twelve click views are held only so unbind can detach their listeners; the activity
     * keeps fields for just four of them.
     */
    private View ivTopBackView;
    private View ivShopCartView;
    private View ivAddShopView;
    private View ivBuyNowView;
    private View specificationLayView;
    private View tvBusinessView;
    private View rlBusinessView;
    private View rlCouponView;
    private View rlServiceView;
    private View rlCommentView;
    private View tvCollectView;
    private View tvCustomView;

    /**
     * Uses the window's decor view as the search root, so it finds views anywhere in the
     * activity's layout and must run after the content view is set.
     */
    @UiThread
    public ProductDetailByIntegralActivity_ViewBinding(ProductDetailByIntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up in a fixed order; the first id missing from the layout stops
     * construction with an exception, leaving the fields after it unset and no later listener
     * attached.
     */
    @UiThread
    public ProductDetailByIntegralActivity_ViewBinding(final ProductDetailByIntegralActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type; the quoted text names the field in that message.
        target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
        target.llAllInfo = Utils.findRequiredViewAsType(source, R.id.ll_all_info, "field 'llAllInfo'", LinearLayout.class);
        target.slidingDetailTop = Utils.findRequiredViewAsType(source, R.id.sliding_detail_top, "field 'slidingDetailTop'", SlidingTabLayout.class);
        target.scrollViewProduct = Utils.findRequiredViewAsType(source, R.id.scrollView_product, "field 'scrollViewProduct'", ObservableScrollView.class);
        // For a view that is both field and click target, the lookup is done once and the same
        // View is cast into the field, kept for unbind and given the listener. ivBuyNow is cast to
        // TextView, so the layout must declare it as one.
        view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'ivShopCart' and method 'onClick'");
        target.ivShopCart = Utils.castView(view, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
        ivShopCartView = view;
        // Every listener here is a DebouncingOnClickListener, so a second tap arriving before the
        // first is handled is dropped; a double tap on add-to-cart reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_shop, "field 'ivAddShop' and method 'onClick'");
        target.ivAddShop = Utils.castView(view, R.id.iv_add_shop, "field 'ivAddShop'", ImageView.class);
        ivAddShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_buy_now, "field 'ivBuyNow' and method 'onClick'");
        target.ivBuyNow = Utils.castView(view, R.id.iv_buy_now, "field 'ivBuyNow'", TextView.class);
        ivBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The banner, the round shop image, the scroll view and the tab strip are cast to the
        // widget classes named here, so the layout must declare exactly those types.
        target.bannerProductDetail = Utils.findRequiredViewAsType(source, R.id.banner_product_detail, "field 'bannerProductDetail'", Banner.class);
        target.tvBusinessImg = Utils.findRequiredViewAsType(source, R.id.tv_business_img, "field 'tvBusinessImg'", CircleImageView.class);
        target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
        target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
        target.tvProductSellNum = Utils.findRequiredViewAsType(source, R.id.tv_product_sell_num, "field 'tvProductSellNum'", TextView.class);
        target.tvTitleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
        target.tvProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_title, "field 'tvProductDetailTitle'", TextView.class);
        target.tvBuyPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_people_num, "field 'tvBuyPeopleNum'", TextView.class);
        target.tvProductMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_member_price, "field 'tvProductMemberPrice'", TextView.class);
        target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
        target.tvProductOrignalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_orignal_price, "field 'tvProductOrignalPrice'", TextView.class);
        target.tvGoodComment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tvGoodComment'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        // tvCollect is the last view that is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // From here on the views are click targets only; no activity field refers to them, so
        // onClick can tell them apart only by id.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.specification_lay, "method 'onClick'");
        specificationLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business, "method 'onClick'");
        tvBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_business, "method 'onClick'");
        rlBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
        rlCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
        rlServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
        rlCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom, "method 'onClick'");
        tvCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailByIntegralActivity target = this.target;
        // Checked before anything is cleared, so a second call throws and changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling lets the views be collected even if the activity object lives on; activity code
        // reading these fields afterwards gets null.
        target.llProductInfo = null;
        target.llAllInfo = null;
        target.slidingDetailTop = null;
        target.scrollViewProduct = null;
        target.ivShopCart = null;
        target.ivAddShop = null;
        target.ivBuyNow = null;
        target.bannerProductDetail = null;
        target.tvBusinessImg = null;
        target.tvBusinessName = null;
        target.tvSelf = null;
        target.tvProductSellNum = null;
        target.tvTitleIntroduce = null;
        target.tvProductDetailTitle = null;
        target.tvBuyPeopleNum = null;
        target.tvProductMemberPrice = null;
        target.tvStoreNum = null;
        target.tvProductOrignalPrice = null;
        target.tvGoodComment = null;
        target.tvCommentNum = null;
        target.rvCommentList = null;
        target.webview = null;
        target.pbLoading = null;
        target.tvCollect = null;
        target.tvCoupon = null;
        target.tvSpec = null;
        target.tvService = null;

        // Listener removal uses the kept View references because the activity fields were just
        // nulled; each listener holds the target, so leaving one would keep the activity reachable
        // from the view.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        ivShopCartView.setOnClickListener(null);
        ivShopCartView = null;
        ivAddShopView.setOnClickListener(null);
        ivAddShopView = null;
        ivBuyNowView.setOnClickListener(null);
        ivBuyNowView = null;
        specificationLayView.setOnClickListener(null);
        specificationLayView = null;
        tvBusinessView.setOnClickListener(null);
        tvBusinessView = null;
        rlBusinessView.setOnClickListener(null);
        rlBusinessView = null;
        rlCouponView.setOnClickListener(null);
        rlCouponView = null;
        rlServiceView.setOnClickListener(null);
        rlServiceView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        tvCustomView.setOnClickListener(null);
        tvCustomView = null;
    }
}
