/*
 * Pager adapter whose pages all share one refresh feature owned by the parent fragment. The tab
 * data in mTabDatas sets the page count, and subclasses build the pages, titles and tag. Whenever
 * the pager reports a different primary page, setPrimaryItem ends the current refresh and takes
 * the shared feature off the old page. It then hands the feature to the new page and calls
 * onPageSelected.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于共用同一个父fragment下面的list fragment, 包含下拉刷新与加载更多处理
 * <p/>
 */
public abstract class HuyaStatePagerAdapter<T> extends FragmentStatePagerAdapter {

    public static final String TAG = "HuyaStatePagerAdapter";

    public List<T> mTabDatas = new ArrayList<>();
    // 公用的下拉刷新和加载更多
    public MultiRefreshFeature mRefreshFeature;
    // 当前的fragment
    public PagerChildListFragment mCurrentFragment;

    /**
     * -1 matches no page, so the first setPrimaryItem call always counts as a page change.
     */
    public int mPosition = -1;

    public HuyaStatePagerAdapter(Fragment fragment) {
        this(AppUtils.getFragmentManagerSafely(fragment));
    }

    public HuyaStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Only this constructor creates the shared feature. With the other two, mRefreshFeature stays
     * null and every refresh step below is skipped.
     */
    public HuyaStatePagerAdapter(Fragment parentFragment, RefreshFeature refreshFeature) {
        this(AppUtils.getFragmentManagerSafely(parentFragment));
        mRefreshFeature = new MultiRefreshFeature(refreshFeature);
    }

    @Override
    public abstract Fragment getItem(int position);

    @Override
    public abstract String getTag();

    @Override
    public abstract CharSequence getPageTitle(int position);

    @Override
    public int getCount() {
        return mTabDatas.size();
    }

    /**
     * Returns the live list, so edits made through it change getCount without any notify.
     */
    public List<T> getDataSource() {
        return mTabDatas;
    }

    public void replaceAndNotify(List<T> data){
        // The list is emptied first so it ends up holding only the new data; the pager is then
        // told the data changed.
        ListEx.clear(mTabDatas);
        ListEx.addAll(mTabDatas,data,false);
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        if (object == null) {
            KLog.info(TAG, "object is null");
            return;
        }

        KLog.debug(TAG, "setPrimaryItem");
        if (position != mPosition) {

            KLog.debug(TAG, "setPrimaryItem need change page");

            // 切换到其它页面时结束上一页面的下拉刷新
            if (mRefreshFeature != null) {
                // Ends any refresh before the feature moves to another page. It is called even
                // when no refresh is running, unlike in tryTofinishRefresh.
                mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
            }

            if (mCurrentFragment != null) {
                mCurrentFragment.clearRefreshFeature();
            }

            // Every page object must be a PagerChildListFragment, or this cast throws
            // ClassCastException.
            mCurrentFragment = (PagerChildListFragment) object;

            if (mRefreshFeature != null) {
                mCurrentFragment.setRefreshFeature(mRefreshFeature);
            }

            // Recorded only after the handover, so repeated calls for the same page do nothing
            // more.
            mPosition = position;


            onPageSelected();
        }
    }

    // 切换到新页面时触发
    public void onPageSelected() {

    }

    // 结束刷新
    public void tryTofinishRefresh() {

        if (mRefreshFeature == null) {
            KLog.info(TAG, "refreshFeature is null");
            return;
        }

        if (mRefreshFeature.isRefreshing()) {
            mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
        } else {
            KLog.info(TAG, "refreshFeature is not refreshing");
        }
    }

    public PagerChildListFragment getChildListFragment() {
        return mCurrentFragment;
    }
}
