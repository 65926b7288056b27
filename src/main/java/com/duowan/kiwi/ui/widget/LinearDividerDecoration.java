/*
 * A RecyclerView decoration that leaves a gap of dividerSize pixels after every item except the
 * last and can paint a bar in that gap. The gap goes to the right of each item in horizontal lists
 * and below it in vertical ones. While orientation holds -110, resolveOrientation treats it as
 * unset and tries to read it from the list's LinearLayoutManager. Drawing happens only when
 * drawEnabled is on and the orientation is known.
 */
package com.duowan.kiwi.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private int dividerSize;
    private int leftOffset;
    private int rightOffset;
    private int orientation = -110;
    private boolean drawEnabled;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // -110 means the orientation is unresolved. In that case, or with drawing off, nothing
        // beyond the default is drawn.
        if (orientation == -110 || !drawEnabled) {
            super.onDraw(c, parent, state);
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalDividers(c, parent);
        } else {
            drawHorizontalDividers(c, parent);
        }
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The bar spans the child's width including its side margins, shifted by leftOffset
            // and rightOffset, and is dividerSize tall. For example, a child from x 0 to 200 with
            // bottom 80, no margins, offsets 16 and -16, and size 2 gives the rect 16, 80, 184,
            // 82.
            final int left = child.getLeft() - params.leftMargin + leftOffset;
            final int right = child.getRight() + params.rightMargin + rightOffset;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The bar spans the child's height including its vertical margins and is dividerSize
            // wide, starting at the child's right edge plus its right margin.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter item, and any list whose orientation cannot be resolved, get the
        // default empty offsets, so no gap trails the list.
        if (isLastItem(view, parent) || !resolveOrientation(parent)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    private boolean isLastItem(View view, RecyclerView parent) {
        // Compares the adapter position, not the child index, so the check holds while scrolling.
        // A view whose position is NO_POSITION (-1) matches only when the adapter is empty.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    private boolean resolveOrientation(RecyclerView parent) {
        // Resolves only once: after the first read from a LinearLayoutManager the value is kept,
        // so a later orientation change in the manager is not picked up. Any other layout manager
        // leaves it unresolved.
        if (orientation == -110 && parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
        return orientation != -110;
    }
}
