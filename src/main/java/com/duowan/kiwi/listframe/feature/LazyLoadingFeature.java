/*
 * Holds back refreshed list data until the list is visible to the user. setPendingData hands data
 * straight to the listener when the list is visible or a forced flush is armed; otherwise it keeps
 * only the latest data and mode. onVisibleToUser flushes the pending result; if nothing was
 * pending, it arms needRefreshForce so the next data is delivered at once even while hidden.
 */
package com.duowan.kiwi.listframe.feature;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.annotation.Feature;

import java.util.List;

@Feature
public class LazyLoadingFeature extends AbsBaseFeature {

    public static final String TAG = LazyLoadingFeature.class.getSimpleName();
    /**
     * Only the most recent deferred result is kept; a newer one overwrites it.
     */
    public List pendingData;
    public RefreshListener.RefreshMode pendingRefreshMode;
    public boolean hasDataUpdated;

    public LazyLoadingListener lazyLoadingListener;
    public boolean needRefreshForce = false;

    public void flushPendingData() {
        KLog.debug(TAG, "checkFlushData hasDataUpdated = " + hasDataUpdated + " needRefreshForce = " + needRefreshForce + this);
        // After delivery only the flag is cleared; pendingData still holds the delivered list.
        if (hasDataUpdated) {
            if (null != lazyLoadingListener) {
                lazyLoadingListener.realEndRefresh(pendingData, pendingRefreshMode);
            }
            hasDataUpdated = false;
        } else {
            // Visible with nothing pending: the next setPendingData call delivers immediately.
            needRefreshForce = true;
        }
    }

    public void setPendingData(List data, RefreshListener.RefreshMode refreshMode) {
        boolean needFlushDataImmediately = shouldFlushImmediately();
        if (needFlushDataImmediately) {
            KLog.debug(TAG, "needFlushDataImmediately = true");
            // The forced flush is consumed by one immediate delivery.
            needRefreshForce = false;
            if (null != lazyLoadingListener) {
                lazyLoadingListener.realEndRefresh(data, refreshMode);
            }
        } else {
            KLog.debug(TAG, "needFlushDataImmediately = false");
            hasDataUpdated = true;
            pendingRefreshMode = refreshMode;
            pendingData = data;
        }
    }

    public final boolean shouldFlushImmediately() {
        return getIListViewListener().isVisibleToUser() || needRefreshForce;
    }

    @Override
    public void onVisibleToUser() {
        KLog.debug(TAG, "onVisibleToUser hasDataUpdated = " + hasDataUpdated + " needRefreshForce = " + needRefreshForce + this);
        // Flushes before the base class handles visibility.
        flushPendingData();
        super.onVisibleToUser();
    }

    public interface LazyLoadingListener {
        void realEndRefresh(List data, RefreshListener.RefreshMode refreshMode);
    }
}
