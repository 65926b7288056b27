/*
 * Keeps a thumbnail RecyclerView and a ViewPager in step in both directions. One PageListener
 * receives the pager's page changes, its adapter swaps and that adapter's data-change events. A
 * page selection scrolls the strip to that item and marks it selected. A thumbnail click, wired in
 * setAdapter, sets the pager's current item and reports a click event. Sync starts only after
 * setViewPager, which moves the listener over when called again.
 */
package com.dallevex.fig.detail.impl.banner.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.fig.report.FigReportEvent;
import com.dallevex.fig.report.FigReportManager;
import com.dallevex.fig.report.ReportGameDetailEventEnum;

import java.lang.ref.WeakReference;

public class FigDetailBannerRecyclerView extends RecyclerView {
    /**
     * The same final instance is used for every registration, so that object can later be removed
     * from the old pager and the old adapter.
     */
    private final PageListener mPageListener = new PageListener();
    private ViewPager mPager;
    /**
     * Weak, so this view does not keep a pager adapter alive. Once the reference is cleared,
     * clicks do nothing.
     */
    private WeakReference<PagerAdapter> mWatchingAdapter;

    public FigDetailBannerRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    public FigDetailBannerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FigDetailBannerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager pager) {
        //如果已经存在,需要先进行移除,以避免之前持有的ViewPager还处于监听状态中
        if(mPager != null){
            mPager.removeOnAdapterChangeListener(mPageListener);
            mPager.removeOnPageChangeListener(mPageListener);
        }
        //初始化新的pager
        mPager = pager;
        mPager.addOnPageChangeListener(mPageListener);
        mPager.addOnAdapterChangeListener(mPageListener);
        // The previously watched adapter is passed as old so its observer is dropped, even if it
        // belonged to an earlier pager.
        onPagerAdapterChanged(mWatchingAdapter != null?mWatchingAdapter.get():null,mPager.getAdapter());

    }


    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Only this adapter type gets the pager's current page as its selection and the click
        // hook. Any other adapter is just set.
        if(adapter instanceof FigDetailBannerRecyclerAdapter){
            if(mPager != null){
                ((FigDetailBannerRecyclerAdapter) adapter).setSelectedPosition(mPager.getCurrentItem());
            }
            ((FigDetailBannerRecyclerAdapter)adapter).setClickListener(this::scrollPagerToPosition);
        }
    }

    private void scrollPagerToPosition(int position){//自定义点击
        if(mWatchingAdapter != null){//之前已经添加了adapter
            PagerAdapter pagerAdapter = mWatchingAdapter.get();
            // The bounds come from the pager adapter's count, so clicks on placeholder cells
            // beyond the pager's pages are ignored.
            if(pagerAdapter != null && position >= 0 && position < pagerAdapter.getCount()){
                // Jumps without animation. The resulting page selection comes back through
                // PageListener to move the strip.
                mPager.setCurrentItem(position,false);
                FigReportManager.INSTANCE.reportEvent(FigReportEvent.Companion.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_CLICK_MEDIA_CARD.getFigReportEntity(),position));
            }
        }
    }

    void onPagerAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        //移除已经持有的adapter
        if(oldAdapter != null){
            oldAdapter.unregisterDataSetObserver(mPageListener);
            mWatchingAdapter = null;
        }
        if(newAdapter != null){
            newAdapter.registerDataSetObserver(mPageListener);
            mWatchingAdapter = new WeakReference<>(newAdapter);
        }
        // Selection is reapplied after either change, since the current item may differ under the
        // new adapter.
        refreshSelection();
    }

    private void refreshSelection() {
        Adapter adapter = getAdapter();
        if(adapter instanceof FigDetailBannerRecyclerAdapter && mPager != null){
            ((FigDetailBannerRecyclerAdapter) adapter).setSelectedPosition(mPager.getCurrentItem());
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }


    private void scrollToItem(int position,boolean smooth) {
        Adapter adapter = getAdapter();
        // The bounds use the strip's own count, which is five while placeholders show. For
        // example, selecting page 7 then leaves the strip unchanged.
        if(adapter != null && position >= 0 && position < adapter.getItemCount()){
            if(adapter instanceof FigDetailBannerRecyclerAdapter){//先进行数据状态的更新
                ((FigDetailBannerRecyclerAdapter) adapter).setSelectedPosition(position);
            }

            if(smooth){
                smoothScrollToPosition(position);
            }else{
                scrollToPosition(position);
            }
        }
    }


    class PageListener extends DataSetObserver implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener{
        //当前pager的状态
        private int scrollState;
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }
        @Override
        public void onPageSelected(int position) {
            // A selection while idle, such as a jump with no animation, snaps the strip into
            // place. A selection during a drag or settle scrolls it smoothly.
            if(scrollState == ViewPager.SCROLL_STATE_IDLE){
                scrollToItem(position,false);
            }else{
                scrollToItem(position,true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        //对应adapter的notifyDataSetChanged()方法
        @Override
        public void onChanged() {
            // The pager adapter's data changed, so its current item may have moved; the strip is
            // reselected and rebound.
            refreshSelection();
        }

        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            onPagerAdapterChanged(oldAdapter,newAdapter);
        }

    }
}
