/*
 * An image span that sets its line height from the drawable's height and the font height, then
 * draws the drawable centered within the line. getSize writes the line metrics and returns the
 * span width. draw places the drawable vertically using the top and bottom that layout passes
 * back.
 */
package com.duowan.kiwi.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Horizontal center, vertical center VerticalImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    private int verticalOffset;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // The bounds supply the drawable's height for the metrics, and bounds.right serves as the
        // span width.
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // A quarter of the font height shifts the drawable's center above the baseline; with
            // top -30 and bottom 10, fontHeight is 40 and centerY is 10.
            int centerY = fontHeight / 4;
            int imgHalf = drHeight / 2;
            int top = imgHalf + centerY;
            int bottom = imgHalf - centerY;

            // Line metrics sized around the drawable's vertical center
            fm.top = -top;
            // A 20px drawable then gives imgHalf 10, so ascent is -20 and descent is 0.
            fm.ascent = -top;

            fm.bottom = bottom;
            fm.descent = bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        // Center the drawable between top and bottom
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        // Shift up by half the vertical offset
        transY -= verticalOffset / 2;
        // With top 0, bottom 40 and bounds.bottom 20, transY is 10, leaving 10px above and below.
        canvas.translate(x, transY);

        drawable.draw(canvas);
        canvas.restore();
    }

    protected VerticalImageSpan() {
        super((Bitmap) null);
    }
}
