package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.ui.picker.PickerActivity;

import java.util.ArrayList;

/**
 * Stand-in for the Phoenix picker library's options (the library is not served by any registry).
 * Each setter keeps its value under its own name; the picker screen of this stand-in reads the
 * limit J (how many may be picked), the kind i, and the list N of items picked before. R and Q
 * open the picker for a result, which comes back under "PHOENIX_RESULT".
 */
public class PhoenixOption implements Parcelable {

    /** The default theme. */
    public static final int B = 0;

    public static final String KEY_MAX_PICK = "J";
    public static final String KEY_MIME_TYPE = "i";

    private final Bundle settings;
    private ArrayList<MediaEntity> pickedMedias = new ArrayList<>();

    public PhoenixOption() {
        settings = new Bundle();
    }

    protected PhoenixOption(Parcel in) {
        settings = in.readBundle(getClass().getClassLoader());
        pickedMedias = in.createTypedArrayList(MediaEntity.CREATOR);
    }

    public PhoenixOption S(int theme) { settings.putInt("S", theme); return this; }
    public PhoenixOption L(int value) { settings.putInt("L", value); return this; }
    public PhoenixOption J(int maxPickNumber) { settings.putInt(KEY_MAX_PICK, maxPickNumber); return this; }
    public PhoenixOption P(int value) { settings.putInt("P", value); return this; }
    public PhoenixOption M(boolean value) { settings.putBoolean("M", value); return this; }
    public PhoenixOption h(boolean value) { settings.putBoolean("h", value); return this; }
    public PhoenixOption d(boolean value) { settings.putBoolean("d", value); return this; }
    public PhoenixOption c(boolean value) { settings.putBoolean("c", value); return this; }
    public PhoenixOption f(boolean value) { settings.putBoolean("f", value); return this; }
    public PhoenixOption e(boolean value) { settings.putBoolean("e", value); return this; }
    public PhoenixOption a(int value) { settings.putInt("a", value); return this; }
    public PhoenixOption b(int value) { settings.putInt("b", value); return this; }
    public PhoenixOption O(int value) { settings.putInt("O", value); return this; }
    public PhoenixOption K(int value) { settings.putInt("K", value); return this; }
    public PhoenixOption i(int mimeType) { settings.putInt(KEY_MIME_TYPE, mimeType); return this; }
    public PhoenixOption g(boolean enableGif) { settings.putBoolean("g", enableGif); return this; }
    public PhoenixOption I(float maxGifSizeUnitM) { settings.putFloat("I", maxGifSizeUnitM); return this; }

    public PhoenixOption N(ArrayList<MediaEntity> picked) {
        pickedMedias = picked == null ? new ArrayList<>() : picked;
        return this;
    }

    public int getMaxPickNumber() {
        return settings.getInt(KEY_MAX_PICK, 1);
    }

    public ArrayList<MediaEntity> getPickedMedias() {
        return pickedMedias;
    }

    /** Opens the picker from a fragment; the fragment gets the result. */
    public void R(Fragment fragment, int type, int requestCode) {
        fragment.startActivityForResult(pickerIntent(fragment.requireContext(), type), requestCode);
    }

    /** Opens the picker from an activity; the activity gets the result. */
    public void Q(Activity activity, int type, int requestCode) {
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
        dest.writeBundle(settings);
        dest.writeTypedList(pickedMedias);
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
