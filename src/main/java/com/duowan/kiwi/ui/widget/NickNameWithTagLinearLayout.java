/*
 * A LinearLayout that keeps its last child, the tag, at its full natural width while the other
 * children share what is left. With two or more children, onMeasure measures the last child with
 * no width limit, pins its layout width to that result, and then measures the whole layout with a
 * width spec reduced by the tag's width and side margins. With fewer children it measures
 * normally.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class NickNameWithTagLinearLayout extends LinearLayout {

    public NickNameWithTagLinearLayout(Context context) {
        super(context);
    }

    public NickNameWithTagLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NickNameWithTagLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NickNameWithTagLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() >= 2) {
            View mLabelLayout = getChildAt(getChildCount() - 1);
            // Measuring with UNSPECIFIED width gives the tag the width it wants, regardless of how
            // much room the parent offers.
            mLabelLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            LinearLayout.LayoutParams labelLayoutLP = (LinearLayout.LayoutParams) mLabelLayout.getLayoutParams();
            // Writing the measured width into the layout params makes LinearLayout measure the tag
            // at that fixed width, so it does not shrink.
            labelLayoutLP.width = mLabelLayout.getMeasuredWidth();
            // For example, a 300 px spec, a 60 px tag and 4 px margins on each side give super a
            // 232 px spec with the same mode.
            super.onMeasure(MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) - mLabelLayout.getMeasuredWidth() - labelLayoutLP.leftMargin
                            - labelLayoutLP.rightMargin,
                    MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
