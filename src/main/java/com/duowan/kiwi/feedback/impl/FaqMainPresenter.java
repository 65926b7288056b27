/*
 * Presenter paired with FaqMainFragment. It holds the fragment from construction until onDestroy
 * and subscribes on the main thread to network availability changes with an empty handler.
 */
package com.duowan.kiwi.feedback.impl;

import com.duowan.ark.ArkProperties;
import com.duowan.kiwi.common.base.presenter.BasePresenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FaqMainPresenter extends BasePresenter {

    private FaqMainFragment fragment;
    private boolean enabled = true;

    public FaqMainPresenter(FaqMainFragment faqMainFragment) {
        this.fragment = faqMainFragment;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> p) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment reference is dropped after the base teardown, so the presenter stops
        // holding the destroyed fragment.
        fragment = null;
    }



}
