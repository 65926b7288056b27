/*
 * Shows a row of dot ImageViews as a position indicator, with dot images, size and spacing read
 * from XML into a DotData. Each dot is tagged with its Integer index, so setCurrentIndex and
 * setDotCount find dots by tag rather than by child position. setCurrentIndex swaps the selected
 * and normal backgrounds between two dots. setDotCount removes the tagged dots, clamps the current
 * index and rebuilds the row.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.biz.ui.R;

public class DotMark extends LinearLayout {

    /**
     * Index of the highlighted dot; it must stay below mDotCount for a dot to be highlighted.
     */
    private int mCurrentIndex = 0;
    private int mDotCount = 0;
    private DotData mDotData = null;

    /**
     * Dot resource ids default to -1, and sizes and spacing are in pixels.
     */
    class DotData {
        public int normalResId = -1;
        public int selectedResId = -1;
        public int dotWidth = 0;
        public int dotHeight = 0;
        public int dotSpacing = 0;

        private DotData() {}
    }

    public DotMark(Context context) {
        super(context);
        initView(context, null);
    }

    public DotMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DotMark(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void setCurrentIndex(int index) {
        // The same index, or one at or past the count, is ignored. Otherwise the old dot gets the
        // normal image and the new one the selected image.
        if (index == mCurrentIndex || mDotCount <= index)
            return;
        View dotView = null;
        dotView = findViewWithTag(mCurrentIndex);
        if (null != dotView) {
            dotView.setBackgroundResource(mDotData.normalResId);
        }

        dotView = findViewWithTag(index);
        if (null != dotView) {
            dotView.setBackgroundResource(mDotData.selectedResId);
        }
        mCurrentIndex = index;
    }

    public void setDotCount(int count) {
        // Negative counts and the current count are ignored, so an unchanged count never rebuilds
        // the row.
        if (count < 0 || count == mDotCount)
            return;

        for (int i = 0; i < mDotCount; i++) {
            removeView(findViewWithTag(i));
        }

        mDotCount = count;
        // A current index past the new count moves to the last dot: index 4 with a new count of 3
        // becomes 2. A count of 0 leaves -1, so no dot is highlighted.
        if (mCurrentIndex + 1 > mDotCount) {
            mCurrentIndex = mDotCount - 1;
        }

        addDotViews();
    }


    private void initView(Context context, AttributeSet attrs) {
        // Set before loading attributes so dots built there use horizontal spacing.
        setOrientation(LinearLayout.HORIZONTAL);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs == null)
            return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DotMark);
        // DotData is created only when XML attributes are present.
        mDotData = new DotData();
        mDotCount = a.getInteger(R.styleable.DotMark_dotCount, 0);
        mCurrentIndex = a.getInteger(R.styleable.DotMark_currentIndex, 0);
        mDotData.normalResId = a.getResourceId(R.styleable.DotMark_dotImageNormal, -1);
        mDotData.selectedResId = a.getResourceId(R.styleable.DotMark_dotImageSelected, -1);
        mDotData.dotWidth = a.getDimensionPixelSize(R.styleable.DotMark_dotWidth, 0);
        mDotData.dotHeight = a.getDimensionPixelSize(R.styleable.DotMark_dotHeight, 0);
        mDotData.dotSpacing = a.getDimensionPixelSize(R.styleable.DotMark_dotSpacing, 0);

        if (mCurrentIndex < mDotCount) {
            addDotViews();
        }

        a.recycle();
    }

    private void addDotViews() {
        for (int i = 0; i < mDotCount; i++) {
            ImageView dotView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDotData.dotWidth,
                    mDotData.dotHeight);
            // Spacing is a leading margin on every dot after the first, along the current
            // orientation. With three dots of width w and 4 px spacing, the row is w + 4 + w + 4 +
            // w wide.
            if (i != 0) {
                if (getOrientation() == LinearLayout.HORIZONTAL) {
                    params.setMargins(mDotData.dotSpacing, 0, 0, 0);
                } else {
                    params.setMargins(0, mDotData.dotSpacing, 0, 0);
                }
            }
            dotView.setLayoutParams(params);
            dotView.setScaleType(ImageView.ScaleType.FIT_XY);
            dotView.setBackgroundResource(mCurrentIndex == i ? mDotData.selectedResId
                    : mDotData.normalResId);
            // The Integer tag equals the dot's index and is how the other methods find the dot.
            dotView.setTag(i);
            addView(dotView);
        }
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }
}
