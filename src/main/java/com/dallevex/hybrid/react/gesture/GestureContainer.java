/*
 * FrameLayout that reports a stored flag to its parent on every touch event dispatched to it. The
 * flag says whether the parent may intercept those touches and is set through
 * setDisallowInterceptTouchEvent. It starts as false, so the parent intercepts as usual until told
 * otherwise.
 */
package com.dallevex.hybrid.react.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可控制父容器是否拦截触摸事件的容器
 */
public class GestureContainer extends FrameLayout {

    // 是否禁止父容器拦截触摸事件
    private boolean mDisallowIntercept = false;

    public GestureContainer(@NonNull Context context) {
        super(context);
    }

    public GestureContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Only stores the value, so it takes effect from the next dispatched touch event.
        mDisallowIntercept = disallowIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent again on every event because a ViewGroup clears any disallow request when a new
        // gesture begins on ACTION_DOWN.
        getParent().requestDisallowInterceptTouchEvent(mDisallowIntercept);
        return super.dispatchTouchEvent(ev);
    }

}
