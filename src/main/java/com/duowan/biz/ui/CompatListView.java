/*
 * A ListView that acts as a nested-scrolling child through androidx's NestedScrollingChildHelper,
 * so a nested-scrolling parent sees its vertical drags. Each constructor creates the helper before
 * enabling nested scrolling, because the overridden setNestedScrollingEnabled forwards to it.
 * onTouchEvent starts a vertical nested scroll on down and offers each move's delta to the parent
 * before and after the list uses it. It stops the nested scroll on up or cancel and always passes
 * the event on to ListView. isReadyForPullStart reports whether the list sits exactly at its top.
 */
package com.duowan.biz.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.raldavex.collections.ArrayEx;

public class CompatListView extends ListView implements NestedScrollingChild
{
    /**
     * Holds all nested-scrolling state; every NestedScrollingChild method here delegates to it.
     */
    private NestedScrollingChildHelper helper;
    /**
     * Raw screen Y of the previous touch, truncated to int; each move measures its delta from it.
     */
    private int mLastTouchY;

    public CompatListView(Context context) {
        super(context);
        // Must be assigned before the next call, which the override forwards to the helper.
        this.helper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
        init(context);
    }

    public CompatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.helper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
        init(context);
    }

    public CompatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.helper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompatListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.helper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
        init(context);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();

    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchY = (int) ev.getRawY();
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                float newY = ev.getRawY();
                // Positive when the finger moves up: a previous Y of 400 and a new Y of 380 give
                // dy 20.
                float dy = mLastTouchY - newY;
                // On Lollipop and later, or when a single move jumps more than 50 px, dy becomes
                // 0, so only small pre-Lollipop moves carry a delta to the parent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Math.abs(dy) > 50) {
                    dy = 0F;
                }
                mLastTouchY = (int)newY;
                int[] tmp = new int[2];
                int[] tmpo = new int[2];

                int dyi = (int)dy;

                // The parent writes the vertical amount it consumed into index 1 of tmp; tmpo
                // receives the window offset.
                dispatchNestedPreScroll(0, dyi, tmp, tmpo);
                if (ArrayEx.get(tmp, 1, 0) > 0) {
                    // Shifts the event so ListView scrolls only the remainder: with dy 20 and 8
                    // consumed, the event's y moves by 12.
                    ev.setLocation(ev.getX(), ev.getY() + dy - ArrayEx.get(tmp, 1, 0));
                }//如果消耗了就需要消耗后的dy给下面的nest

                int first = getFirstVisiblePosition();
                getLastVisiblePosition();

                // Reports the part left after the parent, 20 - 8 = 12 in the same example, as
                // consumed by the list.
                dispatchNestedScroll(0, (int)(dy-ArrayEx.get(tmp, 1, 0)), 0, 0, null);

                // At the first item with the finger moving down (dy < 0), the whole integer delta
                // is offered again as unconsumed; dy -15 is sent as dyUnconsumed -15.
                if (first == 0) {
                    if (dy < 0) {
                        dispatchNestedScroll(0, 0, 0, dyi, null);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
        }
        // The event always reaches ListView, which scrolls and returns its usual result.
        return super.onTouchEvent(ev);
    }

    public boolean isReadyForPullStart() {
        int first = getFirstVisiblePosition();
        if (first == 0) {
            View view = getChildAt(0);
            if (view != null) {
                // At the top only when the first child's top edge lines up with the top padding;
                // an empty list counts as at the top.
                return view.getTop() == getPaddingTop();
            }
            return true;
        }
        return false;
    }

    private void init(Context context) {
    }
}
