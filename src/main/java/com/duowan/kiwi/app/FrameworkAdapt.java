package com.duowan.kiwi.app;

/**
 * Whether a host framework takes over the app's own navigation (such as the ad splash's skip).
 * This app runs on its own, so nothing intercepts it.
 */
public class FrameworkAdapt {

    public static boolean isIntercepted() {
        return false;
    }
}
