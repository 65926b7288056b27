/*
 * Base for list features: it attaches to an IListViewProperty, registers itself there for host
 * lifecycle callbacks, and forwards them to its own LifeCycleManager. The mapping does not follow
 * the names: host onCreate sets the state and drives the manager's onResume, onResume drives
 * onCreate, onPause drives onDestroy, onStop drives onHide, onViewCreated drives onShow, and
 * onDestroy drives onPause and then unregisters. Subclasses override these callbacks and call
 * super to keep the manager in step.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.kiwi.listframe.ILifeCycle;
import com.duowan.kiwi.listframe.IListViewProperty;
import com.duowan.kiwi.listframe.LifeCycleManager;

public abstract class AbsBaseFeature implements ILifeCycle {

    public IListViewProperty mIListViewProperty;
    public LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);

    public final void assignIListViewProperty(IListViewProperty IListViewProperty) {
        mIListViewProperty = IListViewProperty;
        // A null property is stored but nothing is registered.
        if (IListViewProperty != null) {
            IListViewProperty.registerLifeCycle(this);
        }
    }

    public IListViewProperty getIListViewListener() {
        return mIListViewProperty;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The state from getMessageLifeCycle must be set before the manager's first transition.
        mLifeCycleManager.setState(getMessageLifeCycle());
        mLifeCycleManager.onResume();
    }

    @Override
    public void onDestroy() {
        mLifeCycleManager.onPause();
        // Unregisters at onDestroy, so no further host callbacks reach this feature.
        if (mIListViewProperty != null) {
            mIListViewProperty.unRegisterLifeCycle(this);
        }
    }

    @Override
    public void onDestroyView() {
        mLifeCycleManager.onStop();
    }

    @Override
    public void onPause() {
        mLifeCycleManager.onDestroy();
    }

    @Override
    public void onResume() {
        mLifeCycleManager.onCreate();
    }

    @Override
    public void onStart() {
        mLifeCycleManager.onStart();
    }

    @Override
    public void onStop() {
        mLifeCycleManager.onHide();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState, String fromTag) {
        mLifeCycleManager.onShow();
    }

    public int getMessageLifeCycle() {
        // Passed to the manager's setState in onCreate; subclasses may override it to pick another
        // value.
        return 4;
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState, String fromTag) {
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle savedInstanceState, String fromTag) {
    }

    /**
     * Empty here; subclasses override the visibility callbacks to react when the list is shown to
     * or hidden from the user.
     */
    @Override
    public void onVisibleToUser() {
    }

    @Override
    public void onInVisibleToUser() {

    }
}
