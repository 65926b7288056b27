/*
 * Base fragment that shows a list in a RecyclerView backed by a ListLineRecyclerViewAdapter and
 * forwards list operations to that adapter. onCreateView inflates getContentViewId(), then
 * initView finds the content_view RecyclerView, installs the layout manager from
 * getLayoutManager() and the adapter from createAdapter(), and sends scroll callbacks to
 * overridable hooks. The parent class's refresh machinery delivers loaded pages through
 * flushToData, and most other public methods pass straight through to mAdapter. mListView and
 * mAdapter are set only once onCreateView has run, so methods that use them without a null check
 * must not be called earlier.
 */
package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.utils.RcvSmoothScroller;
import com.dallevex.mtp.utils.FP;

import java.util.List;

/**
 * 基于 ListLineRecyclerViewAdapter
 * 封装各类方法，方便使用
 */
public abstract class BaseRecyclerViewAndroidxFragment<T extends BaseListPresenter, K extends ListLineRecyclerViewAdapter>
        extends BaseFeatureConfigAndroidxFragment<T> {

    public static final String TAG = BaseRecyclerViewAndroidxFragment.class.getSimpleName();
    /**
     * Created by createAdapter inside initView and null until then, a state that isEmpty reports
     * as an empty list.
     */
    public K mAdapter;

    public RecyclerView mListView;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Created lazily by smoothScrollToPosition and reused on every later call, with only its
     * target position changed each time.
     */
    public RecyclerView.SmoothScroller mSmoothScroller;

    public void initView(View view) {
        // The inflated layout must contain a RecyclerView with id content_view; otherwise
        // findViewById returns null and the next line throws a NullPointerException.
        mListView = view.findViewById(R.id.content_view);
        // Subclasses change the manager by overriding getLayoutManager, which also records it in
        // mLayoutManager.
        mListView.setLayoutManager(getLayoutManager());
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);

        // One anonymous listener forwards both scroll callbacks to this fragment's own methods, so
        // subclasses override those instead of adding listeners.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The call is qualified with the outer class because the anonymous listener has a
                // method with the same signature; an unqualified call would call itself and
                // recurse without end.
                BaseRecyclerViewAndroidxFragment.this.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                BaseRecyclerViewAndroidxFragment.this.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Default hook only logs the new scroll state; subclasses override it to react to scrolling.
     */
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        KLog.debug(TAG, "onScrollStateChanged newState = %d", newState);
    }

    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        KLog.debug(TAG, "onScrolled");
    }

    /**
     * Does nothing while a refresh is already running, so repeated calls don't stack refreshes.
     * With scrollToTop the list jumps to position 0 and then the refresh feature's own autoRefresh
     * runs; if no refresh feature is configured, only the jump happens. Without scrollToTop a
     * REPLACE_ALL refresh starts and the scroll position is left as it is.
     */
    @Override
    public void autoRefresh(boolean scrollToTop) {
        if (isRefreshing()) {
            KLog.debug(TAG, "autoRefresh when is refreshing");
            return;
        }

        if (scrollToTop) {
            KLog.debug(TAG, "autoRefresh");
            mListView.smoothScrollBy(0, 0);
            mListView.scrollToPosition(0);
            if (getRefreshFeature() != null) {
                KLog.debug(TAG, "realAutoRefresh");
                getRefreshFeature().autoRefresh();
            }
        } else {
            startRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
        }
    }

    /**
     * Animates to the given adapter position. It returns silently when no layout manager is
     * attached, and it dereferences mListView, so it must run after onCreateView.
     */
    public void smoothScrollToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (mSmoothScroller == null) {
            mSmoothScroller = new RcvSmoothScroller(getActivity());
        }
        mSmoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(mSmoothScroller);
    }

    /**
     * Returns 0 when the view isn't created yet or the layout manager isn't a LinearLayoutManager;
     * GridLayoutManager extends LinearLayoutManager, so grids still get a real answer. With an
     * empty list findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, so the caller gets
     * -1 rather than 0.
     */
    public int getFirstVisiblePosition() {
        if (mListView == null) {
            KLog.debug(TAG, "getFirstVisiblePosition RecyclerView is null");
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * Same fallbacks as getFirstVisiblePosition, including -1 when the list has no items.
     */
    public int getLastVisiblePosition() {
        if (mListView == null) {
            KLog.debug(TAG, "getLastVisiblePosition RecyclerView is null");
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return 0;
    }

    /**
     * 重写该方法 可以更改 LayoutManager
     *
     * @return LayoutManager
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        // Also stored in mLayoutManager; an override that returns its own manager without
        // assigning the field leaves mLayoutManager null.
        mLayoutManager = new LinearLayoutManager(getActivity());
        return mLayoutManager;
    }

    /**
     * The cast to K is unchecked, so a subclass that binds K to a subtype of
     * ListLineRecyclerViewAdapter overrides this and returns an instance of that subtype.
     */
    public K createAdapter() {
        return (K) new ListLineRecyclerViewAdapter(getActivity());
    }

    /**
     * DiffUtil only sends insert, remove, move and change notifications, so the adapter must
     * already hold the new list when this runs.
     */
    public void dispatchUpdatesToAdapter(DiffUtil.DiffResult result) {
        result.dispatchUpdatesTo(mAdapter);
    }

    @Override
    public void flushToData(List list, RefreshListener.RefreshMode refreshMode) {
        // Only REPLACE_ALL replaces the list; ADD_TO_HEADER and ADD_TO_TAIL both take the
        // addAndNotify branch.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mAdapter.replaceAndNotify(list);
        } else {
            mAdapter.addAndNotify(list);
        }
    }

    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSource() {
        return mAdapter.getDataSource();
    }

    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSourceCopy() {
        return mAdapter.getDataSourceCopy();
    }

    @Nullable
    public LineItem<? extends Parcelable, ? extends BaseLineEvent> getItem(int realPosition) {
        return mAdapter.getItem(realPosition);
    }

    public void removeAndNotify(int realPosition) {
        mAdapter.removeAndNotify(realPosition);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        mAdapter.unregisterAdapterDataObserver(observer);
    }

    /**
     * Features observe data changes through this method; it throws if called before initView has
     * created mAdapter.
     */
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        mAdapter.registerAdapterDataObserver(observer);
    }

    public void insert(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int realPosition) {
        mAdapter.insert(lineItem, realPosition);
    }

    public void insertList(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> lineItems, int position) {
        mAdapter.insertList(lineItems, position);
    }

    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int realPosition) {
        mAdapter.insertAndNotify(lineItem, realPosition);
    }

    public void removeAndNotify(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        mAdapter.removeAndNotify(lineItem);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Goes through the adapter's notifyRealItemChanged, while notifyItemInserted, notifyItemMoved
     * and notifyItemRangeChanged below call the adapter's plain RecyclerView notify methods.
     */
    public void notifyItemChanged(int realPosition) {
        mAdapter.notifyRealItemChanged(realPosition);
    }

    public void notifyItemInserted(int realPosition) {
        mAdapter.notifyItemInserted(realPosition);
    }

    public void notifyItemRangeInserted(int realPositionStart, int length) {
        mAdapter.notifyRealItemRangeInsert(realPositionStart, length);
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    public void notifyItemChanged(int realPosition, Object payload) {
        mAdapter.notifyRealItemChanged(realPosition, payload);
    }

    public void notifyItemRangeChanged(int realPositionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(realPositionStart, itemCount);
    }

    @Override
    public boolean isEmpty() {
        // A fragment whose adapter doesn't exist yet counts as empty; otherwise FP.empty decides
        // from the adapter's data source.
        return mAdapter == null || (FP.empty(mAdapter.getDataSource()));
    }

    @LayoutRes
    @Override
    public int getContentViewId() {
        // An override must point to a layout that still contains a RecyclerView with id
        // content_view, because initView looks it up.
        return R.layout.base_fragment_rcv;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        initView(view);
        return view;
    }
}
