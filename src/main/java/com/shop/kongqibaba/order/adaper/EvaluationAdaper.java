/*
 * Binds one goods item per row of an evaluation form: picture, name, a strip of chosen photos with
 * delete and add buttons, a tag flow, a rating view and a message box. Every user action is passed
 * to the PictureSelectListener with the row index taken as the holder position minus one; apart
 * from typed messages the adapter keeps no edits itself. convert puts the item's photo paths into
 * pathResult just before loadSystemImg reads them, so those steps must stay in that order.
 */
package com.shop.kongqibaba.order.adaper;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.OrderMangerListBean;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.widget.EvaluationFlowLayout;
import com.shop.kongqibaba.widget.EvaluationView;
import com.shop.kongqibaba.widget.WarpLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationAdaper extends BaseQuickAdapter<OrderMangerListBean.ResponseBean.GoodsBean, BaseViewHolder> {

    private Activity context;
    /**
     * Replaced on each convert with the bound item's list, so it only matches the row bound last.
     */
    private ArrayList<String> pathResult = new ArrayList<String>();
    private ArrayList<String> fileResult = new ArrayList<String>();
    private final LinearLayoutManager linearLayout;
    private PictureSelectListener pictureSelectListener;
    /**
     * Typed text per goods item, so a recycled row shows the text of the item it now holds;
     * lookups go through the item class's equals and hashCode.
     */
    private final Map<OrderMangerListBean.ResponseBean.GoodsBean, String> messages = new HashMap<>();
    public EvaluationAdaper(Activity context, List data) {

        super(R.layout.adapter_evaluation_item, data);
        this.context = context;
        linearLayout = new LinearLayoutManager(context);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderMangerListBean.ResponseBean.GoodsBean item) {
        WarpLinearLayout flexbox = helper.getView(R.id.img_flexbox);
        EvaluationFlowLayout evaluation_flow_layout = helper.getView(R.id.evaluation_flow_layout);
        EvaluationView evaluation_shop_rv = helper.getView(R.id.evaluation_shop_rv);
        EditText evaluation_item_message_et = helper.getView(R.id.evaluation_item_message_et);
        Glide.with(context)
                .load(item.getPicture())
                .error(R.mipmap.default_img)
                .into((ImageView) helper.getView(R.id.order_datail_shop_icon_tv));
        helper.setText(R.id.order_datail_goods_title_tv, item.getName());
        pathResult = (ArrayList<String>) item.getImgList();
        fileResult = (ArrayList<String>) item.getUploadImgList();
        loadSystemImg(helper.getPosition()-1, flexbox);
        // The row index is worked out when a tag is tapped, not when the row is bound.
        evaluation_flow_layout.setViews(item.getEcaluationList(), new EvaluationFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                pictureSelectListener.onEvaluationCommonListener(helper.getPosition() - 1, index);
            }
        });
        //设置评价 点击监听
        evaluation_shop_rv.setSelectNumItemListener(new EvaluationView.SelectNumItemListener() {
            @Override
            public void onSelectNumItemListener(int index) {
                pictureSelectListener.onFlowerSelectListener(helper.getPosition() - 1, index);
            }
        });
        //设置评价内容 监听
        if (evaluation_item_message_et.getTag() instanceof TextWatcher) {
            evaluation_item_message_et.removeTextChangedListener((TextWatcher) evaluation_item_message_et.getTag());
        }
        // An item with no stored text yields null, which empties the box.
        evaluation_item_message_et.setText(messages.get(item));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                messages.put(item, s.toString());
                pictureSelectListener.onMessageInputListener(helper.getPosition() - 1, s.toString());

            }
        };
        // Added only after setText, so restoring text is not reported as input; the tag lets the
        // next bind of this view remove it.
        evaluation_item_message_et.addTextChangedListener(watcher);
        evaluation_item_message_et.setTag(watcher);

    }

    /**
     * Rebuilds the photo strip from scratch: one thumbnail per path with a delete button, then an
     * add button unless six photos are present. For example, with three paths the strip gets three
     * thumbnails whose delete buttons report indices 0 to 2 and an add button reporting 3.
     */
    private void loadSystemImg(final int poistion, WarpLinearLayout warpLinearLayout) {
        // Emptied because a recycled row may still show the previous item's photos.
        if (warpLinearLayout.getChildCount() > 0) warpLinearLayout.removeAllViews();
        int size = pathResult.size();
        if (pathResult.size()>0){
            for (int i = 0; i < pathResult.size(); i++) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
                ImageView imageView = view1.findViewById(R.id.img);
                ImageView del = view1.findViewById(R.id.del);
                GlideUtils.showImageView(mContext, R.mipmap.default_img, pathResult.get(i), imageView);
                // Copied to a local so each delete button reports its own index.
                int num = i;
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pictureSelectListener.onRemovePicClick(poistion, num);
                    }
                });
                warpLinearLayout.addView(view1);
            }
        }

        // 最多 6 张图片，未满时显示添加按钮
        View addView = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_add, null);
        if (6 != size) {
            RelativeLayout choose_img = addView.findViewById(R.id.choose_img);
            warpLinearLayout.addView(addView);
            int num = size;
            choose_img.setOnClickListener(view -> pictureSelectListener.onAddPicClick(poistion, num));
        }

    }


    public void setPictureSelectListener(PictureSelectListener listener) {
        this.pictureSelectListener = listener;
    }

    /**
     * In each method the first argument is the row index from convert, including where it is named
     * type; the second is the photo, tag or rating index.
     */
    public interface PictureSelectListener {
        void onAddPicClick(int type, int position);

        void onRemovePicClick(int type, int position);

        void onEvaluationCommonListener(int position, int flowerPosition);

        void onFlowerSelectListener(int position, int index);

        void onMessageInputListener(int position, String message);
    }
}
