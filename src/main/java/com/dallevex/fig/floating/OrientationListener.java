/*
 * Keeps one listener registered with the application, obtained from FloatingWindowManager, and
 * forwards orientation changes to a single callback. register stores the callback and the current
 * orientation as the baseline. onConfigurationChanged compares each new configuration against that
 * baseline and calls the callback only when the orientation differs. The screen size getters read
 * the display metrics on each call.
 */
package com.dallevex.fig.floating;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * Tells the floating window when the screen turns, and gives the screen size as it stands now.
 * The size is read from the application's resources, which follow the current orientation.
 */
public class OrientationListener implements ComponentCallbacks {

    public interface OrientationCallback {
        void onOrientationChanged();
    }

    /**
     * Single shared instance; a second register replaces the callback rather than adding one.
     */
    private static final OrientationListener instance = new OrientationListener();

    private OrientationCallback callback;
    private int orientation = Configuration.ORIENTATION_UNDEFINED;
    private boolean registered;

    public static OrientationListener getInstance() {
        return instance;
    }

    public synchronized void register(OrientationCallback callback) {
        this.callback = callback;
        orientation = FloatingWindowManager.getInstance().getApplication().getResources().getConfiguration().orientation;
        // The flag keeps repeated register calls from adding this listener to the application more
        // than once.
        if (!registered) {
            FloatingWindowManager.getInstance().getApplication().registerComponentCallbacks(this);
            registered = true;
        }
    }

    public synchronized void unregister() {
        callback = null;
        if (registered) {
            FloatingWindowManager.getInstance().getApplication().unregisterComponentCallbacks(this);
            registered = false;
        }
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    private DisplayMetrics metrics() {
        return FloatingWindowManager.getInstance().getApplication().getResources().getDisplayMetrics();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        OrientationCallback current;
        synchronized (this) {
            // Configuration changes that keep the orientation, such as a locale or font change,
            // end here.
            if (newConfig.orientation == orientation) {
                return;
            }
            orientation = newConfig.orientation;
            // The callback is copied under the lock and called outside it, so the lock is not held
            // while the floating window reacts. An unregister after the copy does not stop this
            // one call.
            current = callback;
        }
        if (current != null) {
            current.onOrientationChanged();
        }
    }

    @Override
    public void onLowMemory() {
    }
}
