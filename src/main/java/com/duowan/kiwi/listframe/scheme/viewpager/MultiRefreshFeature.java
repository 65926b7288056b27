/*
 * Wrapper refresh feature shared by pager child pages. Finishing, enabling, more-data, state
 * queries, auto refresh and two-level calls go to the wrapped feature when one was given.
 * onRefresh and setRefreshListener stay on the wrapper's own base class. With no delegate, actions
 * do nothing and queries return false.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 多个pager child fragment 同时使用一个父fragment的刷新
 * <p/>
 */
public class MultiRefreshFeature extends RefreshFeature {

    public RefreshFeature delegate;

    public MultiRefreshFeature(RefreshFeature refreshFeature) {
        // The base class gets null, and the wrapped feature is kept apart in delegate.
        super(null);
        delegate = refreshFeature;
    }

    /**
     * Leaves delegate null, so this wrapper forwards nothing.
     */
    public MultiRefreshFeature() {
        super(null);
    }

    @Override
    public void onRefresh(RefreshListener.RefreshMode mode) {
        // Not forwarded: the mode goes to the base class, not to delegate.
        super.onRefresh(mode);
    }

    @Override
    public void finishRefresh(RefreshListener.RefreshMode mode) {

        if (delegate != null) {
            delegate.finishRefresh(mode);
        }
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        if (delegate != null) {
            delegate.setEnableRefresh(enableRefresh);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (delegate != null) {
            delegate.setHasMore(hasMore);
        }
    }

    @Override
    public boolean isReset() {
        // Without a delegate, this reports false and so never counts as reset.
        if (delegate != null) {
            return delegate.isReset();
        }

        return false;
    }

    @Override
    public boolean isRefreshing() {
        if (delegate != null) {
            return delegate.isRefreshing();
        }

        return false;
    }

    @Override
    public void autoRefresh() {
        if (delegate != null) {
            delegate.autoRefresh();
        }
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {
        // Not forwarded either: the listener goes to the base class, not to delegate.
        super.setRefreshListener(refreshListener);
    }

    @Override
    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
        if (delegate != null) {
            return delegate.onTwoLevel(refreshLayout);
        }
        return false;
    }
}
