/*
 * A ForegroundColorSpan that paints the color given to its constructor and also stores two more
 * color ints with accessors, which the span itself does not use when drawing.
 */
package com.dallevex.fig.gamingroom.span;

import android.text.style.ForegroundColorSpan;

public class CustomForegroundColorSpan extends ForegroundColorSpan {

    public int textColor;
    public int highlightColor;

    public CustomForegroundColorSpan(int color) {
        super(color);
    }

    public int getTextColor() {
        return highlightColor;
    }

    public int getHighlightColor() {
        return textColor;
    }

    public void setTextColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setHighlightColor(int textColor) {
        this.textColor = textColor;
    }

}
