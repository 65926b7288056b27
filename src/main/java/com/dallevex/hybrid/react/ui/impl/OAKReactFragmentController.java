package com.dallevex.hybrid.react.ui.impl;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;

/**
 * 针对多平台
 */
public class OAKReactFragmentController extends CrossPlatformFragmentController {

    /**
     * Each notify method forwards only when a frame host is attached. Without one, the event is
     * dropped silently.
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
