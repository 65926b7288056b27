/*
 * Draws a 1dp anti-aliased stroke in the divider color along the bottom pixel row of the view.
 * When mLocation is 0 the line is straight; otherwise it bends up into a triangular notch whose
 * peak sits at x = mLocation. setLocation stores the position and invalidates, so the path is
 * rebuilt on the next onDraw.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.biz.ui.R;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * 划线，根据布局需要进行弯折的样式
 */
public class Line extends View {

    private Path mPath;
    private Paint mPaint;
    /**
     * X position in pixels of the notch peak; 0 means a straight line.
     */
    private int mLocation = 0;
    private int mColor;

    public Line(Context context) {
        super(context);
        initPaint();
    }

    public Line(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint();
    }

    public Line(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.DITHER_FLAG);
        mColor = getResources().getColor(R.color.kiwi_divider_line_color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);
        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (mLocation == 0) {
            mPath.reset();
            // height - 1 keeps the stroke on the last pixel row inside the view's bounds.
            mPath.moveTo(0, height - 1);
            mPath.lineTo(getWidth(), height - 1);
            mPath.close();
        } else {
            mPath.reset();
            // The notch is 10dp wide at its base and rises to half the view height. For example,
            // on a 30 px tall view with location 100 and a 20 px notch, the path runs from (0,29)
            // to (90,29), up to (100,14), down to (110,29) and on to the right edge.
            int connerWidth = DensityUtil.dip2px(getContext(), 10);
            mPath.moveTo(0, height - 1);
            mPath.lineTo(mLocation - connerWidth / 2, height - 1);
            mPath.lineTo(mLocation, height / 2 - 1);
            mPath.lineTo(mLocation + connerWidth / 2, height - 1);
            mPath.lineTo(width, height - 1);
        }
        canvas.drawPath(mPath, mPaint);
    }

    public void setLocation(int location) {
        mLocation = location;
        invalidate();
    }
}
