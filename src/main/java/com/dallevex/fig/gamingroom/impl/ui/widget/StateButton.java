package com.dallevex.fig.gamingroom.impl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class StateButton extends AppCompatButton {
    public boolean _pressed = false;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Press state is mirrored into the selected state only while the button is clickable. Only
     * ACTION_DOWN, ACTION_UP and ACTION_CANCEL change it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = true;
        if (isClickable()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    _pressed = true;
                    setSelected(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    _pressed = false;
                    setSelected(false);
                    break;
                default:
                    break;
            }
        }
        // Every event still reaches the superclass, so normal click handling keeps working.
        result = super.dispatchTouchEvent(ev);
        return result;
    }

    /**
     * This is true from a down event until the next up or cancel event.
     */
    public boolean checkPress() {
        return _pressed;
    }
}
