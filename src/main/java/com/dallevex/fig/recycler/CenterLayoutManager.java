/*
 * Centres the target item when smooth-scrolling a RecyclerView. smoothScrollToPosition replaces
 * the default scroller with CenterSmoothScroller, which computes the offset that lines up the
 * midpoint of the target view with the midpoint of the list. Each such scroll's deceleration phase
 * also lasts a fixed 400 ms.
 */
package com.dallevex.fig.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call because a SmoothScroller is started once for one
        // target position.
        RecyclerView.SmoothScroller smoothScroller= new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        //返回：滚动到ChildView中间需要的偏移量
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Returns the list's midpoint minus the view's midpoint, using integer division, and
            // ignores snapPreference. For example, a box of 0..1000 and a view of 100..300 give
            // 500 - 200 = 300, which moves the view 300 px toward the centre.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public int calculateTimeForDeceleration(int dx) {
            // The deceleration phase always takes 400 ms whatever the distance dx.
            return 400;
        }
    }
}
