/*
 * Callbacks marking the start, success or failure of a content load.
 */
package com.dallevex.hybrid.framework.ui;

public interface CrossPlatformFrameHost {

    void onLoadStart();

    void onLoadFinished();

    void onLoadError();
}
