/*
 * Arranges children left to right in rows, starting a new row when the next child would run past
 * the content width, with mPadH between neighbours and mPadV below each row. onMeasure measures
 * each visible child and adds up the row heights to get the view's height. onLayout repeats the
 * same wrapping walk over the measured sizes to place the children, so both loops must keep the
 * same rules or children will land outside the measured area. GONE children take no space in
 * either pass.
 */
package com.duowan.kiwi.listline.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.listframe.R;

public class FlowLayout extends ViewGroup {
    public static final int PAD_H = 20;
    public static final int PAD_V = 20;

    /**
     * Horizontal and vertical gaps in pixels. The one-argument constructor leaves both at 0, and
     * assigning them does not itself request a new layout.
     */
    public int mPadH;
    public int mPadV;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
            // The PAD_H and PAD_V fallbacks are taken as raw pixel values, not dp.
            mPadH = array.getDimensionPixelOffset(R.styleable.FlowLayout_dividerSizeHorizontal, PAD_H);
            mPadV = array.getDimensionPixelOffset(R.styleable.FlowLayout_dividerSizeVertical, PAD_V);
            array.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight() - getPaddingLeft();
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        int maxHeightInLine = 0;
        int heightForNextLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // A new row's height starts from the height of the child that wrapped onto it, carried
            // over in heightForNextLine. On the first pass both values are 0.
            if (maxHeightInLine == 0){
                maxHeightInLine = heightForNextLine;
                heightForNextLine = 0;
            }

            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();

                int childHeightWithPad = child.getMeasuredHeight() + mPadV;
                // The test ignores the trailing mPadH, so a child still fits when it ends exactly
                // at maxWidth.
                if (xPos + childW > maxWidth) {
                    xPos = getPaddingLeft();
                    yPos += maxHeightInLine;
                    heightForNextLine = childHeightWithPad;
                    maxHeightInLine = 0;
                } else {
                    maxHeightInLine = Math.max(maxHeightInLine, child.getMeasuredHeight() + mPadV);
                }

                child.layout(xPos, yPos, xPos + childW, yPos + childH);
                xPos += childW + mPadH;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int count = this.getChildCount();
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        // Children get the parent's height limit only in AT_MOST mode; in every other mode they
        // are measured with no height bound.
        int childHeightMeasureSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeightInLine = 0;
        int offsetY = 0;

        for (int i = 0; i < count; ++i) {
            if (maxHeightInLine == 0) {
                maxHeightInLine = offsetY;
                offsetY = 0;
            }

            View child = this.getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);
            int childW = child.getMeasuredWidth();
            int childHeightWithPad = child.getMeasuredHeight() + mPadV;
            if (xPos + childW > maxWidth) {
                xPos = getPaddingLeft();
                yPos += maxHeightInLine;
                offsetY = childHeightWithPad;
                // For the last child the reset is skipped, so maxHeightInLine keeps its value
                // after the loop and feeds the height computed below.
                if (i < count - 1) {
                    maxHeightInLine = 0;
                }
            } else {
                maxHeightInLine = Math.max(maxHeightInLine, child.getMeasuredHeight() + mPadV);
            }
            xPos += childW + mPadH;
        }
        // In EXACTLY mode maxHeight is set so that the measured height equals the spec size.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxHeight = yPos + maxHeightInLine;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int val = yPos + maxHeightInLine;
            maxHeight = val < maxHeight ? val : maxHeight;
        } else {
            maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() + mPadV;
        }

        // Each row height already includes mPadV, so the gap after the last row is removed here.
        // For example, two rows of two 40px-high children with mPadV 20 and no padding give yPos
        // 60 and maxHeightInLine 60, so the height is 120 - 20 = 100.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight + getPaddingBottom() - mPadV);
    }
}
