/*
 * Abstract ClickableSpan that also stores the start and end offsets of the text it covers;
 * subclasses still supply onClick.
 */
package com.dallevex.fig.userinfo.ui.view;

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
