/*
 * Watches connectivity and reports it to one listener as a status code, debounced on the main
 * thread. An event-bus NetworkAvailableSet event and a property observer attached in register both
 * schedule one delayed message. When that message fires, UIHandler reads the current network
 * state, maps it to wifi, mobile or disconnected, and notifyIfChanged passes on only real
 * transitions. Nothing arrives until register is called, and unregister detaches both sources.
 */
package com.duowan.kiwi.common.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;

public class NetworkChangeManager {

    public interface OnNetworkStatusChangedListener {
        void onChanged(int currentStatus, int newStatus);
    }

    /**
     * Last reported status; it starts at 0, which is none of 1, 2 or 3, so the first check always
     * notifies.
     */
    private int status;
    private OnNetworkStatusChangedListener listener;
    /**
     * The handler keeps only a weak reference to this manager, so messages handled after the
     * manager is collected are dropped.
     */
    private UIHandler handler = new UIHandler(this);

    private DependencyProperty.Observer<String> networkObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String value) {
            scheduleNotify(value);
        }

        public void scheduleNotify(String value) {
            // Debounce: while a message is pending, further changes are ignored, so a burst of
            // changes inside 2000 ms leads to a single check.
            if (handler.hasMessages(UIHandler.MSG_NETWORK_CHANGED) == false) {
                handler.sendEmptyMessageDelayed(UIHandler.MSG_NETWORK_CHANGED, 2000);
            }
        }
    };

    public void setListener(OnNetworkStatusChangedListener listener) {
        KLog.info("ChannelNetworkManager", "setOnNetworkStatusChangedListener");
        this.listener = listener;
    }

    private void notifyIfChanged(int newStatus) {
        if (status != newStatus) {
            notifyStatus(newStatus);
        } else {
            KLog.info("ChannelNetworkManager", "notifyIfChanged return status=%d", newStatus);
        }
    }

    private void notifyStatus(int newStatus) {
        // The old value is kept before overwriting so the listener gets both, e.g. (1, 3) when
        // wifi drops; status updates even with no listener set.
        int currentStatus = status;
        status = newStatus;
        KLog.info("ChannelNetworkManager", "notifyStatus");
        if (listener != null) {
            KLog.info("ChannelNetworkManager", "currentStatus = "
                            + currentStatus + " , status = " + newStatus);
            listener.onChanged(currentStatus, newStatus);
        }
    }

    @Subscribe
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        KLog.info("ChannelNetworkManager", "onNetworkStatusChanged");
        if (handler.hasMessages(UIHandler.MSG_NETWORK_CHANGED) == false) {
            handler.sendEmptyMessageDelayed(UIHandler.MSG_NETWORK_CHANGED, 2000);
        }
    }

    public void register() {
        ArkUtils.register(this);
        Properties.networkType.getEntity().subscribe(networkObserver);
    }

    public void unregister() {
        Properties.networkType.getEntity().unsubscribe(networkObserver);
        ArkUtils.unregister(this);
    }

    // status values: 1 = wifi, 2 = mobile (2G/3G), 3 = disconnected
    private void notifyWifi() {
        notifyIfChanged(1);
    }

    private void notifyMobile() {
        notifyIfChanged(2);
    }

    private void notifyDisconnected() {
        notifyIfChanged(3);
    }

    public static class OnWifiChangedTo4G {
        public final int status;

        public OnWifiChangedTo4G(int status) {
            this.status = status;
        }
    }

    static class UIHandler extends Handler {
        public final static int MSG_WIFI_CHANGED_4G = 0;
        public final static int MSG_NETWORK_CHANGED = 2;
        private WeakReference<NetworkChangeManager> managerRef;

        public UIHandler(NetworkChangeManager manager) {
            // Main looper, so the connectivity check and listener callbacks run on the UI thread.
            super(Looper.getMainLooper());
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NetworkChangeManager manager = managerRef.get();
            if (manager == null) {
                return;
            }

            switch (msg.what) {
                case MSG_WIFI_CHANGED_4G:
                    ArkUtils.send(new OnWifiChangedTo4G(0));
                    break;
                case MSG_NETWORK_CHANGED:
                    // Any available network that is not 2G or 3G is reported as wifi, so 4G also
                    // yields status 1.
                    if (NetworkUtils.isNetworkAvailable()) {
                        if (NetworkUtils.is2GOr3GActive()) {
                            manager.notifyMobile();
                        } else {
                            manager.notifyWifi();
                        }
                    } else {
                        manager.notifyDisconnected();
                    }
                    break;
            }
        }
    }

}
