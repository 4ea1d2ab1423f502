/*
 * Binds team-member rows in a BaseQuickAdapter: an avatar via Glide, the username, a line with
 * team size and total amount, the registration time, and an icon shown when the member's login
 * value is nonzero. teamlist is the same list object handed to the base adapter, so appends made
 * through setLoadMoreData reach both.
 */
package com.shop.kongqibaba.personal.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.MyTeamListBean;

import java.util.ArrayList;
import java.util.List;

public class TeamAdaper extends BaseQuickAdapter<MyTeamListBean.ResponseBean.ListBean, BaseViewHolder> {
    List<MyTeamListBean.ResponseBean.ListBean> teamlist = new ArrayList<>();
    private Context context;
    private boolean isShowSelectIv;

    public TeamAdaper(Context context, List teamlist) {
        super(R.layout.adapter_team_item_new, teamlist);
        this.context = context;
        this.teamlist = teamlist;
    }

    /**
     * Appends to the shared list without notifying; the caller refreshes afterwards.
     */
    public void setLoadMoreData(List<MyTeamListBean.ResponseBean.ListBean> list){
        teamlist.addAll(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.ResponseBean.ListBean item) {
        // The text fields are read from teamlist at the holder's position, while the login flag
        // below comes from item.
        MyTeamListBean.ResponseBean.ListBean listBean = teamlist.get(helper.getPosition());
        Glide.with(context).load(listBean.getAvatar()).error(R.mipmap.default_img).into((ImageView) helper.getView(R.id.team_user_icon_iv));
        helper.setText(R.id.team_user_name_tv, listBean.getUsername());
        // For share_num 5 and moneys 12.5 this shows 团队：5人, a run of spaces, then 总金额：12.5元.
        helper.setText(R.id.team_user_phone_tv, "团队："+listBean.getShare_num()+"人"+"         总金额："+listBean.getMoneys()+"元");
        helper.setText(R.id.team_user_join_time_tv, listBean.getReg_time());
        ImageView ivLogin = helper.getView(R.id.item_download_finish_iv);
        if(item.getLogin()!=0){
            ivLogin.setVisibility(View.VISIBLE);
        }else{
            ivLogin.setVisibility(View.GONE);
        }

    }
}
