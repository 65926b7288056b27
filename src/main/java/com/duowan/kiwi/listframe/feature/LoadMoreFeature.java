/*
 * Drives paging at the tail of a RecyclerView. On view creation it finds the list by id and
 * attaches a scroll listener whose bottom callback runs onNextPage. While mHasMore is true,
 * onNextPage shows a footer row and asks the RefreshListener for an ADD_TO_TAIL load. The host
 * reports whether more pages exist through setHasMore, which moves to the main thread and then
 * adds or removes the footer to match. The footer is inflated once and enters the list only
 * through a HeaderFooterListLineAdapter that has no footers yet.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.duowan.kiwi.listframe.utils.EndlessRecyclerOnScrollListener;

/**
 * 上拉加载功能
 */
@Feature
public class LoadMoreFeature extends AbsBaseFeature {

    /**
     * Passed unchanged to the endless scroll listeners here and in LoadMoreForListView.
     */
    public static final int DEFAULT_LAST_INDEX = 3;
    public static final String TAG = LoadMoreFeature.class.getSimpleName();

    @Nullable
    public RefreshListener mRefreshListener;

    @IdRes
    public int mScrollableViewId;
    /**
     * Inflated on the first addFooterView and then reused, so the same instance moves in and out
     * of the list.
     */
    public @Nullable
    View mFooterView; //refresh footer
    public RecyclerView mScrollableView;
    /**
     * Gate for onNextPage. In this class only setHasMoreInner writes it, so it starts false and
     * nothing pages until the host calls setHasMore(true).
     */
    public boolean mHasMore;

    public LoadMoreFeature(@IdRes int scrollableViewId, RefreshListener refreshListener) {
        mRefreshListener = refreshListener;
        mScrollableViewId = scrollableViewId;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String namespace) {
        super.onViewCreated(view, savedInstanceState, namespace);
        initView(view);
    }

    /**
     * If the id is View.NO_ID or the found view is not a RecyclerView, mScrollableView stays null
     * and the footer methods return early.
     */
    public void initView(View view) {
        if (mScrollableViewId == View.NO_ID) {
            KLog.debug(TAG, "onViewCreated scrollableViewId is error");
        } else {
            View scrollableView = view.findViewById(mScrollableViewId);
            if (scrollableView instanceof RecyclerView) {
                mScrollableView = (RecyclerView) scrollableView;
                // onReachBottom routes to onNextPage, so the hasMore check there decides whether
                // reaching the end loads anything.
                mScrollableView.addOnScrollListener(new EndlessRecyclerOnScrollListener(DEFAULT_LAST_INDEX) {
                    @Override
                    public void onReachBottom(View view) {
                        onNextPage();
                    }
                });
            }
        }
    }


    /**
     * The footer is added before the request starts, so the loading row shows while the tail page
     * loads. When mHasMore is false nothing happens at all.
     */
    public void onNextPage() {
        KLog.debug(TAG, "onLoadNextPage hasMore is " + mHasMore);
        if (mHasMore) {
            addFooterView();
            mRefreshListener.startRefresh(RefreshListener.RefreshMode.ADD_TO_TAIL, RefreshListener.RefreshOrigin.REFRESH_BY_USER);
        }
    }

    /**
     * Off the main thread the update is posted, so mHasMore is set before this method returns only
     * when it is called on the main thread.
     */
    public void setHasMore(final boolean hasMore) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setHasMoreInner(hasMore);
                }
            });
        } else {
            setHasMoreInner(hasMore);
        }
    }

    private void setHasMoreInner(boolean hasMore) {
        KLog.info(TAG, "setHasMoreInner %b", hasMore);
        mHasMore = hasMore;
        if (mHasMore) {
            addFooterView();
        } else {
            removeFooterView();
        }
    }


    /**
     * The footer count check stops repeated calls, such as one from setHasMore and one from
     * onNextPage, from stacking a second footer. With any other adapter type the footer is
     * inflated but never shown.
     */
    public void addFooterView() {
        if (mScrollableView == null) {
            KLog.debug(TAG, "addFooterView scrollableView is null");
            return;
        }
        if (mFooterView == null) {
            mFooterView = LayoutInflater.from(mScrollableView.getContext()).inflate(R.layout.huya_refresh_footer, mScrollableView, false);
        }
        if (mScrollableView.getAdapter() instanceof HeaderFooterListLineAdapter) {
            HeaderFooterListLineAdapter adapter = (HeaderFooterListLineAdapter) mScrollableView.getAdapter();
            if (adapter.getFooterViewsCount() <= 0) { //没有相应的
                adapter.addFooterView(mFooterView);
            }
        }
    }

    public void removeFooterView() {
        if (mScrollableView == null) {
            KLog.debug(TAG, "removeFooterView scrollableView is null");
            return;
        }
        if (mScrollableView.getAdapter() instanceof HeaderFooterListLineAdapter) {
            HeaderFooterListLineAdapter adapter = (HeaderFooterListLineAdapter) mScrollableView.getAdapter();
            if (adapter.getFooterViewsCount() > 0) {
                adapter.removeFooterView(mFooterView);
            }
        }
    }

    /**
     * Only tail loads matter: after ADD_TO_TAIL, a false mHasMore drops the footer and a true one
     * keeps it for the next page.
     */
    public void finishRefresh(RefreshListener.RefreshMode refreshMode) {
        if (refreshMode == RefreshListener.RefreshMode.ADD_TO_TAIL) {
            if (!mHasMore) {
                removeFooterView();
            }
        }
    }
}
