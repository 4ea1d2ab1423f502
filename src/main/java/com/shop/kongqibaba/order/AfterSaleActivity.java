/*
 * Lets the user file an after-sale request for one order. The order arrives as a serialized extra
 * and fills in the shop name, item count, total, status text and goods list. The user picks a
 * refund way from a dialog, adds photos through the system picker and types a reason. Submitting
 * checks the reason, turns each photo into a base64 data URI and posts everything as one form. A
 * reply flag of 200 closes the screen, and the server's message is shown either way.
 */
package com.shop.kongqibaba.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.OrderMangerListBean;
import com.shop.kongqibaba.dialog.AfterSaleWayDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.adaper.OrderItemAdapter;
import com.shop.kongqibaba.utils.File2Base64;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.utils.picture.PictureSelectUtils;
import com.shop.kongqibaba.widget.GridImageAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * func 售后申请页面
 */
public class AfterSaleActivity extends BaseActivity implements GridImageAdapter.OnItemClickListener,AfterSaleWayDialog.ItemSelectListener{

    /**
     * Cap given to the photo grid; the picker request in onAddPicClick passes its own literal 6,
     * not this field.
     */
    private int maxSelectNum=6;
    private GridImageAdapter adapter;

    /**
     * Sent as refund_type and replaced by the type code chosen in the dialog.
     */
    private String selectStr="1";//售后方式类型，默认为1
    /**
     * Local file paths of the chosen photos. The grid adapter shares this same list, and the
     * upload reads it again.
     */
    private List<String> selectList=new ArrayList<>();



    @BindView(R.id.after_sale_upload_img_rv)RecyclerView uploadImgRv;
    @BindView(R.id.after_sale_recyclerview)RecyclerView productRv;
    @BindView(R.id.after_sale_way_tv)TextView afterSaleWaytv;
    @BindView(R.id.after_sale_reason_et)EditText reasonEt;
    @BindView(R.id.order_manager_otem_shop_name_tv)TextView shopName;
    @BindView(R.id.order_manager_ac_list_item_order_state_tv)TextView orderState;
    @BindView(R.id.after_sale_total_count_tv)TextView goodsNum;
    @BindView(R.id.after_sale_total_price_tv)TextView totlaMoney;

    private String reasonStr;
    private String orderNumStr;//物流单号
    private String logistNameStr;//物流名字

    private OrderMangerListBean.ResponseBean orderBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The order must be passed under the key orderBean. Every value shown on this screen, and
        // the order number sent later, come from it.
        orderBean = (OrderMangerListBean.ResponseBean) intent.getSerializableExtra("orderBean");
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(this);
        //设置为横向滑动
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The photo strip scrolls sideways, while the goods list stays vertical.
        uploadImgRv.setLayoutManager(linearLayoutManager1);
        productRv.setLayoutManager(new LinearLayoutManager(this));
        OrderItemAdapter oitemAdapter=new OrderItemAdapter(mContext, orderBean.getGoods());
        productRv.setAdapter(oitemAdapter);
        oitemAdapter.setItemClickListener(new OrderItemAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener() {

            }
        });
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter gets this same list object, so later addAll calls on selectList only need a
        // notify to appear.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        uploadImgRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        shopName.setText(orderBean.getShop_name());
        goodsNum.setText("共"+orderBean.getTotal_count()+"件商品");
        totlaMoney.setText("合计:￥ "+orderBean.getShop_settlement_price());
        setOrderState();
    }

    @Override
    protected void setOnClick() {

    }

    /**
     * Maps order_status 1 through 9 to a label; for example, 3 shows 已发货. Any other value leaves
     * the text as the layout set it.
     */
    private void setOrderState(){
        switch (orderBean.getOrder_status()){
            case 1:
                orderState.setText("待付款");
                break;
            case 2:
                orderState.setText("待发货");
                break;
            case 3:
                orderState.setText("已发货");
                break;
            case 4:
                orderState.setText("待评价");
                break;
            case 5:
                orderState.setText("已完成");
                break;
            case 6:
                orderState.setText("退款中");
                break;
            case 7:
                orderState.setText("退款成功");
                break;
            case 8:
                orderState.setText("退款失败");
                break;
            case 9:
                orderState.setText("已取消");
                break;

        }

    }


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Asks for storage and camera together; with RxPermissions request, granted is true
            // only when all three are granted.
            RxPermissions rxPermissions = new RxPermissions(AfterSaleActivity.this);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // Request code 101 ties the picker's result to the check in
                                // onActivityResult.
                                PictureSelectUtils.SelectSystemPhoto(mContext, 101, 6);
                            } else {
                                ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                            }
                        }
                    });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled. New paths are appended, so a second pick adds to the
        // earlier photos instead of replacing them.
        if (requestCode == 101) {
            try {
                // Any exception while reading the result or refreshing the grid is only printed.
                if (Matisse.obtainPathResult(data) != null) {
                    selectList.addAll(Matisse.obtainPathResult(data));
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single handler for the three clickable views; the binding class routes their clicks here.
     */
    @Override
    @OnClick({R.id.iv_top_back,R.id.after_sale_way_tv,R.id.wallert_to_withdraw_ll})
    public void onClick(View v) {
        switch ((v.getId())){
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.after_sale_way_tv:
                AfterSaleWayDialog afterSaleWayDialog=new AfterSaleWayDialog(this);
                afterSaleWayDialog.show();
                // The dialog is sized after show() to the full display width and 40 percent of its
                // height. For example, a display 1920 pixels tall gives a dialog 768 pixels tall.
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = afterSaleWayDialog.getWindow().getAttributes();
                p.width = d.getWidth();
                p.height = (int) (d.getHeight() * 0.4);
                afterSaleWayDialog.getWindow().setAttributes(p);
                // The choice comes back through onItemSelectListener on this activity.
                afterSaleWayDialog.setItemSelectListener(this);
                break;
            case R.id.wallert_to_withdraw_ll:
                // The text is trimmed, so a reason made only of spaces counts as empty and blocks
                // the upload.
                reasonStr=reasonEt.getText().toString().trim();
                if(TextUtils.isEmpty(reasonStr)) {
                    ToastUtil.makeText(mContext, "请填写售后原因", 1000).show();
                    return;
                }
                toUploadAfterSaleData();
                break;

        }

    }

    /**
     * 上传售后申请数据
     */
    private void toUploadAfterSaleData(){
        // The progress dialog stays up until one of the callbacks below hides it.
        showDialog(mContext);
        RequestParams requestParams=new RequestParams();
        requestParams.add("order_sn",orderBean.getOrder_sn());//订单号
        requestParams.add("refund_type",selectStr);
        requestParams.add("refund_reason",reasonStr);
        requestParams.add("refund_logistics_name",logistNameStr);
        requestParams.add("refund_logistics_code",orderNumStr);
        // Each picture goes under its own index, refund_pictures[0], refund_pictures[1]...
        for (int i=0;i<selectList.size();i++){
             // Each file is read whole and encoded. The jpeg prefix is used whatever the file
             // type, giving one data URI per photo.
             String base64 ="data:image/jpeg;base64," + File2Base64.file2Base64(new File(selectList.get(i)));
            requestParams.add("refund_pictures[" + i + "]",base64);

        }
        // The form carries no headers of its own; postForm adds the shared global headers.
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.shop.example/Order/refundOrder").params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the progress dialog is closed and no message is shown.
                HideDialog();

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    // The reply must be JSON with flag and msg fields. A missing field or
                    // unparsable text lands in the catch, and no toast appears.
                    JsonObject jsonObject =new JsonParser().parse(response).getAsJsonObject();
                    int flag = jsonObject.get("flag").getAsInt();
                    String msg = jsonObject.get("msg").getAsString();
                    // Only flag 200 closes the screen; both branches show the server's msg.
                    if(200==flag){
                        finish();
                        ToastUtil.makeText(mContext,msg,1000).show();
                    }else{
                        ToastUtil.makeText(mContext,msg,1000).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onItemClick(int position, View v) {

    }

    @Override
    public void onItemSelectListener(String type, String selectStr) {
        afterSaleWaytv.setText(selectStr);
        this.selectStr=type;

    }
}
