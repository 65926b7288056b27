package com.duowan.biz.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.fig.gamingroom.impl.ui.widget.FigFrameAnimationView;

/**
 * The frame-animation image view under the name the list and refresh code use; the view itself is
 * FigFrameAnimationView.
 */
public class FrameAnimationView extends FigFrameAnimationView {

    public FrameAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameAnimationView(Context context) {
        super(context);
    }
}
