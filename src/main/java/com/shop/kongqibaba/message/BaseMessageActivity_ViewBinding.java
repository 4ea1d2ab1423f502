package com.shop.kongqibaba.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class BaseMessageActivity_ViewBinding implements Unbinder {
  private BaseMessageActivity target;

  private View view2131231291;

  private View view2131231417;

  private View view2131231327;

  private View view2131231326;

  @UiThread
  public BaseMessageActivity_ViewBinding(BaseMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMessageActivity_ViewBinding(final BaseMessageActivity target, View source) {
    this.target = target;

    View view;
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.unaversalrefresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_order_data, "field 'llNoOrderData' and method 'onClick'");
    target.llNoOrderData = Utils.castView(view, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderMessageRv = Utils.findRequiredViewAsType(source, R.id.order_message_rv, "field 'orderMessageRv'", RecyclerView.class);
    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.base_message_title_tv, "field 'messageTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_update_tv, "method 'onClick'");
    view2131231417 = view;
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
    BaseMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unaversalRefreshLayout = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;
    target.orderMessageRv = null;
    target.messageTitleTv = null;

    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
  }
}
