/*
 * Chooses which HYWebFragment a cross-platform host shows and shows it in the host's fragment
 * container. onCreate reads a long key from the host intent and fetches that fragment from
 * HYWebMapManager, but prefers any fragment already attached to the container; any missing piece
 * reports a load error to the frame host instead. The chosen fragment gets showActionbar=true in
 * its arguments and, when the hosting activity implements IWebCompatActivity, that activity as its
 * title, load and history listener.
 */
package com.dallevex.hybrid.webview.activity.impl;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;
import com.dallevex.hybrid.webview.activity.IWebCompatActivity;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.router.HYWebMapManager;

public class OAKWebFragmentController extends CrossPlatformFragmentController {
    /**
     * Set only when onCreate succeeds; getFragment returns null before that or after any error
     * path.
     */
    private HYWebFragment mWebFragment;

    public OAKWebFragmentController(@NonNull CrossPlatformFragmentHostCallback hostCallback) {
        super(hostCallback);
    }

    @Override
    public void onCreate() {
        Intent intent = getHostIntent();
        // A key of 0 counts as no fragment, exactly like a missing intent.
        if (intent == null || intent.getLongExtra("hyWebFragment", 0) == 0) {
            showError();
            return;
        }
        long fragmentKey = intent.getLongExtra("hyWebFragment", 0);
        Fragment fragment = HYWebMapManager.getInstance().removeFragment(fragmentKey);
        FragmentManager fm = getHostFragmentManager();
        if (fm == null) {
            showError();
            return;
        }
        // a fragment already attached to the container takes precedence
        Fragment existing = fm.findFragmentById(requireHost().getFragmentContainer());
        if (existing != null) {
            fragment = existing;
        }
        // Null only when the key maps to nothing and the container is empty.
        if (fragment == null) {
            showError();
            return;
        }
        mWebFragment = (HYWebFragment) fragment;
        // Every fragment that reaches show ends up with a non-null arguments bundle, which the
        // host activity relies on when building its toolbar style.
        Bundle b = mWebFragment.getArguments();
        if (b != null) {
            b.putBoolean("showActionbar", true);
        } else {
            b = new Bundle();
            b.putBoolean("showActionbar", true);
            mWebFragment.setArguments(b);
        }
        Activity activity = requireHost().getActivity();
        // A host that doesn't implement IWebCompatActivity still shows the page but receives no
        // title, load or history callbacks.
        if (activity instanceof IWebCompatActivity) {
            IWebCompatActivity webActivity = (IWebCompatActivity) activity;
            mWebFragment.setTitleListener(webActivity);
            mWebFragment.setLoadListener(webActivity);
            mWebFragment.setUpdateHistoryListener(webActivity);
        }
        if (mWebFragment != null) {
            mWebFragment.show(fm, requireHost().getFragmentContainer());
        }
    }

    private void showError() {
        CrossPlatformFrameHost host = getFrameHost();
        if (host != null) {
            host.onLoadError();
        }
    }

    @Nullable
    @Override
    public Fragment getFragment() {
        return mWebFragment;
    }
}
