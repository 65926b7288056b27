/*
 * Defers a subclass's one-time setup until the fragment both has a view and is visible to the
 * user. onViewCreated and setUserVisibleHint each set their own flag and then call checkLazyInit,
 * so the setup fires on whichever of the two arrives second. supportsNestedFragment is then called
 * once, and both flags are cleared.
 */
package com.duowan.kiwi.ui;

import android.os.Bundle;
import android.view.View;

import com.duowan.ark.util.KLog;

public abstract class ChannelPageLazyBaseFragment extends ChannelPageBaseFragment {

    private static final String TAG = "ChannelPageLazyBaseFragment";

    //当前Fragment的View加载完成
    private boolean isViewCreated = false;

    //相对用户来说，UI是否可见
    private boolean isUIVisible = false;

    //View已创建且对用户可见时调用一次，用于懒加载
    protected abstract void supportsNestedFragment();

    public ChannelPageLazyBaseFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(TAG, "onViewCreated");
        isViewCreated = true;
        checkLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.info(TAG, "onDestroyView");
        // Clearing this flag stops a later visibility hint from running the lazy setup after the
        // view has been torn down.
        isViewCreated = false;
    }

    /**
     * 设置当前Fragment的可见性
     * @param isVisibleToUser 当前Fragment的可见性
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        KLog.info(TAG, "setUserVisibleHint, isVisibleToUser: %b", isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            checkLazyInit();
        } else {
            // Hiding only clears the flag; it never undoes work that supportsNestedFragment
            // already did.
            isUIVisible = false;
        }
    }

    /**
     * View已创建且可见时，调用supportsNestedFragment()完成懒加载
     */
    private void checkLazyInit() {
        if (isViewCreated && isUIVisible) {
            //只加载一次
            isViewCreated = false;
            isUIVisible = false;
            KLog.info(TAG, "onLazyInitView");
            supportsNestedFragment();
        }
    }
}
