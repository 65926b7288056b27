/*
 * Subclass of SimpleDraweeViewParams that adds no fields or behaviour. Its Parcel constructor and
 * writeToParcel pass straight to the parent, so its parcels have the parent's exact layout.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

public class RoundImageViewParams extends SimpleDraweeViewParams implements Parcelable {

    public RoundImageViewParams(Parcel in) {
        super(in);
    }

    public RoundImageViewParams() {
    }

    /**
     * Android locates this field by name to recreate instances from a Parcel.
     */
    public static final Creator<RoundImageViewParams> CREATOR = new Creator<RoundImageViewParams>() {
        @Override
        public RoundImageViewParams createFromParcel(Parcel in) {
            return new RoundImageViewParams(in);
        }

        @Override
        public RoundImageViewParams[] newArray(int size) {
            return new RoundImageViewParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
