/*
 * Adds a text value for a DotView, set after the base settings in setViewInner and appended to the
 * Parcel after the base fields, where the Parcel constructor reads it back in the same order.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.ui.widget.DotView;

public class DotViewParams extends BaseViewParams<DotView> implements Parcelable {
    public String text;

    @Override
    public void setViewInner(DotView view) {
        super.setViewInner(view);
        // Called on every bind, including when text is null.
        view.setText(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
    }

    public DotViewParams(Parcel in) {
        super(in);
        this.text = in.readString();
    }

    public DotViewParams() {
    }

    public static final Creator<DotViewParams> CREATOR = new Creator<DotViewParams>() {
        @Override
        public DotViewParams createFromParcel(Parcel source) {
            return new DotViewParams(source);
        }

        @Override
        public DotViewParams[] newArray(int size) {
            return new DotViewParams[size];
        }
    };
}
