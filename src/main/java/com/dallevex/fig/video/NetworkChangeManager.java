/*
 * Watches network changes from two sources, the ArkUtils event bus and the Properties.networkType
 * observer. Every trigger collapses into one delayed refresh message on a main-looper handler.
 * When the refresh runs, it checks NetworkUtils, maps the result to a status code, and calls the
 * listener only if the code differs from the stored one. start() must be called to begin watching.
 * stop() unsubscribes, remembering whether a refresh was pending so the next start() can
 * reschedule it.
 */
package com.dallevex.fig.video;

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

/**
 * Desc: 网络监听说明.
 * 网络变化延迟2s后统一处理, 防止频繁切换; 只有状态改变时才通知到Listener.
 */

public class NetworkChangeManager {

    /**
     * 这个是用来防止,切换wifi连接时,频繁切换的问题.
     * 当前处理的是:每隔2s处理一次切换
     */
    private static final int ON_WIFI_TO_MOBILE = 0;
    /**
     * The what-code of the debounced refresh. While one is queued, later triggers are dropped, so
     * bursts within 2000 ms give a single check.
     */
    private static final int ON_NETWORK_REFRESH = 2;
    /**
     * Created with the instance, so it is bound to this manager through a weak reference.
     */
    public UIHandler handler = new UIHandler(this);
    /**
     * 1 is wifi, 2 is mobile, 3 is disconnected. It starts at 0, so the first refresh always
     * notifies.
     */
    public int status;
    public OnNetworkStatusChangedListener listener;
    /**
     * Carries a queued refresh across stop() and start(), so a change seen just before stopping is
     * still checked.
     */
    private boolean refreshPendingAtStop;



    public void start() {
        ArkUtils.register(this);
        Properties.networkType.getEntity().subscribe(networkObserver);
        // Reschedules a full 2000 ms delay rather than the time that was left.
        if (refreshPendingAtStop && !handler.hasMessages(ON_NETWORK_REFRESH)) {
            handler.sendEmptyMessageDelayed(ON_NETWORK_REFRESH, 2000L);
        }
        refreshPendingAtStop = false;
    }
    /**
     * Desc:网络切换, 会调用这个方法.
     */
    @Subscribe
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> available) {
        KLog.info("ChannelNetworkManager", "onNetworkStatusChanged");
        // The event payload is ignored; the real state is read when the refresh runs.
        if (!handler.hasMessages(ON_NETWORK_REFRESH)) {
            handler.sendEmptyMessageDelayed(ON_NETWORK_REFRESH, 2000L);
        }
    }


    public void setListener(OnNetworkStatusChangedListener listener) {
        KLog.info("ChannelNetworkManager", "setOnNetworkStatusChangedListener");
        this.listener = listener;
    }

    public void stop() {
        Properties.networkType.getEntity().unsubscribe(networkObserver);
        ArkUtils.unregister(this);
        // Must be read before removeMessages, which would otherwise always leave it false.
        refreshPendingAtStop = handler.hasMessages(ON_NETWORK_REFRESH);
        handler.removeMessages(ON_NETWORK_REFRESH);
    }
    public DependencyProperty.Observer<String> networkObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String value) {
            if (!handler.hasMessages(ON_NETWORK_REFRESH)) {
                handler.sendEmptyMessageDelayed(ON_NETWORK_REFRESH, 2000L);
            }
        }
    };

    public static void applyMobileStatus(NetworkChangeManager manager) {
        manager.notifyMobileStatus();
    }

    public static void applyWifiStatus(NetworkChangeManager manager) {
        manager.notifyWifiStatus();
    }

    public static void applyDisconnectedStatus(NetworkChangeManager manager) {
        manager.notifyDisconnectedStatus();
    }

    /**
     * An unchanged code only logs. For example, two wifi refreshes in a row produce one listener
     * call.
     */
    public final void notifyIfChanged(int newStatus) {
        if(status == newStatus) {
            KLog.info("ChannelNetworkManager", "notifyIfChanged return status=%d", newStatus);
            return;
        }

        notifyStatus(newStatus);
    }

    /**
     * Stores the new code before calling the listener. With no listener set, the change is still
     * recorded, so it will not be reported later.
     */
    public final void notifyStatus(int status) {
        int currentStatus = this.status;
        this.status = status;
        KLog.info("ChannelNetworkManager", "notifyStatus");
        if (this.listener != null) {
            KLog.info("ChannelNetworkManager", "currentStatus = " + currentStatus + " , status = " + status);
            this.listener.onChanged(currentStatus, status);
        }
    }

    public final void notifyMobileStatus() {
        notifyIfChanged(2);
    }
    public final void notifyWifiStatus() {
        notifyIfChanged(1);
    }

    public final void notifyDisconnectedStatus() {
        notifyIfChanged(3);

    }

    public static class OnWifiChangedTo4G {
        public OnWifiChangedTo4G(int value) {
        }
    }

    /**
     * Receives the previous and new codes, for example (0, 1) on the first wifi refresh.
     */
    public interface OnNetworkStatusChangedListener {
        void onChanged(int previous, int now);
    }


    /**
     * The weak reference lets the manager be collected while messages are queued. Messages that
     * arrive after that are dropped.
     */
    public static class UIHandler extends Handler {
        public WeakReference<NetworkChangeManager> manager;

        public UIHandler(NetworkChangeManager manager) {
            super(Looper.getMainLooper());
            this.manager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NetworkChangeManager manager = this.manager.get();
            if(manager!=null) {
                switch(msg.what) {
                    // Posts an OnWifiChangedTo4G event instead of touching status.
                    case ON_WIFI_TO_MOBILE:
                        ArkUtils.send(new NetworkChangeManager.OnWifiChangedTo4G(0));
                        break;
                    case ON_NETWORK_REFRESH:
                        // Any available network that is not 2G or 3G counts as wifi (1).
                        if(NetworkUtils.isNetworkAvailable()) {
                            if(NetworkUtils.is2GOr3GActive()) {
                                NetworkChangeManager.applyMobileStatus(manager);
                            } else {
                                NetworkChangeManager.applyWifiStatus(manager);
                            }
                        } else {
                            NetworkChangeManager.applyDisconnectedStatus(manager);
                        }
                }

            }
        }
    }
}
