/*
 * Holds what a SimpleDraweeView should show and applies it on bind. The base params go first, then
 * the aspect ratio when it is positive. Then the URL is loaded through ImageLoader, or the
 * drawable resource is set when there is no URL. The URL, resource id and ratio go through a
 * parcel in one fixed order; the display config is transient and comes back null.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Params for a SimpleDraweeView: an image URL shown through ImageLoader with an optional display
 * config, or a drawable resource. The config is not parcelled.
 */
public class SimpleDraweeViewParams extends BaseViewParams<SimpleDraweeView> implements Parcelable {

    public String url = null;
    /**
     * Transient and not written by writeToParcel, so after a parcel round trip the URL loads
     * through the two-argument displayImage.
     */
    public transient IImageLoaderStrategy.ImageDisplayConfig displayConfig = null;
    @DrawableRes
    public int imageResId = INVALID_VALUE;
    /** Width to height; 0 leaves the view's own ratio. */
    public float aspectRatio = 0f;

    public SimpleDraweeViewParams() {
    }

    public void setImageUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String url, IImageLoaderStrategy.ImageDisplayConfig displayConfig) {
        this.url = url;
        this.displayConfig = displayConfig;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setImageResId(@DrawableRes int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    public void setViewInner(SimpleDraweeView view) {
        super.setViewInner(view);
        if (aspectRatio > 0f) {
            view.setAspectRatio(aspectRatio);
        }
        // Any non-null URL, even an empty one, wins over imageResId; the resource is used only
        // when url is null.
        if (url != null) {
            if (displayConfig != null) {
                ImageLoader.getInstance().displayImage(url, view, displayConfig);
            } else {
                ImageLoader.getInstance().displayImage(url, view);
            }
        } else if (isValidate(imageResId)) {
            view.setActualImageResource(imageResId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeInt(imageResId);
        dest.writeFloat(aspectRatio);
    }

    /**
     * Reads in the order writeToParcel writes: base fields, url, imageResId, aspectRatio. Changing
     * one order without the other shifts every later field.
     */
    protected SimpleDraweeViewParams(Parcel in) {
        super(in);
        url = in.readString();
        imageResId = in.readInt();
        aspectRatio = in.readFloat();
    }

    public static final Creator<SimpleDraweeViewParams> CREATOR = new Creator<SimpleDraweeViewParams>() {
        @Override
        public SimpleDraweeViewParams createFromParcel(Parcel in) {
            return new SimpleDraweeViewParams(in);
        }

        @Override
        public SimpleDraweeViewParams[] newArray(int size) {
            return new SimpleDraweeViewParams[size];
        }
    };
}
