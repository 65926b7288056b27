/*
 * Fixes EasyAdapter's display container to an Android Context, so items bind against the same
 * Context object that their view holders are created with.
 */
package com.duowan.kiwi.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 有很多types、每个type有承载数据和绑定逻辑的adapter
 * 适用于这种情况：
 * adapter有很多viewTypes，绑定逻辑将数据绑定到控件上
 */
public class EasiestAdapter<E extends IDynamicItem>
        extends EasyAdapter<Context, E, RecyclerView.ViewHolder> {

    @Override
    protected Context getContext() {
        return view;
    }


}
