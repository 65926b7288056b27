/*
 * Holds settings for a LottieAnimationView: an optional drawable applied in setViewInner, plus the
 * view last bound. restartAnimation and setAnimationName act on that stored view afterwards. Both
 * do nothing until setViewInner has run. Only the base fields and imageRes go into the Parcel, so
 * the view reference is null in a rebuilt copy.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.airbnb.lottie.LottieAnimationView;

public class LottieImageViewParam extends BaseViewParams<LottieAnimationView> implements Parcelable {
    public com.airbnb.lottie.LottieAnimationView animationView;
    @DrawableRes
    public int imageRes = INVALID_VALUE;

    public LottieImageViewParam() {
    }

    protected LottieImageViewParam(Parcel in) {
        super(in);
        this.imageRes = in.readInt();
    }

    public void restartAnimation() {
        if (animationView != null) {
            // Both calls go to the last view passed to setViewInner; the current run is cancelled
            // before playing again.
            animationView.cancelAnimation();
            animationView.playAnimation();
        }
    }

    public void setAnimationName(String animationName){
        if (animationView != null) {
            animationView.setAnimation(animationName);
        }
    }

    @Override
    public void setViewInner(LottieAnimationView view) {
        super.setViewInner(view);
        // The drawable is set only when imageRes is set, but the view is remembered either way.
        if (imageRes != INVALID_VALUE) {
            view.setImageResource(imageRes);
        }
        animationView = view;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.imageRes);
    }

    public static final Creator<LottieImageViewParam> CREATOR = new Creator<LottieImageViewParam>() {
        @Override
        public LottieImageViewParam createFromParcel(Parcel source) {
            return new LottieImageViewParam(source);
        }

        @Override
        public LottieImageViewParam[] newArray(int size) {
            return new LottieImageViewParam[size];
        }
    };
}
