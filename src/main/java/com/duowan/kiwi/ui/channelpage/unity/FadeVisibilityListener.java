/*
 * Animator listener that makes its view visible when a fade starts, sets it INVISIBLE at the end
 * only when hiding, then notifies an optional listener.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;
import android.view.View;

import com.duowan.biz.ui.SimpleAnimationListener;

final class FadeVisibilityListener extends SimpleAnimationListener {
    /**
     * view must be set before the animation starts.
     */
    View view;
    boolean visible;
    NodeVisible.OnVisibleChangedListener listener;

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!visible) {
            view.setVisibility(View.INVISIBLE);
        }
        if (listener != null) {
            listener.onVisibleChanged(visible);
        }
    }
}
