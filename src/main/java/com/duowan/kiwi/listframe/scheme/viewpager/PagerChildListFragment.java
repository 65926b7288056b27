/*
 * List fragment page that can borrow a refresh feature from its pager's adapter. setRefreshFeature
 * makes this fragment the feature's listener. It then hands the feature to mFragmentConfigControl,
 * or holds it until onCreate if that control does not exist yet. clearRefreshFeature undoes this
 * when the adapter moves to another page. getRefreshFeature prefers the held feature over the base
 * one.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.BaseRecyclerViewFragment;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.control.FragmentConfigControl;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;

/**
 * 用于共用同一个父fragment的list fragment, 包含下拉刷新与加载更多处理
 * <p/>
 */
public abstract class PagerChildListFragment<T extends BaseListPresenter, K extends ListLineRecyclerViewAdapter> extends
        BaseRecyclerViewFragment<T, K> implements AutoRefreshFeature.AutoRefreshListener {

    public static final String TAG = PagerChildListFragment.class.getSimpleName();

    /**
     * Held feature. setRefreshFeature sets it only while the config control is null.
     */
    public RefreshFeature mRefreshFeature;

    public void clearRefreshFeature() {
        if (mRefreshFeature != null) {
            // 结束刷新并解除回调
            mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
            // The listener is removed so a feature now serving another page no longer calls back
            // into this fragment.
            mRefreshFeature.setRefreshListener(null);
            mRefreshFeature = null;
        }

        if (mFragmentConfigControl != null) {
            // Also clears the control's feature, which setRefreshFeature may have set without
            // storing it here.
            mFragmentConfigControl.setRefreshFeature(null);
        }
    }

    @Override
    public RefreshFeature getRefreshFeature() {
        if (mRefreshFeature != null) {
            return mRefreshFeature;
        }
        return super.getRefreshFeature();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes on a feature that was held back because the control did not exist when it was
        // set.
        if (mFragmentConfigControl != null && mRefreshFeature != null) {
            mFragmentConfigControl.setRefreshFeature(mRefreshFeature);
        }
    }

    public void setRefreshFeature(RefreshFeature refreshFeature) {

        if(refreshFeature == null){
            KLog.debug(TAG,"setRefreshFeature refreshFeature is null");
            return;
        }

        // The listener is registered even when the feature is only held until onCreate.
        refreshFeature.setRefreshListener(this);
        // mFragmentConfigControl 尚未初始化时先暂存, 在 onCreate 中再设置
        if (mFragmentConfigControl != null) {
            mFragmentConfigControl.setRefreshFeature(refreshFeature);
        }else{
            mRefreshFeature = refreshFeature;
        }
    }
}
