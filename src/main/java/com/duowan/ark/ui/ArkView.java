/*
 * Holds either an Activity or a root view together with an id, resolves the view through
 * findViewById on the first get() and caches it for later calls.
 */
package com.duowan.ark.ui;

import android.app.Activity;
import android.view.View;

/**
 * A view of a screen, looked up by id the first time it is used.
 */
public class ArkView<T extends View> {
    private final Activity mActivity;
    private final View mRoot;
    private final int mId;
    private T mView;

    public ArkView(Activity activity, int id) {
        mActivity = activity;
        mRoot = null;
        mId = id;
    }

    public ArkView(View root, int id) {
        mActivity = null;
        mRoot = root;
        mId = id;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (mView == null) {
            // A null result isn't cached, so the lookup runs again next time; the cast is
            // unchecked.
            mView = (T) (mRoot != null ? mRoot.findViewById(mId) : mActivity.findViewById(mId));
        }
        return mView;
    }

    public void setVisibility(int visibility) {
        get().setVisibility(visibility);
    }

    public int getVisibility() {
        return get().getVisibility();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        get().setOnClickListener(listener);
    }
}
