package com.duowan.kiwi.adapter;

import android.widget.BaseAdapter;

/**
 * ListView的基类adapter
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    /**
     * 通用的ListView Holder
     */
    public static final class ListViewHolder {
    }
}
