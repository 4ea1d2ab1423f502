/*
 * Looks up the seven views FundDetailsActivity uses by id, writes them into its fields, and puts
 * click listeners on the back button, filter button and both tab rows that forward to the
 * activity's onClick. unbind undoes all of it: fields are nulled and listeners removed, so the
 * views no longer refer to the activity.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

/**
 * Binds the drawer, tabs and pager of FundDetailsActivity and routes its clicks to onClick.
 */
public class FundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, which uses its null value to detect a second call.
     */
    private FundDetailsActivity target;

    /**
     * Kept only so unbind can detach the listeners; the activity has no fields for these four
     * views.
     */
    private View ivTopBackView;
    private View fundScreenTvView;
    private View fundIncomeRlView;
    private View fundExpenseRlView;

    /**
     * Searches the whole window's decor view, so the content view must already be set, or the
     * required lookups fail.
     */
    @UiThread
    public FundDetailsActivity_ViewBinding(FundDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundDetailsActivity_ViewBinding(final FundDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is missing from the layout
        // or the view has the wrong type; the quoted text names the field in that message. The two
        // underline views are plain View fields and need no cast.
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.fund_details_title_tv, "field 'titleTv'", TextView.class);
        target.incomeTv = Utils.findRequiredViewAsType(source, R.id.fund_income_tv, "field 'incomeTv'", TextView.class);
        target.incomeLine = Utils.findRequiredView(source, R.id.fund_income_line, "field 'incomeLine'");
        target.expenseTv = Utils.findRequiredViewAsType(source, R.id.fund_expense_tv, "field 'expenseTv'", TextView.class);
        target.expenseLine = Utils.findRequiredView(source, R.id.fund_expense_line, "field 'expenseLine'");
        target.fundViewPager = Utils.findRequiredViewAsType(source, R.id.fund_viewpager, "field 'fundViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a quick double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fund_screen_tv, "method 'onClick'");
        fundScreenTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fund_income_rl, "method 'onClick'");
        fundIncomeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fund_expense_rl, "method 'onClick'");
        fundExpenseRlView = view;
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
        FundDetailsActivity target = this.target;
        // A second unbind throws here before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawer_layout = null;
        target.titleTv = null;
        target.incomeTv = null;
        target.incomeLine = null;
        target.expenseTv = null;
        target.expenseLine = null;
        target.fundViewPager = null;

        // The kept views are used because the fields were just nulled; each anonymous listener
        // holds the target, so leaving one would keep the activity reachable from the view.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        fundScreenTvView.setOnClickListener(null);
        fundScreenTvView = null;
        fundIncomeRlView.setOnClickListener(null);
        fundIncomeRlView = null;
        fundExpenseRlView.setOnClickListener(null);
        fundExpenseRlView = null;
    }
}
