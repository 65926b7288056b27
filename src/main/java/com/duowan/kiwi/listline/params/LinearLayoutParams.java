/*
 * Parcelable holder for a LinearLayout with no state of its own. Both the Parcel constructor and
 * writeToParcel pass straight through to ViewGroupParams, so parcels carry only the base fields.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

public class LinearLayoutParams extends ViewGroupParams<LinearLayout> implements Parcelable {

    public LinearLayoutParams(Parcel in) {
        super(in);
    }

    public LinearLayoutParams() {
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
     * Unparceling looks this field up by name, so it has to remain public static final CREATOR.
     */
    public static final Creator<LinearLayoutParams> CREATOR = new Creator<LinearLayoutParams>() {
        @Override
        public LinearLayoutParams createFromParcel(Parcel in) {
            return new LinearLayoutParams(in);
        }

        @Override
        public LinearLayoutParams[] newArray(int size) {
            return new LinearLayoutParams[size];
        }
    };
}
