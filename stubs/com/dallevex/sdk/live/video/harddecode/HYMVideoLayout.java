package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the media SDK's video container (a renderer SDK, not rebuilt): an empty
 * frame the player would draw into.
 */
public class HYMVideoLayout extends FrameLayout {
    public HYMVideoLayout(Context context) {
        super(context);
    }

    public HYMVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
