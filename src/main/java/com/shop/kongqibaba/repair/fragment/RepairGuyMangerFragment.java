/*
 * Hosts three repair tabs in a pager (a waiting list and MyRepairGuyFragment instances for 1 and
 * 2) and shows an unread-message badge fed by sticky MessageNumEvent posts. Tapping the message
 * area opens MessageActivity. It registers on EventBus in onStart and unregisters only in
 * onDestroy, so the badge keeps updating while the fragment is stopped.
 */
package com.shop.kongqibaba.repair.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.base.ViewPagerAdapter;
import com.shop.kongqibaba.event.MessageNumEvent;
import com.shop.kongqibaba.message.MessageActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.widget.NoScrollViewPager;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairGuyMangerFragment extends BaseFragment {

    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    /**
     * Found by hand in initView rather than bound like tvMessageNum.
     */
    private SlidingTabLayout slidingTabs;
    private NoScrollViewPager vpClass;

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_repair_guy;
    }

    @Override
    protected void initView(View view) {
        slidingTabs = view.findViewById(R.id.sliding_tabs);
        vpClass = view.findViewById(R.id.viewpager);
        RelativeLayout msg_lay = view.findViewById(R.id.msg_lay);
        msg_lay.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), MessageActivity.class));
        });
        setAdapter();
    }

    private void setAdapter() {
        // Uses the child fragment manager because the tab pages are nested inside this fragment.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(new MyRepairGuyWaitFragment(), "待抢单");
        viewPagerAdapter.addFragment(MyRepairGuyFragment.newInstance(1), "进行中");
        viewPagerAdapter.addFragment(MyRepairGuyFragment.newInstance(2), "已完成");
        vpClass.setAdapter(viewPagerAdapter);
        slidingTabs.setViewPager(vpClass);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void isInvisible() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while registration lasts until onDestroy, so the check keeps
        // EventBus from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageNumEvent messageNumEvent) {
        // A positive count shows the badge with text from CommonUtils.messageNum; zero or less
        // hides it.
        if (messageNumEvent.message > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(CommonUtils.messageNum(messageNumEvent.message));
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

}
