/*
 * A GridView that measures to the full height of all its rows rather than scrolling within a fixed
 * height, so it can sit inside a scrolling parent. GridViewAdapter is an empty abstract
 * BaseAdapter subclass.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can carry, since the top two
        // bits hold the mode. AT_MOST with that size lets the grid grow to fit every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public static abstract class GridViewAdapter<T> extends BaseAdapter {

    }

}
