/*
 * Animator listener that only reports visible to its listener at the end; listener must be set,
 * because it is called without a null check.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;

import com.duowan.biz.ui.SimpleAnimationListener;

final class NotifyListener extends SimpleAnimationListener {

    boolean visible;
    NodeVisible.OnVisibleChangedListener listener;

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onVisibleChanged(visible);
    }
}
