package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Params for a SelectableTextView: the text params as they are, so a parcel restores this subclass.
 */
public class SelectableTextViewParams extends TextViewParams implements Parcelable {

    public SelectableTextViewParams() {
    }

    protected SelectableTextViewParams(Parcel in) {
        super(in);
    }

    public static final Creator<SelectableTextViewParams> CREATOR = new Creator<SelectableTextViewParams>() {
        @Override
        public SelectableTextViewParams createFromParcel(Parcel in) {
            return new SelectableTextViewParams(in);
        }

        @Override
        public SelectableTextViewParams[] newArray(int size) {
            return new SelectableTextViewParams[size];
        }
    };
}
