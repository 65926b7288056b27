/*
 * RecyclerView layout manager that flows tag views left to right into rows, wrapping when a row
 * would exceed the padded width. Each full layout pass creates, binds and measures every adapter
 * item and records its width and height. It then groups the sizes into rows with an optional
 * indent on one chosen row, and places the views row by row according to the alignment mode.
 * Vertical scrolling shifts the already placed children and clamps at the top and bottom ends.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签自适应
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Keyed by adapter position: index 0 is the measured width including the left and right
     * margins, and index 1 is the decorated height.
     */
    private SparseArray<int[]> childSizes;
    /**
     * Keyed by adapter position, so the placement loop can fetch views in the same order the rows
     * were built.
     */
    private SparseArray<View> childViews;

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    /**
     * Rows past this limit are not built, so items after them are never placed.
     */
    private int maxLines = Integer.MAX_VALUE;
    //缩进宽度及缩进所在行
    private int indentWidth;
    /**
     * Only the row with this index gets indentWidth subtracted from its available width;
     * NormalTagPopup uses row 0.
     */
    private int indentLine;

    private int contentHeight;
    private int scrollOffset;
    private int rowCount;

    private RecyclerView recyclerView;

    /**
     * Selects the placement branch: 2 spreads the leftover width across items, 3 widens the gaps
     * between items, and any other value left-aligns.
     */
    private int alignMode = 1;

    private boolean measured = false;

    public FlowLayoutManager(RecyclerView recyclerView) {
        this.childSizes = new SparseArray<>();
        this.childViews = new SparseArray<>();
        this.recyclerView = recyclerView;
        // Lets RecyclerView measure wrap-content sizes from the laid-out children.
        setAutoMeasureEnabled(true);
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setIndent(int indentWidth, int indentLine) {
        this.indentWidth = indentWidth;
        this.indentLine = indentLine;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * A positive dy moves content up. For downward scrolls at the top, the offset is reduced so
     * the first item stops at the top padding; for example, top = paddingTop = 8 and dy = -20
     * gives on = 28, so realOffset becomes 0. For upward scrolls, when the last item's bottom
     * would end at or above the bottom padding edge, the step is reduced so the last item stops
     * at that edge.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy == 0 || getChildCount() == 0) return 0;

        int realOffset = dy;

        if (dy < 0) {
            View firstChild = getChildAt(0);
            int childPosition = getPosition(firstChild);
            if (childPosition == 0) {
                int on = getDecoratedTop(firstChild) - dy;
                if (on > getPaddingTop()) {
                    realOffset += on - getPaddingTop();
                }
            }
        } else {
            View lastChild = getChildAt(getChildCount() - 1);
            int childPosition = getPosition(lastChild);
            if (childPosition == getItemCount() - 1) {
                int off = getDecoratedBottom(lastChild) - dy;
                if (off <= getHeight() - getPaddingBottom()) {
                    realOffset = Math.max(0, getDecoratedBottom(lastChild) - (getHeight() - getPaddingBottom()));
                }
            }
        }

        if (realOffset != 0) {
            scrollOffset += realOffset;
            // Children move opposite to the content offset; scrollOffset keeps the running total.
            offsetChildrenVertical(-realOffset);
        }

        return realOffset;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0) {
            return;
        }

        // Pre-layout is skipped, so item animations get no pre-layout pass from this manager.
        if (state.isPreLayout()) {
            return;
        }

        // Detaching and scrapping first lets getViewForPosition reuse the same views instead of
        // adding duplicates.
        detachAndScrapAttachedViews(recycler);

        final int itemCount = getItemCount();

        childSizes.clear();
        childViews.clear();
        // Every adapter item is bound and measured on each pass, not just the visible ones.
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The margins are folded into the width because layoutDecoratedWithMargins below
            // expects a rectangle that includes them.
            int[] size = {getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin,
                    getDecoratedMeasuredHeight(view)};
            childSizes.put(i, size);
            childViews.put(i, view);
            Log.d(FlowLayoutManager.class.getSimpleName(), String.format("getItem(%d) is %s", i, view));
        }

        SparseArray<List<int[]>> lines = splitIntoLines(maxLines);

        computeContentHeight(lines);

        int totalHeight = getPaddingTop();
        rowCount = Math.min(lines.size(), maxLines);
        // Walks childViews in adapter order; this depends on splitIntoLines keeping items in order
        // with no gaps between rows.
        int count = 0;
        for (int i = 0; i < rowCount; i++) {
            List<int[]> line = lines.get(i);
            int left = getPaddingLeft();
            int span = 0;
            switch (alignMode) {
                case 2: // evenly
                    int space = 0;
                    // The last row is never stretched and keeps its natural spacing.
                    if (i < rowCount - 1) {
                        space = spaceEvenly(line, i);
                    }
                    for (int[] size : line) {
                        layoutDecoratedWithMargins(childViews.get(count), left, totalHeight, left + ArrayEx.get(size, 0, 0) + space,
                                totalHeight + ArrayEx.get(size, 1, 0));
                        left += ArrayEx.get(size, 0, 0) + horizontalSpacing + space;
                        count++;
                    }
                    break;
                case 3: // justify
                    int margin = horizontalSpacing;
                    if (i < rowCount - 1) {
                        margin = justifyGap(line, i);
                    }
                    for (int[] size : line) {
                        layoutDecoratedWithMargins(childViews.get(count), left, totalHeight, left + ArrayEx.get(size, 0, 0),
                                totalHeight + ArrayEx.get(size, 1, 0));
                        left += ArrayEx.get(size, 0, 0) + margin;
                        count++;
                    }
                    break;
                default: // left
                    for (int[] size : line) {
                        layoutDecoratedWithMargins(childViews.get(count), left, totalHeight, left + ArrayEx.get(
                                        size, 0, 0),
                                totalHeight + ArrayEx.get(size, 1, 0));
                        left += ArrayEx.get(size, 0, 0) + horizontalSpacing;
                        count++;
                    }
                    break;
            }
            // The row height is taken from the row's tallest item plus verticalSpacing.
            for (int[] size : line) {
                span = Math.max(span, size != null && size.length >= 2 ? ArrayEx.get(size, 1, 0) : 0);
            }
            span += verticalSpacing;
            totalHeight += span;
        }
        requestLayout();
    }

    private void computeContentHeight(@NonNull SparseArray<List<int[]>> lines) {
        contentHeight = 0;
        for (int i = 0, size = lines.size(); i < size; i++) {
            if (i == 0) {
                contentHeight += ArrayEx.get(ListEx.get(lines.get(0), 0, null), 1, 0);
            } else {
                contentHeight += ArrayEx.get(ListEx.get(lines.get(0), 0, null), 1, 0) + verticalSpacing;
            }
        }
    }

    /**
     * Greedy wrapping. For example, with a width of 300, an indent of 25 on row 0, spacing 0 and
     * items of 100, 120 and 90: row 0 allows 275, 100 + 120 = 220 fits, and 220 + 90 = 310 does
     * not, so 90 opens row 1.
     */
    private SparseArray<List<int[]>> splitIntoLines(int maxLines) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        SparseArray<List<int[]>> lines = new SparseArray<>();

        int lineWidth = 0;
        int currentLineCount = 0;
        int itemCount = getItemCount();
        List<int[]> line;

        for (int i = 0; i < itemCount; i++) {
            line = lines.get(currentLineCount);
            if (line == null) {
                line = new ArrayList<>();
                lines.put(currentLineCount, line);
            }

            // Recomputes the current row's width from its items and adds one gap before the
            // candidate item if the row is not empty.
            lineWidth = lineWidth(line);
            if (lineWidth > 0) {
                lineWidth += horizontalSpacing;
            }

            int[] size = childSizes.get(i);
            final int realWidth = currentLineCount == indentLine ? (width - indentWidth) : width;
            if (!line.isEmpty() && lineWidth + ArrayEx.get(size, 0, 0) > realWidth) {
                currentLineCount++;
                // Stops as soon as a row at the limit would be started, so that item and all later
                // ones get no row.
                if (currentLineCount >= maxLines) {
                    break;
                }
                // The item that overflowed becomes the first entry of the new row.
                List<int[]> newLine = new ArrayList<>();
                ListEx.add(newLine, size);
                lines.put(currentLineCount, newLine);
            } else {
                ListEx.add(line, size);
            }
        }

        return lines;
    }

    /**
     * Sums the item widths plus one horizontalSpacing between each adjacent pair.
     */
    private int lineWidth(@NonNull List<int[]> line) {
        int lineWidth = 0;
        for (int i = 0, size = line.size(); i < size; i++) {
            int[] size2 = ListEx.get(line, i, null);
            if (!FP.empty(size2)) {
                lineWidth += ArrayEx.get(size2, 0, 0);
                if (i > 0) {
                    lineWidth += horizontalSpacing;
                }
            }
        }
        return lineWidth;
    }

    /**
     * 更具内容宽度自适应
     *
     * @param line        当前行的子项尺寸
     * @param currentLine 当前行号
     * @return 子项之间的间距
     */
    private int justifyGap(List<int[]> line, int currentLine) {
        // For example, with a width of 300, no padding, no indent and items of 100 and 80, the
        // remaining 120 is divided over one gap, giving 120.
        int count = line.size();
        int itemSpace = 0;
        for (int i = 0; i < count; i++) {
            int[] size = ListEx.get(line, i, null);
            if (!FP.empty(size)) {
                itemSpace += ArrayEx.get(size, 0, 0);
            }
        }
        int extraIndent = currentLine == indentLine ? indentWidth : 0;
        int remainSpace = getWidth() - getPaddingLeft() - getPaddingRight() - itemSpace - extraIndent;
        return remainSpace / (line.size() - 1);
    }

    // 剩余宽度平均分给每个子项
    private int spaceEvenly(List<int[]> line, int currentLine) {
        // For example, with a width of 300, spacing 10 and items of 100 and 80, the total used is
        // 190, leaving 110, so each item is widened by 55.
        int count = line.size();
        int itemSpace = 0;
        for (int i = 0; i < count; i++) {
            int[] size = ListEx.get(line, i, null);
            if (!FP.empty(size)) {
                itemSpace += ArrayEx.get(size, 0, 0) + (i > 0 ? horizontalSpacing : 0);
            }
        }
        int extraIndent = currentLine == indentLine ? indentWidth : 0;
        int remainSpace = getWidth() - getPaddingLeft() - getPaddingRight() - itemSpace - extraIndent;
        return remainSpace / line.size();
    }

}
