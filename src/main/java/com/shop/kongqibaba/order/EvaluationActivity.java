/*
 * Collects an order review and sends it in two stages. findView takes the order and its goods.
 * initView makes one score, tag and message slot per goods and builds the header with the shop
 * name and a five-star shop row. The item adapter then reports each row's flowers, phrase, text
 * and photo changes back through the PictureSelectListener callbacks, and pickRow carries the row
 * from onAddPicClick to onActivityResult. On submit every photo is uploaded at once, the shared
 * uploads counter tracks them, and the upload that brings it to zero calls commitComment, which
 * posts all rows together with the shop star count.
 */
package com.shop.kongqibaba.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.WrapAdapter;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.EvaluationViewBean;
import com.shop.kongqibaba.bean.OrderMangerListBean;
import com.shop.kongqibaba.bean.UploadImgBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.adaper.EvaluationAdaper;
import com.shop.kongqibaba.order.adaper.EvaluationViewAdaper;
import com.shop.kongqibaba.utils.File2Base64;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.utils.picture.PictureSelectUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 发表评价: rates the shop (flower row in the header) and each goods of the order ("orderBean" extra):
 * stars, one ready-made phrase, a text and up to six photos. Photos go up one by one to
 * Index/uploadBase64, then everything to Order/commentOrder.
 */
public class EvaluationActivity extends BaseActivity implements EvaluationAdaper.PictureSelectListener {

    @BindView(R.id.evaluation_rv)
    RecyclerView evaluationRv;

    private OrderMangerListBean.ResponseBean orderBean;
    private List<OrderMangerListBean.ResponseBean.GoodsBean> goods;
    private WrapAdapter<EvaluationAdaper> wrapAdapter;
    private final List<EvaluationViewBean> shopScore = new ArrayList<>();
    /**
     * scores[i], tags[i] and messages[i] belong to goods.get(i); the adapter reports row as that
     * goods index, while the RecyclerView position is row + 1 because the header takes position 0.
     */
    private int[] scores;
    private int[] tags;
    private String[] messages;
    /**
     * Row whose photo picker is open; only one pick is remembered at a time, and onActivityResult
     * adds the returned paths to this row.
     */
    private int pickRow;
    /** Photos still uploading; -1 once one failed, so the comment is not sent. */
    private int uploads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
    }

    @Override
    protected void findView() {
        // The "orderBean" extra is required: it is read without a null check and used for the shop
        // name, the goods and the order_sn.
        orderBean = (OrderMangerListBean.ResponseBean) getIntent().getSerializableExtra("orderBean");
        // A missing goods list becomes empty, so the arrays get length 0 and a submit sends only
        // the shop score with an empty comment list.
        goods = orderBean.getGoods() != null ? orderBean.getGoods() : new ArrayList<>();
    }

    @Override
    protected void initView() {
        scores = new int[goods.size()];
        // Each goods starts at five flowers, like the header's five preselected stars; tags stay 0
        // until a phrase is picked, because a pick is stored as index + 1.
        Arrays.fill(scores, 5);
        tags = new int[goods.size()];
        messages = new String[goods.size()];
        evaluationRv.setLayoutManager(new LinearLayoutManager(this));
        EvaluationAdaper adaper = new EvaluationAdaper(this, goods);
        adaper.setPictureSelectListener(this);
        wrapAdapter = new WrapAdapter<>(adaper);
        View header = LayoutInflater.from(this).inflate(R.layout.evaluation_header_layout, evaluationRv, false);
        ((TextView) header.findViewById(R.id.evaluation_shop_name_tv)).setText(orderBean.getShop_name());
        RecyclerView shopScoreRv = header.findViewById(R.id.evaluation_shop_score_rv);
        shopScoreRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        for (int i = 0; i < 5; i++) {
            EvaluationViewBean bean = new EvaluationViewBean();
            bean.setSelect(true);
            shopScore.add(bean);
        }
        EvaluationViewAdaper shopScoreAdaper = new EvaluationViewAdaper(this, shopScore);
        shopScoreAdaper.setOnItemClickListener((adapter, view, position) -> {
            // Tapping position p selects stars 0..p: tapping the third star (p = 2) leaves three
            // selected, which commitComment counts as shop_score 3.
            for (int i = 0; i < shopScore.size(); i++) shopScore.get(i).setSelect(i <= position);
            adapter.notifyDataSetChanged();
        });
        shopScoreRv.setAdapter(shopScoreAdaper);
        wrapAdapter.addHeaderView(header);
        evaluationRv.setAdapter(wrapAdapter);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.evaluation_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.evaluation_submit_tv:
                submit();
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onAddPicClick(int row, int slot) {
        pickRow = row;
        // The picker opens only when all three permissions are granted; any refusal shows a toast
        // and nothing is picked.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Request code 101 ties the result to onActivityResult; the limit is six
                        // minus slot, e.g. slot 2 allows up to 4 more photos.
                        PictureSelectUtils.SelectSystemPhoto(mContext, 101, 6 - slot);
                    } else {
                        ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                    }
                });
    }

    @Override
    public void onRemovePicClick(int row, int index) {
        // row + 1 skips the header at position 0, so the goods row redraws without the removed
        // photo.
        goods.get(row).getImgList().remove(index);
        wrapAdapter.notifyItemChanged(row + 1);
    }

    @Override
    public void onEvaluationCommonListener(int row, int index) {
        // Stores a 1-based choice: phrase index 0 is sent as tag_id 1, and 0 means no phrase was
        // picked.
        tags[row] = index + 1;
    }

    @Override
    public void onFlowerSelectListener(int row, int index) {
        // Flower index 2 becomes score 3.
        scores[row] = index + 1;
    }

    @Override
    public void onMessageInputListener(int row, String message) {
        // Each edit overwrites the stored text; submit rejects any row that is still null or
        // empty.
        messages[row] = message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request from onAddPicClick is handled; a cancelled pick (not RESULT_OK)
        // leaves the photos unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null) {
                goods.get(pickRow).getImgList().addAll(paths);
                wrapAdapter.notifyItemChanged(pickRow + 1);
            }
        }
    }

    private void submit() {
        // Every goods needs a text; the first empty one stops submit before the dialog opens, so
        // nothing is uploaded.
        for (String message : messages) {
            if (TextUtils.isEmpty(message)) {
                ToastUtil.makeText(mContext, "请输入评价内容", 1000).show();
                return;
            }
        }
        showDialog(mContext);
        // uploads is reset here, so a -1 left by an earlier failed attempt does not block a new
        // submit.
        uploads = 0;
        for (OrderMangerListBean.ResponseBean.GoodsBean item : goods) {
            // One null slot per photo, in imgList order, so each upload fills its own index
            // whatever order the responses come back in.
            item.setUploadImgList(new ArrayList<>(Collections.nCopies(item.getImgList().size(), (String) null)));
            // Example: two goods with 2 and 1 photos give uploads = 3, and the success that brings
            // it to 0 sends the comment.
            uploads += item.getImgList().size();
        }
        if (uploads == 0) {
            commitComment();
            return;
        }
        for (OrderMangerListBean.ResponseBean.GoodsBean item : goods) {
            // All requests start together; their callbacks count down the shared uploads field.
            for (int i = 0; i < item.getImgList().size(); i++) upload(item, i);
        }
    }

    private void upload(OrderMangerListBean.ResponseBean.GoodsBean item, int index) {
        RequestParams params = new RequestParams();
        // The photo file is read and sent as a base64 JPEG data URL in the form field "file".
        params.add("file", "data:image/jpeg;base64," + File2Base64.file2Base64(new File(item.getImgList().get(index))));
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.shop.example/Index/uploadBase64").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                uploadFailed("图片上传失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    UploadImgBean bean = new Gson().fromJson(response, UploadImgBean.class);
                    if (bean.getFlag() == 200 && bean.getResponse() != null) {
                        // Stores the server's file name in this photo's slot of the uploaded list.
                        item.getUploadImgList().set(index, bean.getResponse().getFile());
                        // After a failure uploads is -1, so later successes count it down to -2
                        // and below, never reach 0, and the comment is not sent.
                        if (--uploads == 0) commitComment();
                    } else {
                        uploadFailed(bean.getMsg());
                    }
                } catch (Exception e) {
                    uploadFailed("图片上传失败");
                }
            }
        });
    }

    private void uploadFailed(String msg) {
        // Only the first failure hides the dialog and shows its message; later ones find uploads
        // already at -1 and stay silent.
        if (uploads > 0) {
            HideDialog();
            ToastUtil.makeText(mContext, msg, 1000).show();
        }
        uploads = -1;
    }

    private void commitComment() {
        // One map per goods, in goods order; LinkedHashMap keeps the keys in insertion order when
        // Gson writes the JSON.
        List<Map<String, Object>> comment = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gid", goods.get(i).getGid());
            row.put("score", scores[i]);
            row.put("tag_id", tags[i]);
            row.put("content", messages[i]);
            // The uploaded file names in photo order; an empty list when the goods has no photos.
            row.put("pictures", goods.get(i).getUploadImgList());
            comment.add(row);
        }
        int shopStars = 0;
        // The click handler keeps the selected stars as a prefix, so this count equals the tapped
        // position + 1, or 5 if no star was tapped.
        for (EvaluationViewBean bean : shopScore) if (bean.isSelect()) shopStars++;
        RequestParams params = new RequestParams();
        params.add("order_sn", orderBean.getOrder_sn());
        params.add("shop_score", shopStars);
        // The per-goods list goes as one JSON string in the form field "comment".
        params.add("comment", new Gson().toJson(comment));
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.shop.example/Order/commentOrder").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only closes the dialog; the screen and its entries stay, so the
                // user can submit again.
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                    ToastUtil.makeText(mContext, bean.getMsg(), 1000).show();
                    // Only flag 200 closes the screen; any other flag shows the server message and
                    // keeps the entries for another try.
                    if (bean.getFlag() == 200) finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
