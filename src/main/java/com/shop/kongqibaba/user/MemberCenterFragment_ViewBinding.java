/*
 * Binds the fragment's RecyclerView, price and buy text views, address row and banner from its
 * inflated root view, failing with an error that names the field if any id is missing. Only this
 * two-argument constructor exists, so a source view must always be given. unbind nulls those five
 * fields once and throws if called again; no listeners are attached here, so none are removed.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.banner.Banner;

public class MemberCenterFragment_ViewBinding implements Unbinder {
  private MemberCenterFragment target;

  @UiThread
  public MemberCenterFragment_ViewBinding(MemberCenterFragment target, View source) {
    this.target = target;

    target.memberGoodsRv = Utils.findRequiredViewAsType(source, R.id.member_goods_rv, "field 'memberGoodsRv'", RecyclerView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.new_address_manger_ll = Utils.findRequiredViewAsType(source, R.id.new_address_manger_ll, "field 'new_address_manger_ll'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above.
    this.target = null;

    target.memberGoodsRv = null;
    target.moneyTv = null;
    target.buyTv = null;
    target.new_address_manger_ll = null;
    target.banner = null;
  }
}
