package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The kiwi pager widget: the androidx ViewPager under the name its callers import.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
