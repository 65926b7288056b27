/*
 * Parcelable wrapper around the list of WidgetState snapshots, which lets a widget manager's state
 * be put in a Bundle. CREATOR rebuilds the list from a Parcel.
 */
package com.dallevex.android.support.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class WidgetManagerState implements Parcelable {
    ArrayList<WidgetState> widgetStates;

    /**
     * Leaves widgetStates null; writeTypedList then writes a null list.
     */
    public WidgetManagerState() {
    }

    public WidgetManagerState(Parcel in) {
        // Reads in the same typed-list form that writeToParcel writes, using WidgetState's CREATOR
        // for each element.
        widgetStates = in.createTypedArrayList(WidgetState.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(widgetStates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WidgetManagerState> CREATOR = new Creator<WidgetManagerState>() {
        @Override
        public WidgetManagerState createFromParcel(Parcel in) {
            return new WidgetManagerState(in);
        }

        @Override
        public WidgetManagerState[] newArray(int size) {
            return new WidgetManagerState[size];
        }
    };
}
