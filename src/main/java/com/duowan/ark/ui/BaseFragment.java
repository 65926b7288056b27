package com.duowan.ark.ui;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import android.app.Fragment;

import com.duowan.ark.app.BaseApp;

/**
 * Base of the app's fragments: a LifeCycleManager follows the fragment (event bus registration
 * by its message life cycle, bindings, callbacks), and onVisibleToUser / onInVisibleToUser tell
 * when the user starts and stops seeing it (resumed, not hidden, and its page selected).
 */
public class BaseFragment extends Fragment implements LifeCycleHolder {
    protected LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);
    private boolean mVisibleToUser;

    @Override
    public LifeCycleManager getLifeCycleManager() {
        return mLifeCycleManager;
    }

    /**
     * The span the fragment is on the event bus: a LifeCycleManager MESSAGE_* value.
     */
    public int getMessageLifeCycle() {
        return LifeCycleManager.MESSAGE_CREATE_DESTROY;
    }

    public boolean isVisibleToUser() {
        return mVisibleToUser;
    }

    /**
     * The fragment's resources while it is attached, else the application's.
     */
    public Resources getResourceSafely() {
        if (getActivity() != null) {
            return getResources();
        }
        return BaseApp.gContext.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifeCycleManager.setMessageLifeCycle(getMessageLifeCycle());
        mLifeCycleManager.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeCycleManager.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeCycleManager.onResume();
        mLifeCycleManager.dispatchResume();
        checkVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifeCycleManager.onPause();
        mLifeCycleManager.dispatchPause();
        checkVisibleToUser();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifeCycleManager.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifeCycleManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mLifeCycleManager.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleToUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibleToUser();
    }

    private void checkVisibleToUser() {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint();
        if (visible == mVisibleToUser) {
            return;
        }
        mVisibleToUser = visible;
        if (visible) {
            onVisibleToUser();
        } else {
            onInVisibleToUser();
        }
    }

    public void onVisibleToUser() {
        mLifeCycleManager.onShow();
    }

    public void onInVisibleToUser() {
        mLifeCycleManager.onHide();
    }
}
