/*
 * Adds an optional drawable resource for an ImageView on top of the base settings. setViewInner
 * sets the image only when imageRes is not INVALID_VALUE, so an unset value leaves a reused view's
 * image in place. The resource id is appended to the Parcel after the base fields.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class ImageViewParams extends BaseViewParams<ImageView> implements Parcelable {
    @DrawableRes
    public int imageRes = INVALID_VALUE;

    public void setImageRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public void setViewInner(ImageView view) {
        super.setViewInner(view);
        if (imageRes != INVALID_VALUE) {
            view.setImageResource(imageRes);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Read back by the Parcel constructor in the same position, after the base fields.
        dest.writeInt(this.imageRes);
    }

    public ImageViewParams(Parcel in) {
        super(in);
        this.imageRes = in.readInt();
    }

    public ImageViewParams() {
    }

    public static final Creator<ImageViewParams> CREATOR = new Creator<ImageViewParams>() {
        @Override
        public ImageViewParams createFromParcel(Parcel source) {
            return new ImageViewParams(source);
        }

        @Override
        public ImageViewParams[] newArray(int size) {
            return new ImageViewParams[size];
        }
    };
}
