/*
 * Pull list fragment that keeps data finished while it is hidden in mCachedData and sets the
 * pending-update flag; data finished while visible, or after a forced refresh was recorded, goes
 * into the list at once. When it becomes visible to the user or when refreshForce is called, it
 * pushes mCachedData into the list only if the pending-update flag is set. After pushing, it
 * clears that flag and calls the onDataRefreshed hook. When no update is pending, it only records
 * that a forced refresh is needed.
 */
package com.duowan.kiwi.ui;

import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;

import java.util.List;

public abstract class LazyLoadingPullListFragment<T> extends PullListFragment<T> {
    private boolean mHasDataUpdated;
    private PullFragment.RefreshType mRefreshType;
    private boolean mNeedRefreshForce;
    protected List<? extends T> mCachedData;

    @Override
    public void onVisibleToUser() {
        // This runs before super.onVisibleToUser, so the cached data is already in the list when
        // the base class handles visibility.
        refreshIfDataUpdated();
        super.onVisibleToUser();
    }

    @Override
    protected void endRefresh2(List<? extends T> data, PullFragment.RefreshType refreshType) {
        if (isVisibleToUser() || mNeedRefreshForce) {
            mNeedRefreshForce = false;
            super.endRefresh2(data, refreshType);
        } else {
            mCachedData = data;
            mRefreshType = refreshType;
            mHasDataUpdated = true;
        }
    }

    public void refreshForce() {
        refreshIfDataUpdated();
    }

    protected void refreshIfDataUpdated() {
        if (mHasDataUpdated) {
            // Calling super.endRefresh2 directly skips this class's override, which would cache
            // the data again, and any override of endRefresh2 in a subclass.
            super.endRefresh2(mCachedData, mRefreshType);
            mHasDataUpdated = false;
            onDataRefreshed(mRefreshType);
        } else {
            mNeedRefreshForce = true;
        }
    }

    protected void onDataRefreshed(PullFragment.RefreshType refreshType) {
    }

    public String getSectionNameForTraceMissing() {
        return "NC";
    }
}
