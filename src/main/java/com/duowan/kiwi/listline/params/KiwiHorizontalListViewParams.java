/*
 * Holds base view settings for a KiwiHorizontalListView plus a RecyclerView adapter. The adapter
 * is attached in bindViewInner after the base binding, so setViewInner alone never sets it. The
 * adapter is not written to the Parcel. A copy rebuilt from a Parcel has a null adapter and leaves
 * the view's current adapter in place.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listline.widget.KiwiHorizontalListView;

public class KiwiHorizontalListViewParams extends BaseViewParams<KiwiHorizontalListView> implements Parcelable {
    /**
     * Runtime-only; not written to the Parcel.
     */
    public RecyclerView.Adapter adapter;

    @Override
    public void bindViewInner(Activity activity, KiwiHorizontalListView view, BaseLineEvent event, @NonNull Bundle bundle, int componentPosition) {
        super.bindViewInner(activity, view, event, bundle, componentPosition);
        // A null adapter leaves whatever adapter the view already has.
        if (adapter != null) {
            view.setAdapter(adapter);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public KiwiHorizontalListViewParams(Parcel in) {
        super(in);
    }

    public KiwiHorizontalListViewParams() {
    }

    public static final Creator<KiwiHorizontalListViewParams> CREATOR = new Creator<KiwiHorizontalListViewParams>() {
        @Override
        public KiwiHorizontalListViewParams createFromParcel(Parcel source) {
            return new KiwiHorizontalListViewParams(source);
        }

        @Override
        public KiwiHorizontalListViewParams[] newArray(int size) {
            return new KiwiHorizontalListViewParams[size];
        }
    };
}
