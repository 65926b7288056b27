/*
 * Pull-list fragment that reports its create, visible and destroy callbacks to
 * DynamicallyRecyclableFragmentHelper, each after the superclass has run. It always declares
 * itself recyclable, so a created instance is registered by tag and a destroyed one unregistered.
 */
package com.duowan.kiwi.ui.live.dynamic;

import android.os.Bundle;

import com.duowan.biz.ui.PullListFragment;

public abstract class BaseDynamicallyRecyclablePullListFragment<T> extends PullListFragment<T> implements IDynamicallyRecyclableFragment {

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        DynamicallyRecyclableFragmentHelper.onFragmentVisible(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DynamicallyRecyclableFragmentHelper.onFragmentCreated(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicallyRecyclableFragmentHelper.onFragmentDestroyed(this);
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return true;
    }
}
