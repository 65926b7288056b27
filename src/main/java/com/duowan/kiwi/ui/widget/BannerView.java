/*
 * Shows a swipeable, endlessly looping banner of BannerItem images, with a dot indicator and a
 * title for the current item. init takes the item list and returns early if it matches the current
 * one item by item. Otherwise it builds a new ViewPagerAdapter, attaches it to the pager and to
 * the PagerLikeBanner auto-scroller, and resets the dots. With more than one item the adapter
 * reports Integer.MAX_VALUE pages, and wrapIndex maps each raw position back to an item index.
 * Pages removed by the pager are kept and reused. A touch down pauses auto scrolling, a touch up
 * or cancel resumes it, and detaching from the window stops it.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.HUYA.ActiveEventInfo;
import com.duowan.HUYA.BannerItem;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.ui.ViewBindConstant;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BannerView extends RelativeLayout {

    public static final String TAG = "BannerView";

    private BaseViewPager mBannerViewPager;
    private DotsView mDots;
    private TextView mTitle;

    private PagerLikeBanner mPagerLikeBanner;

    private ViewPagerAdapter mPagerAdapter;

    public static final int BANNER_PADDING = 0x0B;//11

    /**
     * Starts as an empty list rather than null, so the size() call in init's first log line works
     * before any data arrives.
     */
    private List<BannerItem> mBannerItems = new ArrayList<BannerItem>();

    private List<String> mPaths;
    private List<String> mTitles;

    /**
     * -1 marks that no top offset was stored. needSetTopOffset stays true until setTopOffset gives
     * any other value, and passing -1 again makes it true once more.
     */
    private static final int TOP_OFFSET_UNSET = -1;
    private int mTopOffset = TOP_OFFSET_UNSET;

    private OnItemClickListener mOnItemClickListener;
    private OnPageChangedListener mPageChangedListener;
    private OnSubscribeClickListener mOnSubscribeClickListener;

    private boolean mTouching = false;

    public BannerView(Context context) {
        super(context);
        initView(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnPageChangedListener(OnPageChangedListener listner) {
        mPageChangedListener = listner;
    }

    public void setOnSubscribeClickListener(OnSubscribeClickListener listener) {
        mOnSubscribeClickListener = listener;
    }

    public void setAttachedVisibleListener(IViewVisibleListener viewVisibleListener) {
        mPagerLikeBanner.setViewVisibleListener(viewVisibleListener);
    }

    public void startAuto() {
        mPagerLikeBanner.resumeBanner();
    }

    public void stopAuto() {
        mPagerLikeBanner.pause();
    }

    public boolean isAutoRunning() {
        return mPagerLikeBanner.isRunning();
    }

    public void setOffscreenPageLimit(int limit) {
        // 可以设置预加载Item个数，默认1（即预加载左右各一个Item）
        // 设置为3表示预加载左右各三个Item。
        mBannerViewPager.setOffscreenPageLimit(limit);
    }

    public void setCurrentItem(int currentItem) {
        mBannerViewPager.setCurrentItem(currentItem);
    }

    private void initView(Context context) {

        View v = LayoutInflater.from(context).inflate(R.layout.homepage_hot_live_banner, this);

        mBannerViewPager = (BaseViewPager) v.findViewById(R.id.banner_view_pager);

        // The preload count depends on KiwiBaseActivity.sUiShown: 3 pages each side when it is
        // true, otherwise 0. A caller can override this later with setOffscreenPageLimit.
        int pageSize = KiwiBaseActivity.sUiShown ? 3 : 0;
        mBannerViewPager.setOffscreenPageLimit(pageSize);
        mDots = (DotsView) v.findViewById(R.id.dots);
        mTitle = (TextView) v.findViewById(R.id.title);
        mPagerLikeBanner = new PagerLikeBanner();
    }

    /**
     * An empty list returns early and leaves the current pages in place. A list of the same size
     * is compared index by index with equals, and a full match returns without rebuilding.
     * Example: old [A,B] and new [A,C] differ at index 1, so the banner is rebuilt. A null old
     * item is skipped in the comparison.
     */
    public void init(final List<BannerItem> bannerItems, boolean resetViewPager) {
        KLog.debug("testBanner", "调用init, bannerItem.size =" + bannerItems.size()
                + ",mBannerSize = " + mBannerItems.size());
        if (FP.empty(bannerItems))
            return;

        // check if bannerItems list items are all identical with previous data
        if (mBannerItems != null && mBannerItems.size() == bannerItems.size()) {
            boolean update = false;
            for (int i = 0; i < mBannerItems.size(); ++ i) {
                BannerItem oneBannerItem = ListEx.get(mBannerItems, i, null);
                if (oneBannerItem != null) {
                    if (! oneBannerItem.equals(ListEx.get(bannerItems, i, null))) {
                        update = true;
                        break;
                    }
                }
            }

            if (! update) {
                return;
            }
        }

        // Stores the caller's list itself, and the adapter built next shares that same reference.
        mBannerItems = bannerItems;
        initViewPager(resetViewPager);
        updateDots();
    }

    private void initViewPager(boolean resetViewPager) {
        KLog.debug("testBanner", "initViewPager: new mPagerAdapter,mBannerItems.size="+mBannerItems.size());
        // Each rebuild creates a new adapter, so views recycled by the previous adapter are not
        // reused.
        mPagerAdapter = new ViewPagerAdapter(mBannerItems);

        mBannerViewPager.setAdapter(mPagerAdapter);
        mPagerLikeBanner.attachViewPager(mBannerViewPager);
        mBannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Maps the raw pager position to an item index before updating the dots, the title
                // and the listener. Example: with 3 items, position 7 gives 7 % 3 = 1.
                if (FP.empty(mBannerItems)) {
                    return;
                }
                mDots.dotSelect(wrapIndex(position, mBannerItems.size()));
                BannerItem item = ListEx.get(mBannerItems, wrapIndex(position, mBannerItems.size()), null);
                if (null != item) {
                    mTitle.setText(item.sContent);
                }
                KLog.debug(TAG, "[onPageSelected], size=%d, selected=%d", mBannerViewPager.getAdapter().getCount(), wrapIndex(position, mBannerItems.size()));

                if (null != mPageChangedListener) {
                    mPageChangedListener.onPageChanged(wrapIndex(position, mBannerItems.size()));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll while auto mode is off and no touch is in progress restarts it. This
                // also covers scrolling caused by setCurrentItem.
                if (!mTouching && !isAutoRunning()){
                    startAuto();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Raw position 0 maps to the first item, which matches the dot selected by updateDots.
        mBannerViewPager.setCurrentItem(0);
    }

    private void updateDots() {
        KLog.debug("testBanner", "mDots.setCount()="+mBannerItems.size());

        mDots.setCount(mBannerItems.size());
        mDots.dotSelect(0);
        // With a single item the adapter shows one fixed page, so the dots are hidden.
        mDots.setVisibility(1 == mBannerItems.size() ? GONE : VISIBLE);
    }

    /**
     * Returns the item index, not the raw pager position, and returns 0 when there are no items.
     */
    public int getCurrentItem() {
        if (FP.empty(mBannerItems)) {
            KLog.warn(TAG, "getCurrentItem, mPaths is empty");
            return 0;
        }

        return wrapIndex(mBannerViewPager.getCurrentItem(), mBannerItems.size());
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder has size added to it.
     * Example: pos -1 with size 3 gives -1, then 2. A size of 0 returns 0 before the % runs, which
     * would otherwise throw ArithmeticException.
     */
    private static int wrapIndex(int pos, int size) {
        if (0 == size)
            return 0;

        pos %= size;
        return pos < 0 ? pos + size : pos;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops auto scrolling when the view leaves the window, so no further page changes are
        // posted to a detached pager.
        mPagerLikeBanner.stop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Runs before any child gets the event, so a drag starting anywhere in the banner pauses
        // auto scrolling. Passing the event on to super keeps normal touch handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                stopAuto();
                break;

            case MotionEvent.ACTION_UP:
                mTouching = false;
                startAuto();
                break;

            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                startAuto();
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public boolean needSetTopOffset() {
        return TOP_OFFSET_UNSET == mTopOffset;
    }

    public void setTopOffset(int offset) {
        mTopOffset = offset;
    }

    public interface OnSubscribeClickListener {
        void onSubscribeClick(final ActiveEventInfo eventInfo);

        void onSubscribeClickWithHolder(final BannerItemHolder holder, final ActiveEventInfo eventInfo);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Point downPoint, Point upPoint);
    }

    public interface OnPageChangedListener {
        void onPageChanged(int position);
    }

    public static class BannerItemHolder extends ViewHolder {
        public SimpleDraweeView imageView;
        public View activeEventLayout;
        public TextView activeEventTime;
        public TextView activeEventButton;
        public FrameAnimationView livingIndicator;
        public TextView liveStatus;

        public BannerItemHolder(View root) {
            super(root);
        }
    }

    /**
     * Builds banner pages on demand for the pager. Views removed by destroyItem are queued in
     * recycledViews and picked up again by instantiateItem.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<BannerItem> items;
        private ArrayList<ActiveEventInfo> activeEvents = new ArrayList<ActiveEventInfo>();
        private LinkedList<View> recycledViews = new LinkedList<View>();

        public ViewPagerAdapter(List<BannerItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE lets the user keep swiping right without reaching an end. A single
            // item gives one page. An empty list also reports Integer.MAX_VALUE, and
            // instantiateItem then returns null.
            return items.size() == 1 ? 1: Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager recreate every page when notifyDataSetChanged is
            // called, instead of keeping old ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            KLog.debug("testBanner", "instantiateItem, pos=" + position + ", mData.size()=" + items.size());

            final int index = wrapIndex(position, items.size());

            if (!FP.empty(items)) {
                final BannerItem bannerItem = ListEx.get(items, index, null);
                BannerItemHolder holder = null;

                // A recycled view gets its holder back from the view tag set below. A freshly
                // inflated view has its child views looked up once through bindHolderViews.
                if (recycledViews.isEmpty()) {
                    View bannerItemView = LayoutInflater.from(getContext()).inflate(R.layout.homepage_hot_live_banner_item_inside, null);
                    holder = new BannerItemHolder(bannerItemView);
                    bindHolderViews(holder);
                } else {
                    View removedView = recycledViews.getFirst();
                    holder = (BannerItemHolder) removedView.getTag();
                    recycledViews.removeFirst();
                }

                holder.itemView.setTag(holder);
                holder.imageView.setTag(R.id.url);

                final BannerItem item = ListEx.get(items, index, null);
                // 8: active event banner
                if (item != null && item.iType == 8) {
                    // The event layout is shown only for an event with a positive iID. The holder
                    // is passed to the subscribe listener together with the event so the page can
                    // be filled in.
                    if (item.tEventInfo != null && item.tEventInfo.iID > 0) {
                        holder.activeEventLayout.setVisibility(View.VISIBLE);
                        if (mOnSubscribeClickListener != null) {
                            mOnSubscribeClickListener.onSubscribeClickWithHolder(holder, bannerItem.tEventInfo);
                        }
                        //设置预告按钮点击事件
                        holder.activeEventButton.setOnClickListener(new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (mOnSubscribeClickListener != null) {
                                    mOnSubscribeClickListener.onSubscribeClick(bannerItem.tEventInfo);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else {
                        // Recycled views may still show the layout from an earlier event page, so
                        // it is hidden explicitly here.
                        holder.activeEventLayout.setVisibility(View.GONE);
                    }
                } else {
                    //其他活动类型隐藏，避免复用导致出现问题
                    holder.activeEventLayout.setVisibility(View.GONE);

                }
                loadBannerImage(holder.imageView, item);

                // index is already wrapped, so wrapping it again returns the same value. The
                // listener also receives the touch down and up points.
                new ViewClickProxy(holder.imageView, new ViewClickProxy.OnClickListener() {
                    @Override
                    public void onClick(@NotNull View v, @NotNull Point downPoint, @NotNull Point upPoint) {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(v, wrapIndex(index, items.size()), downPoint, upPoint);
                    }
                });

                // The view itself is returned as the page key, which isViewFromObject checks by
                // identity.
                container.addView(holder.itemView);

                return holder.itemView;
            } else {
                KLog.warn("testBanner", "bannerItem == null");
                return null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The view is removed from the container before it is queued. Adding a view that still
            // has a parent throws IllegalStateException in Android.
            View view = (View) object;
            container.removeView(view);

            // keep the view for reuse in instantiateItem
            ListEx.add(recycledViews, view);
        }

    }

    /**
     * Does nothing when sImage is null. Of the load callbacks, only completion acts: it reports
     * that a banner image loaded to the display-time helper.
     */
    private static void loadBannerImage(SimpleDraweeView view, BannerItem bannerItem) {
        if (bannerItem.sImage != null) {
            BindCommon.bindImageUrl(bannerItem.sImage, view, ViewBindConstant.DisplayOptions.BANNER_IMAGE, new IImageLoaderStrategy.ImageLoadListener() {
                @Override
                public void onLoadingStarted(String uri, WeakReference<View> view, boolean isPreload) {

                }

                @Override
                public void onLoadingFailed(String uri, WeakReference<View> view, Throwable failReason, boolean isPreload) {

                }

                @Override
                public void onLoadingComplete(String uri, WeakReference<View> view, boolean isPreload) {
                    ServiceCenter.getService(IReportToolModule.class).getDisplayTimeHelper().onBannerLoaded();
                }

                @Override
                public void onLoadingCancelled(String uri, WeakReference<View> view) {

                }
            });
        }
    }

    /**
     * Looks up each holder's child views once per inflated view. The placeholder and the failure
     * image use the same drawable, and every image is stretched with FIT_XY.
     */
    private static void bindHolderViews(BannerItemHolder holder) {
        if (holder == null) {
            return;
        }
        holder.imageView = (SimpleDraweeView) holder.itemView.findViewById(R.id.image_sdv);
        holder.imageView.getHierarchy().setPlaceholderImage(R.drawable.deault_background_shape, ScalingUtils.ScaleType.FIT_XY);
        holder.imageView.getHierarchy().setFailureImage(R.drawable.deault_background_shape, ScalingUtils.ScaleType.FIT_XY);
        holder.imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        holder.activeEventLayout = holder.itemView.findViewById(R.id.active_event_layout);
        holder.activeEventTime = (TextView) holder.itemView.findViewById(R.id.tv_active_event_time);
        holder.activeEventButton = (TextView) holder.itemView.findViewById(R.id.tv_active_event_btn);
        holder.livingIndicator = (FrameAnimationView) holder.itemView.findViewById(R.id.living_indicator);
        holder.liveStatus = (TextView) holder.itemView.findViewById(R.id.live_status);
    }

    public ViewPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    /**
     * Asked by BannerRunner on each auto step. A false answer stops auto scrolling.
     */
    public interface IViewVisibleListener {
        boolean isViewVisible();
    }
}
