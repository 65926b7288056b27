/*
 * Abstract clickable span that stores start and end offsets, while subclasses supply the click
 * behaviour.
 */
package com.dallevex.fig.gamedetail.view;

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

    public void setEnd(int mEnd) {
        this.mEnd = mEnd;
    }

    public void setStart(int mStart) {
        this.mStart = mStart;
    }
}
