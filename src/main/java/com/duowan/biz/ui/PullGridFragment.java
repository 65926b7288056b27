/*
 * Grid version of the list pull fragment. It applies the column count to the GridView after the
 * base view setup, and ties the allowed pull directions to whether more items can be loaded.
 */
package com.duowan.biz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Grid
 */
public abstract class PullGridFragment<T> extends PullAbsListFragment<T, GridView> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPullView.get().getRefreshableView().setNumColumns(getNumColumns());
    }

    @Override
    public void setIncreasable(boolean increasable) {
        // Changes mode only when the flag really flips: BOTH allows pull-up to load more, and
        // PULL_FROM_START allows only pull-down refresh.
        if (getIncreasable() != increasable) {
            setMode(increasable ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        }
        super.setIncreasable(increasable);
    }
}
