/*
 * Reacts to changes of the shared network type property, which is observed from onViewCreated
 * until onDestroyView. Each change reschedules refreshRunnable 300 ms later on the main handler,
 * so a burst of changes yields one handleNetworkChange. That call tells the
 * OnNetworkChangeListener that a change happened and classifies the link as Wi-Fi, another
 * available network, or none. For the first two cases it asks the auto-refresh listener to reload,
 * but only when the list is empty.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.dallevex.mtp.utils.NetworkUtils;

/**
 * 网络状态变化监听功能
 */
@Feature
public class NetFeature extends AbsBaseFeature {

    public OnNetworkChangeListener listener;
    public AutoRefreshFeature.AutoRefreshListener autoRefreshListener;

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            handleNetworkChange();
        }
    };

    public DependencyProperty.Observer<String> networkObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String it) {
            KLog.info(NetFeature.class.getSimpleName(), "netChanged: " + it);
            BaseApp.gMainHandler.removeCallbacks(refreshRunnable);
            // Removing before posting debounces the changes: only the last change within 300 ms
            // reaches handleNetworkChange.
            BaseApp.gMainHandler.postDelayed(refreshRunnable, 300);
        }
    };

    public NetFeature(OnNetworkChangeListener listener, AutoRefreshFeature.AutoRefreshListener autoRefreshListener) {
        this.listener = listener;
        this.autoRefreshListener = autoRefreshListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public final void autoRefresh() {
        // Only an empty list is refreshed, so a connection change never replaces content already
        // shown; autoRefresh receives false.
        if (getIListViewListener().isEmpty()) {
            autoRefreshListener.autoRefresh(false);
        }
    }

    public final boolean isWifiActive() {
        return NetworkUtils.isWifiActive();
    }

    public final void handleNetworkChange() {
        // With no listener the whole reaction is skipped, auto-refresh included.
        if (listener == null) {
            return;
        }
        listener.onNetworkStatusChanged();
        if (isWifiActive()) {
            KLog.info(NetFeature.class.getSimpleName(), "[onNetworkChange] wifi");
            listener.onChangeToWifi();
            autoRefresh();
        } else if (ArkUtils.networkAvailable()) {
            KLog.info(NetFeature.class.getSimpleName(), "[onNetworkChange] 2G3G");
            listener.onChangeToMobile();
            autoRefresh();

        } else {
            KLog.info(NetFeature.class.getSimpleName(), "[onNetworkChange] no net");
            listener.onChangeToNoNetwork();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String namespace) {
        super.onViewCreated(view, savedInstanceState, namespace);
        //网络状态改变时的监听
        Properties.networkType.subscribe(networkObserver);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Properties.networkType.unSubscribe(networkObserver);
        // Also drops a pending debounced run, so handleNetworkChange cannot fire after the view is
        // gone.
        BaseApp.gMainHandler.removeCallbacks(refreshRunnable);
    }

    public interface OnNetworkChangeListener {

        void onNetworkStatusChanged();

        void onChangeToWifi();

        void onChangeToMobile();

        void onChangeToNoNetwork();
    }


}
