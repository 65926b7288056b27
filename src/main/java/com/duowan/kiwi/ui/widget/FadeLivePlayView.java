/*
 * A FrameLayout that starts fully transparent and, when fade() is called, animates its alpha from
 * 0 to 1 over 500 ms. Both attaching and detaching set alpha back to 0, and detaching also cancels
 * a running fade, so each time the view is shown again it stays hidden until it is faded in again.
 */
package com.duowan.kiwi.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FadeLivePlayView extends FrameLayout {
    private ObjectAnimator alphaAnimator;

    public FadeLivePlayView(@NonNull Context context) {
        this(context, null);
    }

    public FadeLivePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeLivePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
        resetAlpha();
    }

    private void initAnimator() {
        // The guard lets initAnimator run more than once while keeping a single animator that
        // targets this view's ALPHA property.
        if (alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f);
            alphaAnimator.setDuration(500L);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resetAlpha();
    }

    public void fade() {
        // The fade only starts from full transparency. A call during or after a fade-in therefore
        // does nothing, and the animator never jumps a partly visible view back to 0.
        if (getAlpha() == 0)
            alphaAnimator.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling leaves alpha wherever the animation stopped, such as 0.4. The reset
        // afterwards brings it back to 0 so that fade() can start again.
        alphaAnimator.cancel();
        resetAlpha();
    }

    private void resetAlpha() {
        setAlpha(0);
    }

}
