/*
 * RecyclerView adapter for the hot-category item layout. It inflates rows from
 * adapter_hot_classify_item, but getItemCount reports zero, so the RecyclerView never requests a
 * row and onBindViewHolder sets nothing.
 */
package com.shop.kongqibaba.classify;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.kongqibaba.R;

public class HotClassIfyAdapter extends RecyclerView.Adapter<HotClassIfyAdapter.HotClassIfyViewHolder> {

    private Context context;
    /**
     * The context is used only to get the LayoutInflater.
     */
    public HotClassIfyAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public HotClassIfyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_hot_classify_item,parent,false);
        return new HotClassIfyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A count of zero means onCreateViewHolder and onBindViewHolder are never called.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull HotClassIfyViewHolder holder, int position) {

    }

    public class HotClassIfyViewHolder extends RecyclerView.ViewHolder{

        public HotClassIfyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
