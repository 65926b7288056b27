/*
 * Holder for a RelativeLayout with no state beyond ViewGroupParams. Parceling reads and writes
 * only the base fields, and CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RelativeLayout;

public class RelativeLayoutParams extends ViewGroupParams<RelativeLayout> {

    public RelativeLayoutParams() {
    }

    protected RelativeLayoutParams(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this field by name during unparceling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Parcelable.Creator<RelativeLayoutParams> CREATOR = new Parcelable.Creator<RelativeLayoutParams>() {
        @Override
        public RelativeLayoutParams createFromParcel(Parcel in) {
            return new RelativeLayoutParams(in);
        }

        @Override
        public RelativeLayoutParams[] newArray(int size) {
            return new RelativeLayoutParams[size];
        }
    };
}
