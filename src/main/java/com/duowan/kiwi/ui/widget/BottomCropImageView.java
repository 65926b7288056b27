/*
 * Image view that fills its frame with the drawable and keeps the drawable's bottom edge and
 * horizontal center in view. An optional max_limit_height attribute clamps exact heights in
 * onMeasure. setFrame rebuilds the image matrix on each layout.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.biz.ui.R;

public class BottomCropImageView extends AppCompatImageView {

    public static int INVALID_HEIGHT = -1;

    private int mMaxHeight = INVALID_HEIGHT;

    public BottomCropImageView(Context context) {
        super(context);
        // No attributes, so mMaxHeight stays INVALID_HEIGHT and heights are never clamped.
        readAttributes(context, null);
    }

    public BottomCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BottomCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (null!=attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomCropImageView, 0, 0);
            mMaxHeight = a.getDimensionPixelOffset(R.styleable.BottomCropImageView_max_limit_height, INVALID_HEIGHT);
            a.recycle();
        }
        // MATRIX scale type is required, or the matrix built in setFrame would be ignored.
        setScaleType(ScaleType.MATRIX);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only EXACTLY specs are clamped; AT_MOST and UNSPECIFIED pass through unchanged.
        if (mMaxHeight!=INVALID_HEIGHT && height>mMaxHeight && MeasureSpec.getMode(heightMeasureSpec)==MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (null!=getDrawable()) {
            float availableWidth = (float)(r-l);
            float availableHeight = (float)(b-t);
            float drawableWidth = getDrawable().getIntrinsicWidth();
            float drawableHeight = getDrawable().getIntrinsicHeight();
            float scale = 1;

            // scale up if necessary
            if (availableWidth>drawableWidth || availableHeight>drawableHeight) {
                // Taking the larger ratio fills both dimensions, cropping the other: a 100x100
                // view and a 50x80 drawable give scale max(2, 1.25) = 2, so the drawable becomes
                // 100x160. A drawable larger in both dimensions keeps scale 1 and is cropped
                // without shrinking.
                scale = Math.max(availableWidth/drawableWidth, availableHeight/drawableHeight);
            }
            float drawableScaledWidth = drawableWidth*scale;
            float drawableScaledHeight = drawableHeight*scale;

            Matrix matrix = getImageMatrix();
            matrix.setScale(scale, scale, 0, 0);
            // The vertical offset aligns the bottoms: with 160 scaled against 100 available it is
            // -60, cutting 60 px from the top. The horizontal offset splits any overflow evenly
            // between left and right.
            matrix.postTranslate((availableWidth-drawableScaledWidth)/2, availableHeight-drawableScaledHeight);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
