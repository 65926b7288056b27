/*
 * List version of the pull fragment. It fixes the column count at one and forwards header and
 * footer handling to the ListView inside the pull widget. Every forwarding method needs the pull
 * view to be bound, so call them only after onViewCreated has run.
 */
package com.duowan.biz.ui;

import android.view.View;
import android.widget.ListView;

public abstract class PullListFragment<T> extends PullAbsListFragment<T, ListView> {
    @Override
    protected int getNumColumns() {
        return 1;
    }

    public void addHeaderView(View v) {
        mPullView.get().getRefreshableView().addHeaderView(v);
    }

    public void addHeaderView(View v, Object data, boolean isSelectable) {
        mPullView.get().getRefreshableView().addHeaderView(v, data, isSelectable);
    }

    public void removeHeaderView(View v) {
        mPullView.get().getRefreshableView().removeHeaderView(v);
    }

    public void addFooterView(View v) {
        mPullView.get().getRefreshableView().addFooterView(v);
    }

    public void removeFooterView(View v) {
        mPullView.get().getRefreshableView().removeFooterView(v);
    }

    public int getHeaderViewsCount() {
        return mPullView.get().getRefreshableView().getHeaderViewsCount();
    }

    public int getFooterViewsCount() {
        return mPullView.get().getRefreshableView().getFooterViewsCount();
    }
}
