/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by a registry here;
 * only the renamed 2.x is). Written from the app's callers: a pull-to-refresh layout with a
 * header and a footer, holding only the members the app uses.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Lays its content out full size, the header above it and the footer below it. Pulling down at
 * the top of the content shows the header and, released past the header's height, refreshes;
 * pulling up at the bottom does the same with the footer and loads more. finishRefresh and
 * finishLoadMore close it again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected int mFixedHeaderViewId = View.NO_ID;
    protected int mFixedFooterViewId = View.NO_ID;

    /**
     * The kernel handed to the header and footer does nothing in this stub; the library's kernel
     * lets them move the spinner and change the layout's state.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };
    private RefreshInternal mHeader;
    private RefreshInternal mFooter;
    private int mHeaderHeight = SmartUtil.dp2px(100);
    private int mFooterHeight = SmartUtil.dp2px(60);
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    /**
     * Stored but never read here, so the content reaching its end loads nothing by itself; only a
     * released pull-up does. The library loads more on its own when the content is scrolled to its
     * end.
     */
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private OnRefreshLoadMoreListener mRefreshLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        return setRefreshHeader(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header, int width, int height) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (height > 0) {
            mHeaderHeight = height;
        }
        addView(header.getView(), new LayoutParams(width, height));
        header.onInitialized(mKernel, mHeaderHeight, mHeaderHeight * 2);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.onInitialized(mKernel, mFooterHeight, mFooterHeight * 2);
        return this;
    }

    /** Height of the header in dp; pulling past it and releasing starts a refresh. */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = SmartUtil.dp2px(heightDp);
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /**
     * Jumps the header straight to its full height and starts refreshing at once; the library
     * animates the header open first.
     */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        moveSpinner(mHeaderHeight, false);
        startRefresh();
        return true;
    }

    /**
     * Closes after the header's finish delay by setting the spinner straight to 0; the library
     * animates the header shut.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            if (mHeader instanceof RefreshHeader && mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderFinish((RefreshHeader) mHeader, true);
            }
            postDelayed(this::close, Math.max(delay, 0));
        }
        return this;
    }

    /**
     * Unlike finishRefresh, nothing tells the multi-purpose listener that the footer finished; the
     * library reports it through onFooterFinish.
     */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = mFooter != null ? mFooter.onFinish(this, true) : 0;
            postDelayed(this::close, Math.max(delay, 0));
        }
        return this;
    }

    private void close() {
        moveSpinner(0, false);
        setState(RefreshState.None);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mRefreshLoadMoreListener != null) {
            mRefreshLoadMoreListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        }
        if (mRefreshLoadMoreListener != null) {
            mRefreshLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    /**
     * The spinner is set at once and laid out again with no animation. Only the header's movement
     * reaches the multi-purpose listener, while the library also reports the footer's through
     * onFooterMoving.
     */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (spinner >= 0 && mHeader != null) {
            mHeader.onMoving(dragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
            if (mHeader instanceof RefreshHeader && mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderMoving((RefreshHeader) mHeader, dragging, spinner / (float) mHeaderHeight,
                        spinner, mHeaderHeight, mHeaderHeight * 2);
            }
        }
        if (spinner <= 0 && mFooter != null) {
            mFooter.onMoving(dragging, -spinner / (float) mFooterHeight, -spinner, mFooterHeight, mFooterHeight * 2);
        }
        requestLayout();
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown(View content) {
        return mEnableRefresh && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp(View content) {
        return mEnableLoadMore && mFooter != null && content != null && !content.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    /**
     * Drags are caught only by intercepting touches while idle; the library also takes part in
     * nested scrolling with its content, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != RefreshState.None) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getContentView();
                if ((dy > mTouchSlop && canPullDown(content)) || (dy < -mTouchSlop && canPullUp(content))) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return false;
                }
                int spinner = (int) ((ev.getY() - mDownY) / 2);
                if (spinner > 0) {
                    moveSpinner(spinner, true);
                    setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    moveSpinner(spinner, true);
                    setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    if (mHeader != null) {
                        mHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
                    }
                    moveSpinner(mHeaderHeight, false);
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    if (mFooter != null) {
                        mFooter.onReleased(this, mFooterHeight, mFooterHeight * 2);
                    }
                    moveSpinner(-mFooterHeight, false);
                    startLoadMore();
                } else {
                    setState(mSpinner > 0 ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
                    close();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader != null && child == mHeader.getView()) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
            } else if (mFooter != null && child == mFooter.getView()) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader != null && child == mHeader.getView()) {
                int top = mSpinner - mHeaderHeight;
                child.layout(0, top, child.getMeasuredWidth(), top + mHeaderHeight);
            } else if (mFooter != null && child == mFooter.getView()) {
                int top = height + mSpinner;
                child.layout(0, top, child.getMeasuredWidth(), top + mFooterHeight);
            } else {
                int top = getPaddingTop() + mSpinner;
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }
}
