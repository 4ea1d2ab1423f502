/*
 * Shows a centered dialog with an invitation QR image and code, lets the user copy the code, and
 * starts a social share. Tapping the share text fetches a share title and content from the server.
 * On a 200 flag the dialog closes, the text is stored in title and content, and sendWX requests
 * storage permission before opening a share board. The board's listener then builds a web link
 * carrying invitationCode and shares it to the chosen platform, so title and content must be
 * filled by a response before any board click reads them.
 */
package com.shop.kongqibaba.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ShareSetBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import okhttp3.Call;

public class ShareDialog extends Dialog {
    @BindView(R.id.share_dialog_title_tv)
    TextView shareDialogTitleTv;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.share_dialog_qr_img)
    ImageView shareDialogQrImg;
    @BindView(R.id.share_dialog_copy_num_ll)
    LinearLayout shareDialogCopyNumLl;
    @BindView(R.id.share_dialog_line)
    View shareDialogLine;
    @BindView(R.id.share_qr_code)
    TextView shareQrCode;
    @BindView(R.id.invitation_code)
    TextView invitation_code;

    /**
     * Image source handed to GlideUtils.showImageView for the QR image view, together with the
     * default_img resource.
     */
    private String invitationQrcode;
    private String invitationCode;
    /**
     * Filled only by a successful shareSet response and read later by shareBoardlistener; both
     * stay null until then.
     */
    private String title, content;
    private Context mContext;
    /**
     * Used for the permission request and every ShareAction; sendWX casts it to FragmentActivity,
     * so any other Activity type throws ClassCastException there.
     */
    private Activity activity;

    public ShareDialog(@NonNull Context context, Activity activity, String invitationQrcode, String invitationCode) {
        super(context, R.style.dialog);
        mContext = context;
        this.invitationQrcode = invitationQrcode;
        this.invitationCode = invitationCode;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        // Binding has to run before initData, which writes to the bound views; the @OnClick
        // handler is attached in the same step.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The transparent window background leaves only the layout's own drawing visible around
        // the dialog content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        GlideUtils.showImageView(mContext, R.mipmap.default_img, invitationQrcode, shareDialogQrImg);
        // invitationCode is concatenated as is, so a null code shows the text null after the
        // label.
        invitation_code.setText("邀请码：" + invitationCode);
    }

    private void initView() {

    }

    @OnClick({R.id.copy, R.id.share_qr_code, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_qr_code:
                shareSet();
                break;
            case R.id.copy:
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Adding an empty string turns a null code into the text null instead of passing
                // null to the clipboard.
                cmb.setText(invitationCode + "");
                ToastUtils.showShort("复制成功");
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    private void shareSet() {
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/index/shareSet").build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ShareSetBean shareSetBean = new Gson().fromJson(response, ShareSetBean.class);
                // Any flag other than 200 shows the server's msg for 1000 ms and leaves the dialog
                // open.
                if (shareSetBean.getFlag() == 200) {
                    // The dialog closes before the permission prompt and the share board appear.
                    ShareDialog.this.dismiss();
                    ShareSetBean.ResponseBean set = shareSetBean.getResponse();
                    title = set.getShare_title();
                    content = set.getShare_content();
                    // title and content are assigned before sendWX, so the board listener sees
                    // this response's values.
                    sendWX();
                } else {
                    ToastUtil.makeText(mContext, shareSetBean.getMsg(), 1000).show();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void sendWX() {
        // The permission request is made through the host activity, which must be a
        // FragmentActivity.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        // The callback gets true only when the storage permission is granted; the subscription
        // result is not kept, hence the CheckResult suppression.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // Five platforms are offered, and each click on the board goes to
                // shareBoardlistener.
                new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(shareBoardlistener).open();
            } else {
                ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
            }
        });
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null media means a custom board button; only the one keyed
            // umeng_sharebutton_custom shows a toast.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    Toast.makeText(activity, "add button success", Toast.LENGTH_SHORT).show();
                }
            } else {
                UMImage image = new UMImage(activity, R.mipmap.icon);//资源文件
                // The link is built at click time from invitationCode, with the title and content
                // of the last successful shareSet response.
                UMWeb web = new UMWeb("https://app.mall.example/index/Index/getInvitation?code=" + invitationCode);
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(content);//描述
                new ShareAction(activity).setPlatform(share_media)
                        .withMedia(web)
                        .share();
            }
        }
    };
}
