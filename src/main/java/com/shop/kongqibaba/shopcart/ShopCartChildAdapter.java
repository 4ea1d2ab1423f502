/*
 * Shows a list of cart goods as rows with a checkbox, a quantity stepper and an editable quantity,
 * and writes each user edit back into the goods beans the caller passed in. After every change,
 * the row handlers store is_selected or num in the bean, recompute with isAllSelectProduct and
 * calculatePrice, and report through OnSelectAndButtonChickListener. Quantity changes from the
 * buttons, and a quantity field that is emptied, are also posted to the cart server through
 * changeNum, and parseData handles the reply. The listener has to be set before any row is tapped
 * or edited, because the handlers call it without checking for null.
 */
package com.shop.kongqibaba.shopcart;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.ShopCartBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;

/**
 * 功能描述：购物车子列表适配器
 */

public class ShopCartChildAdapter extends RecyclerView.Adapter<ShopCartChildAdapter.ShopCartChildHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so the caller's beans and this adapter see the same num and
     * is_selected values.
     */
    private List<ShopCartBean.ResponseBean.ListBean.GoodsBean> goods;
    private OnSelectAndButtonChickListener onSelectAndButtonChickListener;
    /**
     * 是否全选了
     *
     * @return 全选返回true，其他表示未全选
     */
    public boolean isAllSelectProduct() {
        // An empty or missing list counts as not all selected, so the all-select box is unchecked
        // when there are no goods.
        if (goods == null || goods.isEmpty()) {
            return false;
        }
        for (int i = 0; i < goods.size(); i++) {
            // Only the value 2 makes this false, while calculatePrice counts a row only when it is
            // 1, so any other code counts as selected here but adds nothing to the price.
            if (goods.get(i).getIs_selected() == 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 商品选择改变回调接口
     */
    public interface OnSelectAndButtonChickListener {

        /**
         * Called after every checkbox tap, after onSelectChange, with the new checked state and
         * the goods' sid.
         */
        void onProductSelectOrUnSelectListener(boolean isSelect, int sid);

        /**
         * 商品选中状态改变
         *
         * @param isAllSelect 当前全选状态
         * @param totalPrice  当前选中商品的总计价格
         */
        void onSelectChange(boolean isAllSelect, double totalPrice);
    }

    public void setOnSelectAndButtonChickListener(OnSelectAndButtonChickListener onSelectAndButtonChickListener) {
        this.onSelectAndButtonChickListener = onSelectAndButtonChickListener;
    }

    public ShopCartChildAdapter(Context context, List<ShopCartBean.ResponseBean.ListBean.GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @NonNull
    @Override
    public ShopCartChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_cart_child_item, parent, false);
        return new ShopCartChildHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShopCartChildHolder shopCartChildHolder, int position) {
        // The bean is captured as final by every listener below, so a handler always writes to the
        // bean of the position it was bound for.
        final ShopCartBean.ResponseBean.ListBean.GoodsBean goodsBean = goods.get(position);
        shopCartChildHolder.tvProductName.setText(goodsBean.getName());
        shopCartChildHolder.tvProductMemberPrice.setText(CommonUtils.changTVsize(goodsBean.getFirst_price()));
        shopCartChildHolder.tvProductOrignalPrice.setText(CommonUtils.changTVsize("￥" + goodsBean.getOriginal_price()));
        if (shopCartChildHolder.buyNumWatcher != null) {
            shopCartChildHolder.etBuyNum.removeTextChangedListener(shopCartChildHolder.buyNumWatcher);
        }
        // Because no watcher is attached at this point, binding the stored quantity reports
        // nothing and sends no request.
        shopCartChildHolder.etBuyNum.setText(goodsBean.getNum() + "");
        if (goodsBean.getIs_selected() == 1) {
            //选中状态
            shopCartChildHolder.cbProduct.setChecked(true);
        } else {
            shopCartChildHolder.cbProduct.setChecked(false);
        }
        try {
            if (TextUtils.isEmpty(goodsBean.getSku_name())) {
                shopCartChildHolder.tvTag.setVisibility(View.GONE);
            } else {
                shopCartChildHolder.tvTag.setVisibility(View.VISIBLE);
                shopCartChildHolder.tvTag.setText(goodsBean.getSku_name());
            }
        } catch (Exception e) {
        }
        // A click listener is used instead of a checked-change listener, so the setChecked calls
        // above during binding do not report; by the time onClick runs, isChecked already holds
        // the toggled state.
        shopCartChildHolder.cbProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 means selected and 2 means not selected, the same codes isAllSelectProduct and
                // calculatePrice read.
                goodsBean.setIs_selected(shopCartChildHolder.cbProduct.isChecked() ? 1 : 2);
                onSelectAndButtonChickListener.onSelectChange(isAllSelectProduct(), calculatePrice());
                onSelectAndButtonChickListener.onProductSelectOrUnSelectListener(shopCartChildHolder.cbProduct.isChecked(), goodsBean.getSid());
            }
        });
        shopCartChildHolder.ivAddNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 1, as in the watcher below; parseInt throws
                // NumberFormatException if the text is not numeric.
                int num = TextUtils.isEmpty(shopCartChildHolder.etBuyNum.getText()) ? 1 : Integer.parseInt(shopCartChildHolder.etBuyNum.getText().toString());
                // The plus button stops at 999: at 999 it shows a toast and leaves the field, the
                // bean and the server unchanged.
                if (num == 999) {
                    ToastUtil.makeText(context, "最大数量不能超过999", 1000).show();
                    return;
                }
                num++;
                // The request goes out before the local update; the setText below also fires the
                // attached watcher, which stores the same num and reports once, and then the two
                // lines after it store and report again.
                changeNum(goodsBean.getSid(), num, shopCartChildHolder);
                shopCartChildHolder.etBuyNum.setText(num + "");
                goodsBean.setNum(num);
                onSelectAndButtonChickListener.onSelectChange(isAllSelectProduct(), calculatePrice());
            }
        });
        // The previous bind's watcher is removed before the text is set, so a recycled holder
        // keeps only this position's watcher, writing into its own captured bean.
        shopCartChildHolder.buyNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text is stored as parsed with no server call and no 1 to 999 bound; text
                // outside the int range makes parseInt throw NumberFormatException.
                String num = editable.toString();
                if (!TextUtils.isEmpty(num)) {
                    goodsBean.setNum(Integer.parseInt(num));
                    onSelectAndButtonChickListener.onSelectChange(isAllSelectProduct(), calculatePrice());
                } else {
                    // An emptied field sets the bean to 1 and sends 1 to the server, but the field
                    // itself stays empty until the row is bound again.
                    goodsBean.setNum(1);
                    onSelectAndButtonChickListener.onSelectChange(isAllSelectProduct(), calculatePrice());
                    changeNum(goodsBean.getSid(), 1, shopCartChildHolder);
                }
            }
        };
        shopCartChildHolder.etBuyNum.addTextChangedListener(shopCartChildHolder.buyNumWatcher);
        shopCartChildHolder.ivSubNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = TextUtils.isEmpty(shopCartChildHolder.etBuyNum.getText()) ? 1 : Integer.parseInt(shopCartChildHolder.etBuyNum.getText().toString());
                // The minus button stops at 1, so a row cannot be stepped down to zero; removal
                // goes through the fragment's delete action.
                if (num == 1) {
                    ToastUtil.makeText(context, "最低数量为1", 1000).show();
                    return;
                }
                num--;
                changeNum(goodsBean.getSid(), num, shopCartChildHolder);
                shopCartChildHolder.etBuyNum.setText(num + "");
                goodsBean.setNum(num);
                onSelectAndButtonChickListener.onSelectChange(isAllSelectProduct(), calculatePrice());
            }
        });
        // Tapping anywhere on the row opens the product detail, passing the goods' gid under the
        // key "id".
        shopCartChildHolder.clShopCartRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsBean.getGid());
                context.startActivity(intent);
            }
        });
        // If the picture fails to load, Glide shows default_img in its place.
        Glide.with(context).load(goodsBean.getPicture()).error(R.mipmap.default_img).into(shopCartChildHolder.ivProductImg);
    }

    /**
     * Posts sid and num as a form; errors are dropped without a message, and a response is passed
     * to parseData with the holder that was given here.
     */
    public void changeNum(int sid, final int num, final ShopCartChildHolder shopCartChildHolder) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("sid", sid);
        requestParams.add("num", num);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shopcart.example/Cart/changeCart").params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response, shopCartChildHolder, num);
            }
        });
    }

    private void parseData(String response, ShopCartChildHolder shopCartChildHolder, int num) {
        try {
            Gson gson = new Gson();
            BaseResponseBean baseResponseBean = gson.fromJson(response, BaseResponseBean.class);
            // On flag 202, num - 1 is written back into the field; for example, after a plus from
            // 5 to 6, a 202 reply sets the field to 5, and the holder's attached watcher then
            // stores 5 in the bean and reports again.
            if (baseResponseBean.getFlag() == 202) {
                shopCartChildHolder.etBuyNum.setText((num - 1) + "");
            }
            // The server's msg is shown for every reply that parses; a reply that does not parse
            // is ignored.
            ToastUtil.makeText(context, baseResponseBean.getMsg(), 1000).show();
        } catch (Exception e) {
        }
    }

    /**
     * Sums first_price times num over the selected rows only; for example, a selected row at
     * "12.50" with num 2 adds 25.0, and an empty first_price counts as 0.
     */
    public double calculatePrice() {
        double totalPrice = 0;
        for (int i = 0; i < goods.size(); i++) {
            ShopCartBean.ResponseBean.ListBean.GoodsBean goodsBean = goods.get(i);
            int buyNum = goodsBean.getNum();
            double price = 0;
            if (!TextUtils.isEmpty(goodsBean.getFirst_price())) {
                // A first_price that is not numeric throws NumberFormatException out of this
                // method to the caller.
                price = Double.parseDouble(goodsBean.getFirst_price());
            }
            if (goodsBean.getIs_selected() == 1) {
                totalPrice += price * buyNum;
            }
        }
        return totalPrice;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Each holder looks up its views once and is reused across positions by RecyclerView;
     * buyNumWatcher remembers the watcher from the last bind so that it can be removed.
     */
    public class ShopCartChildHolder extends RecyclerView.ViewHolder {

        private ImageView ivAddNum;
        private EditText etBuyNum;
        private ImageView ivSubNum;
        private TextView tvProductOrignalPrice;
        private TextView tvProductMemberPrice;
        private TextView tvProductName;
        private ImageView ivProductImg;
        private CheckBox cbProduct;
        private TextView tvTag;
        private TextWatcher buyNumWatcher;
        private final ConstraintLayout clShopCartRl;

        public ShopCartChildHolder(@NonNull View itemView) {
            super(itemView);
            ivAddNum = itemView.findViewById(R.id.iv_add_num);
            etBuyNum = itemView.findViewById(R.id.et_buy_num);
            ivSubNum = itemView.findViewById(R.id.iv_sub_num);
            tvProductOrignalPrice = itemView.findViewById(R.id.tv_product_orignal_price);
            tvProductMemberPrice = itemView.findViewById(R.id.tv_product_member_price);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            ivProductImg = itemView.findViewById(R.id.iv_product_img);
            cbProduct = itemView.findViewById(R.id.cb_product);
            tvTag = itemView.findViewById(R.id.tv_tag);
            clShopCartRl = itemView.findViewById(R.id.shop_product_item_cl);
        }
    }

}
