/*
 * Contract for items that bind their own data into a view holder, given a container of type
 * CONTEXT, plus a factory that creates the holder for one item class.
 */
package com.duowan.kiwi.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @param <VH>为每个直接子类对应的ViewHolder
 * @param <CONTEXT>为业务相关的显示容器
 *
 * Item的匹配规则是 对象的类型
 */
public interface IDynamicItem<CONTEXT, VH extends RecyclerView.ViewHolder> {

    void bind(CONTEXT ctx, VH vh, int position);

    interface IHolderFactory<VH> {
        VH createHolder(Context context, ViewGroup parent);
    }

}
