/*
 * Connects RepairUserDetailsActivity to its layout. The constructor fills about forty fields, and
 * four views (textView5, the back button, btn2 and editText2) each get their own debouncing
 * listener that forwards to the activity's onClick. Every lookup is required, so any missing id or
 * wrong view type fails construction. unbind nulls every field and detaches the four listeners,
 * and it may run only once.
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

/**
 * Binds the views of RepairUserDetailsActivity and routes its clicks to onClick.
 */
public class RepairUserDetailsActivity_ViewBinding implements Unbinder {
    private RepairUserDetailsActivity target;

    private View textView5View;
    private View ivTopBackView;
    private View btn2View;
    private View editText2View;

    @UiThread
    public RepairUserDetailsActivity_ViewBinding(RepairUserDetailsActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairUserDetailsActivity_ViewBinding(final RepairUserDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Found once as a plain view and then cast, so the field and the click target are the same
        // instance.
        view = Utils.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'onClick'");
        target.textView5 = Utils.castView(view, R.id.textView5, "field 'textView5'", TextView.class);
        textView5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Here the back button is both a field and a click target, so it is cast to ImageView as
        // well as wired.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These are display-only fields with no listener. Each throws if the id is missing or the
        // view is not the named type.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        // Bound as plain View with no cast, so any view type in the layout is accepted for view4
        // through view10 and the guy lines.
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
        target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
        // Cast to TextView and given a click listener, unlike the other editText fields, which are
        // EditText with no listener.
        view = Utils.findRequiredView(source, R.id.editText2, "field 'editText2' and method 'onClick'");
        target.editText2 = Utils.castView(view, R.id.editText2, "field 'editText2'", TextView.class);
        editText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
        target.editText3 = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'editText3'", EditText.class);
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
        target.editText4 = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'editText4'", EditText.class);
        target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
        target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
        target.editText5 = Utils.findRequiredViewAsType(source, R.id.editText5, "field 'editText5'", EditText.class);
        target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
        // The picture row and add-image container are bound like the other display fields, with no
        // listener here.
        target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
        target.addImgLay = Utils.findRequiredViewAsType(source, R.id.add_img_lay, "field 'addImgLay'", LinearLayout.class);
        target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
        target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
        target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
        target.btnLay = Utils.findRequiredViewAsType(source, R.id.btn_lay, "field 'btnLay'", LinearLayout.class);
        // The guy and order-price views and their divider lines are required too, so the layout
        // must contain every one of these ids.
        target.guyNameTip = Utils.findRequiredViewAsType(source, R.id.guy_name_tip, "field 'guyNameTip'", TextView.class);
        target.guyName = Utils.findRequiredViewAsType(source, R.id.guy_name, "field 'guyName'", TextView.class);
        target.guyPhoneTip = Utils.findRequiredViewAsType(source, R.id.guy_phone_tip, "field 'guyPhoneTip'", TextView.class);
        target.guyLine = Utils.findRequiredView(source, R.id.guy_line, "field 'guyLine'");
        target.guyPhone = Utils.findRequiredViewAsType(source, R.id.guy_phone, "field 'guyPhone'", TextView.class);
        target.guyLine1 = Utils.findRequiredView(source, R.id.guy_line_1, "field 'guyLine1'");
        target.orderPriceTip = Utils.findRequiredViewAsType(source, R.id.order_price_tip, "field 'orderPriceTip'", TextView.class);
        target.guyLine2 = Utils.findRequiredView(source, R.id.guy_line_2, "field 'guyLine2'");
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        target.guyLine3 = Utils.findRequiredView(source, R.id.guy_line_3, "field 'guyLine3'");
        target.guyLay = Utils.findRequiredViewAsType(source, R.id.guy_lay, "field 'guyLay'", LinearLayout.class);
        target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairUserDetailsActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's hold on its views.
        target.textView5 = null;
        target.ivTopBack = null;
        target.btn2 = null;
        target.editText = null;
        target.view4 = null;
        target.textView16 = null;
        target.editText1 = null;
        target.view5 = null;
        target.textView17 = null;
        target.editText2 = null;
        target.view6 = null;
        target.textView18 = null;
        target.editText3 = null;
        target.view7 = null;
        target.textView19 = null;
        target.editText4 = null;
        target.view8 = null;
        target.textView20 = null;
        target.editText5 = null;
        target.view9 = null;
        target.imgFlexbox = null;
        target.addImgLay = null;
        target.textView21 = null;
        target.textView22 = null;
        target.view10 = null;
        target.btnLay = null;
        target.guyNameTip = null;
        target.guyName = null;
        target.guyPhoneTip = null;
        target.guyLine = null;
        target.guyPhone = null;
        target.guyLine1 = null;
        target.orderPriceTip = null;
        target.guyLine2 = null;
        target.orderPrice = null;
        target.guyLine3 = null;
        target.guyLay = null;
        target.textView23 = null;

        // Only the four views given listeners in the constructor need detaching, and each
        // reference is cleared afterwards.
        textView5View.setOnClickListener(null);
        textView5View = null;
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        editText2View.setOnClickListener(null);
        editText2View = null;
    }
}
