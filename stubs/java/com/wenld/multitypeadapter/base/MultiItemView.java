// Stand-in for com.wenld.multitypeadapter.base.MultiItemView (not served by a registry): the layout and
// binding of one item class in a MultiTypeAdapter.
package com.wenld.multitypeadapter.base;

public abstract class MultiItemView<T> {

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder, T item, int position);
}
