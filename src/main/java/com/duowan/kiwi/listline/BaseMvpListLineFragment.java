/*
 * MVP version of the line-item pull list. createAdapter builds a ListLineArkAdapter whose bind
 * callback goes to bindItem, and bindItem passes items without a view binder of their own to the
 * presenter. Several base hooks are made final with empty or pass-through bodies, so subclasses
 * supply only refreshData and the presenter's binding. onViewCreated uses the adapter stored by
 * createAdapter, so createAdapter must run first.
 */
package com.duowan.kiwi.listline;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.ui.PullFragment.RefreshType;
import com.duowan.kiwi.common.base.fragment.BaseMvpPullListFragment;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

public abstract class BaseMvpListLineFragment<P extends BaseMvpListLinePresenter> extends BaseMvpPullListFragment<LineItem, P> {

    private ListLineArkAdapter mListLineArkAdapter;

    @Override
    public final int[] getExcludedIds() {
        // No view ids are excluded; an empty array is returned, never null.
        return new int[0];
    }

    @Override
    protected final void onItemSelected(@Nullable LineItem lineItem) {

    }

    @Override
    public void setData(List<? extends LineItem> data) {
        super.setData(data);
    }

    @Override
    public abstract void refreshData(RefreshType type);

    @Override
    public final ViewHolder createViewHolder(View parent, int viewType) {
        return super.createViewHolder(parent, viewType);
    }

    @Override
    public ArkAdapter createAdapter() {
        // The adapter is stored in the field here, and onViewCreated later reads that field to set
        // the measure view.
        mListLineArkAdapter = new ListLineArkAdapter(getActivity(), new ListLineArkAdapter.IBindViewHolderCallBack() {
            @Override
            public void onBindItem(ViewHolder viewHolder, LineItem lineItem) {
                bindItem(viewHolder, lineItem);
            }
        });
        return mListLineArkAdapter;
    }

    private void bindItem(ViewHolder viewHolder, LineItem lineItem) {
        if (lineItem == null || viewHolder == null) {
            return;
        }
        // Items that bind themselves are left alone, and when no presenter is set binding is
        // skipped without an error.
        if (lineItem.getViewBinder() == null && mPresenter != null) {
            mPresenter.bindItem(viewHolder, lineItem);
        }
    }

    @Override
    protected final void bindViewHolder(ViewHolder viewHolder, LineItem lineItem, int position) {
        super.bindViewHolder(viewHolder, lineItem, position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListLineArkAdapter.setMeasureView(mPullView.get());
    }

}
