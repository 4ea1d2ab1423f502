/*
 * Wraps another RecyclerView adapter and places fixed header and footer views around its items by
 * remapping positions and view types. Headers and footers get view types from two reserved
 * negative ranges. This lets onCreateViewHolder tell them apart from the inner adapter's types and
 * use the stored View itself as the holder's item view. Only inner rows are bound; header and
 * footer views are shown as they were added.
 */
package com.shop.kongqibaba.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views, then the inner adapter's items, then footer views. Changes are announced
 * on the wrapper (notifyDataSetChanged), not on the inner adapter.
 */
@SuppressWarnings("unchecked")
public class WrapAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types run upward from MIN_VALUE and footer types upward from MIN_VALUE/2; the inner
     * adapter's own view types must avoid both ranges, or its rows would be built as headers or
     * footers.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;
    private final T inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public WrapAdapter(T inner) {
        this.inner = inner;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // A full refresh, because every later position and every footer type shifts when a view is
        // added.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 3 inner items and 1 footer: position 1 gives HEADER_TYPE+1, position 3
        // gives the inner type of item 1, and position 5 becomes 3, which is not below 3, so it
        // gives FOOTER_TYPE+3-3, i.e. FOOTER_TYPE.
        if (position < headers.size()) return HEADER_TYPE + position;
        position -= headers.size();
        if (position < inner.getItemCount()) return inner.getItemViewType(position);
        return FOOTER_TYPE + position - inner.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The type encodes the index within its list, so viewType - HEADER_TYPE recovers which
        // header view to use.
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            view = headers.get(viewType - HEADER_TYPE);
        } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
            view = footers.get(viewType - FOOTER_TYPE);
        } else {
            return inner.onCreateViewHolder(parent, viewType);
        }
        // A view added without layout params gets full width and its own height; params that are
        // already set are kept.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Each header or footer View becomes the item view of exactly one holder, since each has
        // its own view type.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int p = position - headers.size();
        // Header and footer rows fall outside 0..itemCount-1 and are left unbound; p is shifted
        // past the headers so the inner adapter sees its own positions.
        if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p);
    }
}
