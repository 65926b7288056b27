/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by a registry here;
 * only the renamed 2.x is). Written from the app's callers: a pull-to-refresh layout with a
 * header and a footer, holding only the members the app uses.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The refresh layout as its listeners, headers and footers see it.
 */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    boolean autoRefresh();

    RefreshState getState();
}
