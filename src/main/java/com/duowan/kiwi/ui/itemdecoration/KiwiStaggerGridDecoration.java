/*
 * Spaces the items of a StaggeredGridLayoutManager list and paints those spaces in the card
 * background color. getItemOffsets reserves a horizontal gap on the inner side of each column and
 * a vertical gap below each item. onDraw fills exactly those areas before the items are drawn.
 * Full-span items get no side or bottom gap. The spacings and the paint color are read once in the
 * constructor from BaseApp.gContext resources.
 */
package com.duowan.kiwi.ui.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.R;

public class KiwiStaggerGridDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int spanCount = 2;
    private int backgroundColor;
    /**
     * Offset on each side of the column boundary, so two neighboring columns leave twice this
     * value between them.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    public KiwiStaggerGridDecoration() {
        horizontalSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp1_half);
        verticalSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp3);
        backgroundColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_card_grey_bg_color);

        paint = new Paint();
        initPaint();
    }

    private void initPaint() {
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            ArkUtils.crashIfDebug("KiwiStaggerGridDecoration only support StaggeredGridLayoutManager.");
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.isFullSpan()) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // Span 0 pads its right side and every other span pads its left, which puts the gap
            // between the columns of a two-column grid. With horizontalSpacing h, if the left item
            // ends at x, the right item begins at x + 2h.
            if (lp.getSpanIndex() == 0) {
                outRect.left = 0;
                outRect.right = horizontalSpacing;
            } else {
                outRect.left = horizontalSpacing;
                outRect.right = 0;
            }
        }

        // Full-span items keep the bottom value from super, which leaves it at zero, so they get
        // no vertical gap of their own.
        if (!lp.isFullSpan()) {
            outRect.bottom = verticalSpacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            drawSideGap(canvas, childView);
            drawBottomGap(canvas, childView);
        }
    }

    private void drawSideGap(Canvas canvas, View childView) {
        if (!(childView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            ArkUtils.crashIfDebug("KiwiStaggerGridDecoration only support StaggeredGridLayoutManager.");
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) childView.getLayoutParams();
        if (!lp.isFullSpan()) {
            if (lp.getSpanIndex() == 0) {
                // Span 0 fills from its right edge to right + horizontalSpacing. The strip is
                // extended down by verticalSpacing so the corner where the side and bottom gaps
                // meet is covered too.
                canvas.drawRect(childView.getRight(), childView.getTop(), childView.getRight() + horizontalSpacing, childView.getBottom() + verticalSpacing, paint);
            } else {
                // Other spans fill the mirror strip just left of the item.
                canvas.drawRect(childView.getLeft() - horizontalSpacing, childView.getTop(), childView.getLeft(), childView.getBottom() + verticalSpacing, paint);
            }
        }
    }

    private void drawBottomGap(Canvas canvas, View childView) {
        if (!(childView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            ArkUtils.crashIfDebug("KiwiStaggerGridDecoration only support StaggeredGridLayoutManager.");
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) childView.getLayoutParams();
        if (!lp.isFullSpan()) {
            // The bottom strip spans the item's width and matches the verticalSpacing reserved in
            // getItemOffsets.
            canvas.drawRect(childView.getLeft(), childView.getBottom(), childView.getRight(), childView.getBottom() + verticalSpacing, paint);
        }
    }
}
