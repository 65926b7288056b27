package com.duowan.ark;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.NetworkModule;
import com.duowan.ark.module.NetworkReceiver;

/**
 * Entry of the base framework: fills ArkValue from the running application and sets up logging
 * through the log manager the app hands in, and starts following the network.
 */
public class Ark {
    private static final String LOG_TAG = "ark";

    public static void init(Application application, int packageType, boolean isTestEnv, KLogMgrWrapper logMgr) {
        BaseApp.gContext = application;
        ArkValue.init(application, isTestEnv);
        if (!logMgr.isLogPathInited()) {
            logMgr.initLog(application);
        }
        logMgr.setSnapshot(ArkValue.isSnapshot());
        logMgr.setLogTag(LOG_TAG);
        logMgr.setSysLogEnabled(ArkValue.debuggable());
        logMgr.setLogLevel(ArkValue.debuggable() ? Log.VERBOSE : Log.INFO);
        // Properties.networkAvailable / networkType follow the connection from here on.
        application.registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        NetworkModule.updateNetwork();
    }
}
