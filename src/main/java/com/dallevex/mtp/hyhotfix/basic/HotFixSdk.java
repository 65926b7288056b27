/*
 * Holds process-wide configuration and startup for hot patching. init stores the builder's result
 * in a volatile static instance that the other hot-fix classes read. setApplicationLike sets up
 * Tinker according to the process type and, in the main process, also loads native libraries for
 * the chosen ABI. initNetwork registers the request protocol and picks the server address at
 * request time. startQueryPatch, once init has run, passes this start's Tinker result to
 * HotFixService, and it relies on initTinker having stored the ApplicationLike first.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.hyhotfix.tinker.util.TinkerManager;
import com.dallevex.mtp.hyhotfix.utils.HotFixUtils;
import com.dallevex.mtp.hyhotfix.utils.TinkerIniter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSDefaultCallAdapterFactory;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.library.TinkerLoadLibrary;

import java.util.List;

public class HotFixSdk {
    /**
     * Null until init runs; it is volatile so that a value set on one thread is seen by the
     * others.
     */
    public static volatile HotFixSdk instance;

    public long uid;
    public String guid = "0";
    public String huyaUserAgent;
    public Callback callback;
    public String hotFixDir;
    public String channelId = "0";
    public boolean testEnv;
    public String prefsName;
    public boolean initialized;
    public String patchVersion = null;
    public List<String> abiList = null;

    public boolean enabled = true;
    public String appId;
    public String platform;
    public String imei;
    public boolean debuggable;
    public String versionName;
    public long cacheExpireTime;
    public boolean enableReport;
    public String eabiType;
    public boolean enableLocalPatch;
    public List<String> whitelist;
    public boolean procLifeCycleControlled = true;

    public final String getGuid() {
        return guid;
    }

    public final long getUid() {
        return uid;
    }

    public final String getHuyaUserAgent() {
        return huyaUserAgent;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isProcLifeCycleControlled() {
        return procLifeCycleControlled;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }

    public final void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Takes the 12 characters before the last character of the class loader's text and looks for
     * "64". A text ending in "/system/lib64]" gives "system/lib64" and returns true, while a text
     * of 13 characters or fewer gives an empty window and returns false.
     */
    public static boolean is64Bit(Context application) {
        String name = application.getClassLoader().toString();

        String suffix =
                name.length() > 13 ? name.substring(name.length() - 13, name.length() - 1) : "";
        boolean is64Bit = suffix.contains("64");
        return is64Bit;
    }

    public static HotFixSdk getInstance() {
        return instance;
    }

    /**
     * Patch processes only set up Tinker, the main process also installs native libraries, and any
     * other process does neither.
     */
    public static void setApplicationLike(ApplicationLike application) {
        if (HotFixUtils.isPatchProcess(application.getApplication()) ||
                HotFixUtils.isCloudPatchProcess(application.getApplication())) {
            HotFixSdk.initTinker(application);
        } else if (HotFixUtils.isMainProcess(application.getApplication())) {
            HotFixSdk.initTinker(application);
            HotFixSdk.installNativeLibrary(application.getApplication());
        }
    }

    /**
     * 初始化网络协议
     *
     * @param transport
     */
    public static void initNetwork(final NSTransporter transport) {
        NS.registerProtocol(HotFixWupProtocol.class, new HotFixWupProtocol() {
            {
                setTransporter(transport);
            }
        });
        NS.getProtocol(HotFixWupProtocol.class).addCallAdapterFactory(new NSDefaultCallAdapterFactory());
        // The getter reads testEnv on every call, so the singleton must exist when a request is
        // made, not just at registration.
        NS.getProtocol(HotFixWupProtocol.class).setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String method, String url) {
                // url is the server that a debug build's socket-proxy setting names (NSInnerConfig),
                // null in a release build.
                if (url != null) {
                    return url;
                }
                if (HotFixSdk.getInstance().testEnv) {
                    return "https://test-wup.example";
                } else {
                    return "https://wup.example";
                }
            }
        });
    }

    public static void init(HotFixSdkBuilder builder, Context context) {
        instance = builder.build(context);
    }

    /**
     * 初始化
     *
     * @param application
     */
    public static void initTinker(ApplicationLike application) {
        TinkerIniter.init(application);
        TinkerManager.setApplicationLike(application);
    }

    public Callback getCallback() {
        return this.callback;
    }

    public interface Callback {
        public boolean isForeground();

        public void onPatchResult(int code);
    }

    /**
     * Uses arm64-v8a only when some configured ABI contains "64" and the class loader check also
     * reports 64-bit. A missing instance, a missing list or a 32-bit class loader each fall back
     * to armeabi-v7a.
     */
    public static void installNativeLibrary(Application application) {
        boolean is64bitAbi = false;
        if (getInstance() != null && getInstance().abiList != null) {
            for (String abi : getInstance().abiList) {
                if (abi != null && abi.contains("64")) {
                    is64bitAbi = true;
                }
            }
        }

        if (is64bitAbi) {
            if (is64Bit(application)) {
                TinkerLoadLibrary.installNavitveLibraryABI(application, "arm64-v8a");

            } else {
                TinkerLoadLibrary.installNavitveLibraryABI(application, "armeabi-v7a");
            }
        } else {
            TinkerLoadLibrary.installNavitveLibraryABI(application, "armeabi-v7a");
        }
    }

    /**
     * Starts the patch query (HotFixService, with the current user and this start's Tinker
     * result). Before init there is no SDK to query with, so nothing starts.
     */
    public static void startQueryPatch() {
        if (instance != null) {
            reportTinkerResult();
        }
    }

    /**
     * Does nothing outside the main process; in the main process it starts HotFixService with
     * Tinker's result intent, which may be null.
     */
    public static void reportTinkerResult() {
        Application application = TinkerManager.getApplicationLike().getApplication();
        if (!HotFixUtils.isMainProcess(application)) {
            return;
        }
        Intent resultIntent = TinkerManager.getApplicationLike().getTinkerResultIntent();
        HotFixService.startWithCurrentUser(application,
                resultIntent == null ? null : resultIntent);
    }
}
