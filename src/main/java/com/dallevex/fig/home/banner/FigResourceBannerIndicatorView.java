/*
 * Draws a page indicator for a FigInfiniteViewPager banner: one pill-shaped slider at the selected
 * page and a round dot for every other page. setViewPager hooks a single PageListener into the
 * pager's page and adapter callbacks, and changeAdapter registers that same listener as the
 * adapter's data observer. Each adapter swap or data change runs updateIndicator, which resyncs
 * positions from the pager and requests a layout. Page selection updates mNewPosition and
 * invalidates, and onDraw then lays out the dots and slider from it. For an infinite adapter, raw
 * pager indices are folded into the real page count with modulo.
 */
package com.dallevex.fig.home.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.widget.game.FigInfiniteBeanAdapter;
import com.dallevex.fig.home.widget.game.FigInfiniteViewPager;

import java.lang.ref.WeakReference;

/**
 * 资源位Banner指示器
 */
public class FigResourceBannerIndicatorView extends View {
    public static final String TAG = "FigResourceBannerIndicatorView";

    /**
     * Sizes in pixels come from the FigPageIndicatorView attributes. The bean is the slider drawn
     * for the selected page, and the point is each other dot.
     */
    public final int mNodeGap;
    public final int mBeanWidth;
    public final int mBeanHeight;
    public final int mPointWidth;
    public final int mPointHeight;
    public final Paint mPointPaint;
    public final Paint mIndicatorPaint;

    /**
     * These fallbacks go to getDimensionPixelSize when an attribute is absent, so they count as
     * raw pixels, not dp.
     */
    public static final int BEAN_WIDTH = 40;
    public static final int BEAN_HEIGHT = 40;
    public static final int POINT_WIDTH = 30;
    public static final int POINT_HEIGHT = 30;
    public static final int NODE_GAP = 30;

    public final PageListener mPageListener = new PageListener();
    /**
     * The adapter is held weakly so this view never keeps it reachable. A cleared reference makes
     * onDraw and drawIndicators draw nothing.
     */
    public WeakReference<PagerAdapter> mWatchingAdapter;
    public FigInfiniteViewPager mPager;
    /**
     * updateIndicator sets this, and the next onDraw clears it.
     */
    public boolean mAdapterDataChange = true;
    /**
     * This scales the slider alpha in drawIndicators; updateIndicator resets it to 1, which gives
     * alpha 255.
     */
    public float mPointAnimValue = 1.0f;

    public boolean mIsSkipState = false;

    /**
     * These are indices folded into the real page count. mNewPosition is the index drawn as the
     * slider.
     */
    public int mLastPosition = 0;
    public int mNewPosition = 0;

    /**
     * These hold the folded position and the fraction from the last drag callback, and selection
     * can also set them.
     */
    public int mBeanPosition;
    public float mBeanPositionOffset;

    public float mSkipValue;

    /**
     * These are raw pager indices before the modulo, kept so a wrap between the last and first
     * page can tell its direction.
     */
    public int mRealLastPosition = 0;
    public int mRealNewPosition = 0;

    /**
     * A jump copies mFadeNeedReverse into this. updateIndicator clears it only when the folded
     * position changed.
     */
    public boolean mBeforeBeanNeedReverse;

    /**
     * This is true when a jump or wrap moved backwards.
     */
    public boolean mFadeNeedReverse;

    public FigResourceBannerIndicatorView(Context context) {
        this(context, null);
    }

    public FigResourceBannerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigResourceBannerIndicatorView(Context context, AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every dimension must be read before ta.recycle() below, because the TypedArray must not
        // be used after that call.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.FigPageIndicatorView);

        mNodeGap = ta.getDimensionPixelSize(R.styleable.FigPageIndicatorView_node_gap, NODE_GAP);
        mBeanWidth = ta.getDimensionPixelSize(R.styleable.FigPageIndicatorView_bean_width, BEAN_WIDTH);
        mBeanHeight = ta.getDimensionPixelSize(R.styleable.FigPageIndicatorView_bean_height, BEAN_HEIGHT);
        mPointWidth = ta.getDimensionPixelSize(R.styleable.FigPageIndicatorView_node_width, POINT_WIDTH);
        mPointHeight = ta.getDimensionPixelSize(R.styleable.FigPageIndicatorView_node_height, POINT_HEIGHT);

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);

        // Colors come from the application context's resources, not from the context passed in.
        mPointPaint.setColor(BaseApp.gContext.getResources().getColor(R.color.white_transparent_65));

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);

        mIndicatorPaint.setColor(BaseApp.gContext.getResources().getColor(R.color.white));

        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no adapter, or one already collected, there is nothing to draw.
        if (mWatchingAdapter == null || mWatchingAdapter.get() == null) {
            KLog.debug("FigResourceBannerIndicatorViewDraw", "empty adapter");
            return;
        }
        KLog.debug("FigResourceBannerIndicatorViewDraw", "mAdapterDataChange=%s", mAdapterDataChange);
        if (mAdapterDataChange) {
            mAdapterDataChange = false;
        }
        drawIndicators(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view measures 1x1 while no adapter is watched.
        int width = 1;
        int height = 1;
        if (mWatchingAdapter != null) {
            PagerAdapter adapter = mWatchingAdapter.get();
            if (adapter != null) {
                int count;
                if (adapter instanceof FigInfiniteBeanAdapter) {
                    count = ((FigInfiniteBeanAdapter) adapter).getRealCount();
                } else {
                    count = adapter.getCount();
                }
                // The width is one slider plus a point-and-gap step for each other page. With
                // defaults and 4 pages: 40 + (30 + 30) * 3 = 220.
                width = mBeanWidth + (mPointWidth + mNodeGap) * (count - 1);
                // The height fits both the slider and the dots; defaults give 40.
                height = Math.max(mPointHeight, mBeanHeight);
                KLog.debug(TAG, "有%s个子页面，计算width=%s，height=%s", count, width, height);
            }
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Resyncs all position state with the pager's current item after adapter swaps and data
     * changes. It does nothing until setViewPager has run.
     */
    public final void updateIndicator() {
        if (mPager == null) {
            return;
        }

        // The old slider index is saved so the check at the end can see whether the folded
        // position moved.
        final int lastNewPosition = mNewPosition;

        mIsSkipState = false;
        mAdapterDataChange = true;

        mPointAnimValue = 1.0F;
        mSkipValue = 0.0f;
        int adapterCount = 0;
        if (mWatchingAdapter != null) {
            PagerAdapter adapter = mWatchingAdapter.get();
            if (adapter instanceof FigInfiniteBeanAdapter) {
                adapterCount = ((FigInfiniteBeanAdapter) adapter).getRealCount();
            } else if (adapter != null) {
                adapterCount = adapter.getCount();
            }

            // Zero or one real page hides the indicator, but INVISIBLE still takes its space in
            // layout.
            if (adapterCount <= 1) {
                setVisibility(INVISIBLE);
            } else {
                setVisibility(VISIBLE);
            }
            // The raw item is folded into the real count: current item 7 with 3 real pages gives
            // slider index 1. The count check keeps the modulo off zero.
            if (adapter instanceof FigInfiniteBeanAdapter && adapterCount > 0) {
                mBeanPosition = mPager.getCurrentItem() % adapterCount;
            } else {
                mBeanPosition = mPager.getCurrentItem();
            }
        } else {
            mBeanPosition = mPager.getCurrentItem();
        }


        mBeanPositionOffset = 0.0f;
        mLastPosition = mNewPosition = mBeanPosition;

        // Raw indices are set equal so the next onPageSelected compares against this item.
        mRealLastPosition = mPager.getCurrentItem();
        mRealNewPosition = mPager.getCurrentItem();

        if (lastNewPosition != mBeanPosition) {
            mBeforeBeanNeedReverse = false;
        }

        // The width depends on the page count, so a layout pass is needed, not only a redraw.
        requestLayout();
    }

    /**
     * Lays items out left to right: dots before the slider take a point width each, the slider
     * takes the bean width, and dots after it are shifted past it.
     */
    public final void drawIndicators(Canvas canvas) {
        if (mWatchingAdapter == null) {
            return;
        }

        PagerAdapter adapter = mWatchingAdapter.get();
        if (adapter == null) {
            return;
        }
        int adapterCount = 0;

        if (adapter instanceof FigInfiniteBeanAdapter){
            adapterCount = ((FigInfiniteBeanAdapter) adapter).getRealCount();
        } else {
            adapterCount = adapter.getCount();
        }

        for (int i = 0; i < adapterCount; i++) {
            if (i == mNewPosition) {//画滑块，新位置
                mIndicatorPaint.setAlpha((int) (mPointAnimValue * 255));
                // The slider's left edge counts every earlier item as a point plus a gap. With
                // defaults and mNewPosition 1, the slider spans 60 to 100.
                int left = i * (mPointWidth + mNodeGap);
                int right = left + mBeanWidth;
                int top = 0;
                int bottom = mBeanHeight;
                // A corner radius of half the height rounds the ends into a pill.
                int h = bottom / 2;
                RectF indicatorRectF = new RectF(left, top, right, bottom);//这里left,top,right,bottom都是整型
                canvas.drawRoundRect(indicatorRectF, h, h, mIndicatorPaint);
            } else {
                //画原有的点，位置
                mPointPaint.setAlpha(255);
                // With defaults and the slider at 1, dot 0 is centered at 15 and dot 2 at 60 + 40
                // + 30 + 15 = 145, which is the slider's right edge of 100 plus a 30 gap plus half
                // a dot.
                if (mNewPosition > i) {
                    //滑块之前的点
                    //mNodeGap * i 左间距
                    //i * mPointWidth 点的宽度
                    canvas.drawCircle(mNodeGap * i + i * mPointWidth + mPointWidth / 2, getHeight() * 1.0F / 2.0F, Math.min(mPointHeight, mPointWidth) * 1.0F / 2.0F, mPointPaint);
                } else {
                    //滑块之后的点
                    //mNodeGap * i 左间距
                    //Math.min(i, 1) * mBeanWidth 滑块占一个点位
                    //Math.max(i-1, 0) * mPointWidth 前面点的宽度
                    canvas.drawCircle(mNodeGap * i + Math.min(i, 1) * mBeanWidth + Math.max(i-1, 0) * mPointWidth + mPointWidth / 2, getHeight() * 1.0F / 2.0F, Math.min(mPointHeight, mPointWidth) * 1.0F / 2.0F, mPointPaint);
                }
            }
        }
    }

    /**
     * One object serves as page listener, adapter listener and data observer, so setViewPager and
     * changeAdapter add and remove the same instance.
     */
    public class PageListener extends DataSetObserver implements
            FigInfiniteViewPager.OnPageChangeListener, FigInfiniteViewPager.OnAdapterChangeListener {
        /**
         * This is the last state from onPageScrollStateChanged, and it starts at 0.
         */
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
            // 0: idle
            if (scrollState == 0) {
                // Only callbacks in a non-idle state update the slider position and offset.
                return;
            }
            PagerAdapter adapter = mWatchingAdapter.get();
            if (adapter instanceof FigInfiniteBeanAdapter) {
                // The raw index is folded, so position 5 with 3 real pages becomes 2.
                position = position % ((FigInfiniteBeanAdapter) adapter).getRealCount();
            }
            KLog.debug("FigResourceBannerIndicatorViewPageListener", "position=%s,offset=%s,positionOffsetPixels=%s,mScrollState=%s", position, offset, positionOffsetPixels, scrollState);

            mBeanPosition = position;
            mBeanPositionOffset = offset;

            mIsSkipState = false;
            // A drag is never a jump, so the skip state is cleared before redrawing.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Raw indices are tracked before folding so the wrap check below can judge direction
            // from them.
            if (position != mRealNewPosition) {
                mRealLastPosition = mRealNewPosition;
                mRealNewPosition = position;
            }
            PagerAdapter adapter = mWatchingAdapter.get();
            int count = 0;
            if (adapter instanceof FigInfiniteBeanAdapter) {
                count = ((FigInfiniteBeanAdapter) adapter).getRealCount();
                position = position % ((FigInfiniteBeanAdapter) adapter).getRealCount();
            }

            // The slider moves only on a real change of folded index, and the old index shifts
            // into mLastPosition.
            if (position != mNewPosition) {
                mLastPosition = mNewPosition;
                mNewPosition = position;
                invalidate();
            }

            // With 3 real pages, raw 3 to 2 folds to 0 to 2 with a falling raw index, which is a
            // backward wrap. Raw 5 to 6 folds to 2 to 0 with a rising raw index, which is a
            // forward wrap.
            if (adapter instanceof FigInfiniteBeanAdapter){
                // 无限轮播在首尾之间切换
                if (mNewPosition == count - 1 && mLastPosition == 0 && mRealLastPosition > mRealNewPosition
                || mNewPosition == 0 && mLastPosition == count -1 && mRealNewPosition > mRealLastPosition) {
                    KLog.debug("FigResourceBannerIndicatorViewPageListener", "special state current=%s onPageSelected=%s", mLastPosition, mNewPosition);
                    mIsSkipState = true;
                    // Direction comes from the raw indices here, because the folded ones would
                    // read a forward wrap from 2 to 0 as moving back.
                    mFadeNeedReverse = mRealNewPosition < mRealLastPosition;
                    mBeforeBeanNeedReverse = mFadeNeedReverse;
                    mBeanPosition = position;
                    mBeanPositionOffset = 0.0F;
                    // The wrap is handled here, so the idle check below is skipped.
                    return;
                }
            }

            // 0: idle
            if (scrollState == 0) {
                KLog.debug("FigResourceBannerIndicatorViewPageListener", "onPageSelected=%s,mScrollState=%s", position, scrollState);
                // A selection while idle does not come from a drag, so it is marked as a jump and
                // its direction comes from the folded indices.
                mIsSkipState = true;
                mFadeNeedReverse = mNewPosition < mLastPosition;
                mBeforeBeanNeedReverse = mFadeNeedReverse;
            } else {
                KLog.debug("FigResourceBannerIndicatorViewPageListener", "scroll state current=%s onPageSelected=%s", mPager.getCurrentItem(), position);
                mIsSkipState = false;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // onPageScrolled and onPageSelected read this stored state.
            scrollState = state;
        }

        @Override
        public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            changeAdapter(oldAdapter, newAdapter);
        }

        @Override
        public void onChanged() {
            // When the adapter data changes, the counts and positions may be stale, so everything
            // is resynced.
            updateIndicator();
        }
    }

    /**
     * The listener is first removed from any previous pager so it is never registered twice. pager
     * must be non-null.
     */
    public void setViewPager(FigInfiniteViewPager pager) {
        if (mPager != null) {
            mPager.removeOnAdapterChangeListener(mPageListener);
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        mPager.addOnPageChangeListener(mPageListener);
        mPager.addOnAdapterChangeListener(mPageListener);

        // Starts observing the new pager's adapter and unregisters from whichever adapter was
        // watched before.
        changeAdapter(mWatchingAdapter != null ? mWatchingAdapter.get() : null, mPager.getAdapter());
    }

    /**
     * Swaps which adapter the shared listener observes. A non-null old adapter clears the
     * reference, and a non-null new one replaces it.
     */
    public void changeAdapter(PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(mPageListener);
            mWatchingAdapter = null;
        }
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(mPageListener);
            mWatchingAdapter = new WeakReference<>(newAdapter);
        }
        // Positions are resynced from the pager, and a layout is requested so the width matches
        // the new count.
        updateIndicator();
    }
}
