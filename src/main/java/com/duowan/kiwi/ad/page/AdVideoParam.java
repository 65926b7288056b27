/*
 * Parcelable holder for a video URL and a referer. writeToParcel writes videoUrl and then referer,
 * and the Parcel constructor reads them back in that same order, so both must change together.
 * CREATOR rebuilds instances from a Parcel and creates typed arrays.
 */
package com.duowan.kiwi.ad.page;

import android.os.Parcel;
import android.os.Parcelable;

public class AdVideoParam implements Parcelable {
    public String videoUrl;
    public String referer;

    public static class Builder {

    }

    public AdVideoParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoUrl);
        dest.writeString(this.referer);
    }

    public AdVideoParam(Parcel in) {
        this.videoUrl = in.readString();
        this.referer = in.readString();
    }

    public static final Creator<AdVideoParam> CREATOR = new Creator<AdVideoParam>() {
        @Override
        public AdVideoParam createFromParcel(Parcel source) {
            return new AdVideoParam(source);
        }

        @Override
        public AdVideoParam[] newArray(int size) {
            return new AdVideoParam[size];
        }
    };
}
