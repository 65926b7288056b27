/*
 * ListView scroll listener that records how much of the list has been shown and calls onLoadPage
 * when scrolling stops near the end; subclasses override onLoadPage to fetch the next page.
 */
package com.duowan.kiwi.listframe.utils;

import android.view.View;
import android.widget.AbsListView;

/**
 * 无限滚动ListView监听
 *
 */
public class EndlessListViewOnScrollListener implements AbsListView.OnScrollListener, OnListLoadPageListener {

    public int visibleEnd;

    public int totalItems;

    // 定义什么时候到达底部
    public int threshold;

    public EndlessListViewOnScrollListener(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // visibleEnd is one past the last visible index; for example, first 40, 10 visible, 60
        // total and threshold 10 give 50 >= 50, so going idle triggers a load.
        visibleEnd = firstVisibleItem + visibleItemCount;
        totalItems = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Not [scrolling] and "in the bottom" region
        if (scrollState == SCROLL_STATE_IDLE && visibleEnd >= totalItems - threshold) {
            onLoadPage(view);
        }
    }

    public void onLoadPage(View view) {
    }
}
