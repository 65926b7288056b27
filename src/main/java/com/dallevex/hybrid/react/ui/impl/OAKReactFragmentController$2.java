package com.dallevex.hybrid.react.ui.impl;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.ui.HYReactFragment;

class OAKReactFragmentController$2 implements HYReactFragment.IControllerDelegate {
    final OAKReactFragmentController controller;

    OAKReactFragmentController$2(OAKReactFragmentController controller) {
        super();
        this.controller = controller;
    }

    /**
     * The toolbar host gets the argument first, then the fragment host. The method returns true as
     * soon as one of them consumes it.
     */
    @Override public boolean handleArgument(ReactPageController.Argument argument) {
        CrossPlatformFragmentHost host = this.controller.requireHost().onGetHost();
        if (host != null) {
            CrossPlatformToolbarHost toolbarHost = host.onGetToolbarHost();
            if (toolbarHost != null && ReactPageController.handleToolbarArgument(toolbarHost, argument)) {
                return true;
            }

            if (ReactPageController.handleHostArgument(host, argument)) {
                return true;
            }
        }

        // Reached both when there is no host and when neither handler consumed the argument.
        ReactLog.warn("ReactFragmentController", "host is null??or actionBar and activity has no action to process");
        return false;
    }
}
