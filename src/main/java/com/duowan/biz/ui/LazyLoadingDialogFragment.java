/*
 * Tracks whether a dialog fragment is really on screen by combining the user-visible hint, the
 * hidden state, the resumed state and a parent-visibility flag. It reports only changes of that
 * combined value, through onVisibleToUser and onInVisibleToUser. Hint changes and hidden changes
 * both go through checkVisibleToUser. Subclasses mark pending data with setDataUpdated, and the
 * next visible transition then runs onLazyLoad once.
 */
package com.duowan.biz.ui;

import android.os.Build;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;

public class LazyLoadingDialogFragment extends BaseDialogFragment {
    private static final String TAG = "LazyLoadingDialogFragment";

    private boolean mUserVisibleHint = true;
    private boolean mParentVisible = true;
    /**
     * Last value reported to the callbacks; it starts false, so the first confirmed visible state
     * fires onVisibleToUser.
     */
    private boolean mLastVisibleToUser;

    private boolean mHasDataUpdated;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleToUser(!hidden);
    }

    /**
     * 判断是否可见
     */
    public boolean isVisibleToUser() {
        //仅在 SDK 版本大于 14 时读取 getUserVisibleHint()，否则使用 setUserVisibleHint 保存的值
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }
        // All four conditions must hold; isResumed and isVisible come from the fragment itself.
        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            super.setUserVisibleHint(isVisibleToUser);
        } catch (Exception e) {
            KLog.error(TAG, this + " setUserVisibleHint failed");
            KLog.error(TAG, e);
            ArkUtils.crashIfDebug(TAG, e);
        }
        // Recorded even when the super call threw, so the check below still sees the requested
        // hint.
        mUserVisibleHint = isVisibleToUser;

        checkVisibleToUser(isVisibleToUser);
    }

    /**
     * Dispatches only when the combined state agrees with the triggering signal and differs from
     * the last report; for example, a hint of true while not resumed gives a combined value of
     * false, which differs from reason, so nothing fires.
     */
    private void checkVisibleToUser(boolean reason) {
        boolean isVisibleToUser = isVisibleToUser();
        if (isVisibleToUser == reason) {
            if (isVisibleToUser != mLastVisibleToUser) {
                KLog.debug(TAG, "[checkVisibleToUser] isVisibleToUser = %b, this = %s", isVisibleToUser, this);

                mLastVisibleToUser = isVisibleToUser;
                if (isVisibleToUser) {
                    onVisibleToUser();
                } else {
                    onInVisibleToUser();
                }
            }
        }
    }

    /**
     * 当{#isVisibleToUser()}为true时回调
     */
    public void onVisibleToUser() {
        loadDataIfNeeded();
    }

    protected void loadDataIfNeeded() {
        if (mHasDataUpdated) {
            // Cleared before onLazyLoad so each setDataUpdated causes at most one load.
            mHasDataUpdated = false;
            onLazyLoad();
        }
    }

    /**
     * Marks the data as updated, so onLazyLoad runs the next time the fragment becomes visible.
     */
    protected void setDataUpdated() {
        mHasDataUpdated = true;
    }

    /**
     * 当Fragment变为可见时，如果有数据更新，此方法会被回调
     */
    protected void onLazyLoad() {
    }

    /**
     * 当{#isVisibleToUser()}为false时回调
     */
    public void onInVisibleToUser() {
    }
}
