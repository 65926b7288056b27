/*
 * Parcelable base view object carrying a view type and a free-form Bundle, written and read back
 * in the same order: the int first, then the bundle.
 */
package com.duowan.kiwi.listframe.component;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

public class BaseViewObject implements Parcelable {
    /**
     * Defaults to Integer.MIN_VALUE until a subclass or caller assigns one.
     */
    public int viewType = Integer.MIN_VALUE;
    @NonNull
    public Bundle extraBundle = new Bundle();

    public BaseViewObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        try {
            dest.writeBundle(extraBundle);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("BaseViewObject", e);
        }
    }

    public BaseViewObject(Parcel in) {
        viewType = in.readInt();
        try {
            // If reading the bundle throws, the field keeps the empty Bundle from its initializer.
            extraBundle = in.readBundle();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("BaseViewObject", e);
        }
    }
}
