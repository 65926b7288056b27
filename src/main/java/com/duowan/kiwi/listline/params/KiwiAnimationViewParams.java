/*
 * Applies only the base view settings to a KiwiAnimationView. It adds no fields, so its Parcel
 * form is exactly the base fields, and both the Parcel constructor and writeToParcel just defer to
 * the base class.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;

public class KiwiAnimationViewParams extends BaseViewParams<KiwiAnimationView> implements Parcelable {
    public KiwiAnimationViewParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public KiwiAnimationViewParams(Parcel in) {
        super(in);
    }

    /**
     * Lets the Parcel framework rebuild this exact type rather than the base class.
     */
    public static final Creator<KiwiAnimationViewParams> CREATOR = new Creator<KiwiAnimationViewParams>() {
        @Override
        public KiwiAnimationViewParams createFromParcel(Parcel source) {
            return new KiwiAnimationViewParams(source);
        }

        @Override
        public KiwiAnimationViewParams[] newArray(int size) {
            return new KiwiAnimationViewParams[size];
        }
    };
}
