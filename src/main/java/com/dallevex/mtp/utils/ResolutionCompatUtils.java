package com.dallevex.mtp.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ResolutionCompatUtils {
    /**
     * Gives the activity's resources the application's density, so views inflated for it are
     * sized like the rest of the app. A null activity (a fragment not yet attached) is skipped.
     */
    public static void updateActivityDensity(Activity activity) {
        if (activity == null) {
            return;
        }
        DisplayMetrics app = activity.getApplication().getResources().getDisplayMetrics();
        DisplayMetrics own = activity.getResources().getDisplayMetrics();
        own.density = app.density;
        own.scaledDensity = app.scaledDensity;
        own.densityDpi = app.densityDpi;
    }
}
