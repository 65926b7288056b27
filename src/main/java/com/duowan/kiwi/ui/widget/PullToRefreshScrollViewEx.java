/*
 * Pull-to-refresh scroll view whose inner view is a ScrollViewEx subclass that reports over-scroll
 * to the library's OverscrollHelper. a builds that inner view and b delegates to it. The inner
 * view measures how far its content extends past the visible area so the helper can react at the
 * edges.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.duowan.biz.ui.ScrollViewEx;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.R;

public class PullToRefreshScrollViewEx extends PullToRefreshScrollView {

    @Override
    public View b(Context context, AttributeSet attrs) {
        // Returns the same kind of view as a, so both paths produce the extended scroll view.
        return a(context,attrs);
    }

    public PullToRefreshScrollViewEx(Context context) {
        super(context);
    }

    public PullToRefreshScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshScrollViewEx(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshScrollViewEx(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public ScrollView a(Context context, AttributeSet attrs) {
        ScrollView scrollView;
        // Below API 9 a plain ScrollView is used, which has no overScrollBy hook to report
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            scrollView = new InternalScrollViewSDK9Ex(context, attrs);
        } else {
            scrollView = new ScrollView(context, attrs);
        }

        // Gives the inner view the library's scrollview id.
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    final class InternalScrollViewSDK9Ex extends ScrollViewEx {

        public InternalScrollViewSDK9Ex(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                boolean isTouchEvent) {

            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            // The super result is kept and returned unchanged; the helper is then called with the
            // outer pull-to-refresh view and the current deltas and offsets.
            OverscrollHelper.overScrollBy(PullToRefreshScrollViewEx.this, deltaX, scrollX, deltaY, scrollY,
                    getOverScrollRange(), isTouchEvent);

            return returnValue;
        }

        /**
         * Content height minus the padded viewport, clamped at 0. Example: a 1500 px child in a
         * 1000 px view with 20 px padding top and bottom gives 1500 - 960 = 540; an 800 px child
         * gives 0, as does a view with no children.
         */
        private int getOverScrollRange() {
            return getChildCount() > 0
                    ? Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop())) : 0;
        }
    }
}
