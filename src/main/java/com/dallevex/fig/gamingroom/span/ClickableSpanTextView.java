/*
 * A text view that handles taps on clickable spans itself when its text is a SpannedString. A
 * touch down records the span under the finger and marks it pressed, and an up on that same span
 * fires its onClick. Any other action clears the tracked span. Touches that find no span, and text
 * that is not a SpannedString, get the normal TextView handling. findClickableSpan maps the touch
 * point into layout coordinates to find the span.
 */
package com.dallevex.fig.gamingroom.span;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickableSpanTextView extends AppCompatTextView {

    /**
     * The span under the last down; it is kept after up and replaced by the next down.
     */
    public ClickableSpan mClickableSpan;

    public ClickableSpanTextView(Context context) {
        this(context, null);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //设置绘制方向为从左向右
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            //设置文字阅读方向为从左向右
            setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only SpannedString is handled; SpannableString is not a subclass of it, so such text
        // takes the default path.
        if (!(getText() instanceof SpannedString)) {
            return super.onTouchEvent(event);
        }

        boolean ret = false;

        // getAction is compared unmasked, so cancel and secondary-pointer actions fall into the
        // default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mClickableSpan = findClickableSpan(event);
                setSpanPressed(true);
                // When a span is found, super is not called at all because of the short-circuit.
                if (mClickableSpan != null || super.onTouchEvent(event)) {
                    ret = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ret = mClickableSpan != null;
                if (!ret) {
                    ret = super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mClickableSpan != null) {
                    // Lifting the finger over a different span, or over no span, releases the
                    // pressed state without a click.
                    if (mClickableSpan == findClickableSpan(event)) {
                        mClickableSpan.onClick(this);
                    }
                    setSpanPressed(false);
                    ret = true;
                } else {
                    ret = super.onTouchEvent(event);
                }
                break;
            default:
                if (mClickableSpan != null) {
                    setSpanPressed(false);
                    mClickableSpan = null;
                }
                ret = super.onTouchEvent(event);
                break;
        }
        return ret;
    }

    public final void setSpanPressed(boolean pressed) {
        // Only CustomClickableSpan tracks a pressed state; invalidate redraws the text so its
        // background color switches.
        if (mClickableSpan instanceof CustomClickableSpan) {
            ((CustomClickableSpan) mClickableSpan).setPressed(pressed);
            invalidate();
        }
    }

    public final ClickableSpan findClickableSpan(MotionEvent event) {
        // Converts view coordinates to layout coordinates; a touch at x 120 with 20 total left
        // padding and scrollX 0 gives 100.
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();
        x += getScrollX();
        y += getScrollY();

        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        CharSequence text = getText();
        int len = text == null ? -1 : text.length();
        // A touch past the last character maps to an offset equal to the length and counts as no
        // span.
        if (text == null || off >= len) {
            return null;
        }

        ClickableSpan retSpan = null;
        // The cast relies on onTouchEvent having checked the text type; when several spans cover
        // the offset, the first one returned wins.
        ClickableSpan[] list = ((SpannedString) text).getSpans(off, off, ClickableSpan.class);
        if (list != null && list.length > 0) {
            retSpan = list[0];
        }
        return retSpan;
    }

}
