/*
 * Wraps a CompatListView in a vertical pull-to-refresh container. When list-view extras are on
 * (the default), a(TypedArray) builds loading layouts that live inside the list: a header row
 * unless a custom head is declared, and a footer frame that the inner list attaches when its
 * adapter is set. While refreshing, a(boolean) hides the container's own loading layout and shows
 * the in-list one, and a() swaps them back before calling up. On API 9 and later, the inner list
 * forwards every overscroll to OverscrollHelper along with this container.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.ILoadingLayoutEx;
import com.handmark.pulltorefresh.library.LoadingLayoutProxy;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

public class PullToRefreshCompatListView extends PullToRefreshAdapterViewBase {
    /**
     * Loading views shown inside the list. Both stay null when extras are disabled, and the header
     * also stays null when ptrHasCustomHead is set.
     */
    private ILoadingLayoutEx mFooterLoadingView;
    private ILoadingLayoutEx mHeaderLoadingView;
    /**
     * Holds the footer loading view. It is null until a(TypedArray) runs with extras enabled, and
     * only InternalScrollViewSDK9.setAdapter attaches it to the list.
     */
    protected FrameLayout mLvFooterLoadingFrame;
    private boolean mListViewExtrasEnabled;
    /**
     * When true and the mode is PULL_FROM_START, both refresh-state overrides defer entirely to
     * the base class, and no in-list header is created.
     */
    boolean ptrHasCustomHead;
    /**
     * Extra gate combined with the list's own check in b(). It starts true, so pulling from the
     * start works until a caller clears it.
     */
    private boolean mReadyForPullStart = true;

    @Override
    public View b(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    public PullToRefreshCompatListView(Context context) {
        super(context);
    }

    public PullToRefreshCompatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshCompatListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshCompatListView(Context context, PullToRefreshBase.Mode mode,
            PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    /**
     * Swaps the container's loading layout for the in-list one when refreshing starts, and if
     * doScroll is set, scrolls so that it is on screen.
     */
    @Override
    public void a(boolean doScroll) {
        // If we're not showing the Refreshing view, or the list is empty, the
        // the header/footer views won't show so we use the
        // normal method.
        ListAdapter adapter = ((CompatListView) getRefreshableView()).getAdapter();
        // Falls back to the base behaviour whenever the in-list views would not show: extras are
        // off, the loading view is hidden while refreshing, or there are no rows to place it
        // beside.
        if (!mListViewExtrasEnabled || !getShowViewWhileRefreshing() || adapter == null
                || adapter.isEmpty()) {
            super.a(doScroll);
            return;
        }
        if (getCurrentMode() == (Mode.PULL_FROM_START) && ptrHasCustomHead) {
            super.a(doScroll);
            return;
        }
        // The base call always gets false here; any scrolling in this path is done below, once the
        // in-list view has been swapped in.
        super.a(false);

        // Call Refreshing for any header/footer views
        final ILoadingLayoutEx origLoadingView, listViewLoadingView, oppositeListViewLoadingView;
        final int selection, scrollToY;
        // MANUAL_REFRESH_ONLY is treated like PULL_FROM_END and uses the footer; every other mode
        // uses the header.
        switch (getCurrentMode()) {
        case MANUAL_REFRESH_ONLY:
        case PULL_FROM_END:
            origLoadingView = getFooterLayout();
            listViewLoadingView = mFooterLoadingView;
            oppositeListViewLoadingView = mHeaderLoadingView;
            selection = ((CompatListView) getRefreshableView()).getCount() - 1;
            // Offsets the container by one loading-view height toward the refreshing end. For
            // example, scrollY 0 with a 120 px footer gives -120, and with a 120 px header gives
            // +120.
            scrollToY = getScrollY()
                    - getFooterSize();
            break;
        case PULL_FROM_START:
        default:
            origLoadingView = getHeaderLayout();
            listViewLoadingView = mHeaderLoadingView;
            oppositeListViewLoadingView = mFooterLoadingView;
            selection = 0;
            scrollToY = getScrollY()
                    + getHeaderSize();
            break;
        }

        // Hide our original Loading View
        origLoadingView.reset();
        origLoadingView.hideAllViews();

        // Make sure the opposite end is hidden too
        if (oppositeListViewLoadingView != null) {
            oppositeListViewLoadingView.getView().setVisibility(View.GONE);
        }

        // Show the ListView Loading View and set it to refresh.
        if (listViewLoadingView != null) {
            listViewLoadingView.getView().setVisibility(View.VISIBLE);
            listViewLoadingView.refreshing();
        }

        if (doScroll) {
            g();

            // Scrolls the container first and then selects the first or last row, so the in-list
            // loading row ends up on screen.
            setHeaderScroll(scrollToY);

            // Make sure the ListView is scrolled to show the loading
            // header/footer
            ((CompatListView) getRefreshableView()).setSelection(selection);

            a(0);

        }
    }

    /**
     * Reverses a(boolean). If the in-list loading view is showing, it is hidden and the
     * container's own layout is made visible again; the base call always follows.
     */
    @Override
    public void a() {
        if (!mListViewExtrasEnabled) {
            super.a();
            return;
        }
        if (getCurrentMode() == (Mode.PULL_FROM_START) && ptrHasCustomHead) {
            super.a();
            return;
        }
        final ILoadingLayoutEx originalLoadingLayout, listViewLoadingLayout;
        final int scrollToHeight, selection;
        final boolean scrollLvToEdge;

        switch (getCurrentMode()) {
        case MANUAL_REFRESH_ONLY:
        case PULL_FROM_END:
            originalLoadingLayout = getFooterLayout();
            listViewLoadingLayout = mFooterLoadingView;
            selection = ((CompatListView) getRefreshableView()).getCount() - 1;
            scrollToHeight = getFooterSize();
            // True when the last visible position is within one row of the final index. For
            // example, a count of 50 gives selection 49, so last visible 48 passes while 47 does
            // not.
            scrollLvToEdge = Math.abs(((CompatListView) getRefreshableView()).getLastVisiblePosition() - selection) <= 1;
            break;
        case PULL_FROM_START:
        default:
            originalLoadingLayout = getHeaderLayout();
            listViewLoadingLayout = mHeaderLoadingView;
            // The header height is negated, mirroring the footer case, so the container is offset
            // toward the top edge.
            scrollToHeight = -getHeaderSize();
            selection = 0;
            scrollLvToEdge = Math.abs(((CompatListView) getRefreshableView()).getFirstVisiblePosition() - selection) <= 1;
            break;
        }

        // If the ListView header loading layout is showing, then we need to
        // flip so that the original one is showing instead
        if (listViewLoadingLayout != null
                && listViewLoadingLayout.getView().getVisibility() == View.VISIBLE) {

            // Set our Original View to Visible
            originalLoadingLayout.showInvisibleViews();

            // Hide the ListView Header/Footer
            listViewLoadingLayout.getView().setVisibility(View.GONE);

            // Scroll so the View is at the same Y as the list header/footer,
            // but only when the list is near that edge and not manually refreshing
            if (scrollLvToEdge && getState() != State.MANUAL_REFRESHING) {
                ((CompatListView) getRefreshableView()).setSelection(selection);
                setHeaderScroll(scrollToHeight);
            }
        }

        // Finally, call up to super
        super.a();
    }

    /**
     * Adds the in-list header and footer loading views to the proxy from the base class. Each is
     * added only when extras are on, the caller included that end, and mode.c() or mode.d()
     * respectively returns true.
     */
    @Override
    public LoadingLayoutProxy a(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = super.a(includeStart, includeEnd);

        if (mListViewExtrasEnabled) {
            final Mode mode = getMode();

            if (includeStart && mode.c()) {
                proxy.a(mHeaderLoadingView);
            }

            if (includeEnd && mode.d()) {
                proxy.a(mFooterLoadingView);
            }
        }

        return proxy;
    }

    /**
     * View.overScrollBy, which InternalScrollViewSDK9 overrides, exists from API 9, so older
     * devices get a plain CompatListView. Both kinds get the R.id.scrollview id.
     */
    protected CompatListView createListView(Context context, AttributeSet attrs) {
        final CompatListView lv;
        if (Build.VERSION.SDK_INT >= 9) {
            lv = new InternalScrollViewSDK9(context, attrs);
        } else {
            lv = new CompatListView(context, attrs);
        }

        lv.setId(R.id.scrollview);
        return lv;
    }

    /**
     * Runs the base attribute parsing first, then reads the two list flags; extras default to true
     * and custom head to false. If the adapter is set before this runs, the footer is only
     * attached on a later setAdapter call.
     */
    @Override
    public void a(TypedArray styledAttrs) {
        super.a(styledAttrs);

        mListViewExtrasEnabled = styledAttrs.getBoolean(R.styleable.PullToRefresh_ptrListViewExtrasEnabled, true);
        ptrHasCustomHead = styledAttrs.getBoolean(R.styleable.PullToRefresh_ptrHasCustomHead, false);
        if (mListViewExtrasEnabled) {
            // Full width, wrapped height, centred horizontally; the header and footer frames share
            // these layout params.
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER_HORIZONTAL);

            // Create Loading Views ready for use later
            if (!ptrHasCustomHead) {

                FrameLayout frame = new FrameLayout(getContext());
                mHeaderLoadingView = a(getContext(), PullToRefreshBase.Mode.PULL_FROM_START, styledAttrs);
                mHeaderLoadingView.getView().setVisibility(View.GONE);
                // The header frame is added as a non-selectable row with no data object.
                frame.addView(mHeaderLoadingView.getView(), lp);
                ((CompatListView) getRefreshableView()).addHeaderView(frame, null, false);
            }
            // The footer frame is only built here. Attaching it waits for the inner list's
            // setAdapter, so it comes after any footers added earlier.
            mLvFooterLoadingFrame = new FrameLayout(getContext());
            mFooterLoadingView = a(getContext(), PullToRefreshBase.Mode.PULL_FROM_END, styledAttrs);
            mFooterLoadingView.getView().setVisibility(View.GONE);
            mLvFooterLoadingFrame.addView(mFooterLoadingView.getView(), lp);

        }
    }

    @Override
    public boolean b() {
        // Pull from the start is allowed only when the list reports it is at the top and the
        // external gate is still true.
        return ((CompatListView) getRefreshableView()).isReadyForPullStart() && mReadyForPullStart;
    }

    @Override
    public boolean c() {
        CompatListView scrollView = ((CompatListView) getRefreshableView());
        View scrollViewChild = scrollView.getChildAt(0);
        if (null != scrollViewChild) {
            // True once the list's scrollY reaches the first child's height minus this container's
            // height. For example, an 800 px child in a 600 px container needs a scrollY of at
            // least 200; a list with no children returns false.
            return ((CompatListView) getRefreshableView()).getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        }
        return false;
    }


    /**
     * Lets callers block pull-from-start regardless of where the list is scrolled.
     */
    public void setReadyForPullStart(boolean readyForPullStart){
        this.mReadyForPullStart = readyForPullStart;
    }

    final class InternalScrollViewSDK9 extends CompatListView implements EmptyViewMethodAccessor {
        /**
         * Ensures the footer frame is added only once, even when setAdapter is called repeatedly.
         */
        private boolean footerAdded = false;

        public InternalScrollViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // Calls the list's own overscroll first and keeps its result, then forwards the same
            // deltas, positions, range and touch flag to OverscrollHelper with the outer
            // container.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            OverscrollHelper.a(PullToRefreshCompatListView.this, deltaX, scrollX, deltaY, scrollY, getOverScrollRange(), isTouchEvent);

            return returnValue;
        }

        /**
         * How far the first child overhangs the padded list area, never negative. For example,
         * child 900, height 700 and padding of 20 top and 20 bottom give 900 - 660 = 240.
         */
        private int getOverScrollRange() {
            int overScrollRange = 0;

            if (getChildCount() > 0) {
                int childSize = getChildAt(0).getHeight();
                int listViewSize = getHeight() - getPaddingBottom() - getPaddingTop();
                overScrollRange = Math.max(0, childSize - listViewSize);
            }

            return overScrollRange;
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            // Add the Footer View at the last possible moment
            if (null != mLvFooterLoadingFrame && !footerAdded) {
                addFooterView(mLvFooterLoadingFrame, null, false);
                footerAdded = true;
            }
            super.setAdapter(adapter);
        }


        @Override
        public void setEmptyView(View view) {
            // Routes empty-view calls to the outer container; setEmptyViewInternal below is the
            // path to ListView's own implementation.
            PullToRefreshCompatListView.this.setEmptyView(view);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }

}
