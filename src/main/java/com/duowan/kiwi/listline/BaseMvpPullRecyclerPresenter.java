/*
 * Presenter that the pull recycler fragment calls on a pull-down refresh and on a pull-up load.
 */
package com.duowan.kiwi.listline;

import com.duowan.kiwi.common.base.presenter.BasePresenter;

public abstract class BaseMvpPullRecyclerPresenter extends BasePresenter {

    public abstract void refreshData();

    public abstract void loadMore();
}
