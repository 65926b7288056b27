/*
 * An abstract fragment that hosts a tabbed pager inside the list framework. onCreateView inflates
 * the layout named by getPersistentFeature, then initViews finds the tab strip and pager, asks the
 * subclass for an adapter and links adapter, pager and strip. Refresh requests first go through
 * the superclass and are passed on to the adapter's child list fragment only when the user started
 * them. The framework's item-editing and observer hooks do nothing here, and getDataSource returns
 * a new empty list on each call.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.listframe.BaseFeatureConfigFragment;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.ui.widget.BaseViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewPagerFragment<T extends BaseListPresenter, K extends HuyaStatePagerAdapter> extends BaseFeatureConfigFragment<T> {

    private static final String TAG = "BaseViewPagerFragment";

    protected PagerSlidingTabStrip mTabStrip;
    protected BaseViewPager mViewPager;
    protected K mAdapter;

    @Override
    public void autoRefresh(boolean mute) {
        // The mute flag is ignored; every auto refresh asks for REPLACE_ALL through the
        // single-argument startRefresh overload.
        startRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getPersistentFeature(), container, false);
        initViews(root);
        return root;
    }

    protected void initViews(View root) {
        mTabStrip = root.findViewById(R.id.tab_strip);
        mViewPager = root.findViewById(R.id.view_pager);
        // The adapter is built before setAdapter, and the strip is bound last because it reads its
        // tabs from the pager's adapter.
        mAdapter = initialFragmentConfigWrapper();
        mViewPager.setAdapter(mAdapter);
        mTabStrip.setViewPager(mViewPager);
    }

    @LayoutRes
    protected int getPersistentFeature() {
        return R.layout.base_fragment_viewpager;
    }

    @Override
    public void startRefresh(RefreshListener.RefreshMode mode, RefreshListener.RefreshOrigin origin) {
        super.startRefresh(mode, origin);
        // mAdapter is null until onCreateView has run, and the adapter may report no child
        // fragment, so both are checked before forwarding.
        if (mAdapter != null && mAdapter.getChildListFragment() != null
                && origin == RefreshListener.RefreshOrigin.REFRESH_BY_USER) {
            mAdapter.getChildListFragment().startRefresh(mode, origin);
        }
    }

    @Override
    public boolean isEmpty() {
        // A missing adapter and an adapter with zero pages both count as empty.
        return null == mAdapter || mAdapter.getCount() <= 0;
    }

    public void notifyDataSetChanged() {
        //nothing to do.
    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int position) {
        //nothing to do
    }

    @Override
    public void removeAndNotify(int position) {
        //nothing to do
    }

    public void removeAndNotify(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        //nothing to do
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        //nothing to do
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        //nothing to do
    }

    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSource() {
        return new ArrayList<>();
    }

    public void insert(LineItem<? extends Parcelable, ? extends BaseLineEvent> mFilterItem, int selectedIndex) {
        //nothing to do
    }

    /**
     * Called from initViews on each onCreateView; the returned adapter is stored in mAdapter and
     * set on the pager.
     */
    protected abstract K initialFragmentConfigWrapper();
}
