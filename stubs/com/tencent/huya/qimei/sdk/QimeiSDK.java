package com.tencent.huya.qimei.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the QIMEI device-identifier SDK (a device-id service, not rebuilt): an instance per
 * app key starts, gives no token and holds no valid ids.
 */
public final class QimeiSDK {
    /** Receives the SDK's log lines while logging is on. */
    public interface LogObserver {
        void onLog(String log);
    }

    /** Which device facts the SDK may read; with no service behind it there is nothing to read. */
    public static final class Strategy {
        public Strategy enableAndroidId(boolean enable) {
            return this;
        }

        public Strategy enableCid(boolean enable) {
            return this;
        }

        public Strategy enableIMEI(boolean enable) {
            return this;
        }

        public Strategy enableIMSI(boolean enable) {
            return this;
        }

        public Strategy enableMAC(boolean enable) {
            return this;
        }

        public Strategy enableOAID(boolean enable) {
            return this;
        }
    }

    private static final Map<String, QimeiSDK> INSTANCES = new HashMap<>();

    private final Strategy strategy = new Strategy();
    private boolean logAble;
    private LogObserver logObserver;

    private QimeiSDK() {
    }

    public static synchronized QimeiSDK getInstance(String appKey) {
        QimeiSDK sdk = INSTANCES.get(appKey);
        if (sdk == null) {
            sdk = new QimeiSDK();
            INSTANCES.put(appKey, sdk);
        }
        return sdk;
    }

    public QimeiSDK setLogAble(boolean logAble) {
        this.logAble = logAble;
        return this;
    }

    public QimeiSDK setLogObserver(LogObserver observer) {
        this.logObserver = observer;
        return this;
    }

    public boolean init(Context context) {
        if (logAble && logObserver != null) {
            logObserver.onLog("QimeiSDK init: no device-id service here");
        }
        return context != null;
    }

    /** No token: there is no device-id service to sign one. */
    public String getToken() {
        return "";
    }

    /** No ids are valid without the service. */
    public boolean isQimeiValid(String q16, String q36) {
        return false;
    }

    public Strategy getStrategy() {
        return strategy;
    }
}
