/*
 * Frame host whose load callbacks do nothing, for screens that show no load-state views.
 */
package com.dallevex.hybrid.framework.ui;

public class SimpleCrossPlatformFrameHost implements CrossPlatformFrameHost {

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadError() {

    }
}
