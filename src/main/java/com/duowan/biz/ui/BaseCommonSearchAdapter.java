/*
 * Adapter base for search results whose list is replaced through updateData.
 */
package com.duowan.biz.ui;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseCommonSearchAdapter<T> extends BaseAdapter {
    public abstract void updateData(List<T> data);
}
