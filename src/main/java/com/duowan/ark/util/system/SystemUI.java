package com.duowan.ark.util.system;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Measures of the screen and its system bars, in pixels.
 */
public class SystemUI {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The whole display's height, system bars included. */
    public static int getScreenRealHeight(Activity activity) {
        return realMetrics(activity).heightPixels;
    }

    /** The whole display's width, system bars included. */
    public static int getScreenRealWidth(Activity activity) {
        return realMetrics(activity).widthPixels;
    }

    private static DisplayMetrics realMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
