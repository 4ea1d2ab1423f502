/*
 * Fills RepairManagementFragment's annotated view fields from the source view and sends taps on
 * four views to the fragment's single onClick, which switches on the view id. The four views are
 * the message icon, the history text, the region text editText2 and the submit view textView5.
 * Each clickable view is kept in its own field so that unbind can detach its listener. unbind
 * nulls the same 26 fields it filled and clears the target, and a second call throws.
 */
package com.shop.kongqibaba.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.WarpLinearLayout;

public class RepairManagementFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null on unbind to mark the bindings as cleared.
   */
  private RepairManagementFragment target;

  /**
   * Holds the region view editText2 so unbind can detach its listener.
   */
  private View view7f090103;

  /**
   * Holds the submit view textView5, which has no field in the fragment.
   */
  private View view7f090123;

  /**
   * Holds the message icon for unbind.
   */
  private View view7f090143;

  /**
   * Holds the history text for unbind.
   */
  private View view7f0902c2;

  @UiThread
  public RepairManagementFragment_ViewBinding(final RepairManagementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a mismatched layout fails here at binding time.
    target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
    // The message icon both fills ivMessage and forwards clicks. The debouncing listener filters
    // rapid repeated taps before calling onClick.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The history text opens the repair list through the same onClick switch.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    // The region view is cast to TextView to match the fragment's declared field type, and its
    // clicks open the region picker.
    view = Utils.findRequiredView(source, R.id.editText2, "field 'editText2' and method 'onClick'");
    target.editText2 = Utils.castView(view, R.id.editText2, "field 'editText2'", TextView.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'editText3'", EditText.class);
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.editText4 = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'editText4'", EditText.class);
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.editText5 = Utils.findRequiredViewAsType(source, R.id.editText5, "field 'editText5'", EditText.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.addImgLay = Utils.findRequiredViewAsType(source, R.id.add_img_lay, "field 'addImgLay'", LinearLayout.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    // textView5 gets only a listener, no field. onClick treats it as the submit trigger.
    view = Utils.findRequiredView(source, R.id.textView5, "method 'onClick'");
    view7f090123 = view;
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
    RepairManagementFragment target = this.target;
    // The null check makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later use of these views in the fragment, such as in
    // loadSystemImg, would meet null.
    target.imgFlexbox = null;
    target.ivMessage = null;
    target.tvHistory = null;
    target.textView16 = null;
    target.view4 = null;
    target.textView17 = null;
    target.editText = null;
    target.view5 = null;
    target.textView18 = null;
    target.editText1 = null;
    target.view6 = null;
    target.textView19 = null;
    target.editText2 = null;
    target.view7 = null;
    target.textView20 = null;
    target.editText3 = null;
    target.view8 = null;
    target.textView21 = null;
    target.editText4 = null;
    target.view9 = null;
    target.textView22 = null;
    target.editText5 = null;
    target.view10 = null;
    target.textView23 = null;
    target.addImgLay = null;
    target.tvMessageNum = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
