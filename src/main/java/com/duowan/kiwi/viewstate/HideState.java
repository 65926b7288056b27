/*
 * Animates a value from 1 to 0 over 300 ms at a constant rate and reports each value through the
 * listener's onRunningShowAnimation. At the start, the listener is switched to the previous state
 * and then told the animation began. At the end, it is told the animation finished and then
 * switched to the next state. Cancelling a running animator also ends it, which fires the end
 * callback.
 */
package com.duowan.kiwi.viewstate;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.duowan.biz.ui.SimpleAnimationListener;

public class HideState extends BaseViewState {
    public ValueAnimator animator;

    public HideState(IStateChangeListener listener) {
        super(listener);
    }

    @Override
    public void startAnimation() {
        // A running animation is left alone, so repeated calls neither restart it nor stack
        // listeners.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // A new animator is built on each start, so its listeners belong to that instance only.
        animator = ValueAnimator.ofFloat(1.0f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(animationListener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                listener.onRunningShowAnimation(value);
            }
        });
        animator.start();
    }

    @Override
    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public final SimpleAnimationListener animationListener = new SimpleAnimationListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            listener.onEndShowAnimation();
            listener.setViewState(getNextState());
        }

        @Override
        public void onAnimationStart(Animator animation) {
            listener.setViewState(getPreviousState());
            listener.onStartShowAnimation();
        }
    };
}
