package com.dallevex.hybrid.react.ui;

import androidx.annotation.UiThread;

/**
 * All callbacks are annotated to run on the UI thread.
 */
public interface OnReactLoadListener {

    /**
     * on load start
     */
    @UiThread
    void onLoadStart();

    /**
     * on load finished
     */
    @UiThread
    void onLoadFinished();

    /**
     * on load error
     * @param message errMsg
     */
    @UiThread
    void onLoadError(String message);

}
