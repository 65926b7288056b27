/*
 * A text view that handles taps on ClickableSpans itself when its text is a SpannedString. On
 * ACTION_DOWN it finds the span under the finger, remembers it and marks it pressed. On ACTION_UP
 * it calls onClick only when the same span is still under the finger. Any other text type goes
 * through the normal TextView touch path.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.kiwi.ui.CustomClickableSpan;
import com.raldavex.collections.ArrayEx;

public class ClickableSpanTextView extends AppCompatTextView {

    public ClickableSpanTextView(Context context) {
        this(context, null);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Layout and text direction are forced to left-to-right on API 17 and later, where these
        // setters exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            setTextDirection(TEXT_DIRECTION_LTR);
        }
    }

    /**
     * The span hit by the last ACTION_DOWN, or null. It is cleared on cancel and on other actions
     * that reach the default branch.
     */
    public ClickableSpan mClickableSpan;

    /**
     * 判断是否点在span上
     * 参考TextView.onTouchEvent函数
     * @param event TextView.onTouchEvent的入参
     * @return 点中的span，否则为null
     */
    public final ClickableSpan getClickableSpanAt(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // View coordinates become layout coordinates by removing padding and adding the scroll
        // offset, so the line and character offset match the laid-out text.
        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();

        x += getScrollX();
        y += getScrollY();

        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        CharSequence text = getText();
        int length = text == null ? -1 : text.length();
        ClickableSpan ret = null;
        // The check offset < length skips hits past the last character.
        if (null != text && offset < length) {
            // The cast relies on onTouchEvent calling this method only for SpannedString text.
            // When several spans cover the offset, the first one returned is used.
            SpannedString string = (SpannedString) text;
            ClickableSpan[] clickableSpans = string.getSpans(offset, offset, ClickableSpan.class);
            if (null != clickableSpans && clickableSpans.length > 0) {
                ret = ArrayEx.getObject(clickableSpans, 0, null);
            }
        }

        return ret;
    }

    public final void setSpanPressed(boolean isPressed) {
        // instanceof is false for null, so calling this with no span does nothing.
        if (mClickableSpan instanceof CustomClickableSpan) {
            ((CustomClickableSpan) mClickableSpan).setPressed(isPressed);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getText() instanceof SpannedString)) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mClickableSpan = getClickableSpanAt(event);
                setSpanPressed(true);
                // Consuming DOWN when a span is hit keeps the following MOVE and UP events coming
                // to this view.
                return mClickableSpan != null || super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (null != mClickableSpan) {
                    // Checks again which span is under the finger, so releasing outside the
                    // pressed span does not trigger a click.
                    if (mClickableSpan == getClickableSpanAt(event)) {
                        mClickableSpan.onClick(this);
                    }
                    setSpanPressed(false);
                    return true;
                } else {
                    return super.onTouchEvent(event);
                }
            case MotionEvent.ACTION_MOVE:
                return mClickableSpan != null || super.onTouchEvent(event);
            default:
                // Cancel and any other action clear the pressed state and forget the span.
                if (null != mClickableSpan) {
                    setSpanPressed(false);
                    mClickableSpan = null;
                }
                return super.onTouchEvent(event);

        }
    }

}
