/*
 * Describes an ImageView for a list component. Besides the base layout and click settings, it
 * carries an optional drawable resource. It also keeps the ImageView it was last applied to, so
 * startAnimation can run an animation on that view later. setViewInner must run first; until then
 * startAnimation does nothing. Only the base fields and imageRes go into a Parcel.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class AnimationImageViewParam extends BaseViewParams<ImageView> implements Parcelable {
    /**
     * Set by setViewInner and not written to the Parcel, so a copy rebuilt from a Parcel has it
     * null until it is bound again.
     */
    public ImageView imageView;
    @DrawableRes
    public int imageRes = INVALID_VALUE;

    public AnimationImageViewParam() {
    }

    protected AnimationImageViewParam(Parcel in) {
        super(in);
        this.imageRes = in.readInt();
    }

    public void startAnimation(Animation animation) {
        if (imageView != null) {
            // Clears whatever animation the view is running before the new one is started on it.
            imageView.clearAnimation();
            imageView.startAnimation(animation);
        }
    }

    public void setImageRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public void setViewInner(ImageView view) {
        super.setViewInner(view);
        if (imageRes != INVALID_VALUE) {
            view.setImageResource(imageRes);
        }
        imageView = view;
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

    public static final Creator<AnimationImageViewParam> CREATOR = new Creator<AnimationImageViewParam>() {
        @Override
        public AnimationImageViewParam createFromParcel(Parcel source) {
            return new AnimationImageViewParam(source);
        }

        @Override
        public AnimationImageViewParam[] newArray(int size) {
            return new AnimationImageViewParam[size];
        }
    };
}
