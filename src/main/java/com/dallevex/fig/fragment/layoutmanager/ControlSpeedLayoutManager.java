/*
 * A linear layout manager whose smooth scrolls run faster once the list has been scrolled past a
 * threshold position. Each smoothScrollToPosition call builds a new scroller that reads the first
 * visible position whenever it works out its speed. The speedFactor given at construction serves
 * both as that threshold and as the multiplier.
 */
package com.dallevex.fig.fragment.layoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ControlSpeedLayoutManager extends LinearLayoutManager{
    /**
     * Both the position below which the default speed is kept and the multiplier applied above it.
     */
    private int speedFactor;
    public ControlSpeedLayoutManager(Context context,int orientation, boolean reverseLayout,int speedFactor) {
        super(context,orientation,reverseLayout);
        this.speedFactor=speedFactor;
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller=new LinearSmoothScroller(recyclerView.getContext()){
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                int firstItem = ControlSpeedLayoutManager.this.findFirstVisibleItemPosition();
                // The returned value is milliseconds per pixel, so dividing it speeds the scroll
                // up. With speedFactor 5 and first visible item 20, the time per pixel is the
                // default divided by 20 and multiplied by 5, which is a quarter of the default.
                if (firstItem < speedFactor) {
                    return super.calculateSpeedPerPixel(displayMetrics);
                } else {
                    // the further down the list, the faster the scroll
                    return super.calculateSpeedPerPixel(displayMetrics) / firstItem * speedFactor;
                }
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
