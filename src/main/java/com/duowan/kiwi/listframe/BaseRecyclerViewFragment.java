/*
 * Base fragment on BaseFeatureConfigFragment that shows a list in a RecyclerView backed by a
 * ListLineRecyclerViewAdapter. onCreateView inflates getContentViewId(), then initView binds the
 * content_view RecyclerView to the manager from createLayoutManager() and the adapter from
 * createAdapter(), and passes scroll events to the onScrollStateChanged2 and onScrolled2 hooks.
 * Loaded pages arrive through flushToData, and the other public methods forward to mAdapter.
 * mListView and mAdapter stay null until onCreateView has run.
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
import com.dallevex.mtp.utils.FP;

import java.util.List;

/**
 * 基于 BaseFeatureConfigFragment 的 RecyclerView 列表基类
 */
public abstract class BaseRecyclerViewFragment<T extends BaseListPresenter, K extends ListLineRecyclerViewAdapter> extends BaseFeatureConfigFragment<T> {

    public static final String TAG = BaseRecyclerViewFragment.class.getSimpleName();
    /**
     * Assigned in initView and null before it; isEmpty treats that null as an empty list.
     */
    public K mAdapter;

    public RecyclerView mListView;
    public RecyclerView.LayoutManager mLayoutManager;
    public RecyclerView.SmoothScroller mSmoothScroller;

    public void initView(View view) {
        // The layout from getContentViewId must contain a RecyclerView with id content_view, or
        // the following calls fail on null.
        mListView = view.findViewById(R.id.content_view);
        // Subclasses swap the manager by overriding createLayoutManager, which also stores it in
        // mLayoutManager.
        mListView.setLayoutManager(createLayoutManager());
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);

        // Both listener callbacks forward to the fragment's hooks, so subclasses override the
        // hooks instead of adding their own scroll listener.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onScrollStateChanged2(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onScrolled2(recyclerView, dx, dy);
            }
        });
    }

    /**
     * @see RecyclerView.OnScrollListener#onScrollStateChanged
     */
    public void onScrollStateChanged2(RecyclerView recyclerView, int newState) {
        KLog.debug(TAG, "onScrollStateChanged newState = %d", newState);
    }

    /**
     * @see RecyclerView.OnScrollListener#onScrolled
     */
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        KLog.debug(TAG, "onScrolled");
    }

    /**
     * Skipped while a refresh is running. With scrollToTop the list jumps to position 0 and then
     * the refresh feature's autoRefresh runs, if a refresh feature exists. Without it a
     * REPLACE_ALL refresh starts and the current position is kept.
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
     * 重写该方法 可以更改 LayoutManager
     *
     * @return LayoutManager
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        // Also assigned to mLayoutManager; an override that skips that assignment leaves the field
        // null.
        mLayoutManager = new LinearLayoutManager(getActivity());
        return mLayoutManager;
    }

    public K createAdapter() {
        // Unchecked cast to K: subclasses with a more specific adapter type must override this to
        // return that type.
        return (K) new ListLineRecyclerViewAdapter(getActivity());
    }

    /**
     * DiffUtil only dispatches notifications, so the adapter's data must already be the new list
     * when this is called.
     */
    public void dispatchUpdatesToAdapter(DiffUtil.DiffResult result) {
        result.dispatchUpdatesTo(mAdapter);
    }

    @Override
    public void flushToData(List list, RefreshListener.RefreshMode refreshMode) {
        // REPLACE_ALL swaps the whole list; every other mode, ADD_TO_HEADER included, appends
        // through addAndNotify.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mAdapter.replaceAndNotify(list);
        } else {
            mAdapter.addAndNotify(list);
        }
    }

    @Override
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

    @Override
    public void removeAndNotify(int realPosition) {
        mAdapter.removeAndNotify(realPosition);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        mAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Throws if reached before initView has created mAdapter, because mAdapter is used without
        // a null check.
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void insert(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int realPosition) {
        mAdapter.insert(lineItem, realPosition);
    }

    public void insertList(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> lineItems, int position) {
        mAdapter.insertList(lineItems, position);
    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int realPosition) {
        mAdapter.insertAndNotify(lineItem, realPosition);
    }

    @Override
    public void removeAndNotify(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        mAdapter.removeAndNotify(lineItem);
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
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

    /**
     * Uses the adapter's notifyRealItemChanged, whereas the insert, move and range-change notifies
     * here call the adapter's plain RecyclerView methods.
     */
    public void notifyItemChanged(int realPosition, Object payload) {
        mAdapter.notifyRealItemChanged(realPosition, payload);
    }

    public void notifyItemRangeChanged(int realPositionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(realPositionStart, itemCount);
    }

    @Override
    public boolean isEmpty() {
        // True when the adapter hasn't been created yet; otherwise FP.empty judges the adapter's
        // data source.
        return mAdapter == null || (FP.empty(mAdapter.getDataSource()));
    }

    @LayoutRes
    public int getContentViewId() {
        // A replacement layout must still contain a RecyclerView with id content_view for
        // initView.
        return R.layout.base_fragment_rcv;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(getContentViewId(), container, false);
        initView(view);
        return view;
    }
}
