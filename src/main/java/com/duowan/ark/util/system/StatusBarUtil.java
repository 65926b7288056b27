package com.duowan.ark.util.system;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling of a screen.
 */
public class StatusBarUtil {
    /** The status bar icons could not be styled. */
    public static final int MODE_NONE = 0;
    /** Styled through the platform's light-status-bar flag (Android 6 and later). */
    public static final int MODE_ANDROID_M = 3;

    /**
     * Gives the status bar dark icons (for a light screen) or light ones.
     *
     * @return how it was done: MODE_ANDROID_M, or MODE_NONE where the platform can't
     */
    public static int StatusBarLightMode(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return MODE_NONE;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return MODE_ANDROID_M;
    }

    /**
     * Lays the screen out under a transparent status bar.
     */
    public static void setImmersionMode(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarLightMode(activity, darkIcons);
    }
}
