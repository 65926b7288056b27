package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

/**
 * Params for a layout container: what BaseViewParams applies, for any ViewGroup type.
 */
public class ViewGroupParams<V extends ViewGroup> extends BaseViewParams<V> implements Parcelable {

    public ViewGroupParams() {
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
