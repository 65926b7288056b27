/*
 * Parcelable snapshot of one Widget: its class name, uuid, tag, container id and saved Bundle. The
 * Widget constructor copies these fields, and the Parcel constructor reads them back. The reads
 * follow the exact order of writeToParcel.
 */
package com.dallevex.android.support.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
final class WidgetState implements Parcelable {
    final String className;
    final String widgetId;
    final String tag;
    final int containerId;
    final Bundle savedState;

    /**
     * Keeps the Bundle reference as it is; it does not copy the bundle.
     */
    WidgetState(Widget widget) {
        className = widget.getClass().getName();
        widgetId = widget.uuid;
        tag = widget.tag;
        containerId = widget.containerId;
        savedState = widget.savedState;
    }

    /**
     * The fields must be read in the same order as writeToParcel: three strings, one int, then the
     * Bundle. Any change in order would assign values to the wrong fields.
     */
    WidgetState(Parcel in) {
        className = in.readString();
        widgetId = in.readString();
        tag = in.readString();
        containerId = in.readInt();
        // Reads the Bundle without a class loader.
        savedState = in.readBundle();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(widgetId);
        dest.writeString(tag);
        dest.writeInt(containerId);
        dest.writeBundle(savedState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WidgetState> CREATOR = new Creator<WidgetState>() {
        @Override
        public WidgetState createFromParcel(Parcel in) {
            return new WidgetState(in);
        }

        @Override
        public WidgetState[] newArray(int size) {
            return new WidgetState[size];
        }
    };
}
