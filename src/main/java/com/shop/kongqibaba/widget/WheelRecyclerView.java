/*
 * Builds a vertical RecyclerView of fixed-height text rows, padded by two rows above and below so
 * the first and last entries can reach the middle slot. A LinearSnapHelper settles each scroll on
 * one row. When scrolling goes idle, the snapped row becomes selected, all rows are rebound to
 * recolour it, and the listener is told. The data lives in an internal copy that setData replaces.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: five rows visible, the middle row is the choice. The listener hears when a
 * scroll starts, and when it stops, which entry came to rest in the middle.
 */
public class WheelRecyclerView extends RecyclerView {

    private static final int VISIBLE_ROWS = 5;
    private final int rowHeight;
    private final List<String> data = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int selected;
    /**
     * True from the first non-idle state until idle again.
     */
    private boolean moving;
    private OnSelectListener listener;

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setLayoutManager(new LinearLayoutManager(context));
        // VISIBLE_ROWS / 2 is 2 by integer division, so there are two rows of padding at each end.
        setPadding(0, rowHeight * (VISIBLE_ROWS / 2), 0, rowHeight * (VISIBLE_ROWS / 2));
        // Without this, rows would not draw inside the padding, leaving the areas above and below
        // the choice empty.
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(this);
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Every row must be exactly rowHeight for the padding to put a row in the middle;
                // this LayoutParams is RecyclerView's.
                row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                row.setGravity(Gravity.CENTER);
                row.setTextSize(16);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TextView row = (TextView) holder.itemView;
                row.setText(data.get(position));
                row.setTextColor(position == selected ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
    }

    public void setData(List<String> list) {
        data.clear();
        // Copies the entries, so later changes to the caller's list do not reach the wheel; list
        // must not be null.
        data.addAll(list);
        // Selection resets to the first entry without calling onSelect.
        selected = 0;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(0);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Height is always forced to five rows, 200dp at 40dp per row; the incoming height spec is
        // ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(rowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A drag followed by a settle passes through several non-idle states; the flag keeps
        // onScrolling to one call per scroll.
        if (state != SCROLL_STATE_IDLE) {
            if (!moving && listener != null) listener.onScrolling();
            moving = true;
            return;
        }
        moving = false;
        // findSnapView gives the child nearest the centre. With an empty list it is null, and only
        // onScrollFinished fires.
        View middle = snapHelper.findSnapView(getLayoutManager());
        int position = middle == null ? NO_POSITION : getChildAdapterPosition(middle);
        if (position != NO_POSITION) {
            selected = position;
            // Rebinding every row recolours both the old and the new selected entry.
            getAdapter().notifyDataSetChanged();
            if (listener != null) listener.onSelect(position, data.get(position));
        }
        // Comes after onSelect and fires even when no position was found.
        if (listener != null) listener.onScrollFinished();
    }

    public interface OnSelectListener {
        void onSelect(int position, String str);

        void onScrolling();

        void onScrollFinished();
    }
}
