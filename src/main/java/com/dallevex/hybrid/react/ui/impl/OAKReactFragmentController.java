/*
 * Shows a React page fragment in the host's fragment container. The fragment is taken from
 * ReactMapManager through removeFragment, using a long key read from the host intent. An
 * HYReactFragment also gets two hooks: a load listener that forwards start, finish and error to
 * the frame host through the notify methods, and a delegate that offers page arguments first to
 * the toolbar host and then to the fragment host.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactMapManager;

/**
 * 针对多平台
 */
public class OAKReactFragmentController extends CrossPlatformFragmentController {

    /**
     * Hands the host callback to the base controller, which requireHost() reads later in onCreate
     * and in the delegate.
     */
    public OAKReactFragmentController(@NonNull CrossPlatformFragmentHostCallback host) {
        super(host);
    }

    /**
     * Shows the fragment the router left under the intent's key, wired to report its load to the
     * frame host and its page arguments to the hosts.
     */
    @Override
    public void onCreate() {
        Intent intent = getHostIntent();
        // A missing extra falls back to key 0L, so the lookup still runs with 0. A null intent
        // skips the lookup altogether.
        Fragment fragment = intent == null ? null
                : ReactMapManager.getInstance().removeFragment(intent.getLongExtra("extra_oak_react_fragment_key", 0L));
        FragmentManager fragmentManager = getHostFragmentManager();
        // If either the fragment or the manager is missing, onCreate logs and returns, so nothing
        // is shown and no hooks are attached.
        if (fragment == null || fragmentManager == null) {
            ReactLog.error("ReactFragmentController", "no fragment to show");
            return;
        }
        // Any other fragment type is still shown below, but it has no load reporting and no
        // argument routing.
        if (fragment instanceof HYReactFragment) {
            HYReactFragment reactFragment = (HYReactFragment) fragment;
            reactFragment.mOnReactLoadListener = new OnReactLoadListener() {
                @Override
                public void onLoadStart() {
                    notifyLoadStart();
                }

                @Override
                public void onLoadFinished() {
                    notifyLoadFinished();
                }

                @Override
                public void onLoadError(String message) {
                    // The message is dropped, so the frame host only learns that an error
                    // happened.
                    notifyLoadError();
                }
            };
            reactFragment.mControllerDelegate = new HYReactFragment.IControllerDelegate() {
                @Override
                public boolean process(ReactPageController.Argument argument) {
                    // The toolbar host is tried before the fragment host, and the first one that
                    // returns true ends the call. False is returned when the host is null or
                    // neither one handles the argument.
                    CrossPlatformFragmentHost host = requireHost().onGetHost();
                    if (host != null) {
                        CrossPlatformToolbarHost toolbarHost = host.onGetToolbarHost();
                        if (toolbarHost != null && ReactPageController.invokeCallback(toolbarHost, argument)) {
                            return true;
                        }

                        if (ReactPageController.invokeCallback(host, argument)) {
                            return true;
                        }
                    }

                    ReactLog.warn("ReactFragmentController", "host is null??or actionBar and activity has no action to process");
                    return false;
                }
            };
        }
        // replace swaps out whatever fragment is already in the container. commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved.
        fragmentManager.beginTransaction()
                .replace(requireHost().getFragmentContainer(), fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Each notify method looks up the frame host at call time and does nothing when it is null, so
     * load events that arrive without a frame host are dropped.
     */
    final void notifyLoadStart() {
        CrossPlatformFrameHost host = getFrameHost();
        if (host != null) {
            host.onLoadStart();
        }
    }

    final void notifyLoadFinished() {
        CrossPlatformFrameHost host = getFrameHost();
        if (host != null) {
            host.onLoadFinished();
        }
    }

    final void notifyLoadError() {
        CrossPlatformFrameHost host = getFrameHost();
        if (host != null) {
            host.onLoadError();
        }
    }

}
