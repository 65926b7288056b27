package com.dallevex.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the media SDK's camera preview view (a capture SDK, not rebuilt): an empty
 * layout, as no camera is opened.
 */
public class HYCameraPreViewLayout extends FrameLayout {
    public HYCameraPreViewLayout(Context context) {
        super(context);
    }
}
