/*
 * Reuses the LoadMoreFeature paging flow for a ListView. initView binds an
 * EndlessListViewOnScrollListener whose page callback runs the inherited onNextPage. The footer
 * methods use the ListView's own footer list instead of a header-footer adapter, so only listView
 * is set and mScrollableView stays null.
 */
package com.duowan.kiwi.listframe.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.utils.EndlessListViewOnScrollListener;

public class LoadMoreForListView extends LoadMoreFeature {

    public ListView listView;

    @Override
    public void initView(View view) {
        if (mScrollableViewId == View.NO_ID)
            KLog.debug("LoadMoreForListView", "onViewCreated scrollableViewId is error");
        else {
            View scrollableView;
            if ((scrollableView = view.findViewById(mScrollableViewId)) instanceof ListView) {
                listView = ((ListView)scrollableView);
                // ListView keeps a single scroll listener, so this replaces any listener already
                // set on it.
                listView.setOnScrollListener(new EndlessListViewOnScrollListener(DEFAULT_LAST_INDEX) {
                    @Override
                    public void onLoadPage(View view) {
                        KLog.debug("LoadMoreForListView", "onLoadNextPage hasMore is " + mHasMore);
                        onNextPage();
                    }
                });
            }
        }
    }

    @Override
    public void addFooterView() {
        if (listView == null) {
            KLog.debug("LoadMoreForListView", "addFooterView scrollableView is null");
            return;
        }
        if (mFooterView == null) {
            mFooterView = LayoutInflater.from(listView.getContext()).inflate(R.layout.huya_refresh_footer, listView, false);
        }
        // Adds only when the ListView has no footers, so repeated hasMore and paging calls keep
        // one loading row.
        if (listView.getFooterViewsCount() <= 0) { //没有相应的
            listView.addFooterView(mFooterView);
        }
    }


    @Override
    public void removeFooterView() {
        if (listView == null) {
            KLog.debug("LoadMoreForListView", "removeFooterView scrollableView is null");
            return;
        }
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(mFooterView);
        }
    }

    /**
     * Starts with view id 0 and no refresh listener, so a subclass has to assign mScrollableViewId
     * and mRefreshListener before the view is created and paging begins.
     */
    protected LoadMoreForListView() {
        super(0, null);
    }
}
