/*
 * Draws bottom divider bars, and side bars in grids, for RecyclerView items chosen by an
 * ItemDecorationCallback. For each position, isDivider decides whether a divider applies, and
 * applyConfig then fills the single shared DividerConfig. getItemOffsets reserves the bar's space
 * and onDraw paints into it. Because config, paint and bounds are reused for every child, their
 * values always come from the most recent applyConfig call.
 */
package com.duowan.kiwi.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;

public class KiwiDividerDecoration extends RecyclerView.ItemDecoration {

    private DividerConfig config = new DividerConfig();
    private ItemDecorationCallback callback;

    private Paint paint;
    private Rect bounds;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no callback, nothing is drawn.
        if (null == callback) {
            super.onDraw(c, parent, state);
            return;
        }

        int count = parent.getChildCount();
        int spanIndex;
        View child;
        int position;
        for (int i = 0; i < count; i++) {
            child = parent.getChildAt(i);
            position = parent.getChildAdapterPosition(child);
            if (callback.isDivider(position)) {
                // applyConfig is called again per child because the shared config may have been
                // filled for a different position.
                callback.applyConfig(position, config);
                parent.getDecoratedBoundsWithMargins(child, bounds);
                int top;
                int left = config.left;
                int bottom;
                // The bar spans from config.left to the parent's width minus config.right.
                int right = parent.getMeasuredWidth() - config.right;

                final int translationY = Math.round(child.getTranslationY());
                // The bottom follows the child's decorated bounds plus its rounded translation, so
                // the bar moves with animated children. The top lies config.bottom above it,
                // matching the space reserved in getItemOffsets.
                bottom = bounds.bottom + translationY;
                top = bottom - config.bottom;
                paint.setColor(config.color);
                c.drawRect(left, top, right, bottom, paint);

                // In a grid, the extra side bars fill exactly the left and right spacing that
                // getItemOffsets reserves, with config.spanCount as the spacing argument.
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                    spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount());
                    int extraSpanLeft = getSpacingLeft(spanIndex, config.spanCount, gridLayoutManager.getSpanCount());
                    int extraSpanRight = getSpacingRight(spanIndex, config.spanCount, gridLayoutManager.getSpanCount());

                    if (extraSpanLeft > 0) {
                        c.drawRect(child.getLeft() - extraSpanLeft, child.getTop(), child.getLeft(), child.getBottom(), paint);
                    }

                    if (extraSpanRight > 0) {
                        c.drawRect(child.getRight(), child.getTop(), child.getRight() + extraSpanRight, child.getBottom(), paint);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // The grid flag is set before applyConfig, so the callback can see the layout type.
            config.grid = true;
        } else {
            config.grid = false;
        }
        if (null != callback && callback.isDivider(position)) {
            callback.applyConfig(position, config);
            // Reserves bottom space equal to the bar height drawn in onDraw.
            outRect.bottom = config.bottom;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount());
                KLog.debug("spanindexx", "spanindex = " + spanIndex);
                if (callback.hasSideOffset(position)) {
                    outRect.left = getSpacingLeft(spanIndex, config.spanCount, gridLayoutManager.getSpanCount());
                    outRect.right = getSpacingRight(spanIndex, config.spanCount, gridLayoutManager.getSpanCount());
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * Spreads spacing so edge items get no outer gap and every inner gap is the full spacing. With
     * spacing 30 and 3 spans, the left offsets are 0, 10, 20 and the right offsets are 20, 10, 0,
     * so each item loses 20 pixels.
     */
    public static int getSpacingLeft(int spanIndex, int spacing, int spanCount) {
        return spanIndex * spacing / spanCount;
    }

    public static int getSpacingRight(int spanIndex, int spacing, int spanCount) {
        return spacing - (spanIndex + 1) * spacing / spanCount;
    }

    /**
     * Mutable per-position settings filled in by the callback; colour defaults to fully
     * transparent.
     */
    public static final class DividerConfig {
        @ColorInt
        public int color = 0x00000000;
        public int bottom;
        public int left;
        public int right;
        public int spanCount;

        public boolean grid;
    }

    /**
     * isDivider gates all work for a position; hasSideOffset is consulted only under a
     * GridLayoutManager.
     */
    public interface ItemDecorationCallback {
        void applyConfig(int position, @NonNull DividerConfig config);

        boolean isDivider(int position);

        boolean hasSideOffset(int position);
    }
}
