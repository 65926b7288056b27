/*
 * Watches network-type changes for the video player once registered, tracks whether wifi is active
 * and notifies a listener of each change. On mobile data it can show a continue/stop alert that is
 * built once, reused, and always shown from the main thread. isNetworkUsable returns true only on
 * wifi and on mobile data shows the alert and returns false. register and unregister are guarded
 * by a flag so repeated calls subscribe or unsubscribe once.
 */
package com.duowan.kiwi.videoplayer.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.videoplayer.R;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoPlayNetworkTool {

    private static final String TAG = "VideoPlayNetworkComponent";

    public interface NetworkToolListener {
        public void onChangeToWifi();
        public void onChangeTo2G3G();
        public void onChangeToNoNetwork();

        /**
         * Called only on a transition from non-wifi to wifi, not on every wifi report.
         */
        @Deprecated
        public void onWifiRestored();
        public void onContinueWatching();
        public void onStopWatching();
        public boolean shouldShowAlert();
        public void onAlertVisibilityChanged(boolean isDialogShowing);
    }

    public DependencyProperty.Observer<String> netObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String t) {
            KLog.info(TAG, "netChanged: " + t);
            onNetChanged();
        }
    };

    public Context context;
    public KiwiAlert alertDialog;
    /**
     * Last known wifi state, seeded by register and compared in onNetChanged to detect wifi coming
     * back.
     */
    public boolean wifiActive;
    public NetworkToolListener listener;
    public boolean alertEnabled = true;// Default true, controls whether the alert dialog may be shown
    public AtomicBoolean registered = new AtomicBoolean(false);

    public VideoPlayNetworkTool(Context context) {
        this.context = context;
    }

    /**
     * Is the network status usable
     *
     * @return isNetworkUsable
     */
    public boolean isNetworkUsable() {
        if (!ArkUtils.networkAvailable()) {
            KLog.debug(TAG, "video player net unavailable");
            return false;
        }
        if (ArkUtils.networkAvailable()) {
            if (isWifiActive()) {
                return true;
            } else {
                return handleMobileNetwork();
            }
        }
        return false;
    }

    public boolean isAlertEnabled() {
        return alertEnabled;
    }

    /**
     * Both branches show the alert and return false; whether the dialog really appears is decided
     * in showAlert by alertEnabled.
     */
    public final boolean handleMobileNetwork() {
        if (isAlertEnabled()) {
            showAlertOnMainThread();
            return false;
        } else {
            showAlertOnMainThread();
            return false;
        }
    }

    public final boolean isWifiActive() {
        return NetworkUtils.isWifiActive();
    }

    /**
     * wifiActive is updated even when no listener is set, so the next transition is still detected
     * correctly.
     */
    public final void onNetChanged() {
        if (!NetworkUtils.isNetworkAvailable()) {
            this.wifiActive = false;
            if (listener != null) {
                listener.onChangeToNoNetwork();
            }
        } else if (isWifiActive()) {
            // Read before overwriting, so false to true fires onWifiRestored while true to true
            // does not.
            boolean oldStatus = this.wifiActive;
            this.wifiActive = true;
            if (listener != null) {
                listener.onChangeToWifi();
                // A pending mobile-data alert is hidden once wifi is back.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.hide();
                }
                if (!oldStatus) {
                    listener.onWifiRestored();
                }
            }
        } else {
            this.wifiActive = false;
            if (listener != null) {
                listener.onChangeTo2G3G();
                if (listener.shouldShowAlert()) {
                    showAlertOnMainThread();
                }
            }
        }
    }

    /**
     * Register the network change observer
     */
    public void register() {
        if (!registered.get()) {
            registered.set(true);
            // Snapshot taken before subscribing so the first change has a baseline to compare
            // against.
            wifiActive = NetworkUtils.isWifiActive();
            Properties.networkType.subscribe(netObserver);
        }
    }

    /**
     * Control the alert visibility
     *
     * @param isEnable
     */
    public void setAlertEnabled(boolean isEnable) {
        this.alertEnabled = isEnable;
    }

    /**
     * Set the listener notified of network changes and alert actions
     * @param listener
     */
    public void setListener(NetworkToolListener listener) {
        this.listener = listener;
    }

    /**
     * Show the 2/3-G alert
     */
    public void showAlert() {
        // Built lazily from the constructor's context and kept for reuse; it cannot be dismissed
        // without choosing a button.
        if (alertDialog == null) {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
            builder.setMessage(R.string.videoplayer_videoshow_network_alert);
            builder.setPositiveButton(R.string.videoplayer_mobile_live_continuewatching);
            builder.setNegativeButton(R.string.videoplayer_mobile_live_stopwatching);
            builder.setCancelable(false);
            builder.setOnButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Any button other than positive, including negative, counts as stop watching.
                    if (which == DialogInterface.BUTTON_POSITIVE) {//Continue
                        if (null != listener) {
                            listener.onContinueWatching();
                        }
                    } else {
                        if (null != listener) {
                            listener.onStopWatching();
                        }
                    }
                }
            });
            alertDialog = builder.create();
        }
        // Shown only when alerts are enabled and it is not already on screen.
        if (isAlertEnabled() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
        if (listener != null) {
            // The listener receives the negation of alertEnabled on every call, whether or not the
            // dialog was shown.
            listener.onAlertVisibilityChanged(!isAlertEnabled());
        }
    }

    /**
     * Show the alert on main thread
     */
    public void showAlertOnMainThread() {
        // Off the main thread the call is posted, so showAlert then runs later rather than before
        // this method returns.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showAlert();
                }
            });
        } else {
            showAlert();
        }
    }

    /**
     * Unregister the network change observer
     */
    public void unregister() {
        if (registered.get()) {
            Properties.networkType.unSubscribe(netObserver);
            registered.set(false);
        }
    }
}
