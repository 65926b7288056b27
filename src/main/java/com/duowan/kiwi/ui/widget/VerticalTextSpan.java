/*
 * A replacement span that redraws its text range with its own size and color, vertically centered
 * in the line. getSize and draw both measure with the same derived paint, so the reserved width
 * matches what is drawn.
 */
package com.duowan.kiwi.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalTextSpan extends ReplacementSpan {

    private int textSize;
    private int textColor;

    public VerticalTextSpan() {
    }

    public VerticalTextSpan(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subSequence = text.subSequence(start, end);
        // Measures with the span's paint, not the line's, so the width reflects textSize.
        return (int) createPaint(paint).measureText(subSequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence subSequence = text.subSequence(start, end);
        TextPaint textPaint = createPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Moves the baseline so the text's ascent-to-descent midpoint meets the line's midpoint;
        // for y 30, ascent -20, descent 5, top 0 and bottom 40, the text center is 22, the line
        // center is 20, so newY is 28.
        int newY = y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(subSequence.toString(), x, newY, textPaint);
    }

    private TextPaint createPaint(Paint paint) {
        // Copies the incoming paint, so changing size and color leaves the line's paint untouched.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        return textPaint;
    }
}
