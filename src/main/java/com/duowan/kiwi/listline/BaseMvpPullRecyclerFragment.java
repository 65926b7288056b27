/*
 * Fragment that shows a pull-to-refresh recycler list, a loading view and single-item placeholders
 * for empty and error states. A pull down calls the presenter's refreshData and a pull up calls
 * its loadMore; the presenter sends results back through the replace and append methods and calls
 * endRefresh when done. The show methods toggle visibility between the loading view and the list,
 * and the empty and error methods also replace every list item with one placeholder. Views and the
 * adapter exist only after onViewCreated; the show methods return early before then, but the data
 * and endRefresh methods do not check.
 */
package com.duowan.kiwi.listline;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullToRefreshRecyclerView;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.parsers.EmptyThinParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpPullRecyclerFragment extends BaseMvpFragment<BaseMvpPullRecyclerPresenter> implements PullToRefreshBase.OnRefreshListener2 {

    private static final String TAG = "BaseMvpPullRecyclerFragment";

    protected PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    protected RecyclerView mRecyclerView;
    protected View mLoadingView;

    protected ListLineAdapter mListLineAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_mvp_pull_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoadingView = view.findViewById(R.id.loading);
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView)view.findViewById(R.id.pull_to_refresh_recyclerview);
        // This fragment takes both pull directions: a pull down goes to onPullDownToRefresh and a
        // pull up goes to onPullUpToRefresh.
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        // A LinearLayoutManager lays items out in one vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mListLineAdapter = new ListLineAdapter(getActivity());
        mRecyclerView.setAdapter(mListLineAdapter);

        // The list starts with the empty placeholder, and initViews runs afterwards so subclasses
        // find the views and adapter already set.
        showEmptyView();
        initViews(view);
    }

    protected void initViews(View view) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        KLog.debug(TAG, "onPullDownToRefresh");
        // Requires mPresenter to be set; there is no null check here.
        mPresenter.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        KLog.debug(TAG, "onPullUpToRefresh");
        mPresenter.loadMore();
    }

    public void showContentView() {
        KLog.debug(TAG, "showContentView");
        // Returns early if called before onViewCreated has found the views.
        if (mLoadingView == null || mPullToRefreshRecyclerView == null) {
            KLog.debug(TAG, "showContentView return");
            return;
        }
        // INVISIBLE hides the loading view but keeps its space in the layout.
        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showLoadingView() {
        KLog.debug(TAG, "showLoadingView");
        if (mLoadingView == null || mPullToRefreshRecyclerView == null) {
            KLog.debug(TAG, "showLoadingView return");
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showEmptyView() {
        KLog.debug(TAG, "showEmptyView");
        if (mListLineAdapter == null || mLoadingView == null || mPullToRefreshRecyclerView == null) {
            KLog.debug(TAG, "showEmptyView return");
            return;
        }
        // Capacity 1, because exactly one placeholder item replaces the whole list.
        List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> lineItems = new ArrayList<>(1);
        ListEx.add(lineItems, EmptyThinParser.createTextEmpty(R.string.pull_recycler_empty));
        mListLineAdapter.setItems(lineItems);
        mListLineAdapter.notifyDataSetChanged();

        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showErrorView(boolean isNetworkError) {
        showErrorView(isNetworkError, null);
    }

    public void showErrorView(boolean isNetworkError, String errMsg) {
        KLog.debug(TAG, "showErrorView, isNetworkError:%b", isNetworkError);
        if (mListLineAdapter == null || mLoadingView == null || mPullToRefreshRecyclerView == null) {
            KLog.debug(TAG, "showErrorView return");
            return;
        }
        List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> lineItems = new ArrayList<>(1);
        int icon = R.drawable.x_loading_failed;
        // A given message takes priority over the flag; for example, showErrorView(true) passes a
        // null message, so the placeholder shows no_network, and false would show wrong_list.
        if (errMsg != null) {
            ListEx.add(lineItems, EmptyThinParser.createIconStringEmpty(icon, errMsg));
        } else {
            ListEx.add(lineItems, EmptyThinParser.createIconTextEmpty(icon, isNetworkError ? R.string.no_network : R.string.wrong_list));
        }
        mListLineAdapter.setItems(lineItems);
        mListLineAdapter.notifyDataSetChanged();

        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
    }

    public void replaceAllAndNotifyDataSetChanged(List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> data) {
        // There is no null check, so this must be called only after onViewCreated has created the
        // adapter.
        mListLineAdapter.resetItems(data);
    }

    public void appenAndNotifyDataSetChanged(List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> data) {
        // Hands the list to the adapter's appendItems and, like the replace method, needs the
        // adapter to exist already.
        mListLineAdapter.appendItems(data);
    }

    public abstract void setLoadMoreEnable(boolean enable);

    public void endRefresh() {
        // Stops the pull indicator; the presenter must call it after each refresh or load, whether
        // it succeeded or failed.
        mPullToRefreshRecyclerView.onRefreshComplete();
    }

    /**
     * Does nothing here; subclasses may override it to react to errors.
     */
    public void onGetError() {
    }
}
