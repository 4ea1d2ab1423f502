/*
 * Connects ShareDialog's annotated fields and click handler to the views in its layout, and
 * releases them again. The constructor looks up each required view by id and stores it in the
 * dialog's field. It gives the close, share_qr_code and copy views a debouncing listener that
 * forwards to ShareDialog.onClick. unbind reverses all of this and may run only once.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View closeView;
  private View shareQrCodeView;
  private View copyView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // The one-argument form searches the dialog window's decor view, so the layout must already be
    // set, as it is after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.shareDialogTitleTv = Utils.findRequiredViewAsType(source, R.id.share_dialog_title_tv, "field 'shareDialogTitleTv'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores clicks that come too soon after one it has just handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareDialogQrImg = Utils.findRequiredViewAsType(source, R.id.share_dialog_qr_img, "field 'shareDialogQrImg'", ImageView.class);
    target.shareDialogCopyNumLl = Utils.findRequiredViewAsType(source, R.id.share_dialog_copy_num_ll, "field 'shareDialogCopyNumLl'", LinearLayout.class);
    target.shareDialogLine = Utils.findRequiredView(source, R.id.share_dialog_line, "field 'shareDialogLine'");
    view = Utils.findRequiredView(source, R.id.share_qr_code, "field 'shareQrCode' and method 'onClick'");
    target.shareQrCode = Utils.castView(view, R.id.share_qr_code, "field 'shareQrCode'", TextView.class);
    shareQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invitation_code = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitation_code'", TextView.class);
    // copy has no field in the dialog; its view is kept here only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    copyView = view;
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
    ShareDialog target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareDialogTitleTv = null;
    target.close = null;
    target.shareDialogQrImg = null;
    target.shareDialogCopyNumLl = null;
    target.shareDialogLine = null;
    target.shareQrCode = null;
    target.invitation_code = null;

    // The listeners are removed so these views no longer hold a reference back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    shareQrCodeView.setOnClickListener(null);
    shareQrCodeView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
