/*
 * Pull-to-refresh list of line items that gives its line adapter the pull view for measuring. Only
 * items without a view binder of their own are handed to subclasses for binding.
 */
package com.duowan.kiwi.listline;

import android.os.Bundle;
import android.view.View;

import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.listframe.component.LineItem;

public abstract class BaseListLineFragment extends PullListFragment<LineItem> {

    private ListLineArkAdapter mListLineArkAdapter;

    /**
     * Null arguments are dropped, and items that bring their own view binder are skipped, so
     * onBindItem only sees items that have none.
     */
    final void bindItem(ViewHolder viewHolder, LineItem lineItem) {
        if (lineItem == null || viewHolder == null) {
            return;
        }
        if (lineItem.getViewBinder() == null) {
            onBindItem(viewHolder, lineItem);
        }
    }

    @Override
    protected ArkAdapter isNoNetworkAvailable() {
        // The list's adapter hook: the line adapter is kept here, and onViewCreated gives it the
        // pull view.
        mListLineArkAdapter = new ListLineArkAdapter(getActivity(), new BindItemCallBack(this));
        return mListLineArkAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListLineArkAdapter.setMeasureView(mPullView.get());
    }

    protected abstract void onBindItem(ViewHolder viewHolder, LineItem lineItem);

    /*
     * Binding callback that sends each item the line adapter binds to the held fragment's bindItem,
     * which filters out nulls and self-binding items.
     */
    static class BindItemCallBack implements ListLineArkAdapter.IBindViewHolderCallBack {
        private BaseListLineFragment fragment;

        BindItemCallBack(BaseListLineFragment baseListLineFragment) {
            fragment = baseListLineFragment;
        }

        @Override
        public void onBindItem(ViewHolder viewHolder, LineItem lineItem) {
            fragment.bindItem(viewHolder, lineItem);
        }

    }
}
