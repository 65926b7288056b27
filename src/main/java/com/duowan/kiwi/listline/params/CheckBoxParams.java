/*
 * Extends the base view settings with a checked flag for a CheckBox, applied after the base
 * settings on every setViewInner. The flag is appended to the Parcel as one byte after the base
 * fields.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.CheckBox;

public class CheckBoxParams extends BaseViewParams<CheckBox> implements Parcelable {
    public boolean checked;

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setViewInner(CheckBox view) {
        super.setViewInner(view);
        // Applied unconditionally, so the default false unchecks a reused CheckBox that was
        // checked.
        view.setChecked(this.checked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as 1 or 0; the Parcel constructor reads any non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public CheckBoxParams(Parcel in) {
        super(in);
        this.checked = in.readByte() != 0;
    }

    public CheckBoxParams() {
    }

    public static final Creator<CheckBoxParams> CREATOR = new Creator<CheckBoxParams>() {
        @Override
        public CheckBoxParams createFromParcel(Parcel source) {
            return new CheckBoxParams(source);
        }

        @Override
        public CheckBoxParams[] newArray(int size) {
            return new CheckBoxParams[size];
        }
    };
}
