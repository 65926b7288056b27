/*
 * A marquee text view that always reports itself as focused. Focus-loss events are swallowed
 * before reaching the base class, so the marquee keeps scrolling even after the view or its window
 * loses focus.
 */
package com.dallevex.fig.gamingroom.impl.gamedesc;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终视为获得焦点，使走马灯在窗口失去焦点时仍能滚动
 */
public class FigGamingMarqueeTextView extends AppCompatTextView {
    public FigGamingMarqueeTextView(Context context) {
        super(context);
    }

    /**
     * Only focus gains reach the superclass, so it never runs its unfocus handling.
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    /**
     * Window focus loss is ignored for the same reason, so the marquee is not paused.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    public FigGamingMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FigGamingMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
