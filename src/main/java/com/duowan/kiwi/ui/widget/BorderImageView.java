/*
 * Image view that draws a separate solid line on each side, with its own width and color, over the
 * image. Widths and colors come from XML attributes; widths default to 0, which skips that side,
 * and colors default to a shared black. With the context-only constructor all widths stay 0, so no
 * border is drawn. showBorder toggles drawing and redraws.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;

public class BorderImageView extends ImageView {

    private int mLeftBorderColor;
    private int mTopBorderColor;
    private int mRightBorderColor;
    private int mBottomBorderColor;
    private float mLeftBorderWidth;
    private float mTopBorderWidth;
    private float mRightBorderWidth;
    private float mBottomBorderWidth;
    /**
     * Gate checked in onDraw; borders still keep their widths when hidden, so showBorder(true)
     * restores them unchanged.
     */
    private boolean isShowBorder = true;

    private static final int DEFAULT_COLOR = ColorUtils.getColor(R.color.kiwi_black_both_day_night_color);
    private Paint mPaint;

    public BorderImageView(Context context) {
        super(context);
        initPaint();
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readBorderAttributes(context, attrs);
        initPaint();
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readBorderAttributes(context, attrs);
        initPaint();
    }

    private void readBorderAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArrayAttr = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView);

        {
            mLeftBorderWidth = typedArrayAttr.getDimension(R.styleable.BorderImageView_left_border_width, 0);
            mTopBorderWidth = typedArrayAttr.getDimension(R.styleable.BorderImageView_top_border_width, 0);
            mRightBorderWidth = typedArrayAttr.getDimension(R.styleable.BorderImageView_right_border_width, 0);
            mBottomBorderWidth = typedArrayAttr.getDimension(R.styleable.BorderImageView_bottom_border_width, 0);
        }

        {
            mLeftBorderColor = typedArrayAttr.getColor(R.styleable.BorderImageView_left_border_color, DEFAULT_COLOR);
            mTopBorderColor = typedArrayAttr.getColor(R.styleable.BorderImageView_top_border_color, DEFAULT_COLOR);
            mRightBorderColor = typedArrayAttr.getColor(R.styleable.BorderImageView_right_border_color, DEFAULT_COLOR);
            mBottomBorderColor = typedArrayAttr.getColor(R.styleable.BorderImageView_bottom_border_color, DEFAULT_COLOR);
        }

        // Recycled after all eight values are copied into fields, since the TypedArray may not be
        // read afterwards.
        typedArrayAttr.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void showBorder(boolean isShow) {
        this.isShowBorder = isShow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the borders paint over it.
        super.onDraw(canvas);
        if (!isShowBorder){
            return;
        }
        if (mLeftBorderWidth > 0) {
            mPaint.setColor(mLeftBorderColor);
            mPaint.setStrokeWidth(mLeftBorderWidth);
            // Lines are stroked on their center, so offsetting by half the width keeps the stroke
            // inside the view: width 4 draws at x=2 and covers x 0 to 4. The left line stops above
            // the bottom border, which owns the bottom-left corner.
            canvas.drawLine(mLeftBorderWidth / 2, 0, mLeftBorderWidth / 2,
                    getHeight() - mBottomBorderWidth, mPaint);
        }

        if (mTopBorderWidth > 0) {
            mPaint.setColor(mTopBorderColor);
            mPaint.setStrokeWidth(mTopBorderWidth);
            // The top line spans the full width and is drawn after the left one, so it covers the
            // top-left corner.
            canvas.drawLine(0, mTopBorderWidth / 2, getWidth(), mTopBorderWidth
                    / 2, mPaint);
        }

        if (mRightBorderWidth > 0) {
            mPaint.setColor(mRightBorderColor);
            mPaint.setStrokeWidth(mRightBorderWidth);
            // Starting below the top border leaves the top-right corner to the top line; running
            // to full height gives the right line the bottom-right corner.
            canvas.drawLine(getWidth() - mRightBorderWidth / 2, mTopBorderWidth,
                    getWidth() - mRightBorderWidth / 2, getHeight(), mPaint);
        }

        if (mBottomBorderWidth > 0) {
            mPaint.setColor(mBottomBorderColor);
            mPaint.setStrokeWidth(mBottomBorderWidth);
            // Stopping at getWidth() minus the right width avoids overdrawing the corner the right
            // line owns.
            canvas.drawLine(0, getHeight() - mBottomBorderWidth / 2,
                    getWidth() - mRightBorderWidth, getHeight()
                            - mBottomBorderWidth / 2, mPaint);
        }
    }

}
