/*
 * Connects an ApplyEntryActivity to its layout with ButterKnife. The constructor looks up each
 * view by id, casts it and stores it in the matching field of the activity. It also attaches a
 * click listener to seven views, and every one of them forwards to the activity's single onClick.
 * Those seven views are also kept in this object's own fields so that unbind can detach them
 * later. The binding must be created after the activity's layout is in place, because every lookup
 * is required, and unbind may run only once; after it, the activity's view fields are null and the
 * seven views no longer call back into it.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.WarpLinearLayout;

public class ApplyEntryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ApplyEntryActivity target;

  /**
   * Each view that gets a click listener is held here. Three of them (the class row, the back icon
   * and the apply button) have no matching field on the activity, and unbind still needs all of
   * them to remove the listeners.
   */
  private View applyEntryCityEtView;
  private View applyEntryUploadTvView;
  private View updatePhoneSendCodeView;
  private View rlRegionView;
  private View applyEntryClassRlView;
  private View ivTopBackView;
  private View tvApplyView;

  /**
   * Searches the whole window: the decor view contains the content view, so any id from the
   * activity's layout is found there.
   */
  @UiThread
  public ApplyEntryActivity_ViewBinding(ApplyEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binder. Each findRequiredView call throws IllegalStateException, naming the quoted field
   * or method, when the id is absent from source. castView throws when the view is not of the
   * requested class. So a layout change that drops or retypes one of these ids fails here at bind
   * time rather than later.
   */
  @UiThread
  public ApplyEntryActivity_ViewBinding(final ApplyEntryActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field assignment and a listener.
    View view;
    target.applyEntryClassTv = Utils.findRequiredViewAsType(source, R.id.apply_entry_class_tv, "field 'applyEntryClassTv'", TextView.class);
    target.applyEntryNameEt = Utils.findRequiredViewAsType(source, R.id.apply_entry_phone_et, "field 'applyEntryNameEt'", EditText.class);
    target.applyEntryApplyPhoneEt = Utils.findRequiredViewAsType(source, R.id.apply_entry_apply_phone_et, "field 'applyEntryApplyPhoneEt'", EditText.class);
    target.applyEntryPhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.apply_entry_phone_code_et, "field 'applyEntryPhoneCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_entry_city_et, "field 'applyEntryCityEt' and method 'onClick'");
    target.applyEntryCityEt = Utils.castView(view, R.id.apply_entry_city_et, "field 'applyEntryCityEt'", TextView.class);
    applyEntryCityEtView = view;
    // DebouncingOnClickListener is ButterKnife's click wrapper that drops rapid repeat clicks.
    // Every listener in this constructor passes the clicked view to target.onClick, which must
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyEntryPwdEt = Utils.findRequiredViewAsType(source, R.id.apply_entry_pwd_et, "field 'applyEntryPwdEt'", EditText.class);
    target.applyEntryConfimPwdEt = Utils.findRequiredViewAsType(source, R.id.apply_entry_confim_pwd_et, "field 'applyEntryConfimPwdEt'", EditText.class);
    target.applyEntryselectCb = Utils.findRequiredViewAsType(source, R.id.apply_entry_select_cb, "field 'applyEntryselectCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.apply_entry_upload_tv, "field 'applyEntryUploadTv' and method 'onClick'");
    target.applyEntryUploadTv = Utils.castView(view, R.id.apply_entry_upload_tv, "field 'applyEntryUploadTv'", TextView.class);
    applyEntryUploadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone_send_code, "field 'update_phone_send_code' and method 'onClick'");
    target.update_phone_send_code = Utils.castView(view, R.id.update_phone_send_code, "field 'update_phone_send_code'", TextView.class);
    updatePhoneSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_pwd_show = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show, "field 'cb_pwd_show'", CheckBox.class);
    target.cb_pwd_show2 = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show2, "field 'cb_pwd_show2'", CheckBox.class);
    target.apply_entry_psd_rl = Utils.findRequiredViewAsType(source, R.id.apply_entry_psd_rl, "field 'apply_entry_psd_rl'", RelativeLayout.class);
    target.apply_entry_confim_psd_rl = Utils.findRequiredViewAsType(source, R.id.apply_entry_confim_psd_rl, "field 'apply_entry_confim_psd_rl'", RelativeLayout.class);
    target.apply_entry_city_rl = Utils.findRequiredViewAsType(source, R.id.apply_entry_city_rl, "field 'apply_entry_city_rl'", RelativeLayout.class);
    target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
    target.img_flexbox_yingyezhizhao = Utils.findRequiredViewAsType(source, R.id.img_flexbox_yingyezhizhao, "field 'img_flexbox_yingyezhizhao'", WarpLinearLayout.class);
    target.ll_fuwuzhan = Utils.findRequiredViewAsType(source, R.id.ll_fuwuzhan, "field 'll_fuwuzhan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_region, "field 'rl_region' and method 'onClick'");
    target.rl_region = Utils.castView(view, R.id.rl_region, "field 'rl_region'", RelativeLayout.class);
    rlRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.apply_entry_apply_wx_et = Utils.findRequiredViewAsType(source, R.id.apply_entry_apply_wx_et, "field 'apply_entry_apply_wx_et'", EditText.class);
    target.apply_entry_apply_market_et = Utils.findRequiredViewAsType(source, R.id.apply_entry_apply_market_et, "field 'apply_entry_apply_market_et'", EditText.class);
    target.apply_entry_apply_number_et = Utils.findRequiredViewAsType(source, R.id.apply_entry_apply_number_et, "field 'apply_entry_apply_number_et'", EditText.class);
    target.apply_entry_apply_region_tv = Utils.findRequiredViewAsType(source, R.id.apply_entry_apply_region_tv, "field 'apply_entry_apply_region_tv'", TextView.class);
    target.apply_entry_apply_address_et = Utils.findRequiredViewAsType(source, R.id.apply_entry_apply_address_et, "field 'apply_entry_apply_address_et'", EditText.class);
    // Only a listener is attached here. The row is not stored on the activity, so its View is kept
    // only in applyEntryClassRlView, as are the back icon and apply button below.
    view = Utils.findRequiredView(source, R.id.apply_entry_class_rl, "method 'onClick'");
    applyEntryClassRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a repeated call hits the IllegalStateException
   * instead of touching fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding views from its
    // layout.
    target.applyEntryClassTv = null;
    target.applyEntryNameEt = null;
    target.applyEntryApplyPhoneEt = null;
    target.applyEntryPhoneCodeEt = null;
    target.applyEntryCityEt = null;
    target.applyEntryPwdEt = null;
    target.applyEntryConfimPwdEt = null;
    target.applyEntryselectCb = null;
    target.applyEntryUploadTv = null;
    target.update_phone_send_code = null;
    target.cb_pwd_show = null;
    target.cb_pwd_show2 = null;
    target.apply_entry_psd_rl = null;
    target.apply_entry_confim_psd_rl = null;
    target.apply_entry_city_rl = null;
    target.imgFlexbox = null;
    target.img_flexbox_yingyezhizhao = null;
    target.ll_fuwuzhan = null;
    target.rl_region = null;
    target.apply_entry_apply_wx_et = null;
    target.apply_entry_apply_market_et = null;
    target.apply_entry_apply_number_et = null;
    target.apply_entry_apply_region_tv = null;
    target.apply_entry_apply_address_et = null;

    // Each listener is an anonymous class that captured target. Removing it breaks the link from
    // the view back to the activity, and then the local reference is cleared too.
    applyEntryCityEtView.setOnClickListener(null);
    applyEntryCityEtView = null;
    applyEntryUploadTvView.setOnClickListener(null);
    applyEntryUploadTvView = null;
    updatePhoneSendCodeView.setOnClickListener(null);
    updatePhoneSendCodeView = null;
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    applyEntryClassRlView.setOnClickListener(null);
    applyEntryClassRlView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
