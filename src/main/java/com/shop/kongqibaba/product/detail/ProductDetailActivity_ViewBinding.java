/*
 * Connects ProductDetailActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in the matching activity field. Clickable views get a debouncing
 * listener that forwards every click to target.onClick, and the view fields keep those clickable
 * views so unbind can later detach their listeners. Create this after the activity's content view
 * is set, and call unbind once, when the views are no longer used; a second call throws.
 */
package com.shop.kongqibaba.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.ObservableScrollView;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity. It is set in the constructor and cleared by unbind, which uses
   * null here to detect a repeated unbind.
   */
  private ProductDetailActivity target;

  /**
   * Each of these fourteen View fields holds one view that received a click listener in the
   * constructor. They are kept only so unbind can remove those listeners.
   */
  private View view2131231985;

  private View view2131231965;

  private View view2131231291;

  private View view2131231259;

  private View view2131231711;

  private View view2131231262;

  private View view2131231703;

  private View view2131231700;

  private View view2131231953;

  private View view2131231980;

  private View view2131232050;

  private View view2131231830;

  private View view2131231284;

  private View view2131231702;

  /**
   * The window's decor view is used as the search root, so every id below must exist in the
   * activity's content, and the content view has to be set before this runs.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in the order shown. If a required view is missing or has another type, Butter
   * Knife's Utils throws IllegalStateException and the constructor stops: fields assigned earlier
   * stay set and later ones stay untouched.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // This temporary is reused for each clickable view, so the same object can be cast into a
    // field and also stored for unbind.
    View view;
    // findRequiredViewAsType combines lookup and cast. When the lookup fails, the quoted text
    // names the field in the error message.
    target.slidingDetailTop = Utils.findRequiredViewAsType(source, R.id.sliding_detail_top, "field 'slidingDetailTop'", SlidingTabLayout.class);
    target.scrollViewProduct = Utils.findRequiredViewAsType(source, R.id.scrollView_product, "field 'scrollViewProduct'", ObservableScrollView.class);
    target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
    // Views that are both a field and a click target are first looked up untyped and then cast.
    // This lets the same object also be kept in its View field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_explain_member, "field 'tvExplainMember' and method 'onClick'");
    target.tvExplainMember = Utils.castView(view, R.id.tv_explain_member, "field 'tvExplainMember'", QMUIRoundButton.class);
    view2131231985 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once. The shared onClick tells views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAllInfo = Utils.findRequiredViewAsType(source, R.id.ll_all_info, "field 'llAllInfo'", LinearLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvGoodComment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tvGoodComment'", TextView.class);
    target.bannerProductDetail = Utils.findRequiredViewAsType(source, R.id.banner_product_detail, "field 'bannerProductDetail'", Banner.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.tvProductMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_member_price, "field 'tvProductMemberPrice'", TextView.class);
    target.tvProductOrignalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_orignal_price, "field 'tvProductOrignalPrice'", TextView.class);
    target.tvProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_title, "field 'tvProductDetailTitle'", TextView.class);
    target.tvTitleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    target.tvBuyPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_people_num, "field 'tvBuyPeopleNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view2131231965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusinessImg = Utils.findRequiredViewAsType(source, R.id.tv_business_img, "field 'tvBusinessImg'", CircleImageView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvProductSellNum = Utils.findRequiredViewAsType(source, R.id.tv_product_sell_num, "field 'tvProductSellNum'", TextView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    // From here on the views are only click targets: no activity field receives them, only the
    // View field that unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_shop, "method 'onClick'");
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    view2131231711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy_now, "method 'onClick'");
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business, "method 'onClick'");
    view2131231700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "method 'onClick'");
    view2131231953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "method 'onClick'");
    view2131231980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131232050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specification_lay, "method 'onClick'");
    view2131231830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onClick'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    view2131231702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * An override must call this method, or the listeners and fields are not released.
   */
  @CallSuper
  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Clearing target before anything else means a second call hits this check instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout. Any later use of these fields then fails with a NullPointerException
    // instead of acting on detached views.
    target.slidingDetailTop = null;
    target.scrollViewProduct = null;
    target.llProductInfo = null;
    target.tvExplainMember = null;
    target.llAllInfo = null;
    target.tvService = null;
    target.tvGoodComment = null;
    target.bannerProductDetail = null;
    target.rvCommentList = null;
    target.tvProductMemberPrice = null;
    target.tvProductOrignalPrice = null;
    target.tvProductDetailTitle = null;
    target.tvTitleIntroduce = null;
    target.tvBuyPeopleNum = null;
    target.tvCommentNum = null;
    target.tvStoreNum = null;
    target.tvCollect = null;
    target.tvBusinessImg = null;
    target.tvBusinessName = null;
    target.tvProductSellNum = null;
    target.tvSelf = null;
    target.tvCoupon = null;
    target.pbLoading = null;
    target.webview = null;
    target.tvSpec = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener. The field is then nulled so this binding no longer holds any views.
    view2131231985.setOnClickListener(null);
    view2131231985 = null;
    view2131231965.setOnClickListener(null);
    view2131231965 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131231711.setOnClickListener(null);
    view2131231711 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231700.setOnClickListener(null);
    view2131231700 = null;
    view2131231953.setOnClickListener(null);
    view2131231953 = null;
    view2131231980.setOnClickListener(null);
    view2131231980 = null;
    view2131232050.setOnClickListener(null);
    view2131232050 = null;
    view2131231830.setOnClickListener(null);
    view2131231830 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231702.setOnClickListener(null);
    view2131231702 = null;
  }
}
