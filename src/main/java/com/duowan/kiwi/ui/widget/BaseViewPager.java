package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The kiwi pager that the banner, the list frame's pager fragment and the image previews lay out.
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
