/*
 * Wraps where a navigation starts from, either a Context or a platform Fragment, and records which
 * constructor was used. For a fragment source, the context is taken from the fragment's host
 * activity at read time.
 */
package com.draviria.krouter;

import android.app.Fragment;
import android.content.Context;

public class SourceWrapper {


    private SouceType type;

    private Context context;
    private Fragment fragment;


    public SourceWrapper(Context context) {
        this.context = context;
        type = SouceType.CONTEXT;
    }

    public SourceWrapper(Fragment fragment) {
        this.fragment = fragment;
        type = SouceType.FRAGMENT;
    }

    /**
     * For a fragment source, the host activity is re-read on every call and cached in context. It
     * is null while the fragment is not attached.
     */
    public Context getContext() {
        if (getType() == SouceType.FRAGMENT && getFragment() != null) {
            context = getFragment().getActivity();
            return getFragment().getActivity();
        }
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public SouceType getType() {
        return type;
    }

    public boolean isFragment() {
        return type == SouceType.FRAGMENT;
    }

    public enum SouceType {
        CONTEXT,
        FRAGMENT
    }
}
