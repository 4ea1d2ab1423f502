/*
 * Adapter over image paths or URLs plus one trailing add cell, shown while there is room.
 * getItemCount and onBindViewHolder share the rule that position list.size() is the add cell, so
 * they must change together. Every cell is the same 80 dp ImageView built in code, and binding
 * switches its look and click handler between the two roles.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked images in a row or grid, followed by an "add" cell while fewer than selectMax are
 * picked. The add cell calls onAddPicClick; an image calls onItemClick with its position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    /**
     * The caller's list is kept as given, not copied.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Once the list reaches this size, the add cell disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<String> list) {
        // The adapter does not notify itself; call a notify method after changing the list.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        // Like setList, this needs a notify call before the cell count changes on screen.
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 images give 4 cells and 9 give 9; an empty list shows the
        // add cell alone.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        // 80 dp square with a 4 dp margin on each side; at density 3 that is 240 px with 12 px
        // margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (80 * density), (int) (80 * density));
        params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        image.setLayoutParams(params);
        // The grey shows behind the add icon and while an image is loading.
        image.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        if (position == list.size()) {
            // Clears any load left from when this holder showed an image, so it cannot replace the
            // add icon when it finishes.
            Glide.with(context).clear(image);
            // CENTER keeps the add icon at its own size; images set CENTER_CROP again because a
            // recycled holder keeps its last scale type.
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_input_add);
            image.setOnClickListener(v -> {
                if (addPicClickListener != null) addPicClickListener.onAddPicClick();
            });
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(list.get(position)).into(image);
            image.setOnClickListener(v -> {
                // The position is read at click time, so it stays correct if items moved after
                // binding; it is NO_POSITION (-1) while the holder is being removed.
                if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
