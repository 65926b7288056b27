/*
 * Horizontal LinearLayout that, after each layout pass, hides every child TextView whose last line
 * ends in an ellipsis. This drops cut-off text instead of showing it. Vertical layouts are left as
 * laid out.
 */
package com.duowan.kiwi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class TextLinearLayout extends LinearLayout {

    public TextLinearLayout(Context context) {
        super(context);
    }

    public TextLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the horizontal orientation is checked, since that is where children compete for
        // width.
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            hideEllipsizedChildren();
        }
    }

    private void hideEllipsizedChildren() {
        // A lone child is kept even when its text is ellipsized.
        if (getChildCount() <= 1) return;

        // The loop walks from the last child back to the first. setVisibility(GONE) requests a new
        // layout, in which the remaining children get the freed width and are checked again.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // The null-layout check guards the lineCount - 1 lookup. For example, a view with
                // 2 lines checks line index 1 for an ellipsis count above 0.
                int lineCount = textView.getLineCount();

                //noinspection ConstantConditions
                if (textView.getLayout() != null && textView.getLayout().getEllipsisCount(lineCount - 1) > 0) {
                    // A hidden child stays GONE; nothing in this class makes it visible again,
                    // even if a later layout would fit it.
                    child.setVisibility(GONE);
                }
            }
        }
    }
}
