/*
 * Holds start and end character offsets for a clickable text span. Subclasses must still implement
 * the click behavior.
 */
package com.dallevex.fig.home.widget;

import android.text.style.ClickableSpan;

public abstract class CustomClickableSpan extends ClickableSpan {
    public int mStart;
    public int mEnd;

    public int getEnd() {
        return mEnd;
    }

    public int getStart() {
        return mStart;
    }

    public void setEnd(int end) {
        this.mEnd = end;
    }

    public void setStart(int start) {
        this.mStart = start;
    }
}
