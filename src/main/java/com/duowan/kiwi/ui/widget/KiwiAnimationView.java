/*
 * A Lottie animation view that switches to software rendering in each of its three constructors,
 * whether it is created in code or inflated from XML.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

/**
 * lottie动画的实现视图
 */
public class KiwiAnimationView extends LottieAnimationView {

    public final static String TAG = "KiwiAnimationView";

    public KiwiAnimationView(Context context) {
        super(context);
        initRenderMode();
    }

    public KiwiAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderMode();
    }

    public KiwiAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRenderMode();
    }


    /**
     * Final, so subclasses cannot replace what the constructors call. Callers can still change the
     * mode afterwards with setRenderMode.
     */
    public final void initRenderMode() {
        setRenderMode(RenderMode.SOFTWARE);
    }

}
