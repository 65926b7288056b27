/*
 * Abstract base for a controller that runs the fragment shown inside a host activity. It reaches
 * the activity and its parts only through the host callback passed to the constructor. Subclasses
 * implement onCreate, and the hosting activity forwards intent, leave-hint, back and
 * activity-result events to the empty hooks here. Lookups return null when the callback's context
 * was not an Activity or when the callback gives no CrossPlatformFragmentHost.
 */
package com.dallevex.hybrid.framework.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class CrossPlatformFragmentController {

    /**
     * Set once in the constructor; every lookup below goes through it.
     */
    @NonNull
    private final CrossPlatformFragmentHostCallback mHost;

    public CrossPlatformFragmentController(@NonNull CrossPlatformFragmentHostCallback host) {
        mHost = host;
    }

    @NonNull
    public CrossPlatformFragmentHostCallback requireHost() {
        return mHost;
    }

    public abstract void onCreate();

    @Nullable
    protected Intent getHostIntent() {
        Activity activity = requireHost().getActivity();
        return activity != null ? activity.getIntent() : null;
    }

    @Nullable
    protected FragmentManager getHostFragmentManager() {
        Activity activity = requireHost().getActivity();
        return activity != null ? activity.getFragmentManager() : null;
    }

    /**
     * Finds the fragment now placed in the host's container id, using android.app.FragmentManager;
     * returns null when there is no activity or nothing is attached there.
     */
    @Nullable
    public Fragment getFragment() {
        FragmentManager fragmentManager = getHostFragmentManager();
        if (fragmentManager != null) {
            return fragmentManager.findFragmentById(requireHost().getFragmentContainer());
        }
        return null;
    }

    @Nullable
    public CrossPlatformToolbarHost getToolbarHost() {
        CrossPlatformFragmentHost crossPlatformFragmentHost = requireHost().onGetHost();
        if (crossPlatformFragmentHost != null) {
            return crossPlatformFragmentHost.onGetToolbarHost();
        }
        return null;
    }

    @Nullable
    public CrossPlatformFrameHost getFrameHost() {
        CrossPlatformFragmentHost crossPlatformFragmentHost = requireHost().onGetHost();
        if (crossPlatformFragmentHost != null) {
            return crossPlatformFragmentHost.onGetFrameHost();
        }
        return null;
    }

    public void onNewIntent(Intent intent) {

    }

    public void onUserLeaveHint() {

    }

    public void onBackPressed() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
