/*
 * Draws its text run twice: an outline pass in a solid colour when strokeWidth is positive, then a
 * fill pass shaded by a horizontal linear gradient. getSize measures the run and stores the width
 * in textWidth, and draw uses that stored width as the gradient length, so each draw relies on the
 * preceding getSize call.
 */
package com.duowan.kiwi.ui.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {
    private int[] gradientColors;
    private int textWidth;

    private int strokeWidth;
    private int strokeColor;

    /**
     * No outline is drawn when strokeWidth is 0.
     */
    public LinearGradientFontSpan(int[] gradientColors, int strokeWidth, int strokeColor) {
        this.gradientColors = gradientColors;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        textWidth = (int) paint.measureText(text, start, end);

        //重置fontMetricsInt
        final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // fm is null when the caller only needs the width; when present, it is filled from the
        // paint so the span keeps the line height of ordinary text.
        if(fm != null) {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
        }

        return textWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, Paint paint) {
        if(strokeWidth > 0) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);

            canvas.drawText(text, start, end, x, y, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // The gradient runs from x across the measured textWidth of this run.
        paint.setShader(new LinearGradient(x, 0, x + textWidth, 0, gradientColors, null, Shader.TileMode.REPEAT));

        canvas.drawText(text, start, end, x, y, paint);
    }
}
