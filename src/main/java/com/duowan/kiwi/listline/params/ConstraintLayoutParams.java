/*
 * Parcelable params for a ConstraintLayout with nothing of its own. Binding and parcelling both go
 * straight to ViewGroupParams, and this class's CREATOR makes a parcel come back as a
 * ConstraintLayoutParams.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Adds no fields of its own; the parcel holds only what ViewGroupParams writes.
 */
public class ConstraintLayoutParams extends ViewGroupParams<ConstraintLayout> implements Parcelable {

    public ConstraintLayoutParams() {
    }

    protected ConstraintLayoutParams(Parcel in) {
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

    /**
     * A parcel read through this CREATOR gives a ConstraintLayoutParams; the parent's CREATOR
     * would give a plain ViewGroupParams instead.
     */
    public static final Creator<ConstraintLayoutParams> CREATOR = new Creator<ConstraintLayoutParams>() {
        @Override
        public ConstraintLayoutParams createFromParcel(Parcel in) {
            return new ConstraintLayoutParams(in);
        }

        @Override
        public ConstraintLayoutParams[] newArray(int size) {
            return new ConstraintLayoutParams[size];
        }
    };
}
