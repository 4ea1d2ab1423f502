// Stand-in for com.wenld.multitypeadapter.MultiTypeAdapter (not served by a registry): a RecyclerView
// adapter over a list of mixed items that shows each item with the MultiItemView registered for its class.
package com.wenld.multitypeadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<MultiItemView<?>> itemViews = new ArrayList<>();
    private List<?> items = new ArrayList<>();

    public <T> void register(Class<? extends T> clazz, MultiItemView<T> itemView) {
        classes.add(clazz);
        itemViews.add(itemView);
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> clazz = items.get(position).getClass();
        int type = classes.indexOf(clazz);
        for (int i = 0; type < 0 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) type = i;
        }
        if (type < 0) throw new IllegalStateException("No MultiItemView registered for " + clazz.getName());
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(itemViews.get(viewType).getLayoutId(), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((MultiItemView<Object>) itemViews.get(holder.getItemViewType())).onBindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
