package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.ui.picker.PickerActivity;

import java.util.ArrayList;

/**
 * Stand-in for the Phoenix picker library's options (the library is not served by any registry).
 * The picker screen of this stand-in uses one option, the limit maxPickNumber (how many may be
 * picked); the other setters only keep the callers' chain. The two start methods open the picker
 * for a result, which comes back under "PHOENIX_RESULT".
 */
public class PhoenixOption implements Parcelable {

    /** The default theme. */
    public static final int THEME_DEFAULT = 0;

    private int maxPickNumber = 1;

    public PhoenixOption() {
    }

    protected PhoenixOption(Parcel in) {
        maxPickNumber = in.readInt();
    }

    public PhoenixOption theme(int theme) { return this; }
    public PhoenixOption minPickNumber(int value) { return this; }
    public PhoenixOption maxPickNumber(int maxPickNumber) { this.maxPickNumber = maxPickNumber; return this; }
    public PhoenixOption spanCount(int value) { return this; }
    public PhoenixOption M(boolean value) { return this; }
    public PhoenixOption enablePreview(boolean value) { return this; }
    public PhoenixOption enableCamera(boolean value) { return this; }
    public PhoenixOption enableAnimation(boolean value) { return this; }
    public PhoenixOption enableCompress(boolean value) { return this; }
    public PhoenixOption enableClickSound(boolean value) { return this; }
    public PhoenixOption compressPictureFilterSize(int value) { return this; }
    public PhoenixOption compressVideoFilterSize(int value) { return this; }
    public PhoenixOption O(int value) { return this; }
    public PhoenixOption mediaFilterSize(int value) { return this; }
    public PhoenixOption fileType(int mimeType) { return this; }
    public PhoenixOption enableGif(boolean enableGif) { return this; }
    public PhoenixOption maxGifSize(float maxGifSizeUnitM) { return this; }
    public PhoenixOption pickedMediaList(ArrayList<MediaEntity> picked) { return this; }

    public int getMaxPickNumber() {
        return maxPickNumber;
    }

    /** Opens the picker from a fragment; the fragment gets the result. */
    public void start(Fragment fragment, int type, int requestCode) {
        fragment.startActivityForResult(pickerIntent(fragment.requireContext(), type), requestCode);
    }

    /** Opens the picker from an activity; the activity gets the result. */
    public void start(Activity activity, int type, int requestCode) {
        activity.startActivityForResult(pickerIntent(activity, type), requestCode);
    }

    private Intent pickerIntent(Context context, int type) {
        return new Intent(context, PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_OPTION, this)
                .putExtra(PickerActivity.EXTRA_TYPE, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxPickNumber);
    }

    public static final Creator<PhoenixOption> CREATOR = new Creator<PhoenixOption>() {
        @Override
        public PhoenixOption createFromParcel(Parcel in) {
            return new PhoenixOption(in);
        }

        @Override
        public PhoenixOption[] newArray(int size) {
            return new PhoenixOption[size];
        }
    };
}
