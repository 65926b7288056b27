/*
 * ScrollView that hands every touch to an optional TouchEventStealer listener before normal
 * dispatch and intercepts child touches only for mostly vertical drags. It reports its scroll
 * position to an OnScrollListener on every touch, and after release it keeps reporting until the
 * position settles.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

public class ScrollViewEx extends ScrollView {
    private static final String TAG = "ScrollViewEx";
    private TouchEventStealer mTouchEventStealer;

    public ScrollViewEx(Context context) {
        super(context);
        initDetectors(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDetectors(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDetectors(context);
    }

    public void setTouchEventStealer(TouchEventStealer.TouchEventListener listener) {
        mTouchEventStealer.setTouchEventListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees each event first. Its result is ignored, so it can observe events but
        // never consume them.
        TouchEventStealer.TouchEventListener listener = mTouchEventStealer.getTouchEventListener();
        if (listener != null) {
            listener.onTouchEvent(ev);
        }
        boolean dispatchToSelf = super.dispatchTouchEvent(ev);

        KLog.debug(TAG, "dispatchTouchEvent:" + dispatchToSelf);
        return dispatchToSelf;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        boolean inY = mGestureDetector.onTouchEvent(ev);
        KLog.debug(TAG, "onInterceptTouchEvent:" + intercept + "|" + inY);
        // Intercepts only when ScrollView would and the gesture detector saw a scroll with more
        // vertical than horizontal movement, so sideways drags reach the children.
        return intercept && inY;
    }

    private GestureDetector mGestureDetector;

    private void initDetectors(Context context) {
        // The main-looper handler keeps the detector's callbacks on the UI thread.
        mGestureDetector = new GestureDetector(context, new YScrollDetector(), new Handler(Looper.getMainLooper()));
        mTouchEventStealer = new TouchEventStealer();
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // For example, distanceX 10 and distanceY 4 give false, which leaves the touch with
            // the child.
            boolean inScrolling = Math.abs(distanceY) > Math.abs(distanceX);
            KLog.debug(TAG, "YScrollDetector onScroll:" + inScrolling);
            return inScrolling;
        }
    }

    /**
     * Last reported scroll position; mScrollRunnable compares against it to tell when movement
     * after release has stopped.
     */
    private int mLastScrollY;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            // Polls every 5 ms while the position keeps changing. Once two reads match, it reports
            // one last time and stops reposting.
            if (mLastScrollY != scrollY) {
                mLastScrollY = scrollY;
                BaseApp.runOnMainThreadDelayed(mScrollRunnable, 5);
            }
            if (null != mOnScrollListener) {
                mOnScrollListener.onScroll2(scrollY);
            }
        }
    };

    private OnScrollListener mOnScrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reports on every touch event, not only on movement.
        if (null != mOnScrollListener) {
            mLastScrollY = getScrollY();
            mOnScrollListener.onScroll2(mLastScrollY);
        }
        // Release starts the polling, so positions that keep changing after the finger lifts are
        // reported too.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            BaseApp.runOnMainThreadDelayed(mScrollRunnable, 5L);
        }
        boolean onToebToucj = super.onTouchEvent(ev);
        KLog.debug(TAG, "onTouchEvent:" + onToebToucj);
        return onToebToucj;
    }

    public interface OnScrollListener {

        void onScroll2(int scrollY);
    }
}
