/*
 * Parcelable params for a bare View, adding nothing to the base class. Writing and reading go
 * straight to BaseViewParams, and CREATOR lets a parcel restore a ViewParams rather than another
 * subclass.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Params for a plain View: only what BaseViewParams applies.
 */
public class ViewParams extends BaseViewParams<View> implements Parcelable {

    public ViewParams() {
    }

    protected ViewParams(Parcel in) {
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

    public static final Creator<ViewParams> CREATOR = new Creator<ViewParams>() {
        @Override
        public ViewParams createFromParcel(Parcel in) {
            return new ViewParams(in);
        }

        @Override
        public ViewParams[] newArray(int size) {
            return new ViewParams[size];
        }
    };
}
