/*
 * Setting the flag is thread-aware. A call from the main thread applies at once, while a call from
 * any other thread is posted to the view's queue, so the field is written only on the main thread
 * and the change takes effect a little later.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout that, when told to, intercepts all touch events before they reach its children.
 */
public class GestureInterceptFrameLayout extends FrameLayout {
    private boolean mIsInterceptTouchEvent = false;

    public GestureInterceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    public GestureInterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureInterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean isIntercept) {
        // Comparing the current looper with the main looper tells whether the caller is on the UI
        // thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mIsInterceptTouchEvent = isIntercept;
        } else {
            post(() -> applyIntercept(isIntercept));
        }
    }

    private void applyIntercept(boolean intercept) {
        mIsInterceptTouchEvent = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the rest of the gesture to this layout's own onTouchEvent. A child
        // that had already received the gesture's earlier events gets ACTION_CANCEL.
        if (mIsInterceptTouchEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
