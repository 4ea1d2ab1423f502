/*
 * Shows the top-level categories as a single-selection list. Each item's isSelect flag, stored in
 * the list shared with the activity, decides whether the item is highlighted. A tap clears every
 * flag, sets the tapped one, reports the category id through ChangeCategroyListener and rebinds
 * all rows, so the highlight follows the selection.
 */
package com.shop.kongqibaba.classify;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.FirstCategroyBean;

import java.util.List;

public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.ClassifyLeftViewHolder> {

    private Context context;
    /**
     * Caller's list, mutated in place: the selection flags live on these beans, not in the
     * adapter. Must not be null, since getItemCount reads its size.
     */
    private List<FirstCategroyBean.ResponseBean> categroys;

    public ClassifyLeftAdapter(Context context, List<FirstCategroyBean.ResponseBean> categroys) {
        this.context = context;
        this.categroys = categroys;
    }

    @NonNull
    @Override
    public ClassifyLeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_classify_left_item, parent, false);
        return new ClassifyLeftViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categroys.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyLeftViewHolder holder, final int position) {
        FirstCategroyBean.ResponseBean responseBean = categroys.get(position);
        holder.tvSortLeftName.setText(responseBean.getName());
        // Selected: indicator visible, blue text, white background. Otherwise: indicator hidden
        // (INVISIBLE keeps its space), black text, and "#00000000", which is fully transparent in
        // ARGB.
        if (responseBean.isSelect()) {
            holder.viewSortSelect.setVisibility(View.VISIBLE);
            holder.tvSortLeftName.setTextColor(context.getResources().getColor(R.color.blue_text_color));
            holder.clsortleftitem.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.viewSortSelect.setVisibility(View.INVISIBLE);
            holder.tvSortLeftName.setTextColor(context.getResources().getColor(R.color.black));
            holder.clsortleftitem.setBackgroundColor(Color.parseColor("#00000000"));
        }

        // position is captured at bind time; the notifyDataSetChanged below rebinds every row, so
        // the captured positions stay current.
        holder.clsortleftitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags first keeps at most one item selected.
                for (int i = 0; i < categroys.size(); i++) {
                    categroys.get(i).setSelect(false);
                }
                categroys.get(position).setSelect(true);
                // The listener has to be set before the first tap; ClassIfyActivity sets it right
                // after attaching the adapter.
                changeCategroyListener.ChangeCategroy(categroys.get(position).getId());
                notifyDataSetChanged();
            }
        });

    }


    public class ClassifyLeftViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clsortleftitem;
        private View viewSortSelect;
        private TextView tvSortLeftName;

        public ClassifyLeftViewHolder(@NonNull View itemView) {
            super(itemView);
            clsortleftitem = itemView.findViewById(R.id.cl_sort_left_item);
            viewSortSelect = itemView.findViewById(R.id.view_sort_select);
            tvSortLeftName = itemView.findViewById(R.id.tv_sort_left_name);
        }
    }

    /**
     * Receives the id of the tapped category, which is not its position.
     */
    public interface ChangeCategroyListener {
        void ChangeCategroy(int categroyid);
    }

    private ChangeCategroyListener changeCategroyListener;

    public void setChangeCategroyListener(ChangeCategroyListener changeCategroyListener) {
        this.changeCategroyListener = changeCategroyListener;
    }


}
