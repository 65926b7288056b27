/*
 * ListView-backed list fragment whose list operations delegate to a ListLineListViewAdapter.
 * onCreateView inflates getLayoutResId(), then initListView finds the content_view ListView and
 * attaches a new adapter; both can be overridden for a custom layout or list. Data from a refresh
 * arrives in flushToData, which replaces or appends adapter rows by refresh mode. RecyclerView
 * observers and removal by position have no ListView equivalent and do nothing.
 */
package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.adapter.ListLineListViewAdapter;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

public abstract class BaseListViewFragment<T extends BaseListPresenter> extends BaseFeatureConfigFragment<T>
{

    public final static String TAG = BaseListViewFragment.class.getSimpleName();
    /**
     * Null until initListView runs from onCreateView; isEmpty tolerates that, the other adapter
     * calls need the view to exist.
     */
    public ListLineListViewAdapter mAdapter;
    public ListView mListView;

    @Override
    public void autoRefresh(boolean smooth) {

        // An auto refresh during a running refresh is dropped rather than queued.
        if (isRefreshing()) {
            KLog.debug(TAG, "autoRefresh when is refreshing");
            return;
        }

        if (smooth) {
            // The smooth path scrolls to the first row and lets the refresh feature, if any, run
            // its own refresh; the other path starts a REPLACE_ALL refresh at once.
            mListView.smoothScrollBy(0, 0);
            mListView.setSelection(0);
            if (getRefreshFeature() != null) {
                getRefreshFeature().autoRefresh();
            }
        } else {
            startRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
        }
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSource() {
        return mAdapter.getDataSourceLegacy();
    }

    @Override
    public void insert(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int position) {
        // Delegates to insertAndNotify, so both names behave the same here.
        insertAndNotify(lineItem, position);
    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int index) {
        mAdapter.insert(lineItem, index);
    }

    @Override
    public boolean isEmpty() {
        // Also true before the view has been created.
        return mAdapter == null || mAdapter.isEmpty();
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        initListView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void flushToData(List dataSource, RefreshListener.RefreshMode mode) {
        // REPLACE_ALL swaps in the new rows; every other mode appends them after the current ones.
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mAdapter.replace(dataSource);
        } else {
            mAdapter.addAll(dataSource);
        }
    }

    @Override
    public void removeAndNotify(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        mAdapter.remove(lineItem);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // ListView not support
    }

    @Override
    public void removeAndNotify(int position) {
        // ListView not support
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // ListView not support
    }


    /**
     * 自定义layout时需要重写
     */
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.base_fragment_listview;
    }

    /**
     * 自定义ListView时需要重写
     */
    public void initListView(View parentView) {
        mListView = (ListView) parentView.findViewById(R.id.content_view);
        mAdapter = new ListLineListViewAdapter(getActivity());

        mListView.setAdapter(mAdapter);
    }

}
