/*
 * Deprecated holder that keeps a possibly null Activity fixed at construction and returns it
 * unchanged; its onCreate does nothing.
 */
package com.dallevex.hybrid.react.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

@Deprecated
public class ReactActivityDelegate {

    @Nullable
    private final Activity mActivity;

    public ReactActivityDelegate(@Nullable Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Get the current {@link Activity}.
     */
    @Nullable
    public final Activity getActivity() {
        return mActivity;
    }

    /**
     * Empty hook: the saved state bundle is ignored.
     */
    public void onCreate(Bundle savedInstanceState) {
    }
}
