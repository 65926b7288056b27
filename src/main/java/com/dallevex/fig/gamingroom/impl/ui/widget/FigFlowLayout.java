/*
 * Places children left to right in rows and wraps to a new row when the next child would pass the
 * right padding edge, with mPadH between items and mPadV between rows. onMeasure measures each
 * child and adds up the row heights; onLayout repeats the same row walk on the measured sizes, so
 * the two loops must keep the same wrap rule. Each row counts as its tallest child plus mPadV, and
 * one trailing mPadV is taken off the final height.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.fig.gamingroom.impl.R;

public class FigFlowLayout extends ViewGroup {

    /**
     * Pixel defaults, used only when the attribute is absent from a styled layout.
     */
    public final static int PAD_H = 20;
    public final static int PAD_V = 20;

    /**
     * Both stay 0 with the Context-only constructor, which gives no gaps.
     */
    public int mPadH;
    public int mPadV;

    public FigFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FigFlowLayout);
            mPadH = array.getDimensionPixelOffset(R.styleable.FigFlowLayout_figDividerSizeHorizontal, PAD_H);
            mPadV = array.getDimensionPixelOffset(R.styleable.FigFlowLayout_figDividerSizeVertical, PAD_V);
            array.recycle();
        }
    }

    public FigFlowLayout(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        int nNextLineHeight = 0;
        int nTemp = 0;
        final int count = getChildCount();
        int maxWidth = r - l - getPaddingRight();
        for (int i = 0; i < count; i++) {
            // A zero lineHeight marks a row just opened by a wrap: the wrapping child's height,
            // parked in nNextLineHeight, becomes the new row's starting height.
            if (lineHeight == 0) {
                lineHeight = nNextLineHeight;
                nNextLineHeight = nTemp = 0;
            }
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int nNextWidth = child.getMeasuredWidth();
                nTemp = child.getMeasuredHeight() + mPadV;

                // Example with no padding, width 300, gaps 20 and three children 100 wide and 40
                // tall: the first two sit at x 0 and 120; the third would end at 340, so it wraps
                // to x 0, y 60.
                if (childLeft + nNextWidth > maxWidth) {  // wrap content
                    childTop += lineHeight;
                    childLeft = getPaddingLeft();
                    nNextLineHeight = nTemp;
                    lineHeight = 0;
                } else {
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + mPadV);
                }
                // Children keep their measured size; mPadV only counts toward row height and is
                // never added to a child's bounds.
                final int lc = childLeft, tc = childTop, rc = childLeft + nNextWidth, bc = childTop + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                childLeft += nNextWidth + mPadH;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int elementWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = elementWidth - getPaddingRight() - getPaddingLeft();//有效宽度
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();//有效高度
        final int count = getChildCount();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        int nNextLineHeight = 0;
        int nTemp = 0;
        // Children get an AT_MOST height bound only when this view is AT_MOST; under EXACTLY and
        // UNSPECIFIED they are measured with no height limit.
        int childMeasureHeight = (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) ?
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) :
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            if (lineHeight == 0) {
                lineHeight = nNextLineHeight;
                nNextLineHeight = nTemp = 0;
            }
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                        , childMeasureHeight);
                int nNextWidth = child.getMeasuredWidth();
                nTemp = child.getMeasuredHeight() + mPadV;
                // Adding the left padding back makes this test match onLayout's, whose maxWidth
                // counts from the left edge.
                if (childLeft + nNextWidth > maxWidth + getPaddingLeft()) {
                    childTop += lineHeight;
                    childLeft = getPaddingLeft();
                    // If the last child wraps, lineHeight is set to its height instead of zeroed,
                    // so wantedHeight still adds a row height for that final row.
                    if (i < count - 1) {
                        nNextLineHeight = nTemp;
                        lineHeight = 0;
                    } else {//防止最后一行跳过
                        nNextLineHeight = nTemp;
                        lineHeight = nTemp;
                    }
                } else {
                    lineHeight = Math.max(lineHeight, nTemp);
                }
                childLeft += nNextWidth + mPadH;
            }
        }
        int wantedHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            wantedHeight = childTop + lineHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            wantedHeight = childTop + lineHeight;
            if (wantedHeight >= maxHeight) {
                wantedHeight = maxHeight;
            }
        } else {
            // Under EXACTLY the padding and gap added here cancel the adjustment below: 500 with
            // bottom padding 10 and gap 20 gives 510, then 510 + 10 - 20 = 500.
            wantedHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() + mPadV;
        }
        //减去最后一行多算的垂直间距
        setMeasuredDimension(elementWidth, wantedHeight + getPaddingBottom() - mPadV);
    }
}
