/*
 * ViewPager that stops intercepting touches that start inside registered child views on their
 * registered page, so those views can handle horizontal gestures themselves. addConflict records
 * pairs of view id and page index. onInterceptTouchEvent compares the event's screen position with
 * each view's on-screen bounds.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class ScrollCompatViewPager extends BaseViewPager
{
    private List<ViewFocus> lateralTouchViews = new ArrayList<>();

    public ScrollCompatViewPager(Context context) {
        super(context);
    }

    public ScrollCompatViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts true; any matching registration turns it false, and then super is never consulted
        // for this event.
        boolean result = true;

        for (int i = 0; i < lateralTouchViews.size(); i++) {
            // Views not found under the pager are skipped.
            View view = findViewById(ListEx.get(lateralTouchViews, i,null).viewId);
            if (view != null) {
                if (getCurrentItem() == ListEx.get(lateralTouchViews, i,null).pageIndex) {
                    if (isPointInView(view, (int) ev.getRawX(), (int) ev.getRawY())) {
                        result = false;
                    }
                }
            }
        }

        return result ? super.onInterceptTouchEvent(ev) : false;
    }

    /**
     * The drawing rect is offset by the view's screen position so it can be compared with the
     * event's raw screen coordinates.
     */
    private boolean isPointInView(View view, int x, int y) {
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(ArrayEx.get(location, 0, 0), ArrayEx.get(location, 1, 0));
        return outRect.contains(x, y);
    }

    /**
     * Reused across calls rather than allocated for each touch event.
     */
    private Rect outRect = new Rect();
    private int[] location = new int[2];

    public void addConflict(int targetId, int pageNum) {
        // Duplicate entries are allowed and only repeat the same check.
        ListEx.add(lateralTouchViews,new ViewFocus(targetId, pageNum));
    }

    public class ViewFocus {
        int viewId;
        int pageIndex;

        public ViewFocus(int targetId, int pageNum) {
            viewId = targetId;
            pageIndex = pageNum;
        }
    }
}
