/*
 * Opens the app's system notification settings and reports whether notifications are enabled.
 * startNotificationSetting first asks PushGuideManager to try showing its guide. It then tries the
 * Heytap route, then the normal route, and returns true only when a route reports that it started.
 * The normal route uses getAppDetailsIntent and canDirectStartNotificationSetting to decide
 * between the app-details screen and the general settings screen.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.notification.OppoNotifyUtils;
import com.duowan.kiwi.push.guide.PushGuideManager;
import com.heytap.msp.push.HeytapPushManager;

public class PushUtils {
    private static final String TAG = "PushUtils";

    /**
     * Targets the app-details settings screen for the caller's own package, using a "package" URI
     * built from context.getPackageName().
     */
    @NonNull
    public static Intent getAppDetailsIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return localIntent;
    }

    /**
     * True only when at least one activity resolves the app-details intent. A query exception is
     * logged and counted as false, which sends the normal route to general settings.
     */
    public static boolean canDirectStartNotificationSetting(Context context) {
        Intent intent = getAppDetailsIntent(context);
        PackageManager packageManager = context.getPackageManager();
        boolean canStartSetting = false;
        try {
            canStartSetting = !packageManager.queryIntentActivities(intent, 0).isEmpty();
        } catch (Exception e) {
            KLog.error(TAG, "isCanDirectStartNotificationSetting", e);
        }
        return canStartSetting;
    }

    public static boolean isNotificationEnabled(Context context) {
        // A null context falls back to BaseApp.gContext, so callers without a context can still
        // ask.
        if (context == null){
            context = BaseApp.gContext;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean startNotificationSetting(Activity context) {
        boolean result = false;

        // The guide is requested before any settings screen opens, whichever route then succeeds.
        PushGuideManager.getInstance().tryToShowPushGuide();

        if (startNotificationSettingOppo(context)) {
            return true;
        }

        if (startNotificationSettingNormal(context)) {
            return true;
        }

        // result is never changed, so reaching here means both routes declined and false is
        // returned.
        return result;
    }

    /**
     * Returns true only when the app-details screen was started. The general-settings fallback
     * returns false even when that screen opens, so the caller sees false.
     */
    public static boolean startNotificationSettingNormal(Activity context) {
        if (canDirectStartNotificationSetting(context)) {
            KLog.info(TAG, "startNotificationSettingNormal,direct start notification setting");
            try {
                // Request code 15000 identifies this launch when the result comes back to the
                // activity's onActivityResult.
                context.startActivityForResult(PushUtils.getAppDetailsIntent(context), 15000);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                KLog.error(TAG, "startNotificationSettingCompact exception");
            }
        }

        else {
            KLog.info(TAG, "startNotificationSettingNormal,just start setting");
            try {
                Intent intentSetting = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intentSetting);
            } catch (Exception ex) {
                KLog.error(TAG, "startNotificationSettingNormal failed");
                ArkUtils.crashIfDebug("startNotificationSettingNormal failed");
            }
        }

        return false;
    }

    /**
     * Taken only when both OppoNotifyUtils.isOppoDevice and HeytapPushManager.isSupportPush pass.
     * It returns true once openNotificationSettings is called and turns any exception into false.
     */
    public static boolean startNotificationSettingOppo(Activity context) {
        try {
            if (OppoNotifyUtils.isOppoDevice() && HeytapPushManager.isSupportPush(context)) {
                KLog.info(TAG, "startNotificationSettingOPPO success");
                HeytapPushManager.openNotificationSettings();
                return true;
            }
        } catch (Exception e) {
            KLog.error(TAG, "try to start oppo push error");
        }
        return false;
    }


}
