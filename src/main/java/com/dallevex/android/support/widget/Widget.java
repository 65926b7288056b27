/*
 * Base class for a lightweight UI unit with its own lifecycle. The package drives it through
 * package-private perform methods, which forward to the protected on hooks that subclasses
 * override. createView calls onCreate and then inflates the layout from getLayoutId. saveState
 * captures the class name, id, tag, container id and saved bundle as a parcelable WidgetState.
 */
package com.dallevex.android.support.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

public class Widget {
    private View view;
    @NonNull
    String uuid;
    String tag;
    int containerId;
    Bundle savedState;
    boolean restored;
    WidgetHostCallback<?> hostCallback;

    public Widget() {
        // Each new instance gets a random UUID string, so two widgets created separately never
        // share an id.
        uuid = UUID.randomUUID().toString();
        restored = false;
    }

    /**
     * onCreate runs before inflation. The null root means the inflated view is not attached to any
     * parent here.
     */
    void createView(LayoutInflater inflater) {
        onCreate();
        view = inflater.inflate(getLayoutId(), null);
    }

    @Nullable
    public final View getView() {
        return view;
    }

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.layout_widget_internal_container;
    }

    void performAttach() {
        onAttach();
    }

    void performStart() {
        onStart();
    }

    void performStop() {
        onStop();
    }

    void performResume() {
        onResume();
    }

    void performPause() {
        onPause();
    }

    void performDetach() {
        onDetach();
    }


    @NonNull
    WidgetState saveState() {
        // Creates a snapshot at the moment of the call; later field changes do not reach it.
        return new WidgetState(this);
    }

    @NonNull
    @Override
    public final String toString() {
        return super.toString() + " mWho=" + uuid + ",mTag=" + tag + ",mContainerId=" + containerId;
    }

    protected void onCreate() {
    }

    protected void onAttach() {
    }

    protected void onStart() {

    }

    protected void onStop() {
    }

    protected void onResume() {

    }

    protected void onPause() {
    }

    protected void onDetach() {
    }
}
