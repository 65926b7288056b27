/*
 * Mutable parcelable holding a jump type, URL and extra string. writeToParcel writes int, String,
 * String, and the Parcel constructor reads them back in that same order, so both must change
 * together.
 */
package com.duowan.kiwi.common.constants;

import android.os.Parcel;
import android.os.Parcelable;

public class TransitionJumpParam implements Parcelable {

    public int jumpType;

    public String jumpUrl;

    public String jumpExtra;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.jumpType);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.jumpExtra);
    }

    /**
     * Leaves jumpType 0 and both strings null; VideoJumpParam.Builder uses it as its default
     * transition.
     */
    public TransitionJumpParam() {
    }

    protected TransitionJumpParam(Parcel in) {
        this.jumpType = in.readInt();
        this.jumpUrl = in.readString();
        this.jumpExtra = in.readString();
    }

    public static final Creator<TransitionJumpParam> CREATOR = new Parcelable.Creator<TransitionJumpParam>() {
        @Override
        public TransitionJumpParam createFromParcel(Parcel in) {
            return new TransitionJumpParam(in);
        }

        @Override
        public TransitionJumpParam[] newArray(int size) {
            return new TransitionJumpParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
