/*
 * Turns the pages of an effectively endless pager on its own every couple of seconds, but only
 * while the pager is marked visible and has more than one real item. A single delayed handler task
 * reschedules itself and then moves to the next page. Page selections, touch releases, visibility
 * changes and adapter changes restart the wait, while other touch events, becoming invisible and
 * detaching cancel it. Detaching saves the current page, so a later attach after recoverPos can
 * restore an equivalent page.
 */
package com.dallevex.fig.home.widget.game;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.util.KLog;
import com.dallevex.fig.home.widget.viewpager.FigAbstractPagerAdapter;

public class FigInfiniteLoopViewPager extends FigInfiniteViewPager {

    public static final String TAG = "FigInfiniteLoopViewPager";

    /**
     * Delay in milliseconds between automatic page turns, returned by getPagerWaitTime.
     */
    public static final long COMMON_WAIT_TIME = 2 * 1000;

    /**
     * Page index saved on detach and mapped back onto the current block of pages on attach.
     */
    public int mCurrentPos = 0;

    //是否需要恢复上一次的位置
    public boolean mNeedRecoverPos = false;
    /**
     * Changed only through onVisible and onInvisible; startLooper does nothing while it is false.
     */
    public boolean mVisible = false;


    public FigInfiniteLoopViewPager(Context context) {
        this(context, null);
    }

    public FigInfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 平滑滑动到下一页，到达最大页数时不再滑动。
     */
    public void gotoNextItem(boolean smoothScroll, boolean isScreenLandscape) {
        int next = getCurrentItem() + 1;

        // With several items the adapter count is Integer.MAX_VALUE, so reaching it ends
        // auto-advance instead of stepping past the last page.
        if (next == Integer.MAX_VALUE) {
            KLog.debug(TAG, "gotoNextItem 数量过多，关闭定时器" + this);
            return;
        }

        KLog.debug(TAG, "gotoNextItem 执行定时器，滑动下一页" + this);
        setCurrentItem(next, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.debug(TAG, "onAttachedToWindow开启定时器" + this);
        startLooper();

        if (mAdapter instanceof FigInfiniteBeanAdapter && ((FigInfiniteBeanAdapter) mAdapter).getRealCount() > 0) {
            KLog.debug(TAG, "mCurItem=%s item=%s", mCurItem, mCurrentPos);
            // Moves the saved index into the block of the current item while keeping its real
            // position: with 5 real items, mCurItem 12 and saved 23, subPos is 2 and the result is
            // 3 - 2 + 12 = 13, which is again real item 3.
            int subPos = mCurItem % ((FigInfiniteBeanAdapter) mAdapter).getRealCount();
            mCurrentPos = mCurrentPos % ((FigInfiniteBeanAdapter) mAdapter).getRealCount() - subPos + mCurItem;
            KLog.debug(TAG, "item=%s", mCurrentPos);
        }

        // The restore runs at most once per recoverPos call, because the flag is cleared right
        // after.
        if (mNeedRecoverPos && mAdapter != null && mAdapter.getCount() > 0) {
            this.setCurrentItem(mCurrentPos, false);
            this.requestLayout();
        }

        mNeedRecoverPos = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.debug(TAG, "onDetachedFromWindow关闭定时器" + this);
        stopLooper();

        mCurrentPos = getCurrentItem();
    }

    public final void startLooper() {
        if (mVisible) {
            KLog.debug(TAG, "onStartLooper" + this);
            restartTimer();

            //绑定页面切换监听，每次切换页面都重新启动定时器
            this.removeOnPageChangeListener(mListener);
            this.addOnPageChangeListener(mListener);
        } else {
            KLog.debug(TAG, "onStartLooper but mVisible==false???" + this);
        }
    }

    public final void stopLooper() {
        KLog.debug(TAG, "onStopLooper" + this);
        this.removeOnPageChangeListener(mListener);
        stopTimer();
    }

    public OnPageChangeListener mListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            restartTimer();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Holding or dragging stops the timer so the page doesn't turn under the finger, and
        // lifting restarts the full wait; the intercept path sees events bound for children and
        // onTouchEvent sees those the pager handles itself.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            KLog.debug(TAG, "ACTION_UP,重新开启定时器");
            restartTimer();
        } else {
            KLog.debug(TAG, "有触摸事件，关闭定时器");
            stopTimer();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            KLog.debug(TAG, "ACTION_UP,重新开启定时器");
            restartTimer();
        } else {
            KLog.debug(TAG, "有触摸事件，关闭定时器");
            stopTimer();
        }
        return super.onTouchEvent(ev);
    }

    public Handler mHandler = new Handler();
    /**
     * Reschedules before turning the page, so the loop keeps running; the onPageSelected that
     * follows just replaces this pending post.
     */
    public Runnable mTask = () -> {
        restartTimer();
        gotoNextItem(true, false);
    };

    public long getPagerWaitTime() {
        return COMMON_WAIT_TIME;
    }

    public void restartTimer() {
        // With one item or none there is nothing to loop, and any pending task is left as it is.
        if (mAdapter == null || ((FigInfiniteBeanAdapter) mAdapter).getRealCount() <= 1) {
            KLog.debug(TAG, "restartTimer but data not enough " + this);
            return;
        }

        KLog.debug(TAG, "restartTimer" + this);
        // Removing before posting keeps at most one task pending.
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, getPagerWaitTime());
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mTask);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        KLog.debug(TAG, "setAdapter" + this);

        // Hands the pager's current visibility to a newly set adapter so both agree.
        if (mAdapter instanceof FigAbstractPagerAdapter) {
            ((FigAbstractPagerAdapter) mAdapter).onVisibleChanged(mVisible);
        }

        startLooper();
    }

    /**
     * 表示可见。用于控制是否启动定时器。
     */
    public void onVisible() {
        // Repeated calls are ignored, so the adapter notice and looper start happen once per
        // change.
        if (!mVisible) {
            mVisible = true;
            KLog.debug(TAG, "onVisible开启定时器" + this);

            if (mAdapter instanceof FigAbstractPagerAdapter) {
                ((FigAbstractPagerAdapter) mAdapter).onVisibleChanged(true);
            }

            startLooper();
        } else {
            KLog.debug(TAG, "onVisible but mVisible==true???" + this);
        }
    }

    public void onInvisible() {
        if (mVisible) {
            mVisible = false;
            KLog.debug(TAG, "onInvisible关闭定时器" + this);

            if (mAdapter instanceof FigAbstractPagerAdapter) {
                ((FigAbstractPagerAdapter) mAdapter).onVisibleChanged(false);
            }

            stopLooper();
        } else {
            KLog.debug(TAG, "onInvisible but mVisible==false???" + this);
        }
    }

    public void recoverPos() {
        mNeedRecoverPos = true;
    }
}
