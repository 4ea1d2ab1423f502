/*
 * Shows the signed-in user's profile page: each time the fragment resumes it fetches the profile
 * and the message and order counters from the server, parses the JSON replies with Gson and fills
 * the bound views. The last parsed profile is kept in item, and several identity and payment
 * fields are copied out of it so that onClick can pass them as intent extras to the wallet,
 * settings, member, poster, share, coupon and team screens. Handlers that depend on item either do
 * nothing or leave out an extra until a profile has loaded. onActivityResult turns a scan result
 * delivered under request code 101 into an order lookup through getData, which opens the station
 * order detail screen when the server answers with flag 200.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.MessageNumBean;
import com.shop.kongqibaba.bean.OrderDetailBean;
import com.shop.kongqibaba.bean.PersonalBean;
import com.shop.kongqibaba.data.GlobalConstant;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.dialog.MemberDialog;
import com.shop.kongqibaba.home.PreferentialActivity;
import com.shop.kongqibaba.message.MessageActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.order.OrderManagerActivity;
import com.shop.kongqibaba.order.StationOrderDetailActivity;
import com.shop.kongqibaba.repair.RepairGuyMangerActivity;
import com.shop.kongqibaba.repair.RepairMangerActivity;
import com.shop.kongqibaba.user.AddressMangerActivity;
import com.shop.kongqibaba.user.MemberCenterActivity;
import com.shop.kongqibaba.user.PostersActivity;
import com.shop.kongqibaba.user.RankingListActivity;
import com.shop.kongqibaba.user.ServiceStationOrderActivity;
import com.shop.kongqibaba.user.ShareCodeActivity;
import com.shop.kongqibaba.user.VerificationActivity;
import com.shop.kongqibaba.user.VerificationCodeActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

public class PersonalFragment extends BaseFragment {


    /**
     * ButterKnife fills these fields from the view ids named in each annotation once the view is
     * bound; they are null before binding.
     */
    @BindView(R.id.persion_title_left_message_iv)
    ImageView persionTitleLeftMessageIv;
    @BindView(R.id.persion_title_right_setting_iv)
    ImageView persionTitleRightSettingIv;
    @BindView(R.id.persion_avatar_iv)
    CircleImageView persionAvatarIv;
    @BindView(R.id.persion_phone_tv)
    TextView persionPhoneTv;
    @BindView(R.id.persion_top_bac_rl)
    RelativeLayout persionTopBacRl;
    @BindView(R.id.persion_money_wallert_ll)
    LinearLayout persionMoneyWallertLl;
    @BindView(R.id.persion_integral_wallert_ll)
    LinearLayout persionIntegralWallertLl;
    @BindView(R.id.persion_top_rl)
    RelativeLayout persionTopRl;
    Unbinder unbinder;
    @BindView(R.id.persion_money_wait_pay_ll)
    LinearLayout persionMoneyWaitPayLl;
    @BindView(R.id.persion_money_wait_send_ll)
    LinearLayout persionMoneyWaitSendLl;
    @BindView(R.id.persion_money_wait_recived_ll)
    LinearLayout persionMoneyWaitRecivedLl;
    @BindView(R.id.persion_money_wait_commit_ll)
    LinearLayout persionMoneyWaitCommitLl;
    @BindView(R.id.persion_money_ll)
    LinearLayout persionMoneyLl;
    @BindView(R.id.persion_my_order_rl)
    RelativeLayout persionMyOrderRl;
    @BindView(R.id.persion_my_order_line)
    View persionMyOrderLine;
    @BindView(R.id.persion_apply_entry_ll)
    LinearLayout persionApplyEntryLl;
    @BindView(R.id.persion_invitation_code_iv)
    ImageView persionInvitationCodeIv;
    @BindView(R.id.persion_address_manger_ll)
    LinearLayout persionAddressMangerLl;
    @BindView(R.id.persion_my_collection_ll)
    LinearLayout persionMyCollectionLl;
    @BindView(R.id.persion_my_team_ll)
    LinearLayout persionMyTeamLl;
    @BindView(R.id.persion_my_order_tv)
    TextView persionMyOrderTv;
    @BindView(R.id.persion_all_order_tv)
    TextView persionAllOrderTv;
    @BindView(R.id.wallert_num_tv)
    TextView wallertNumTv;
    @BindView(R.id.intergral_num_tv)
    TextView intergralNumTv;
    @BindView(R.id.per_member)
    TextView perMember;
    @BindView(R.id.member_iv)
    ImageView memberIv;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.wallert_coupon_ll)
    LinearLayout wallertCouponLl;
    @BindView(R.id.coupon_num_tv)
    TextView couponNumTv;
    /**
     * hexiao_lay and fuwuzhan_lay are made visible by loadData from the profile's is_store and
     * identity values.
     */
    @BindView(R.id.hexiao_lay)
    LinearLayout hexiao_lay;
    @BindView(R.id.fuwuzhan_lay)
    LinearLayout fuwuzhan_lay;
    @BindView(R.id.member_lay)
    LinearLayout member_lay;
    @BindView(R.id.member_time)
    TextView memberTime;
    @BindView(R.id.member_tip)
    QMUIRoundButton member_tip;
    @BindView(R.id.equity_lay)
    LinearLayout equityLay;
    @BindView(R.id.equity_num_tv)
    TextView equityNumTv;

    @BindView(R.id.haibao_lay)
    LinearLayout haibao_lay;
    @BindView(R.id.ll_personal_repair)
    LinearLayout llPersonalRepair;


    /**
     * The four order badges, which getMessageNum shows or hides from the counter reply.
     */
    @BindView(R.id.order_num_1)
    TextView orderNum1;
    @BindView(R.id.order_num_2)
    TextView orderNum2;
    @BindView(R.id.order_num_3)
    TextView orderNum3;
    @BindView(R.id.order_num_4)
    TextView orderNum4;

    @BindView(R.id.tv_home_personal_top_name)
    TextView tvHomePersonalTopName;

    @BindView(R.id.iv_explain_member)
    ImageView ivExplainMember;

    @BindView(R.id.iv_member_img)
    ImageView ivMemberImg;


    /**
     * The last successfully parsed profile. loadData sets it, and it is null until the first
     * flag-200 reply; click handlers check it before reading from it.
     */
    private PersonalBean.ResponseBean item;

    /**
     * Copies of profile fields kept between loads for the settings and wallet intents; realStatus
     * and payPass stay 0, and the strings null, until the first successful load.
     */
    private int realStatus;
    private String realName;
    private String idCard;
    private String backCardName;
    private String backCard;
    private int payPass;

    @Override
    protected void initView(View view) {
        // Loads the animated image into the explain icon once, when the view is set up;
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).load("https://app.mall.example/public/gif.gif").into(ivExplainMember);
    }

    /**
     * Shows the progress dialog, then GETs the profile with no parameters. Both callbacks hide the
     * dialog, so it closes on success, on a parse failure and on a network error alike.
     */
    private void loadData() {
        showDialog();
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Mine/info").params(null).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();

                try {
                    // Parsing and every view update share one try block. If something throws part
                    // way, the views updated so far keep their new values, the later ones keep
                    // their old values, and the exception is only printed.
                    PersonalBean bean = new Gson().fromJson(response, PersonalBean.class);

                    // Only flag 200 changes anything; any other flag leaves the page showing the
                    // previous values with no message.
                    if (200 == bean.getFlag()) {
                        // item replaces the previous profile and is the source for the click
                        // handlers; it keeps its value even when a later request fails.
                        item = bean.getResponse();
                        if (item != null) {
                            GlideUtils.showImageView(mContext, R.mipmap.img_head_portrait_nor, item.getAvatar(), persionAvatarIv);
                            persionPhoneTv.setText(item.getNickname());
                            // The username is stored under the "phone" key; the empty-string
                            // concatenation turns it into text, so a null username is stored as
                            // the word null.
                            SharedPreferencesUtils.setParam(mContext, "phone", item.getUsername() + "");
                            memberTime.setText(item.getEnd_time());


                            // vip_type sets the state of the membership button. 0 shows it with
                            // the open-now label, 1 hides it, and 2 shows it with the renew label.
                            // Any other value leaves the button as the previous load set it.
                            if (item.getVip_type() == 0){
                                member_tip.setText("立即开通");

                                member_tip.setVisibility(View.VISIBLE);
                            }else if (1 == item.getVip_type()){

                                member_tip.setVisibility(View.GONE);
                            }else if (2 == item.getVip_type()){

                                member_tip.setVisibility(View.VISIBLE);
                                member_tip.setText("到期续费");
                            }




                            perMember.setText(item.getLevel_name());
                            // level_id 2 and 3 each have their own badge image; every other value,
                            // for example 0, 1 or 4, falls through to the first-level image.
                            if (item.getLevel_id() == 2) {
                                Glide.with(mContext).load("https://app.mall.example/public/second.png").into(ivMemberImg);
                            } else if (item.getLevel_id() == 3) {
                                Glide.with(mContext).load("https://app.mall.example/public/third.png").into(ivMemberImg);
                            } else {
                                Glide.with(mContext).load("https://app.mall.example/public/first.png").into(ivMemberImg);
                            }

                            // The balance goes to formatNum as the server sends it, while the
                            // point value is turned into a string first with the empty-string
                            // prefix, e.g. 1500 becomes "1500" before formatting.
                            wallertNumTv.setText(CommonUtils.formatNum(item.getBalance()));
                            intergralNumTv.setText(CommonUtils.formatNum("" + item.getPoint()));
                            // The equity row appears only for a positive value; a value of 0 or
                            // below hides the whole row rather than showing zero.
                            if (item.getStock_right_point() > 0) {
                                equityNumTv.setText("" + item.getStock_right_point());
                                equityLay.setVisibility(View.VISIBLE);
                            } else {
                                equityLay.setVisibility(View.GONE);
                            }
                            // The coupon count is shown with a unit character appended, so 3
                            // coupons appears as 3 followed by that character.
                            couponNumTv.setText(item.getCoupon_num() + "张");
                            // These copies outlive the views: the settings and wallet clicks read
                            // them as intent extras.
                            realStatus = item.getReal_status();
                            payPass = item.getPaypass();
                            realName = item.getReal_name();
                            idCard = item.getId_number();
                            backCardName = item.getBankcard_name();
                            backCard = item.getBankcard();
                            // Both layouts are only ever switched to visible here; nothing in this
                            // class hides them again.
                            if (1 == item.getIs_store()) {
                                hexiao_lay.setVisibility(View.VISIBLE);
                            }
                            if (2 == item.getIdentity()) {
                                fuwuzhan_lay.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A flag-200 reply without a response object shows a data-error toast,
                            // with 1000 passed as its duration.
                            ToastUtil.makeText(getContext(), "数据异常", 1000).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * lazyLoad and isInvisible are left empty; loading is driven by onResume instead.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void isInvisible() {

    }

    @Override
    @OnClick({R.id.member_lay,R.id.ll_personal_repair, R.id.hexiaoma_lay, R.id.hexiao_lay, R.id.fuwuzhan_lay, R.id.haibao_lay, R.id.persion_money_wait_commit_ll, R.id.persion_money_wait_recived_ll, R.id.persion_money_wait_send_ll, R.id.persion_money_wait_pay_ll, R.id.persion_title_left_message_iv,
            R.id.persion_title_right_setting_iv, R.id.persion_invitation_code_iv,
            R.id.persion_money_wallert_ll, R.id.persion_integral_wallert_ll,
            R.id.persion_apply_entry_ll, R.id.persion_address_manger_ll, R.id.persion_my_collection_ll, R.id.persion_my_order_rl, R.id.persion_my_team_ll, R.id.paihangbang_lay, R.id.wallert_coupon_ll, R.id.chat_service_lay, R.id.member_tip, R.id.huodong_lay, R.id.iv_explain_member})
    public void onClick(View view) {
        // bundle is created up front for the cases that reuse it; several cases replace it with a
        // fresh one before filling it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            // The repair screen is chosen from the identity held in UserSession, not from the
            // loaded profile: identity 1 opens RepairGuyMangerActivity, and any other value opens
            // RepairMangerActivity.
            case R.id.ll_personal_repair:
                if (1 == UserSession.getInstance().getIdentity(mContext)) {
                    startActivity(new Intent(mContext, RepairGuyMangerActivity.class));
                } else {
                    startActivity(new Intent(mContext, RepairMangerActivity.class));
                }
                break;

            // The membership row and its button both open the member center, with the profile's
            // is_vip value put under the key level_id. Without a loaded profile the click does
            // nothing.
            case R.id.member_lay:
            case R.id.member_tip:
                bundle = new Bundle();
                if (item == null) break;
                bundle.putInt("level_id", item.getIs_vip());
                startActivity(new Intent(mContext, MemberCenterActivity.class).putExtras(bundle));

                break;
            case R.id.chat_service_lay:
                Log.e("my", "走了吗我的页");
                bundle = new Bundle();

                bundle.putString("title", "在线客服");

                // The support link is a value cached under "kefu_url", by default the
                // customer-service address; it is opened with a generic VIEW intent rather than
                // inside the app, and the "title" bundle is not attached to that intent.
                String kefu_url = (String) com.shop.kongqibaba.data.SharedPreferencesUtils.getParam(getContext(), "kefu_url", GlobalConstant.SERVICE_URL);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(kefu_url));
                getContext().startActivity(intent);
                break;
            case R.id.hexiao_lay:
                startActivity(new Intent(getContext(), VerificationActivity.class));
                break;
            case R.id.fuwuzhan_lay:
                startActivity(new Intent(getContext(), ServiceStationOrderActivity.class));
                break;
            // The profile's poster value is passed on under "poster"; a click before the profile
            // has loaded does nothing.
            case R.id.haibao_lay:

                bundle = new Bundle();
                if (item == null) break;
                bundle.putString("poster", item.getPoster());
                startActivity(new Intent(getContext(), PostersActivity.class).putExtras(bundle));
                break;
            case R.id.paihangbang_lay:
                startActivity(new Intent(getContext(), RankingListActivity.class));
                break;

            case R.id.hexiaoma_lay:

                startActivity(new Intent(getContext(), VerificationCodeActivity.class));
                break;
            case R.id.huodong_lay:

                startActivity(new Intent(getContext(), PreferentialActivity.class));
                break;

            // Each status row opens the order manager with a State extra: wait_pay 1, wait_send 2,
            // wait_recived 3 and wait_commit 4. The plain my-order row further down opens it with
            // no State extra.
            case R.id.persion_money_wait_commit_ll:
                Intent intent0 = new Intent(getContext(), OrderManagerActivity.class);
                intent0.putExtra("State", 4);
                startActivity(intent0);
                break;
            case R.id.persion_money_wait_recived_ll:
                Intent intent1 = new Intent(getContext(), OrderManagerActivity.class);
                intent1.putExtra("State", 3);
                startActivity(intent1);
                break;
            case R.id.persion_money_wait_send_ll:
                Intent intent2 = new Intent(getContext(), OrderManagerActivity.class);
                intent2.putExtra("State", 2);
                startActivity(intent2);
                break;
            case R.id.persion_money_wait_pay_ll:
                Intent intent3 = new Intent(getContext(), OrderManagerActivity.class);
                intent3.putExtra("State", 1);
                startActivity(intent3);
                break;
            // The whole profile goes to the share screen as a Parcelable under userInfo, so
            // PersonalBean.ResponseBean must stay Parcelable.
            case R.id.persion_invitation_code_iv:
                if (item == null) break;
                bundle.putParcelable("userInfo", item);
                startActivity(new Intent(getContext(), ShareCodeActivity.class).putExtras(bundle));
                break;
            case R.id.persion_title_left_message_iv:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.persion_title_right_setting_iv:
                // Settings receives the identity and bank card copies from the last load; unlike
                // the balance wallet, it is not sent payPass.
                Intent intentSetting = new Intent(getContext(), SettingActivity.class);
                intentSetting.putExtra("realStatus", realStatus);
                intentSetting.putExtra("realName", realName);
                intentSetting.putExtra("idCard", idCard);
                intentSetting.putExtra("backCardName", backCardName);
                intentSetting.putExtra("backCard", backCard);
                startActivity(intentSetting);
                break;
            case R.id.persion_money_wallert_ll:
                // The balance wallet gets realStatus, payPass and backCard plus where=money. The
                // points wallet below gets only where=integral and the currency, although both
                // open the same activity.
                Intent intent1_1 = new Intent(getContext(), WalletActivity.class);
                intent1_1.putExtra("realStatus", realStatus);
                intent1_1.putExtra("payPass", payPass);
                intent1_1.putExtra("backCard", backCard);
                intent1_1.putExtra("where", "money");
                // Without a loaded profile the wallet entries open without a "currency" extra.
                if (item != null) {
                    intent1_1.putExtra("currency", "" + item.getBalance());
                }
                startActivity(intent1_1);
                break;
            case R.id.persion_integral_wallert_ll:
                // Points wallet: currency is the point count as text, e.g. 1500 becomes "1500".
                Intent intent1_2 = new Intent(getContext(), WalletActivity.class);
                intent1_2.putExtra("where", "integral");
                if (item != null) {
                    intent1_2.putExtra("currency", "" + item.getPoint());
                }
                startActivity(intent1_2);
                break;
            case R.id.wallert_coupon_ll:
                // The intent is built before the null check, so with no profile loaded it is
                // dropped; otherwise the coupon screen receives the invitation code under code.
                Intent intent1_3 = new Intent(getContext(), CouponActivity.class);
                if (item == null) break;
                intent1_3.putExtra("code", item.getInvitation_code());
                startActivity(intent1_3);

                break;
            case R.id.persion_apply_entry_ll:
                startActivity(new Intent(getContext(), ApplyEntryActivity.class));
                break;
            case R.id.persion_address_manger_ll:
                startActivity(new Intent(getContext(), AddressMangerActivity.class));
                break;

            case R.id.persion_my_collection_ll:
                startActivity(new Intent(getContext(), MyCollectionActivity.class));
                break;

            case R.id.persion_my_order_rl:
                startActivity(new Intent(getContext(), OrderManagerActivity.class));
                break;
            case R.id.persion_my_team_ll:
                // The team screen receives the username under mobile; before the profile has
                // loaded the click does nothing.
                Intent intent_t = new Intent(getContext(), TeamActivity.class);
                if (item == null) break;
                intent_t.putExtra("mobile", item.getUsername());
                startActivity(intent_t);
                break;

            case R.id.iv_explain_member:
                // The explain icon opens MemberDialog with is_vip, the same value the member
                // center receives; it needs a loaded profile.
                if (item == null) break;
                new MemberDialog(item.getIs_vip(),getActivity(), mContext).show();
                break;

        }
    }


    /**
     * Walks every installed package and returns true at the first one whose name equals the
     * hard-coded package name; a null list, or no match, gives false.
     */
    private boolean isQQInstall() {
        PackageManager packageManager = mContext.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置窗口大小
     */
    private void windowSet(Dialog dialog) {
        // Sets the dialog to 90% of the default display width, e.g. 1080 px becomes 972; the
        // height and other window attributes keep their current values. The fragment must be
        // attached, because this reads the activity's window manager.
        WindowManager windowManager = PersonalFragment.this.getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.9); // 设置宽度
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so the page refreshes after returning from any screen
        // opened here; the two replies arrive independently and in no fixed order.
        super.onResume();
        loadData();
        getMessageNum();
    }

    private void getMessageNum() {
        // Fetches the unread-message and order counters; the error callback is empty, so on
        // failure the badges keep their previous state.
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Mine/messageNum").build();
        HttpLoader.getAsync(request, new StringCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {

                MessageNumBean bean = new Gson().fromJson(response, MessageNumBean.class);
                if (200 == bean.getFlag()) {
                    // Each count follows the same rule: above zero shows its badge with the text
                    // from CommonUtils.messageNum, zero or below hides it, so a badge disappears
                    // once its count drops to zero.
                    if (bean.getResponse().getMessage_count() > 0) {
                        tvMessageNum.setVisibility(View.VISIBLE);
                        tvMessageNum.setText(CommonUtils.messageNum(bean.getResponse().getMessage_count()));
                    } else {
                        tvMessageNum.setVisibility(View.GONE);
                    }

                    // order_wait, order_send, order_take and order_comment drive the badges
                    // orderNum1 to orderNum4, in that order.
                    if (bean.getResponse().getOrder_wait() > 0) {
                        orderNum1.setVisibility(View.VISIBLE);
                        orderNum1.setText(CommonUtils.messageNum(bean.getResponse().getOrder_wait()));
                    } else {

                        orderNum1.setVisibility(View.GONE);
                    }


                    if (bean.getResponse().getOrder_send() > 0) {
                        orderNum2.setVisibility(View.VISIBLE);
                        orderNum2.setText(CommonUtils.messageNum(bean.getResponse().getOrder_send()));
                    } else {
                        orderNum2.setVisibility(View.GONE);
                    }


                    if (bean.getResponse().getOrder_take() > 0) {
                        orderNum3.setVisibility(View.VISIBLE);
                        orderNum3.setText(CommonUtils.messageNum(bean.getResponse().getOrder_take()));
                    } else {
                        orderNum3.setVisibility(View.GONE);
                    }


                    if (bean.getResponse().getOrder_comment() > 0) {
                        orderNum4.setVisibility(View.VISIBLE);
                        orderNum4.setText(CommonUtils.messageNum(bean.getResponse().getOrder_comment()));
                    } else {
                        orderNum4.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with a non-null intent is handled. result_type 1 carries the
        // scanned text in result_string and starts an order lookup with order type "3";
        // result_type 2 shows a short failure toast; any other type is ignored.
        if (requestCode == 101 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {

                getData("3", bundle.getString("result_string"));

            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort("解析二维码失败");
            }
        }
    }

    private void getData(String order_type, String code) {

        // Looks up an order by verification code. order_type is always appended, and the code is
        // added URL-encoded only when it is non-empty, e.g. "A B" becomes verification_code=A%20B;
        // a null or empty code sends the request without that parameter.
        String url = "https://app.mall.example/Order/orderInfo?order_sn=" + "&order_type=" + order_type;
        if (code != null && !code.isEmpty()) {
            url += "&verification_code=" + Uri.encode(code);
        }

        HttpClientRequest request = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {


                // Flag 200 opens the station order detail with the original, unencoded code and
                // type "3"; any other flag shows the server's msg as a toast. Network errors are
                // dropped without a message.
                OrderDetailBean bean = new Gson().fromJson(response, OrderDetailBean.class);
                switch (bean.getFlag()) {
                    case 200:
                        Intent intent = new Intent(mContext, StationOrderDetailActivity.class);
                        intent.putExtra("code", code);
                        intent.putExtra("type", "3");
                        startActivity(intent);

                        break;

                    default:

                        ToastUtil.makeText(mContext, bean.getMsg(), 1000).show();
                        break;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

}
