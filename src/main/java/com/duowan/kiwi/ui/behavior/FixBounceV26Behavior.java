/*
 * AppBarLayout behavior that ends fling-driven nested scrolling once the bar reaches its fully
 * expanded or fully collapsed edge. The XML constructor plants its own OverScroller into an
 * inherited field by reflection. That lets the behavior abort the fling animation the scroller
 * runs before each non-touch pre-scroll is handled.
 */
package com.duowan.kiwi.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixBounceV26Behavior extends AppBarLayout.Behavior {
    private OverScroller scroller;

    public FixBounceV26Behavior() {
    }

    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    private void initScroller(Context context) {
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            // The field is looked up two levels above the runtime class; any reflection failure is
            // swallowed, leaving the scroller held only by this class.
            Class<? super FixBounceV26Behavior> clz =
                    (Class<? super FixBounceV26Behavior>) this.getClass().getSuperclass().getSuperclass();
            Field mScroller = clz.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, scroller);
        } catch (Exception e) {
            //no-op
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // The no-argument constructor never creates a scroller, so it may be null here.
            if (scroller != null && scroller.computeScrollOffset()){
                scroller.abortAnimation();
            }
            int topAndBottomOffset = getTopAndBottomOffset();
            // Offset 0 means fully expanded; with a scroll range of 300, an offset of -300 means
            // fully collapsed, so further dy in that direction stops the fling.
            if ((dy < 0 && topAndBottomOffset == 0) || (dy > 0 && topAndBottomOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
