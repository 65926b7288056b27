/*
 * Carries a star count and a rating for a RatingBar. Both are applied in bindViewInner after the
 * base binding, so a plain setViewInner call does not set them. They are appended to the Parcel
 * after the base fields and read back in the same order.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;

public class RatingBarParams extends BaseViewParams<RatingBar> implements Parcelable {
    /**
     * Defaults to five stars; rating defaults to 0.
     */
    public int numStars = 5;
    public float rating;

    @Override
    public void bindViewInner(Activity activity, RatingBar view, BaseLineEvent event, @NonNull Bundle bundle, int componentPosition) {
        super.bindViewInner(activity, view, event, bundle, componentPosition);
        // The star count is set before the rating, and both are written on every bind, replacing
        // whatever a reused view held.
        view.setNumStars(numStars);
        view.setRating(rating);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.numStars);
        dest.writeFloat(this.rating);
    }

    public RatingBarParams(Parcel in) {
        super(in);
        this.numStars = in.readInt();
        this.rating = in.readFloat();
    }

    public RatingBarParams() {
    }

    public static final Creator<RatingBarParams> CREATOR = new Creator<RatingBarParams>() {
        @Override
        public RatingBarParams createFromParcel(Parcel source) {
            return new RatingBarParams(source);
        }

        @Override
        public RatingBarParams[] newArray(int size) {
            return new RatingBarParams[size];
        }
    };
}
