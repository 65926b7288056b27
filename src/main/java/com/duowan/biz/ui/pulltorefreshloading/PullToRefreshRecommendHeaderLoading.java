/*
 * A pull-to-refresh loading header that only changes two details of its base loading view: the
 * label text comes from a string resource, and the inner layout is pinned to the bottom centre.
 * The three constructors just pass their arguments to the base class.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.duowan.biz.ui.R;

public class PullToRefreshRecommendHeaderLoading extends PullToRefreshBaseLoading {

    public PullToRefreshRecommendHeaderLoading(Context context) {
        super(context);
    }

    public PullToRefreshRecommendHeaderLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecommendHeaderLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CharSequence getLabel() {
        return getResources().getString(R.string.pull_refresh_pull_loading_label);
    }

    @Override
    protected int getInnerLayoutLayoutGravity() {
        // Both gravity flags are combined, so the content stays on the bottom edge and is centred
        // horizontally.
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

}
