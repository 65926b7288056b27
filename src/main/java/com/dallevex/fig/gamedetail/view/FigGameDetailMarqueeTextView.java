/*
 * Text view that always reports focus and turns on its selected state 2 seconds after it is
 * attached to a window; TextView checks focus and selection before it scrolls marquee text. Focus
 * losses are not passed to the superclass, and the pending selection is cancelled on detach.
 */
package com.dallevex.fig.gamedetail.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.ark.app.BaseApp;

public class FigGameDetailMarqueeTextView extends AppCompatTextView{


    public FigGameDetailMarqueeTextView(Context context) {
        super(context);
    }

    public FigGameDetailMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FigGameDetailMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always true, whatever the real focus state.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setSelected(false);
        // Selection is cleared first, then the runnable sets it after 2000 ms on the main thread.
        BaseApp.runOnMainThreadDelayed(mAttachWindowDelayRunnable,2000L);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSelected(false);
        // Removes the pending runnable so it cannot select a detached view.
        BaseApp.removeRunOnMainThread(mAttachWindowDelayRunnable);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains reach the superclass, so it never handles a loss of focus.
        if(focused){
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Window focus losses are dropped in the same way.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * Field initializers run before any constructor body, so this runnable exists before
     * onAttachedToWindow posts it.
     */
    public Runnable mAttachWindowDelayRunnable=new Runnable() {
        @Override
        public void run() {
            setSelected(true);
        }
    };
}
