/*
 * Binds product rows of a RecyclerView, in either a list or a grid layout, from a list of
 * ProductListBean.ResponseBean beans that it shares with the caller. setGridView changes the view
 * type reported by getItemViewType, and that type makes onCreateViewHolder inflate the grid or the
 * list layout. Each bind fills the image, name, price, sales count and a single tag, and picks a
 * points layout or a money layout for the item. While binding it writes GlobalStore's
 * integralProduct flag, so the flag reflects the last row bound. Tapping a row opens a detail
 * screen with the product id.
 */
package com.shop.kongqibaba.product.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ProductListBean;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.detail.ProductDetailByIntegralActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.widget.SearchFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * Boxed Boolean that is unboxed in getItemViewType, so passing null to setGridView would throw
     * there on the next layout pass.
     */
    private Boolean isGridView = false;
    private Context context;
    /**
     * The list given to the constructor is kept by reference, so setResponseBeans and
     * setNewResponseBeans also change the caller's list.
     */
    private List<ProductListBean.ResponseBean> responseBeans;

    public ProductListAdapter(Context context, List<ProductListBean.ResponseBean> data) {
        this.context = context;
        responseBeans = data;
    }

    /**
     * Appends rather than replaces. With 10 rows shown and 10 more passed in, getItemCount becomes
     * 20, and notifyDataSetChanged rebinds every row.
     */
    public void setResponseBeans(List<ProductListBean.ResponseBean> data) {
        responseBeans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place with clear then addAll, so the list instance stays the same.
     * Passing the adapter's own list would clear it first and leave it empty.
     */
    public void setNewResponseBeans(List<ProductListBean.ResponseBean> data) {
        responseBeans.clear();
        responseBeans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The full refresh makes getItemViewType report the new type, so RecyclerView creates holders
     * from the other layout.
     */
    public void setGridView(Boolean isGridView) {
        this.isGridView = isGridView;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 (grid mode) inflates the grid item and any other type inflates the list item.
        // Both are wrapped in ProductListViewHolder, so both layouts must contain every id that
        // the bind step touches.
        if (viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_grid_item, parent, false);
            return new ProductListViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_list_item, parent, false);
            return new ProductListViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes responseBeans directly, so the list must not change size without a
        // notify call.
        ProductListBean.ResponseBean responseBean = responseBeans.get(position);
        if (holder instanceof ProductListViewHolder) {
            ProductListViewHolder gridViewHolder = (ProductListViewHolder) holder;
            // Glide loads the picture asynchronously and shows product_default_img if the load
            // fails.
            Glide.with(context).load(responseBean.getPicture()).error(R.mipmap.product_default_img).into(gridViewHolder.ivProductImg);
            gridViewHolder.tvProductName.setText(responseBean.getName());
            // Only an is_distribution value of exactly 1 shows the share-commission badge. Its
            // text is the fixed label plus the commission price, run through changTVsize.
            if (1 == responseBean.getIs_distribution()) {
                gridViewHolder.tvExplainMember.setVisibility(View.VISIBLE);
                gridViewHolder.tvExplainMember.setText(CommonUtils.changTVsize("分享赚￥" + responseBean.getCommission_price()));
            } else {
                gridViewHolder.tvExplainMember.setVisibility(View.GONE);
            }
            // Any positive is_points_goods takes the points layout. The price shows buy_points
            // with a points suffix at 16sp, the price hints, member tip and original price are
            // hidden, and the price background is removed. The else branch restores each of these,
            // because holders are recycled between both kinds of item.
            if (responseBean.getIs_points_goods() > 0) {
                // This flag is shared with ProductListSlideFragment.onEvent, which uses it to
                // choose the price-range label. Every bind overwrites it, so in a mixed list it
                // holds the kind of the last row bound, not of any particular visible row.
                GlobalStore.getInStance().integralProduct = true;
                gridViewHolder.tvPriceHint.setVisibility(View.GONE);
                gridViewHolder.tv_product_orignal_price_hint.setVisibility(View.GONE);
                gridViewHolder.ivProductMemberPrice.setText(responseBean.getBuy_points() + "积分");
                gridViewHolder.ivProductMemberPrice.setTextSize(16);
                // A resource id of 0 clears the background.
                gridViewHolder.rlOrignalPrice.setBackgroundResource(0);
                gridViewHolder.memberTip.setVisibility(View.GONE);
                gridViewHolder.tvProductOrignPrice.setVisibility(View.GONE);
                // The strike-through is applied while the original price is hidden; the money
                // branch takes it off again.
                gridViewHolder.tvProductOrignPrice.setPaintFlags(gridViewHolder.tvProductOrignPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                GlobalStore.getInStance().integralProduct = false;
                // Recycled rows have to undo the points branch here. tv_product_orignal_price_hint
                // and tvProductOrignPrice are set back to visible in this branch as well.
                gridViewHolder.tvPriceHint.setVisibility(View.VISIBLE);
                gridViewHolder.tv_product_orignal_price_hint.setVisibility(View.VISIBLE);
                gridViewHolder.tvProductOrignPrice.setVisibility(View.VISIBLE);
                gridViewHolder.memberTip.setVisibility(View.VISIBLE);
                // The money price uses first_price at 12sp on the yellow-border background.
                gridViewHolder.ivProductMemberPrice.setText(CommonUtils.changTVsize(responseBean.getFirst_price()));
                gridViewHolder.ivProductMemberPrice.setTextSize(12);
                gridViewHolder.rlOrignalPrice.setBackgroundResource(R.drawable.common_button_border_yellow_20);
                gridViewHolder.tvProductOrignPrice.setPaintFlags(gridViewHolder.tvProductOrignPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The original price text is set in both branches, even while it is hidden, so a
            // recycled row that switches back to money shows the current value.
            gridViewHolder.tvProductOrignPrice.setText(CommonUtils.changTVsize(responseBean.getOriginal_price()));
            // The sales count is the volume followed by a purchase-count suffix.
            gridViewHolder.tvBuyNum.setText( responseBean.getVolume() + "人已买");
            // A null or empty tags value hides the flow layout with INVISIBLE, which keeps its
            // space in the layout. Otherwise the whole tags string becomes a single chip and is
            // not split.
            if (TextUtils.isEmpty(responseBean.getTags())) {
                gridViewHolder.flowLayout.setVisibility(View.INVISIBLE);
            } else {
                gridViewHolder.flowLayout.setVisibility(View.VISIBLE);
                List<String> tags = new ArrayList<>();
                tags.add(responseBean.getTags());

                SearchFlowLayout tagFlowLayout = gridViewHolder.flowLayout;
                // The chip click listener does nothing, so tags are display-only.
                tagFlowLayout.setViews(tags, new SearchFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str) {
                    }
                });
            }
            // A new listener is set on every bind and captures this row's bean, so a recycled
            // holder opens the product it currently shows. Points goods open
            // ProductDetailByIntegralActivity, other goods open ProductDetailActivity, and the id
            // travels in the "id" extra.
            gridViewHolder.clProductListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (responseBean.getIs_points_goods() > 0) {
                        intent = new Intent(context, ProductDetailByIntegralActivity.class);
                    } else {
                        intent = new Intent(context, ProductDetailActivity.class);
                    }
                    intent.putExtra("id", responseBean.getId());
                    context.startActivity(intent);
                }
            });
        } else {
            // Binds a ProductGridViewHolder with the same steps as above, with three differences:
            // there is no distribution badge, member_bg is the money background, and a tap always
            // opens ProductDetailActivity.
            ProductGridViewHolder gridViewHolder = (ProductGridViewHolder) holder;
            Glide.with(context).load(responseBean.getPicture()).error(R.mipmap.product_default_img).into(gridViewHolder.ivProductImg);
            gridViewHolder.tvProductName.setText(responseBean.getName());
            if (responseBean.getIs_points_goods() > 0) {
                GlobalStore.getInStance().integralProduct = true;
                gridViewHolder.tvPriceHint.setVisibility(View.GONE);
                gridViewHolder.tv_product_orignal_price_hint.setVisibility(View.GONE);
                gridViewHolder.ivProductMemberPrice.setText(responseBean.getBuy_points() + "积分");
                gridViewHolder.ivProductMemberPrice.setTextSize(16);
                gridViewHolder.rlOrignalPrice.setBackgroundResource(0);
                gridViewHolder.memberTip.setVisibility(View.GONE);
                gridViewHolder.tvProductOrignPrice.setVisibility(View.GONE);
                gridViewHolder.tvProductOrignPrice.setPaintFlags(gridViewHolder.tvProductOrignPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                GlobalStore.getInStance().integralProduct = false;
                gridViewHolder.tvPriceHint.setVisibility(View.VISIBLE);
                gridViewHolder.tv_product_orignal_price_hint.setVisibility(View.VISIBLE);
                gridViewHolder.tvProductOrignPrice.setVisibility(View.VISIBLE);
                gridViewHolder.memberTip.setVisibility(View.VISIBLE);
                gridViewHolder.ivProductMemberPrice.setTextSize(12);
                gridViewHolder.ivProductMemberPrice.setText(CommonUtils.changTVsize(responseBean.getFirst_price()));
                gridViewHolder.rlOrignalPrice.setBackgroundResource(R.mipmap.member_bg);
                gridViewHolder.tvProductOrignPrice.setPaintFlags(gridViewHolder.tvProductOrignPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            gridViewHolder.tvProductOrignPrice.setText(CommonUtils.changTVsize(responseBean.getOriginal_price()));
            gridViewHolder.tvBuyNum.setText(responseBean.getVolume() + "人已买" );
            if (TextUtils.isEmpty(responseBean.getTags())) {
                gridViewHolder.flowLayout.setVisibility(View.INVISIBLE);
            } else {
                gridViewHolder.flowLayout.setVisibility(View.VISIBLE);
                List<String> tags = new ArrayList<>();
                tags.add(responseBean.getTags());

                SearchFlowLayout tagFlowLayout = gridViewHolder.flowLayout;
                tagFlowLayout.setViews(tags, new SearchFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str) {
                    }
                });
            }
            gridViewHolder.clProductListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id", responseBean.getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so the layout mode applies to the whole list at once.
        if (isGridView) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return responseBeans.size();
    }

    /**
     * Caches the views of one inflated row, looked up once per inflate. onCreateViewHolder uses it
     * for both the grid and the list layout.
     */
    public class ProductListViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clProductListItem;
        private SearchFlowLayout flowLayout;
        private TextView tvProductName;
        private QMUIRoundButton tvExplainMember;
        private TextView tvProductOrignPrice;
        private TextView tvBuyNum;
        private TextView tvMember;
        private TextView ivProductMemberPrice;
        private ImageView ivProductImg;
        private RelativeLayout rlOrignalPrice;
        private ImageView memberTip;
        private TextView tv_product_orignal_price_hint;
        private TextView tvPriceHint;
        private TextView tv_kuaidi_logo;
        private TextView tv_ziti_logo;

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            clProductListItem = itemView.findViewById(R.id.cl_product_list_item);
            flowLayout = itemView.findViewById(R.id.flow_layout);
            tvBuyNum = itemView.findViewById(R.id.tv_buy_num);
            tvExplainMember = itemView.findViewById(R.id.tv_explain_member);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductOrignPrice = itemView.findViewById(R.id.tv_product_orign_price);
            ivProductMemberPrice = itemView.findViewById(R.id.iv_product_member_price);
            ivProductImg = itemView.findViewById(R.id.iv_product_img);
            tv_kuaidi_logo = itemView.findViewById(R.id.tv_kuaidi_logo);
            tv_ziti_logo = itemView.findViewById(R.id.tv_ziti_logo);
            tvPriceHint = itemView.findViewById(R.id.tv_price_hint);
            tv_product_orignal_price_hint = itemView.findViewById(R.id.tv_product_orignal_price_hint);
            rlOrignalPrice = itemView.findViewById(R.id.rl_orignal_price);
            memberTip = itemView.findViewById(R.id.member_tip);

        }
    }

    /**
     * Holder bound by the else branch of onBindViewHolder. Its lookups mirror
     * ProductListViewHolder without the two delivery-logo views.
     */
    public class ProductGridViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clProductListItem;
        private SearchFlowLayout flowLayout;
        private TextView tvProductName;
        private QMUIRoundButton tvExplainMember;
        private TextView tvProductOrignPrice;
        private TextView tvBuyNum;
        private TextView tvMember;
        private TextView ivProductMemberPrice;
        private ImageView ivProductImg;
        private RelativeLayout rlOrignalPrice;
        private TextView tv_product_orignal_price_hint;
        private TextView tvPriceHint;
        private ImageView memberTip;

        public ProductGridViewHolder(@NonNull View itemView) {
            super(itemView);
            clProductListItem = itemView.findViewById(R.id.cl_product_list_item);
            flowLayout = itemView.findViewById(R.id.flow_layout);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvExplainMember = itemView.findViewById(R.id.tv_explain_member);
            tvProductOrignPrice = itemView.findViewById(R.id.tv_product_orign_price);
            tvBuyNum = itemView.findViewById(R.id.tv_buy_num);
            ivProductMemberPrice = itemView.findViewById(R.id.iv_product_member_price);
            ivProductImg = itemView.findViewById(R.id.iv_product_img);
            tvPriceHint = itemView.findViewById(R.id.tv_price_hint);
            tv_product_orignal_price_hint = itemView.findViewById(R.id.tv_product_orignal_price_hint);
            memberTip = itemView.findViewById(R.id.member_tip);
            rlOrignalPrice = itemView.findViewById(R.id.rl_orignal_price);
        }
    }
}
