/*
 * Extends SmartRefreshLayout with a public setter for the inherited mFixedHeaderViewId field, so
 * code can pick the fixed header view by its id.
 */
package com.duowan.kiwi.listframe.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IdRes;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuyaSmartRefreshLayout extends SmartRefreshLayout {
    public HuyaSmartRefreshLayout(Context context) {
        super(context);
    }

    public HuyaSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedHeaderViewId(@IdRes int id) {
       mFixedHeaderViewId = id;
    }

}
