/*
 * Provides a TextView that restarts its selected state on each attach. It clears selection and
 * then reselects itself two seconds later through a posted runnable. Detaching cancels that
 * runnable. Focus callbacks are overridden without calling through, so focus changes do not reach
 * TextView's own handling.
 */
package com.dallevex.fig.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

public class FigListMarqueeTextView extends TextView {
    /**
     * Posted on attach and removed on detach. The same instance must be used for both calls so
     * that removal cancels the pending post.
     */
    public Runnable mAttachWindowDelayRunnable = new Runnable() {
        @Override
        public void run() {
            setSelected(true);
        }
    };

    public FigListMarqueeTextView(Context context) {
        super(context);
    }

    public FigListMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FigListMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onVisible() {

    }

    public void onInvisible() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears selection first, so every attach begins unselected until the 2000 ms delay has
        // passed.
        setSelected(false);
        BaseApp.runOnMainThreadDelayed(mAttachWindowDelayRunnable, 2000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSelected(false);
        // Removing the pending runnable stops setSelected(true) from firing after the view has
        // left its window.
        BaseApp.removeRunOnMainThread(mAttachWindowDelayRunnable);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // Logs under the tag "Test" on every layout frame change, then keeps the normal result.
        KLog.debug("Test", "setFrame");
        return super.setFrame(l, t, r, b);
    }
}
