/*
 * Renders one membership level page: a banner carousel, the level price, and a two-column grid of
 * gift goods from which the user picks one. The level entry and banner list come in through
 * newInstance and are held in fields rather than in the argument Bundle. Tapping buy checks the
 * profile that MemberCenterActivity holds statically. Unless real_status and paypass both equal 1,
 * it offers a dialog leading to RealNameActivity. Otherwise it requires a gift choice when gifts
 * exist, then opens MemberCardActivity with the level id and gift id.
 */
package com.shop.kongqibaba.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.LevelPicBean;
import com.shop.kongqibaba.personal.RealNameActivity;
import com.shop.kongqibaba.user.adaper.MemberCenterAdapter;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterFragment extends BaseFragment {


    @BindView(R.id.member_goods_rv)
    RecyclerView memberGoodsRv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.new_address_manger_ll)
    RelativeLayout new_address_manger_ll;
    @BindView(R.id.banner)
    Banner banner;

    private LevelPicBean.ResponseBean.ListBean baseList;
    private int levelId = 0;
    /**
     * Empty means no gift has been chosen yet; otherwise it holds the chosen goods id as text.
     */
    private String giftId = "";
    private List<String> bannerList = new ArrayList<>();

    private MemberCenterAdapter mMemberCenterAdapter;


    public static MemberCenterFragment newInstance(LevelPicBean.ResponseBean.ListBean levelId,
                                                   List<String> bannerList) {
        MemberCenterFragment fragment = new MemberCenterFragment();
        Bundle args = new Bundle();
        // Stored directly on the instance; the Bundle set below carries nothing.
        fragment.baseList = levelId;
        fragment.bannerList = bannerList;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initView(View view) {

        // Two vertical columns, with items of differing heights staggered.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        memberGoodsRv.setLayoutManager(staggeredGridLayoutManager);
        // Starts with no data; goods are supplied below only when a level entry was given.
        mMemberCenterAdapter = new MemberCenterAdapter(getContext(), null);
        memberGoodsRv.setAdapter(mMemberCenterAdapter);
        mMemberCenterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LevelPicBean.ResponseBean.ListBean.GoodsListBean goodsListBean = (LevelPicBean.ResponseBean.ListBean.GoodsListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_choose:
                        // Clears every choice before marking the tapped item, so at most one gift
                        // stays selected. The whole list is redrawn because the previous choice
                        // can be at any position.
                        for (LevelPicBean.ResponseBean.ListBean.GoodsListBean bean : baseList.getGoodsList()) {
                            bean.setChoose(false);
                        }
                        goodsListBean.setChoose(true);
                        giftId = "" + goodsListBean.getId();
                        mMemberCenterAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        if (baseList != null) {
            mMemberCenterAdapter.setNewData(baseList.getGoodsList());
        }
        initBanner();
        if (baseList != null) {
            moneyTv.setText(baseList.getPrice());
        }
        buyTv.setOnClickListener(view1 -> {
            // The profile request may not have finished yet; in that case the tap is ignored.
            if (MemberCenterActivity.item == null) {
                return;
            }
            int real_status = MemberCenterActivity.item.getReal_status();
            int paypass = MemberCenterActivity.item.getPaypass();
            // Both statuses must equal 1; for example, real_status 1 with paypass 0 still shows
            // the dialog.
            if (1 != real_status || 1 != paypass) {
                showMessagePositiveDialog();
            } else {
                // A gift is required only when the level offers goods. With three goods and none
                // chosen, a toast asks for one, while an empty or null goods list proceeds with an
                // empty gift_id.
                if ("".equals(giftId) && baseList.getGoodsList() != null && baseList.getGoodsList().size() > 0) {
                    ToastUtils.showShort("请选择赠品");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + baseList.getId());
                bundle.putString("gift_id", giftId);
                startActivity(new Intent(mContext, MemberCardActivity.class).putExtras(bundle));
            }
        });
    }

    private void initBanner() {
        banner.setImages(bannerList)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Failed loads show the default image instead.
                        Glide.with(context).load(path).error(R.mipmap.default_img).into(imageView);
                    }

                })
                .start();
        // Automatic paging begins once the images and loader are set.
        banner.startAutoPlay();
    }

    private void showMessagePositiveDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("请先实名认证和设置提现密码")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("前往", (dialog, index) -> {
                    dialog.dismiss();
                    // Tells the activity to reload the profile when the user returns, so the buy
                    // check sees the updated statuses.
                    MemberCenterActivity.isResume = true;
                    Intent femaleIntent = new Intent(mContext, RealNameActivity.class);
                    femaleIntent.putExtra("realStatus", MemberCenterActivity.item.getReal_status());
                    femaleIntent.putExtra("realName", MemberCenterActivity.item.getReal_name());
                    femaleIntent.putExtra("idCard", MemberCenterActivity.item.getId_number());
                    femaleIntent.putExtra("backCardName", MemberCenterActivity.item.getBankcard_name());
                    femaleIntent.putExtra("backCard", MemberCenterActivity.item.getBankcard());
                    startActivity(femaleIntent);
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * 执行页面加载
     */
    @Override
    public void lazyLoad() {

    }


    /**
     * 设置fragment 的可见性
     */
    @Override
    public void isInvisible() {

    }


}
