/*
 * Gives subclasses one FragmentManager for hosting child fragments: the child manager when nested
 * fragments are supported, otherwise the fragment's own manager. commitTransaction commits
 * allowing state loss and, only in the nested case, runs pending transactions at once through
 * AppUtils. mSubFragments is created only without nested support and is cleared and dropped in
 * onDestroy.
 */
package com.duowan.biz.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.ui.BaseFragment;
import com.duowan.biz.util.AppUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class ParentFragment extends BaseFragment {

    private static final String TAG = "ParentFragment";

    private Map<String, Fragment> mSubFragments;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!supportsNestedFragment()) {
            // Small initial capacity; the map exists only on the non-nested path.
            mSubFragments = new HashMap<String, Fragment>(6);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubFragments != null) {
            MapEx.clear(mSubFragments);
        }
        mSubFragments = null;
    }

    private boolean supportsNestedFragment() {
        return VersionUtil.isSupportNestedFragment();
    }

    public FragmentManager getCompatFragmentManager() {
        if (supportsNestedFragment()) {
            return getChildFragmentManager();
        }
        return getFragmentManager();
    }

    public void commitTransaction(FragmentManager fragmentManager, FragmentTransaction transaction) {
        // Allowing state loss means a commit after the state is saved goes through instead of
        // throwing.
        transaction.commitAllowingStateLoss();
        if (supportsNestedFragment()) {
            AppUtils.executePendingTransactions(TAG, fragmentManager, transaction);
        }
    }

}
