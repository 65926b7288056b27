/*
 * Animator listener that passes visible to its listener when the animation ends; listener must be
 * non-null by then.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;

import com.duowan.biz.ui.SimpleAnimationListener;

final class NotifyOnEndListener extends SimpleAnimationListener {

    boolean visible;
    NodeVisible.OnVisibleChangedListener listener;

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onVisibleChanged(visible);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
