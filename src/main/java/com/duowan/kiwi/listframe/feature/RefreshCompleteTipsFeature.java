/*
 * Shows a short tip that slides down from the top of the host view after each full refresh and
 * slides back up 2.5 seconds later. onViewCreated takes the root view as the container.
 * onRefreshFinished inflates the tip once, animates it in and schedules hideTipsRunnable.
 * onDestroyView cancels the pending hide and drops the tip, so a new view inflates its own.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.annotation.Feature;

/**
 * 刷新完成后的提示功能
 */
@Feature
public class RefreshCompleteTipsFeature extends AbsBaseFeature {

    public boolean tipsEnabled;
    public ViewGroup tipsContainer;
    public View tipsView;
    public int tipsHeight;

    public static final String LOG_TAG = RefreshCompleteTipsFeature.class.getSimpleName();

    /**
     * tipsView is checked here because onDestroyView clears it.
     */
    public Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (tipsView != null) {
                setTipsViewVisible(false);
            }
        }
    };

    /**
     * Only full replaces show the tip. The tip view is created lazily for each host view, and then reused.
     */
    public void onRefreshFinished(RefreshListener.RefreshMode refreshMode) {
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            if (tipsContainer != null && tipsEnabled) {
                if (tipsView == null) {
                    tipsView = LayoutInflater.from(tipsContainer.getContext()).inflate(R.layout.base_refresh_success_tip_view, tipsContainer, false);
                    tipsContainer.addView(tipsView);

                    // The tip starts one layout height above its resting place, so the first show
                    // slides it down into view.
                    tipsHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.refresh_tip_layout_height);
                    tipsView.setTranslationY(-tipsHeight);
                }
                setTipsViewVisible(true);
                // Removing the pending hide first restarts the timer, so back-to-back refreshes
                // keep the tip up until 2500 ms after the last one.
                BaseApp.removeRunOnMainThread(hideTipsRunnable);
                BaseApp.runOnMainThreadDelayed(hideTipsRunnable, 2500);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String namespace) {
        super.onViewCreated(view, savedInstanceState, namespace);
        if (view == null) {
            KLog.debug(LOG_TAG, "view is null");
            return;
        }
        // The root view itself hosts the tip, so it must be a ViewGroup; tipsEnabled still has to
        // be set for anything to show.
        tipsContainer = (ViewGroup) view;
    }

    public void setTipsViewVisible(boolean value) {
        // Each call retargets the view's animator, so a hide can interrupt a show that is still
        // running. The hidden position is one pixel above the starting offset.
        tipsView.animate()
                .translationY(value ? 0 : -tipsHeight - 1)
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseApp.removeRunOnMainThread(hideTipsRunnable);
        tipsView = null;
    }
}
