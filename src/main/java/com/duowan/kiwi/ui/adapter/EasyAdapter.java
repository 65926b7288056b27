/*
 * Multi-type RecyclerView adapter in which each item's class selects its view type, a factory
 * registered for that type builds the holder, and the item binds itself. Lookups run from position
 * to item, to class key, to view type, to holder factory; binding then goes back to the item along
 * with the shared view container.
 */
package com.duowan.kiwi.ui.adapter;

import android.content.Context;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 有很多types、每个type有承载数据和绑定逻辑的adapter
 * 适用于这种情况：
 * adapter有很多viewTypes，绑定逻辑将数据绑定到控件上
 */
public abstract class EasyAdapter<VIEW, E extends IDynamicItem, VH extends RecyclerView.ViewHolder>
        extends RecyclerArkAdapter2<E, VH> {

    protected VIEW view;

    private SparseArray<IDynamicItem.IHolderFactory> holderFactories;
    private LongSparseArray<Integer> viewTypes;

    protected abstract Context getContext();

    // items are matched to a view type by their class
    private long getItemKey(IDynamicItem item) {
        // The int hash is widened to long, so the key depends only on the runtime class and never
        // on the item's data.
        return item.getClass().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(getItemKey(getItem(position)));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType here is the value getItemViewType returned, so a factory has to be stored
        // under every type that viewTypes can yield.
        IDynamicItem.IHolderFactory factory = holderFactories.get(viewType);
        return (VH) factory.createHolder(getContext(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        getItem(position).bind(view, holder, position);
    }

}
