/*
 * Collects child views for a container and, on bind, swaps them in for the container's current
 * children after the base params are applied. The children are live View objects and are not
 * parcelled. After a parcel round trip the params have no children, and binding leaves the
 * container's children alone.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Params for a layout container: what BaseViewParams applies, for any ViewGroup type, and the
 * child views that a caller built for it, which replace the container's children when bound.
 */
public class ViewGroupParams<V extends ViewGroup> extends BaseViewParams<V> implements Parcelable {

    public ViewGroupParams() {
    }

    private final List<View> mChildViews = new ArrayList<>();
    /**
     * Tells an empty list set on purpose from one never touched: after removeAllViews, binding
     * empties the container; if the list was never touched, binding leaves the container as it is.
     */
    private boolean mChildViewsSet = false;

    public void addView(View child) {
        mChildViews.add(child);
        mChildViewsSet = true;
    }

    public void removeAllViews() {
        mChildViews.clear();
        mChildViewsSet = true;
    }

    @Override
    public void setViewInner(V view) {
        super.setViewInner(view);
        if (!mChildViewsSet) {
            return;
        }
        view.removeAllViews();
        for (View child : mChildViews) {
            // A View can have only one parent, so a child still attached elsewhere, such as to the
            // container bound last time, is detached first; addView throws otherwise.
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            view.addView(child);
        }
    }

    protected ViewGroupParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<ViewGroupParams> CREATOR = new Creator<ViewGroupParams>() {
        @Override
        public ViewGroupParams createFromParcel(Parcel in) {
            return new ViewGroupParams(in);
        }

        @Override
        public ViewGroupParams[] newArray(int size) {
            return new ViewGroupParams[size];
        }
    };
}
