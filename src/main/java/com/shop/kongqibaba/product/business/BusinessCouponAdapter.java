/*
 * RecyclerView adapter for coupon rows. Each row inflates the adapter_integral_exchange_item
 * layout into a plain holder, binding writes nothing to it, and the item count is fixed.
 */
package com.shop.kongqibaba.product.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.kongqibaba.R;

public class BusinessCouponAdapter extends RecyclerView.Adapter<BusinessCouponAdapter.BusinessCouponHolder> {

    private Context context;

    public BusinessCouponAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BusinessCouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_integral_exchange_item, parent, false);
        return new BusinessCouponHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessCouponHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at two, so the list always shows two rows whatever the data.
        return 2;
    }

    public class BusinessCouponHolder extends RecyclerView.ViewHolder {
        public BusinessCouponHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
