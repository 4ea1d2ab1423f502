/*
 * Shows the result of a payment, chosen by the "status" intent extra, and sends the user onward
 * from there. findView reads the extras and initView then fills the image and labels, so status
 * must already be read when initView runs. On success, the second button starts a share flow:
 * getShareInfo posts the order number and stores the parsed ShareInfoBean, sendWX asks for storage
 * permission and opens a share board, and the board's listener builds a web link from that stored
 * bean. On failure the same button returns to the main screen instead. onActivityResult hands
 * results to the share API so its platform callbacks can finish.
 */
package com.shop.kongqibaba.order.pay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.ShareInfoBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.OrderManagerActivity;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Objects;

import okhttp3.Call;

public class PayStatusActivity extends BaseActivity {

    @BindView(R.id.iv_status_img)
    ImageView ivStatusImg;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_view_order)
    TextView tvViewOrder;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;

    /**
     * Only compared against "success"; any other value, including null, is treated as a failed
     * payment.
     */
    private String status;//支付状态 success支付成功
    private String orderSn;//订单号（分享）
    private ShareInfoBean shareInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_status);
    }

    @Override
    protected void findView() {
        // getStringExtra returns null when the extra is absent, which leads to the failure layout.
        status = getIntent().getStringExtra("status");
        orderSn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected void initView() {
        // Calling equals on the literal keeps a null status from throwing.
        if ("success".equals(status)) {
            ivStatusImg.setImageResource(R.mipmap.ic_payment_success_nor);
            tvPayStatus.setText("支付成功");
            tvViewOrder.setText("查看订单");
            // The same button serves as share on success and back-home on failure; onClick checks
            // status again to pick the action.
            tv_back_home.setText("分享支付");
        } else {
            ivStatusImg.setImageResource(R.mipmap.ic_payment_failure_nor);
            tvPayStatus.setText("支付失败");
            tvViewOrder.setText("重新支付");
        }
    }

    @Override
    protected void setOnClick() {
    }

    private void getShareInfo() {
        RequestParams params = new RequestParams();
        params.add("type", 2);
        // Carries the order number from the intent, which is null if the extra was not passed.
        params.add("id", orderSn);
        HttpClientRequest clientRequest = new HttpClientRequest.Builder("https://app.mall.example/Mine/shareInfo")
                .params(params)
                .build();

        HttpLoader.postForm(clientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // HideDialog runs on both the error path and the response path, so neither leaves
                // the dialog up.
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    // Kept in a field because the share board listener reads it later; an empty or
                    // malformed body makes this or the next line throw, which the catch swallows
                    // without telling the user.
                    shareInfoBean = new Gson().fromJson(response, ShareInfoBean.class);
                    // Only flag 200 goes on to sharing; any other flag shows the server's message
                    // for 1000 ms.
                    if (shareInfoBean.getFlag() == 200) {
                        sendWX();
                    } else {
                        ToastUtil.makeText(getBaseContext(), shareInfoBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void sendWX() {
        // The board opens only after the permission request reports granted, and a denial shows a
        // toast instead.
        RxPermissions rxPermission = new RxPermissions(Objects.requireNonNull(this));
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        new ShareAction(mContext).setDisplayList(SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
                                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                    } else {
                        ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                    }
                });
    }

    /**
     * A null media means a custom board button was tapped. Otherwise it shares a web link built
     * from shareInfoBean, which is set because the board only opens from sendWX after a flag-200
     * response.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    Toast.makeText(mContext, "add button success", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Image, url, title and description all come from the response part of the stored
                // bean.
                UMImage image = new UMImage(mContext, shareInfoBean.getResponse().getImg());
                UMWeb web = new UMWeb(shareInfoBean.getResponse().getUrl());
                web.setTitle(shareInfoBean.getResponse().getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareInfoBean.getResponse().getDes());
                new ShareAction(mContext).setPlatform(share_media).withMedia(web)
                        .share();
            }
        }
    };


    @Override
    @OnClick({R.id.iv_top_back, R.id.tv_back_home, R.id.tv_view_order})
    public void onClick(View view) {
        // Each of the three ids is wired to this method by the view binding class.
        int i = view.getId();
        if (i == R.id.iv_top_back) {
            finish();
        } else if (i == R.id.tv_back_home) {
            if ("success".equals(status)) {
                getShareInfo();
            } else {
                //返回主页
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task, so the main screen
                // becomes its root and Back cannot return to the payment screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

        } else if (i == R.id.tv_view_order) {
            //查看订单
            Intent intent = new Intent(this, OrderManagerActivity.class);
            // CLEAR_TOP removes any activities above an existing OrderManagerActivity instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            // Closes the status screen so it is not left in the back stack.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share API needs these results to finish platform logins and share callbacks started
        // from the board.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
