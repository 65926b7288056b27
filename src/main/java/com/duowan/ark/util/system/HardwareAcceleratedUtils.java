package com.duowan.ark.util.system;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Turns on hardware acceleration for an activity's window; it has to run before content is set.
 */
public class HardwareAcceleratedUtils {

    public static void enableWindowAccelerateIfNeed(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }
}
