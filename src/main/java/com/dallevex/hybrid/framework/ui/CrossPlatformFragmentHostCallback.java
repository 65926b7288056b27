/*
 * Hands a controller its host's context, its optional activity, the fragment container id and the
 * CrossPlatformFragmentHost; subclasses supply the last two.
 */
package com.dallevex.hybrid.framework.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class CrossPlatformFragmentHostCallback {

    private final Context mContext;

    private final Activity mActivity;

    public CrossPlatformFragmentHostCallback(@NonNull Context context) {
        mContext = context;
        // Null when built from a non-Activity context, which makes the controller's activity
        // lookups return null.
        mActivity = context instanceof Activity ? (Activity) context : null;
    }

    @Nullable
    public Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    @IdRes
    abstract public int getFragmentContainer();

    abstract public CrossPlatformFragmentHost onGetHost();
}
