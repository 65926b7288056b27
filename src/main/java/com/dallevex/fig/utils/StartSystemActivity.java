package com.dallevex.fig.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
