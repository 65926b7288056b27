/*
 * Turns a fling into wheel motion: onFling passes only the vertical velocity to the wheel's
 * scrollBy and returns true to report the gesture as consumed, and horizontal velocity is ignored.
 */
package com.duowan.kiwi.ui.widget.wheelview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.duowan.kiwi.ui.widget.wheelview.view.WheelView;

public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public LoopViewGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        return true;
    }
}
