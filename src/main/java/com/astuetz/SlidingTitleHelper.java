/*
 * Performs a guarded back action. A null or finishing activity is logged and skipped, and if
 * onBackPressed throws, the exception is passed to ArkUtils.crashIfDebug and the activity is
 * finished instead.
 */
package com.astuetz;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

public final class SlidingTitleHelper {

    static void onBackClick(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            KLog.warn("SlidingTitleHelper", "[onBackClick] activity is invalid");
            return;
        }

        try {
            activity.onBackPressed();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "onOptionsItemSelected crashed");
            activity.finish();
        }
    }
}
