/*
 * Drags a floating window by following the finger. On touch-down it records the window's x/y from
 * the shared layout params and the finger's raw screen position; on each move it sets the window
 * to that start plus the finger's displacement and relayouts it. Every event first goes to the
 * gesture detector, so taps and double taps are still recognised.
 */
package com.duowan.biz.report.monitor.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class DancerTouchListener implements View.OnTouchListener {

    public WindowManager.LayoutParams layoutParams = null;
    public WindowManager windowManager = null;
    public GestureDetector gestureDetector = null;
    public int startX;
    public int startY;
    public float downRawX;
    public float downRawY;

    public DancerTouchListener(WindowManager.LayoutParams layoutParams, WindowManager windowManager, GestureDetector gestureDetector) {
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = layoutParams.x;
                startY = layoutParams.y;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // E.g. the window is at x=100 and the finger goes down at rawX 300; a move to rawX
                // 350 gives x=150. Raw coordinates are used because the view itself moves under
                // the finger.
                layoutParams.x = startX + (int) (event.getRawX() - downRawX);
                layoutParams.y = startY + (int) (event.getRawY() - downRawY);
                windowManager.updateViewLayout(v, layoutParams);
                break;
            default:
                break;
        }
        // Returning false lets the view's own onTouchEvent handle the event after this listener.
        return false;

    }
}
