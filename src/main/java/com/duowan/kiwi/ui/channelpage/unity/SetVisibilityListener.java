/*
 * Animator listener that makes its view visible at the start so the animation can be seen, then
 * sets the final visibility from visible at the end and notifies an optional listener.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;
import android.view.View;

import com.duowan.biz.ui.SimpleAnimationListener;

final class SetVisibilityListener extends SimpleAnimationListener {

    View view;
    boolean visible;
    NodeVisible.OnVisibleChangedListener listener;

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (listener != null) {
            listener.onVisibleChanged(visible);
        }
    }


}
