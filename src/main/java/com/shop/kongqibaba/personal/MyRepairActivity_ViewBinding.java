/*
 * Connects MyRepairActivity's fields to the views found by id under a root view, and sends clicks
 * on the back icon, the region text and the submit text to its onClick. Each lookup fails when the
 * view is missing or has the wrong type, with a message that names the field. unbind reverses
 * this: it sets every bound field to null, removes the three click listeners and drops the target,
 * so a second call throws.
 */
package com.shop.kongqibaba.personal;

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

public class MyRepairActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null marks the binding as cleared.
   */
  private MyRepairActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View ivMessageView;

  private View editText2View;

  private View textView5View;

  @UiThread
  public MyRepairActivity_ViewBinding(MyRepairActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRepairActivity_ViewBinding(final MyRepairActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports what depends
    // on it.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so onClick
    // can switch on its id.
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
    // editText2 is bound as a TextView and given a click handler, which matches its use as the
    // picker trigger in onClick.
    view = Utils.findRequiredView(source, R.id.editText2, "field 'editText2' and method 'onClick'");
    target.editText2 = Utils.castView(view, R.id.editText2, "field 'editText2'", TextView.class);
    editText2View = view;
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
    target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
    target.addImgLay = Utils.findRequiredViewAsType(source, R.id.add_img_lay, "field 'addImgLay'", LinearLayout.class);
    // The submit text gets the same forwarding listener as the other two clickable views.
    view = Utils.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'onClick'");
    target.textView5 = Utils.castView(view, R.id.textView5, "field 'textView5'", TextView.class);
    textView5View = view;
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
    MyRepairActivity target = this.target;
    // A second call throws here instead of failing later on the listener fields that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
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
    target.imgFlexbox = null;
    target.addImgLay = null;
    target.textView5 = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    editText2View.setOnClickListener(null);
    editText2View = null;
    textView5View.setOnClickListener(null);
    textView5View = null;
  }
}
