/*
 * Vertical pull-to-refresh container around a plain RecyclerView that judges edge readiness from
 * canScrollVertically alone and logs each check.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView extends PullToRefreshBase {

    private static final String TAG = "PullToRefreshRecyclerView";

    @Override
    public View b(Context context, AttributeSet attrs) {
        return createRecyclerView(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, PullToRefreshBase.Mode mode,
                                AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    /**
     * Ignores the attribute set and fills the parent. No layout manager or adapter is set here, so
     * callers must supply them.
     */
    protected RecyclerView createRecyclerView(Context context, AttributeSet attrs) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rv;
    }

    @Override
    public boolean c() {
        // A positive direction checks scrolling toward the end. c() is true once the list cannot
        // move further down, including when its content is too short to scroll at all.
        KLog.debug(TAG, "isReadyForPullEnd :%b", !((RecyclerView) getRefreshableView()).canScrollVertically(1));
        return !((RecyclerView) getRefreshableView()).canScrollVertically(1);// 返回false 表示已经到底部 不能继续向上
    }

    @Override
    public boolean b() {
        // A negative direction checks scrolling toward the top, so a list that fits on screen is
        // ready at both ends.
        KLog.debug(TAG, "isReadyForPullStart :%b", !((RecyclerView) getRefreshableView()).canScrollVertically(-1));
        return !((RecyclerView) getRefreshableView()).canScrollVertically(-1);// 返回false 表示已经到顶部 不能继续向下
    }

}
