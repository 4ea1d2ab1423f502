/*
 * Shows system notices as rows: an image with a fallback, an unread dot, a relative time, a title
 * and HTML-rendered content.
 */
package com.shop.kongqibaba.message.adaper;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.MessageListBean;
import com.shop.kongqibaba.utils.CommonUtils;

import java.util.Date;
import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageListBean.ResponseBean, BaseViewHolder>{
    private Context context;

    public SystemMessageAdapter(Context context, List<MessageListBean.ResponseBean> dataList) {
        super(R.layout.adapter_system_message_item, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.ResponseBean item) {
        Glide.with(context).load(item.getImg_url())
                .error(R.mipmap.product_default_img)
                .into((ImageView)helper.getView(R.id.iv_message_img));
        View view_is_read = helper.getView(R.id.view_is_read);
        // Only is_read == 1 hides the dot; setting both states matters because recycled rows would
        // otherwise keep stale visibility.
        if (item.getIs_read()==1){
            view_is_read.setVisibility(View.GONE);
        }else {
            view_is_read.setVisibility(View.VISIBLE);
        }
        // Seconds are converted to milliseconds in long arithmetic before being compared with the
        // current time.
        helper.setText(R.id.tv_message_time, CommonUtils.getTime(new Date(item.getAdd_time()*1000L), new Date(System.currentTimeMillis())));
        helper.setText(R.id.tv_message_title, item.getTitle());
        // The content is parsed as HTML, so its tags render; the appended font tag shows a blue
        // "查看详情>>" label, and a null content would appear as the text "null".
        helper.setText(R.id.tv_message_content,Html.fromHtml(item.getContent()+ "<font color='#018BFF'>查看详情>></font>"));

    }


}
