/*
 * Shows a horizontal row of mCount ImageView dots and marks one of them as selected. Spacing and
 * the drawable come from XML attributes. setCount rebuilds the children: it removes the old dots
 * and adds new ones. dotSelect clears the selected state on all children, then sets it on one. A
 * state-dependent drawable can then show which dot is current. The one-argument constructor skips
 * readAttributes, so there mBackground and mSpace keep their zero defaults.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.ark.ui.widgets.R;

public class DotsView extends LinearLayout
{
    public int mCount = 0;
    public float mSize;
    public float mSpace;
    public int mBackground = 0;

    public DotsView(Context context)
    {
        super(context);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public DotsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final ImageView createDotView()
    {
        ImageView dot = new ImageView(getContext());
        dot.setImageResource(mBackground);
        // Spacing is applied as right padding on each dot, so the last dot also carries trailing
        // space.
        dot.setPadding(0, 0, (int) mSpace, 0);
        return dot;
    }

    public final void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DotsView);
        mSize = ta.getDimensionPixelSize(R.styleable.DotsView_dot_size, 0);
        mSpace = ta.getDimensionPixelSize(R.styleable.DotsView_dot_space, 0);
        // Falls back to the select_state_dots drawable when the attribute is not given.
        mBackground = ta.getResourceId(R.styleable.DotsView_dot_background,
                R.drawable.select_state_dots);
        ta.recycle();
    }

    public final void addDots()
    {

        setOrientation(LinearLayout.HORIZONTAL);
        // Only appends; callers go through setCount, which removes existing dots first so the row
        // is not doubled.
        for (int i = 0; i < mCount; i++)
        {
            addView(createDotView());
        }
        invalidate();
    }

    public final void removeDots()
    {
        removeAllViews();
    }

    public void dotSelect(int index)
    {
        // Indexes outside 0..mCount-1 are ignored silently, leaving the previous selection in
        // place.
        if (index >= 0 && index < mCount)
        {
            clearSelection();
            getChildAt(index).setSelected(true);
            getChildAt(index).invalidate();
            getChildAt(index).requestLayout();
        }
    }

    public final void clearSelection()
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            getChildAt(i).setSelected(false);
            getChildAt(i).invalidate();
            getChildAt(i).requestLayout();
        }
    }

    public void setCount(int count)
    {
        // When mCount is 0 no dots were added through setCount, so there is nothing to remove.
        if (mCount != 0)
        {
            removeDots();
        }
        // Negative counts are clamped to 0, which leaves an empty row.
        mCount = count <= 0 ? 0 : count;
        addDots();
    }

}
