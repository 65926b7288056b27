/*
 * A progress bar with a text label that shows a bet amount as a locale-formatted number on top of
 * the inherited TextProgressBar drawing.
 */
package com.duowan.kiwi.ui.interaction;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.ui.widget.TextProgressBar;

import java.text.NumberFormat;

/**
 * Bet progress with amount label
 */
public class BetProgress extends TextProgressBar{

    public BetProgress(Context context) {
        super(context);
    }

    public BetProgress(Context context, AttributeSet attribute) {
        super(context, attribute);
    }

    public BetProgress(Context context, AttributeSet attribute, int i) {
        super(context, attribute, i);
    }

    @Override
    public synchronized void setText(String text) {
        // Only stores the text in the inherited field, without redrawing.
        this.mText = text;
    }

    public synchronized void setRtl(boolean rtl) {
        mRtl = rtl;
    }

    public synchronized void setBetExChangeAmount(long betExChangeAmount) {
        // The locale's number format adds grouping, so 1234567 becomes "1,234,567" under a US
        // locale. invalidate is needed because setText does not redraw.
        setText(String.valueOf(NumberFormat.getNumberInstance().format(betExChangeAmount)));
        invalidate();
    }

}
