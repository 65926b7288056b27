/*
 * A Lottie animation view that switches to software rendering in each of its three constructors,
 * so every instance draws with RenderMode.SOFTWARE whichever constructor creates it.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

public class FigAnimationView extends LottieAnimationView {
    public final static String TAG = "KiwiAnimationView";

    public FigAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setSoftwareRenderMode();
    }

    public FigAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSoftwareRenderMode();
    }

    public FigAnimationView(Context context) {
        super(context);
        this.setSoftwareRenderMode();
    }


    /**
     * 设置使用软件渲染模式
     */
    public final void setSoftwareRenderMode() {
        // Being final, it cannot be overridden, which keeps the constructor call predictable;
        // calling it again later brings back software mode if another mode was set.
        setRenderMode(RenderMode.SOFTWARE);
    }
}
