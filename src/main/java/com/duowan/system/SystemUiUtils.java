/*
 * Reads screen size, orientation and status-bar height from a context's resources, falling back to
 * BaseApp.gContext when no context or a null one is given.
 */
package com.duowan.system;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.duowan.ark.app.BaseApp;

/**
 * Screen and system-bar measures, in pixels.
 */
public final class SystemUiUtils {
    /**
     * -1 means the height has not been found yet; once found, the height is cached for the life of
     * the process.
     */
    private static int sStatusBarHeight = -1;

    private SystemUiUtils() {
    }

    /**
     * The status bar's height, or -1 when the system does not say.
     */
    public static int getStatusBarHeight() {
        if (sStatusBarHeight == -1) {
            int id = BaseApp.gContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // When the resource is missing, the field stays -1 and the lookup runs again on each
            // call.
            if (id > 0) {
                sStatusBarHeight = BaseApp.gContext.getResources().getDimensionPixelSize(id);
            }
        }
        return sStatusBarHeight;
    }

    public static int getScreenWidth() {
        return getScreenWidth(BaseApp.gContext);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(BaseApp.gContext);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static boolean isLandscape(Context context) {
        Context c = context == null ? BaseApp.gContext : context;
        return c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Shared by both size getters. A null context uses BaseApp.gContext, as isLandscape does.
     */
    private static DisplayMetrics metrics(Context context) {
        return (context == null ? BaseApp.gContext : context).getResources().getDisplayMetrics();
    }
}
