/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by a registry here;
 * only the renamed 2.x is). Written from the app's callers: a pull-to-refresh layout with a
 * header and a footer, holding only the members the app uses.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
