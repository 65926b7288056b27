/*
 * An AbsoluteSizeSpan that sets a text size, in pixels or dips as chosen by the constructor flag.
 * It also stores two color ints with accessors; the span applies only the size when drawing, and
 * the colors are for callers to read.
 */
package com.dallevex.fig.gamingroom.span;

import android.text.style.AbsoluteSizeSpan;

public class CustomAbsoluteSizeColorSpan extends AbsoluteSizeSpan {

    public int textColor;
    public int highlightColor;

    public CustomAbsoluteSizeColorSpan(int size, boolean dip) {
        super(size, dip);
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
