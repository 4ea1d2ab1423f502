/*
 * Renders product rows for the merchant list. Each ResponseBean fills one recycled row. The row
 * shows a name and sales count, a share-commission badge when distribution is enabled, and either
 * a points price or a cash price with a member styling. The screen width is read once at
 * construction and sizes every product image. While binding, it also writes the global
 * integralProduct flag, which the filter drawer reads to label its price range.
 */
package com.shop.kongqibaba.product.merchant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ProductListBean;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

public class MerchantAdapter extends BaseQuickAdapter<ProductListBean.ResponseBean, BaseViewHolder> {

    /**
     * Display width in pixels, captured once in the constructor; rotation afterward does not
     * update it.
     */
    private final int width;
    private Context context;


    public MerchantAdapter(Context context, List<ProductListBean.ResponseBean> data) {
        super(R.layout.adapter_marchant_list_item, data);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.ResponseBean item) {

        // Sets the product name and the purchase count with its suffix on the row.
        helper.setText(R.id.textView32, item.getName());
        helper.setText(R.id.textView15, item.getVolume() + "人已买");

        TextView tv_price_hint = helper.getView(R.id.tv_price_hint);
        RelativeLayout rlOriginalPrice = helper.getView(R.id.rl_orignal_price);
        TextView tvOrignalPrice = helper.getView(R.id.textView14);
        tvOrignalPrice.setText(CommonUtils.changTVsize(item.getOriginal_price()));
        TextView productPrice = helper.getView(R.id.iv_product_member_price);

        ImageView memberTip = helper.getView(R.id.member_tip);
        QMUIRoundButton tShareAmt = helper.getView(R.id.tv_explain_member);
        // Only a value of exactly 1 shows the badge. Because rows are recycled, both branches set
        // visibility explicitly, so a row reused for a non-distribution item hides a badge left
        // over from its previous item.
        if (1 == item.getIs_distribution()) {
            tShareAmt.setVisibility(View.VISIBLE);
            tShareAmt.setText(CommonUtils.changTVsize("分享赚￥" + item.getCommission_price()));
        } else {
            tShareAmt.setVisibility(View.GONE);
        }
        // Any positive value counts as a points item. The global flag is overwritten on every
        // bind, so after scrolling it holds whatever the most recently bound row set.
        if (item.getIs_points_goods() > 0) {
            GlobalStore.getInStance().integralProduct = true;
            productPrice.setText(item.getBuy_points() + "积分");
            //商品是积分商品
            tv_price_hint.setVisibility(View.GONE);
            memberTip.setVisibility(View.GONE);
            rlOriginalPrice.setBackgroundResource(0);
            // Strike-through is added with OR here and removed with AND NOT in the other branch.
            // The paint flags survive recycling, so both branches must touch them.
            tvOrignalPrice.setPaintFlags(tvOrignalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            GlobalStore.getInStance().integralProduct = false;
            productPrice.setText(CommonUtils.changTVsize(item.getFirst_price()));
            tv_price_hint.setVisibility(View.VISIBLE);
            memberTip.setVisibility(View.VISIBLE);
            // Cash items get the member background and hint; points items clear the background
            // with resource 0 and hide the hint and tip.
            rlOriginalPrice.setBackgroundResource(R.mipmap.member_bg);
            tvOrignalPrice.setPaintFlags(tvOrignalPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        ImageView marchant_product_icon_iv = helper.getView(R.id.marchant_product_icon_iv);
        ViewGroup.LayoutParams params = marchant_product_icon_iv.getLayoutParams();
        // Image height is one third of the screen width plus 50 px. For example, a 1080 px wide
        // screen gives 1080 / 3 + 50 = 410 px.
        params.height = width / 3 + 50;
        marchant_product_icon_iv.setLayoutParams(params);
        // Loads the picture through the project's Glide helper, with default_img as the
        // placeholder resource.
        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), marchant_product_icon_iv);

    }

}
