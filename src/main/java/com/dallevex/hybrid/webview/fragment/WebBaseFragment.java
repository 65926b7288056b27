/*
 * Merges resume, pause, hide/show, the user-visible hint and view attach/detach into one pair of
 * callbacks, onVisibleToUser and onInvisibleToUser, fired only when the combined state flips. Each
 * signal goes through checkVisibleToUser, which compares the live state with mLastVisibleToUser.
 * Subclasses that override a callback must call super, which sets mCalled; otherwise an error is
 * logged.
 */
package com.dallevex.hybrid.webview.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.utils.WebLog;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WebBaseFragment extends Fragment {
    /**
     * Cleared just before each dispatch and set by the base callbacks, so a missing super call
     * leaves it false.
     */
    public boolean mCalled;
    /**
     * Last state dispatched; it starts false, so the first time the fragment becomes visible fires
     * onVisibleToUser.
     */
    public boolean mLastVisibleToUser;

    /**
     * The early return drops calls whose expected direction disagrees with the live state:
     * setUserVisibleHint(true) while paused (isResumed false) does nothing, and the later onResume
     * call then dispatches.
     */
    private void checkVisibleToUser(boolean visible) {
        boolean isVisibleToUser = isVisibleToUser();
        if (isVisibleToUser != visible) {
            return;
        }
        if (isVisibleToUser != mLastVisibleToUser) {
            mLastVisibleToUser = isVisibleToUser;
            mCalled = false;
            if (isVisibleToUser) {
                onVisibleToUser();
                if (!mCalled) {
                    WebLog.error("Fragment" + getClass() + "-" + getTag(), "did not call through to super.onVisibleToUser()");
                }
            } else {
                onInvisibleToUser();
                if (!mCalled) {
                    WebLog.error("Fragment" + getClass() + "-" + getTag(), "did not call through to super.onInVisibleToUser()");
                }
            }
        }
    }

    public boolean isVisibleToUser() {
        // All three must hold: hint true, resumed, and isVisible (added, not hidden, view
        // attached); a hidden tab stays false even while resumed.
        return getUserVisibleHint() && isResumed() && isVisible();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleToUser(!hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public void onInvisibleToUser() {
        mCalled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // getActivity is null when detached, and then the pause path runs no invisibility check.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkVisibleToUser(false);
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        checkVisibleToUser(true);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching or detaching the view changes isVisible, so these events also feed the check.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                checkVisibleToUser(true);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                checkVisibleToUser(false);
            }
        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void onVisibleToUser() {
        mCalled = true;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so getUserVisibleHint already returns the new value when
        // checkVisibleToUser reads it.
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibleToUser(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
