/*
 * Collects hot-fix settings through chained setters and turns them into a HotFixSdk instance in
 * build(Context). build copies most fields straight across, but it fills the SDK's imei from the
 * device's Android id and picks a guid from the imei or guid fields. It also derives a user-agent
 * string through buildUserAgent. Every setter stores its argument and returns the same builder, so
 * calls can be chained in any order before build.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.List;

public class HotFixSdkBuilder {
    public long uid = 0L;
    /**
     * Only used by build as a fallback guid; the SDK's own imei is always taken from the Android
     * id instead.
     */
    public String imei = null;
    public String packageName = "";
    public String versionName = "";//versionName
    public String platform;
    public String extraInfo = "";
    /**
     * Defaults to "", so the user-agent branches that require a non-null appKey still run unless a
     * caller sets it to null.
     */
    public String appKey = "";
    public String customUserAgent;
    public HotFixSdk.Callback callback;
    public boolean debuggable;
    public String downloadPath = "";
    public long cacheExpireTime = 0L;
    /**
     * Stays null until setWhitelist is called; build copies it only when it holds at least one
     * entry.
     */
    public List<String> whitelist = null;
    public boolean testEnv;
    public String eabiType = null;
    public boolean enableReport = true;
    public boolean enableLocalPatch = true;
    public String guid = null;
    /**
     * Handed to the SDK as the same list object, so later changes to the caller's list are seen by
     * the SDK.
     */
    public List<String> supportedAbis = null;

    /**
     * Reads the "android_id" setting through the context's content resolver; any exception,
     * including a null context, yields "" rather than propagating.
     */
    public static String getAndroidId(Context context) {
        try {
            return SystemInfoUtils.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            // ignore
        }

        return "";
    }

    public HotFixSdk build(Context context) {
        HotFixSdk sdk = new HotFixSdk();
        sdk.platform = platform;
        // The builder's imei field is not used here; the SDK's imei always comes from the Android
        // id of the given context.
        sdk.imei = getAndroidId(context);//android id
        sdk.uid = uid;
        // guid takes precedence over imei: with imei "A" and guid "B" the SDK gets "B"; with only
        // imei "A" it gets "A"; with both null sdk.guid is left untouched.
        if (imei != null) {
            sdk.guid = imei;
        }
        if (guid != null) {
            sdk.guid = guid;
        }
        sdk.abiList = supportedAbis;

        sdk.huyaUserAgent = buildUserAgent(context);

        sdk.debuggable = debuggable;
        sdk.testEnv = testEnv;
        sdk.callback = callback;
        sdk.versionName = versionName;
        sdk.hotFixDir = downloadPath;
        sdk.cacheExpireTime = cacheExpireTime;
        sdk.enableReport = enableReport;
        sdk.eabiType = eabiType;
        sdk.enableLocalPatch = enableLocalPatch;

        // A null or empty whitelist leaves sdk.whitelist as HotFixSdk initialises it; a non-empty
        // one is copied so the builder's list and the SDK's list stay independent.
        if (whitelist != null && whitelist.size() > 0) {
            sdk.whitelist = new ArrayList<>();
            sdk.whitelist.addAll(whitelist);
        }

        return sdk;
    }

    public final String buildUserAgent(Context context) {
        String ua = "";
        // A non-empty custom user agent wins outright, and platform, packageName and appKey are
        // then ignored.
        if (customUserAgent != null && !customUserAgent.isEmpty()) {
            return customUserAgent;
        }
        // With platform "adr", packageName "com.example.app", versionName "1.2.0", appKey "k" and
        // SDK level 30, this yields "adr&com.example.app.1.2.0&k&30"; a null platform is
        // concatenated as the text "null".
        if (!TextUtils.isEmpty(packageName)
                && !TextUtils.isEmpty(versionName)
                && appKey != null) {
            ua = platform + "&" + packageName
                    + "." + versionName + "&" + appKey + "&" + Build.VERSION.SDK_INT;
            MTPApi.LOGGER.debug("genUa: " + ua);
        } else if (context != null && appKey != null) {
            ua = platform + "&" + context.getPackageName()
                    + "." + HotFixManager.getVersionName(context) + "&" + appKey + "&" + Build.VERSION.SDK_INT;
            MTPApi.LOGGER.debug("genUa, using pm: " + ua);
        } else {
            ua = "";
        }
        return ua;
    }

    /**
     * Returns the builder without storing the argument, so the imei field keeps whatever setImei
     * last set.
     */
    @Deprecated
    public HotFixSdkBuilder setImeiDeprecated(String imei) {
        return this;
    }

    public HotFixSdkBuilder setCallback(HotFixSdk.Callback callback) {
        this.callback = callback;
        return this;
    }

    public HotFixSdkBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public HotFixSdkBuilder setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public HotFixSdkBuilder setDownloadPath(String downloadPath){
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * Copies the argument into a fresh list, so a null argument throws NullPointerException from
     * addAll.
     */
    public HotFixSdkBuilder setWhitelist(List<String> whitelist) {
        this.whitelist = new ArrayList<>();
        this.whitelist.addAll(whitelist);
        return this;
    }

    public HotFixSdkBuilder setEnableLocalPatch(boolean enableLocalPatch){
        this.enableLocalPatch = enableLocalPatch;
        return this;
    }

    public HotFixSdkBuilder setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public HotFixSdkBuilder setTestEnv(boolean isTestEnv) {
        this.testEnv = isTestEnv;
        return this;
    }

    public HotFixSdkBuilder setEnableReport(boolean enableReport) {
        this.enableReport = enableReport;
        return this;
    }

    public HotFixSdkBuilder setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public HotFixSdkBuilder setEabiType(String eabiType) {
        this.eabiType = eabiType;
        return this;
    }

    public HotFixSdkBuilder setCustomUserAgent(String customUserAgent) {
        this.customUserAgent = customUserAgent;
        return this;
    }

    public HotFixSdkBuilder setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public HotFixSdkBuilder setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public HotFixSdkBuilder setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public HotFixSdkBuilder setSupportedAbis(List<String> supportedAbis) {
        this.supportedAbis = supportedAbis;
        return this;
    }

    public HotFixSdkBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }
}
