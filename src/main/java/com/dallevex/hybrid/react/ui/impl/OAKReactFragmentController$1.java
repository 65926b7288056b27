package com.dallevex.hybrid.react.ui.impl;

import com.dallevex.hybrid.react.ui.OnReactLoadListener;

class OAKReactFragmentController$1 implements OnReactLoadListener {
    final OAKReactFragmentController controller;

    OAKReactFragmentController$1(OAKReactFragmentController controller) {
        super();
        this.controller = controller;
    }

    @Override public void onLoadStart() {
        this.controller.notifyLoadStart();
    }

    @Override public void onLoadFinish() {
        this.controller.notifyLoadFinished();
    }

    /**
     * The message is discarded, so the host learns that loading failed but not why.
     */
    @Override public void onLoadError(String message) {
        this.controller.notifyLoadError();
    }
}
