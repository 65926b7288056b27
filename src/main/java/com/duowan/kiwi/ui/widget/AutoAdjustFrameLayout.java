package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that an image preview page shows over its picture until the picture has loaded.
 */
public class AutoAdjustFrameLayout extends FrameLayout {

    public AutoAdjustFrameLayout(Context context) {
        super(context);
    }

    public AutoAdjustFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
