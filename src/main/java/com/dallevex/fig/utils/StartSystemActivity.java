package com.dallevex.fig.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.duowan.ark.util.KLog;

/**
 * Hands a link or intent to whichever app of the system handles it.
 */
public class StartSystemActivity {

    private static final String TAG = "StartSystemActivity";

    /**
     * Opens url with ACTION_VIEW; a null activity or no handling app only logs.
     */
    public static void startWithUrl(Activity activity, String url) {
        if (activity == null || url == null) {
            KLog.error(TAG, "startWithUrl without activity or url: %s", url);
            return;
        }
        startWithIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Starts intent, from outside an activity in a new task; no handling app only logs.
     */
    /** The request codes whose results PicturePickProxy handles. */
    private static final int REQ_TAKEN_FROM_ALBUMS = 1000;
    private static final int REQ_TAKEN_FROM_CAMERA = 1001;
    private static final int REQ_CROP = 1002;

    /**
     * Opens the camera, which writes its photo to output.
     */
    public static void startCamera(Activity activity, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(activity, intent, REQ_TAKEN_FROM_CAMERA);
    }

    /**
     * Opens the gallery to pick one image.
     */
    public static void startAlbum(Activity activity) {
        startForResult(activity, new Intent(Intent.ACTION_PICK).setType("image/*"), REQ_TAKEN_FROM_ALBUMS);
    }

    /**
     * Starts a crop intent. Throws ActivityNotFoundException when no app crops; the caller
     * handles it.
     */
    public static void startCrop(Activity activity, Intent intent) {
        activity.startActivityForResult(intent, REQ_CROP);
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            KLog.error(TAG, "no app for %s", intent);
        }
    }

    /** Opens the system's wireless and network settings. */
    public static void startNetworkSettings(Activity activity) {
        startWithIntent(activity, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public static void startWithIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            KLog.error(TAG, "no app for %s", intent);
        }
    }
}
