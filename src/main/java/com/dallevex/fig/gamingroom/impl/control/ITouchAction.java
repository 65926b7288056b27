/*
 * Defines a touch handler that gets each event with the video width and height, and reports zoom
 * factors and pan distances to a listener.
 */
package com.dallevex.fig.gamingroom.impl.control;

import android.view.MotionEvent;

/**
 * Description :触控对象
 */
public interface ITouchAction {
    /**
     * 触控事件处理
     */
    boolean handleTouchEvent(MotionEvent event, int videoWidth, int videoHeight, ITouchActionListener actionListener);

    interface ITouchActionListener {
        void onScale(float scaleFactor);
        void onMove(float distanceX, float distanceY);
    }
}
