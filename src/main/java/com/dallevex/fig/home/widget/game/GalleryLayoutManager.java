/*
 * Lays items out as a LinearLayoutManager does, and after each layout pass and each scroll step
 * reports every child's offset from the centre to the transformer. attach installs it on a
 * RecyclerView, adds a LinearSnapHelper when no fling listener is set, and centres the start item
 * once a layout pass has measured it.
 */
package com.dallevex.fig.home.widget.game;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row or column that snaps its nearest item to the centre and hands every laid-out item to an
 * ItemTransformer with its distance from the centre, in item sizes.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private ItemTransformer mItemTransformer;

    public GalleryLayoutManager(int orientation) {
        // Items run in the given orientation and are not reversed.
        super(null, orientation, false);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    /**
     * Becomes the layout manager of recyclerView, snapping to the centre, with selectedPosition
     * first shown in the centre.
     */
    public void attach(final RecyclerView recyclerView, final int selectedPosition) {
        recyclerView.setLayoutManager(this);
        // A SnapHelper throws IllegalStateException when an OnFlingListener is already set, so an
        // existing fling listener is left in control instead.
        if (recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
        // This puts the item at the leading edge; the posted step runs after layout, when the item
        // has a size, and moves it to the centre. Example: a 1080 px wide list with a 600 px item
        // gives an offset of (1080 - 600) / 2 = 240.
        scrollToPosition(selectedPosition);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                View item = findViewByPosition(selectedPosition);
                // If the item was not laid out, for instance a position past the data, it stays
                // where scrollToPosition left it.
                if (item != null) {
                    int size = getOrientation() == HORIZONTAL ? item.getWidth() : item.getHeight();
                    int total = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
                    scrollToPositionWithOffset(selectedPosition, (total - size) / 2);
                }
            }
        });
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Runs after super so the transformer sees the children at their final positions.
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The scrolled distance is passed through unchanged so RecyclerView knows how much of dx
        // was consumed.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (mItemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            // Skips children not yet measured, which would otherwise divide by zero below.
            if (size <= 0) {
                continue;
            }
            float childCenter = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // The fraction is the distance in item sizes: in a 1000 px row the centre is 500; a
            // 400 px child spanning 700 to 1100 has its centre at 900, giving (900 - 500) / 400 =
            // 1.0. Children before the centre get negative values, and a centred child gets 0.
            mItemTransformer.transform(this, child, (childCenter - center) / size);
        }
    }

    public interface ItemTransformer {
        void transform(GalleryLayoutManager manager, View item, float fraction);
    }
}
