/*
 * Abstract base for fragments that show a RecyclerView list. It links itself to a parent
 * FigBaseFragment so the parent's visibility edges reach it. It reports view creation, view
 * destruction and visibility edges to FigReportTrace under the runtime class name. It also adds
 * helpers that walk the item views currently attached to mListView to find views of an exact
 * class, and a scroll back to the top.
 */
package com.dallevex.fig.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.BaseRecyclerViewAndroidxFragment;
import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.utils.AndroidVersionUtils;
import com.dallevex.fig.trace.FigReportTrace;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public abstract class FigBaseListRecyclerFragment<T extends BaseListPresenter, K extends ListLineRecyclerViewAdapter> extends BaseRecyclerViewAndroidxFragment<T, K> implements IBaseListView {

    /**
     * Callback run on each match, in the order the matches are found, during either find helper.
     */
    public interface OnFindViewOperation<A> {
        void operate(A view);
    }


    /**
     * 查找子View的子View,条件为子View的为T类型
     */
    public <T extends View> List<T> findItemChildViewByClass(Class<T> viewClass, OnFindViewOperation<T> operation) {

        List<T> finds = new ArrayList<>();

        // Only the children currently attached to the RecyclerView are walked, so items scrolled
        // off and recycled are not found.
        for (int i = 0; i < mListView.getChildCount(); i++) {

            View rootView = mListView.getChildAt(i);

            // Item roots that are not ViewGroups are skipped. Only the direct children of each
            // root are checked, not deeper descendants.
            if (rootView instanceof ViewGroup) {
                ViewGroup rootViewGroup = (ViewGroup) rootView;
                for (int j = 0; j < rootViewGroup.getChildCount(); j++) {

                    View child = rootViewGroup.getChildAt(j);

                    // Exact class comparison, so a subclass of viewClass does not match. For
                    // example, asking for TextView skips a Button.
                    if (child.getClass() == viewClass) {
                        // The unchecked cast holds because the runtime class equals viewClass.
                        ListEx.add(finds, (T) child);
                        if (operation != null) {
                            operation.operate((T) child);
                        }
                    }
                }
            }
        }

        return finds;
    }

    /**
     * 查找子View为T,条件为子View的为T类型
     */
    public <T extends View> List<T> findItemViewByClass(Class<T> viewClass, OnFindViewOperation<T> operation) {

        List<T> finds = new ArrayList<>();

        for (int i = 0; i < mListView.getChildCount(); i++) {

            View rootView = mListView.getChildAt(i);

            // Same exact-class match, applied to the item roots themselves.
            if (rootView.getClass() == viewClass) {
                ListEx.add(finds, (T) rootView);
                if (operation != null) {
                    operation.operate((T) rootView);
                }
            }
        }

        return finds;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with a parent FigBaseFragment so its visibility edges arrive here. The
        // matching unregister is in onDestroy.
        if (AndroidVersionUtils.isJellyBeanOrLater()) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof FigBaseFragment) {
                ((FigBaseFragment) fragment).registerVisibilityListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AndroidVersionUtils.isJellyBeanOrLater()) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof FigBaseFragment) {
                ((FigBaseFragment) fragment).unregisterVisibilityListener(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onFragmentCreated in onViewCreated. Both use the runtime simple class name,
        // so each subclass is reported under its own name.
        FigReportTrace.INSTANCE.onFragmentDestroyed(this.getClass().getSimpleName());
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        FigReportTrace.INSTANCE.onInVisibleToUser(this.getClass().getSimpleName());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FigReportTrace.INSTANCE.onFragmentCreated(this.getClass().getSimpleName());
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        FigReportTrace.INSTANCE.onVisibleToUser(this.getClass().getSimpleName());

    }


    /**
     * 返回到顶部
     */
    public void returnTop() {
        if (null != mListView) {
            RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
            // Scrolls only for a linear layout whose first visible position is past 0. At the top,
            // or with an empty list where the position is NO_POSITION, nothing happens.
            if (layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() > 0) {
                // The smooth scroll animates through the items in between rather than jumping
                // straight to the top.
                mListView.smoothScrollToPosition(0);
            }
        }
    }
}
