/*
 * RecyclerView scroll listener that tracks the first and last visible adapter positions on each
 * scroll. Once scrolling settles, it calls onReachBottom when the last visible position is within
 * threshold of the end, or otherwise onReachTop when the first visible position is at or below
 * zero. The layout manager kind is detected on the first onScrolled and cached, and per-span
 * positions of staggered grids are reduced to a max and a min. Subclasses override the two hooks.
 */
package com.duowan.kiwi.listframe.utils;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.raldavex.collections.ArrayEx;

/**
 * 无限滚动RecyclerView监听
 *
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadPageListener {
    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }
    // 定义什么时候到达底部
    public int threshold = 1;
    public LayoutManagerType layoutManagerType;
    /**
     * Both positions are written only by onScrolled; onScrollStateChanged just reads the last
     * values stored there.
     */
    public int lastVisiblePosition;
    /**
     * Per-span buffers, allocated once with the span count on first use and then reused on every
     * scroll.
     */
    public int[] lastPositions;
    public int firstVisiblePosition;
    public int[] firstPositions;

    public int scrollState = 0;

    // 第一项可见
    public void onReachTop(View view) {
    }

    // 最后一项可见
    public void onReachBottom(View view) {
    }

    public EndlessRecyclerOnScrollListener() {
    }

    public EndlessRecyclerOnScrollListener(int threshold) {
        this.threshold = threshold;
    }

    public final int findMax(int[] lastPositions) {
        int max = ArrayEx.getInt(lastPositions, 0, 0);
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public final int findMin(int[] array) {
        int min = ArrayEx.getInt(array, 0, 0);
        for (int i : array) {
            if (i < min) {
                min = i;
            }
        }
        return min;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // visibleItemCount > 0 skips both callbacks when nothing is laid out. With threshold 1 and
        // 20 items, a last visible position of 19 gives 19 >= 19, so onReachBottom fires. The top
        // check runs only when the bottom one fails, so a list that fits on one screen reports
        // bottom, not top.
        int visibleItemCount = lm.getChildCount();
        int totalItemCount = lm.getItemCount();
        // 滚动到尾部时.
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= totalItemCount - threshold) {
            onReachBottom(recyclerView);
        } else if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && firstVisiblePosition <= 0) {
            // 滚动到头部时
            onReachTop(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Detection runs only once. GridLayoutManager is tested before LinearLayoutManager because
        // it is a subclass of it; otherwise grids would be cached as linear. Any other manager
        // throws on the first scroll.
        if (layoutManagerType == null) {
            if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GridLayout;
            } else if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LinearLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.StaggeredGridLayout;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LinearLayout:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                break;
            case GridLayout:
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The find calls below fill these arrays in place, one entry per span.
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                if (firstPositions == null) {
                    firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // The furthest item shown across spans; for example, spans reporting {7, 9} give
                // 9.
                lastVisiblePosition = findMax(lastPositions);

                // 获得每列中第一个显示的Item位置,并且得到里面的最小值
                staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
                // A span with nothing visible reports -1, which pulls the minimum to -1; the top
                // check uses <= 0, so that case still counts as the top.
                firstVisiblePosition = findMin(firstPositions);
                break;
        }
    }
}
