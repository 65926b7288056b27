/*
 * Wraps the ad business SDK as an app service and ties ad clicks to app downloads and installs.
 * init sets up the device-id SDK (except on Android 7.x) and then the ad SDK, and the exposure,
 * close and click methods forward to the SDK only after the init flag is set. queryAd sends a
 * GetAdReq over a network-only WUP call and passes the result to the caller's callback. It can
 * also report feedback counts, and it fires the track URLs of every returned ad in the background.
 * Clicks register two receivers once. Download broadcasts look up the ad config stored under a web
 * id by putAdConfig, and install broadcasts use the package-to-config map filled when a download
 * completes to report the install and drop the config.
 */
package com.duowan.kiwi.ad.impl;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.duowan.HUYA.ADImp;
import com.duowan.HUYA.AdAppInfo;
import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.Content;
import com.duowan.HUYA.GetAdReq;
import com.duowan.HUYA.GetAdRsp;
import com.duowan.HUYA.Presenter;
import com.duowan.HUYA.SlotAd;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.KiwiStringFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.device.DeviceHelper;
import com.duowan.hal.IHal;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.AppInfo;
import com.duowan.kiwi.DownloadUtils;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.ad.HyAdHelper;
import com.duowan.kiwi.ad.HyAdManager;
import com.duowan.kiwi.ad.api.HyAdEvent;
import com.duowan.kiwi.ad.api.IHyAdHelper;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ad.wupfunction.WupFunction;
import com.dallevex.adbusiness.HyAdAnchorOrderParam;
import com.dallevex.adbusiness.HyAdBusinessSdk;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdJsonUtil;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.dallevex.fig.utils.ViewClickProxy;
import com.dallevex.mtp.api.impl.DefaultMtpInitializer;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.deviceid.HuyaDidClient;
import com.dallevex.mtp.deviceid.HuyaDidSdk;
import com.dallevex.mtp.deviceid.HuyaDidSdkBuilder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告sdk封装，可以用来处理广告
 */
public class HyAdModule extends AbsXService implements IHyAdModule {

    public static final String TAG = "HyAdModule";

    /**
     * Set only at the end of an init call whose arguments pass the checks. exposureAd,
     * exposureTreasureAd, closeAd and clickAd all check it and skip the SDK call while it is
     * false.
     */
    public AtomicBoolean mIsSdkInited = new AtomicBoolean(false);
    /**
     * Capacity of mAdConfigMap. Once 100 web ids are held, each new put evicts the least recently
     * used one, and a download broadcast for an evicted web id then finds no config and is
     * ignored.
     */
    public static final int MAX_AD_CONFIG_SIZE = 100;
    /**
     * Keeps tryRegisterReceiver from registering the install and download receivers more than once
     * per module instance.
     */
    public AtomicBoolean mIsRegisterReceivers = new AtomicBoolean(false);

    /**
     * One static monitor shared by all instances. It guards every access to mAdConfigMap,
     * including the removal scan in InstallApkReceiver; a zero-length array serves only as the
     * lock object.
     */
    public static final byte[] LOCK = new byte[0];
    /**
     * Maps a web id, or the UUID created in tryBindDownloadBtnView, to the ad's sdk config string.
     * putAdConfig writes it, DownloadReceiver reads it, and InstallApkReceiver removes entries
     * after an install.
     */
    public LruCache<String, String> mAdConfigMap = new LruCache<>(MAX_AD_CONFIG_SIZE);
    /**
     * Maps an apk package name to its sdk config. DownloadReceiver writes an entry when a download
     * completes and the apk's package can be read, and InstallApkReceiver reads and removes it
     * when that package is added.
     */
    public ConcurrentHashMap<String, String> mAdConfigPackageMap = new ConcurrentHashMap<>();
    /**
     * One helper per user name, created lazily in getHyAdHelper and kept for the life of the
     * module.
     */
    public Map<String, IHyAdHelper> mHyAdHelperMap = new HashMap<>();

    /**
     * On a null application or empty appEnv it calls crashIfDebug and returns without setting the
     * flag, so a later valid call can still initialize. Once init has succeeded, repeated calls
     * return at once.
     */
    @Override
    public void init(Application application, String appEnv) {

        if (application == null || TextUtils.isEmpty(appEnv)) {
            ArkUtils.crashIfDebug("init, parameters invalid, appName=%s, application=%s", appEnv, application);
            return;
        }

        if (mIsSdkInited.get()) {
            return;
        }

        KLog.info(TAG, "init start");

        // The device-id SDK and the MTP initializer run only outside Android 7.x, while the ad SDK
        // below is initialized in both cases. The client passed to the builder only logs the oaid
        // and qimei values it receives.
        if (!DeviceHelper.isAndroid7x()) {
            HuyaDidSdkBuilder builder = new HuyaDidSdkBuilder();
            builder.setClient(new HuyaDidClient() {
                @Override
                public void onOaidReceived(String oaid) {
                    KLog.info(TAG, "onOaidReceived, oaid=%s", oaid);
                }

                @Override
                public void onQimeiReceived(String q36, String q16) {
                    KLog.info(TAG, "onQimeiReceived, q16=%s, q36=%s", q16, q36);
                }
            });
            builder.build();
            // 真实 初始化 sdk
            HuyaDidSdk.getInstance().init(application);
            DefaultMtpInitializer.init(application);
        }

        HyAdBusinessSdk.init(application, new HyAdDelegate(), appEnv);
        // The flag is raised right after the ad SDK init, before the log delegate, test
        // environment and content limit are applied.
        mIsSdkInited.getAndSet(true);
        HyAdBusinessSdk.setLogDelegate(new HyAdLogDelegate());
        HyAdBusinessSdk.setTestEnv(ArkValue.isTestEnv());
        // The response length limit comes from the dynamic config key and defaults to 100 when the
        // key is absent.
        HyAdBusinessSdk.setMaxContentLength(ServiceCenter.getService(IDynamicConfigModule.class).getInt("hyadr_ad_response_max_content_length", 100));

        KLog.info(TAG, "init end");
    }

    /**
     * clickAd calls this after each SDK click, so both receivers are in place before the first
     * download a click can start.
     */
    @Override
    public void tryRegisterReceiver() {

        if (!mIsRegisterReceivers.get()) {
            mIsRegisterReceivers.getAndSet(true);
            registerInstallReceiver();
            registerDownloadReceiver();
        }
    }

    /**
     * Same request as queryAdOnly, but with needFeedBack set, so the requested and returned ad
     * counts are passed to adFeedBack when the query ends.
     */
    public void queryAdAndAddFeedBack(ArrayList<ADImp> adImps, String monitorId, Content content, Presenter presenter, final DataCallback<List<SlotAd>> callback) {
        queryAd(adImps, monitorId, content, presenter, callback, true);
    }

    @Override
    public void queryAdOnly(ArrayList<ADImp> adImps, String monitorId, Content content, Presenter presenter, DataCallback<List<SlotAd>> callback) {
        queryAd(adImps, monitorId, content, presenter, callback, false);
    }

    /**
     * An empty web id or config is logged and dropped. Otherwise a second put under the same web
     * id replaces the earlier config, and a put into a full map evicts the least recently used
     * entry.
     */
    @Override
    public void putAdConfig(String webId, String adConfig) {

        if (TextUtils.isEmpty(webId) || TextUtils.isEmpty(adConfig)) {
            KLog.error("parameters invalid, webId=%s, adConfig=%s", webId, adConfig);
            return;
        }
        synchronized (LOCK) {
            mAdConfigMap.put(webId, adConfig);
        }
    }

    @Override
    public void onAdClick(AdInfo adInfo) {
        HyAdManager.onAdClickInner(adInfo);
    }

    @Override
    public void onAdClick(View view, Point downVector, Point upVector, String adConfig, Object bcData, AdInfo adInfo) {
        HyAdManager.onAdClickInner(view, downVector, upVector, adConfig, bcData, adInfo);
    }

    @Override
    public void adFeedBack(int requestCount, int adSize) {
        HyAdManagerInner.notifyAdManager(requestCount, adSize);
    }

    /**
     * Reports only once currentPosition reaches 5000. Below that nothing is sent and false is
     * returned, so a caller passing each progress update gets true first at or past 5000. For
     * example, 4999 gives false, while 5000 starts the video conversion and returns true.
     */
    @Override
    public boolean reportAdPlayNSeconds(long currentPosition, long bufferPosition, int volume, AdInfo adInfo, Map<String, String> extendInfo) {
        KLog.debug("广告打点", "处理视频广告播放到N秒时上报");
        KLog.debug(TAG, "reportAdPlayNSeconds(" +
                "currentPosition=" + currentPosition + " ," +
                "duration=" + bufferPosition + " ," +
                "soundState=" + volume + " ," +
                "adInfo=" + adInfo + ")");
        // 这里进行N秒视频上报
        if (currentPosition >= 5000L) {
            //noinspection SpellCheckingInspection
            HyAdVideoParam hyAdVideoParam = HyAdVideoParam.create(volume, currentPosition, bufferPosition);
            HyAdManagerInner.startVideoConversion(adInfo.sdkConf, hyAdVideoParam, extendInfo);
            // Parsing may return null; in that case only the conversion call above has been made.
            final AdConfig adConfig = AdJsonUtil.parseConfig(adInfo.sdkConf);
            if (null != adConfig) {
                String platform = adConfig.getPlatform();
                String type = adConfig.getAdId();
                // The RTB play report needs both conditions: a platform equal to "rtb" in any
                // letter case and an ad id starting with lowercase "rtb". For example, platform
                // "RTB" with ad id "rtb_12" qualifies, but ad id "RTB_12" does not.
                if (!StringUtils.isNullOrEmpty(platform) && !StringUtils.isNullOrEmpty(type) && platform.equalsIgnoreCase("rtb") && type.startsWith("rtb")) {
                    HyAdBusinessSdk.reportRtbVideoPlay(adInfo.sdkConf);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the same arrival param as anchorOrderOverTime, with the first argument fixed at 1 and
     * every numeric id converted to a string, but hands it to the delayed arrival call.
     */
    public void anchorOrderArrive(String sdkConfig, int positionId, String monitorId, long resourceId, long adId, int videoWidth, String imeiDownloadResult, int positionWidth, long positionHeight) {
        KLog.debug(TAG, "anchorOrderArrive, adAnchorConfig:%s, pushTimes: %d, monitorId: %s", sdkConfig, positionId, monitorId);
        HyAdManagerInner.anchorOrderArriveDelayed(sdkConfig, HyAdAnchorOrderParam.createArrivalParam(1, positionId, monitorId, String.valueOf(resourceId), String.valueOf(adId), String.valueOf(videoWidth), imeiDownloadResult, String.valueOf(positionWidth), String.valueOf(positionHeight)));
    }

    /**
     * Same param as anchorOrderArrive, but passed to the immediate arrival call.
     */
    public void anchorOrderOverTime(String sdkConfig, int positionId, String monitorId, long resourceId, long adId, int videoWidth, String imeiDownloadResult, int positionWidth, long positionHeight) {
        KLog.debug(TAG, "anchorOrderOverTime, adAnchorConfig:%s, pushTimes: %d, monitorId: %s", sdkConfig, positionId, monitorId);
        HyAdManagerInner.anchorOrderArrive(sdkConfig, HyAdAnchorOrderParam.createArrivalParam(1, positionId, monitorId, String.valueOf(resourceId), String.valueOf(adId), String.valueOf(videoWidth), imeiDownloadResult, String.valueOf(positionWidth), String.valueOf(positionHeight)));
    }

    /**
     * In the show, close, click and conversion params, isForeground true is encoded as 1 and false
     * as 2.
     */
    public void anchorOrderShow(String sdkConfig, boolean isForeground, int positionId, boolean isPhoneRotation, String forecastId) {
        KLog.debug(TAG, "anchorOrderShow, adAnchorConfig:%s, isFromPush: %b, pushTimes: %s, horizontal: %b, monitorId: %s", sdkConfig, isForeground, positionId, isPhoneRotation, forecastId);
        HyAdManagerInner.anchorOrderShow(sdkConfig, HyAdAnchorOrderParam.createShowParam(isForeground ? 1 : 2, positionId, isPhoneRotation, forecastId));
    }

    public void anchorOrderClose(String sdkConfig, boolean isForeground, int positionId, boolean isPhoneRotation) {
        KLog.debug(TAG, "anchorOrderClose, adAnchorConfig:%s, isFromPush: %b, pushTimes: %s, horizontal: %b", sdkConfig, isForeground, positionId, isPhoneRotation);
        HyAdManagerInner.anchorOrderClose(sdkConfig, HyAdAnchorOrderParam.createActionParam(isForeground ? 1 : 2, positionId, isPhoneRotation));
    }

    public void anchorOrderClick(String sdkConfig, boolean isForeground, int positionId, boolean isPhoneRotation) {
        KLog.debug(TAG, "anchorOrderClick, adAnchorConfig:%s, isFromPush: %b, pushTimes: %s, horizontal: %b", sdkConfig, isForeground, positionId, isPhoneRotation);
        HyAdManagerInner.anchorOrderClick(sdkConfig, HyAdAnchorOrderParam.createActionParam(isForeground ? 1 : 2, positionId, isPhoneRotation));
    }

    public void anchorOrderConversion(String sdkConfig, boolean isForeground, int positionId, long resourceId, long adId) {
        KLog.debug(TAG, "anchorOrderConversion, adAnchorConfig:%s, isFromPush: %b, pushTimes: %s, curPosition: %s, duration: %s", sdkConfig, isForeground, positionId, resourceId, adId);
        HyAdManagerInner.anchorOrderConversion(sdkConfig, HyAdAnchorOrderParam.createConversionParam(isForeground ? 1 : 2, resourceId, adId, positionId));
    }

    /**
     * LruCache.get also marks the entry as recently used, so configs looked up often are the last
     * to be evicted.
     */
    public String getAdConfig(String webId) {
        synchronized (LOCK) {
            return mAdConfigMap.get(webId);
        }
    }

    /**
     * Follows the same guard as exposureAd: an empty config is only logged, and a call before init
     * reaches crashIfDebug instead of the SDK.
     */
    public void exposureTreasureAd(String sdkConfig) {

        if (TextUtils.isEmpty(sdkConfig)) {
            KLog.info(TAG, "adConfig is empty");
            return;
        }

        if (mIsSdkInited.get()) {
            HyAdBusinessSdk.exposureTreasure(sdkConfig, null);
            KLog.debug(TAG, "exposureTreasureAd, adConfig=%s", sdkConfig);
        } else {
            ArkUtils.crashIfDebug("call before sdk init");
        }
    }

    /**
     * A contentType of -1 is resolved from the top activity's orientation: portrait becomes 2 and
     * any other orientation becomes 1. If no activity, resources or configuration is available, -1
     * is passed on unchanged. Any other value goes straight to the SDK, so a landscape screen with
     * an activity on the stack yields 1.
     */
    @Override
    public String getAdQueryParams(int contentType) {

        int orientation = contentType;

        // -1 表示根据当前界面方向决定
        if (orientation == -1) {

            // The top of the app's activity stack decides the orientation, so a call made while a
            // different screen is in front uses that screen's orientation.
            Activity activity = AppUtils.getActivity(BaseApp.gStack.peek());
            Resources resources = null;
            if (null != activity) {
                resources = activity.getResources();
            }
            Configuration config = null;
            if (null != resources) {
                config = resources.getConfiguration();
            }
            if (null != config) {
                if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientation = 2;
                } else {
                    orientation = 1;
                }
            }
        }

        return HyAdManagerInner.getAdQueryParams(orientation);
    }

    /**
     * An empty config is logged and ignored. A call before init reaches crashIfDebug rather than
     * the SDK, and the view and extra info are passed through as given.
     */
    @Override
    public void exposureAd(String sdkConfig, View adView, Map<String, String> extInfo) {

        if (TextUtils.isEmpty(sdkConfig)) {
            KLog.info(TAG, "adConfig is empty");
            return;
        }

        if (mIsSdkInited.get()) {
            HyAdBusinessSdk.exposure(sdkConfig, adView, extInfo);
            KLog.debug(TAG, "exposureAd, adConfig=%s", sdkConfig);
        } else {
            ArkUtils.crashIfDebug("call before sdk init");
        }
    }

    /**
     * Same guard as exposureAd, applied to the SDK close report.
     */
    @Override
    public void closeAd(String sdkConf, Map<String, String> extInfo) {

        if (TextUtils.isEmpty(sdkConf)) {
            KLog.info(TAG, "adConfig is empty");
            return;
        }

        if (mIsSdkInited.get()) {
            HyAdBusinessSdk.close(sdkConf, extInfo);
            KLog.debug(TAG, "closeAd, adConfig=%s", sdkConf);
        } else {
            ArkUtils.crashIfDebug("call before sdk init");
        }
    }

    /**
     * Unlike exposureAd and closeAd, there is no empty-config check and no crashIfDebug here.
     * Before init, the call does nothing at all and registers no receivers.
     */
    @Override
    public void clickAd(String sdkConf, HyAdParams hyAdParams, IHyAdCallBack adCallBack, Object adInfo, Map<String, String> extInfo) {

        if (mIsSdkInited.get()) {
            HyAdBusinessSdk.click(sdkConf, hyAdParams, adCallBack, adInfo, extInfo);
            KLog.debug(TAG, "clickAd, adConfig=%s", sdkConf);
            tryRegisterReceiver();
        }
    }

    /**
     * Sends the SDK close report directly, with no empty check, no init check and no log line.
     */
    public void skipAd(String sdkConf, Map<String, String> extInfo) {
        HyAdBusinessSdk.close(sdkConf, extInfo);
    }

    /**
     * Progress reports end the conversion that reportAdPlayNSeconds starts with
     * startVideoConversion.
     */
    @Override
    public void reportVideoPlayProgress(String sdkConf, HyAdVideoParam videoParam, Map<String, String> extInfo) {
        KLog.debug("广告打点", "reportVideoPlayProgress");
        HyAdManagerInner.stopVideoConversion(sdkConf, videoParam, extInfo);
    }

    @Override
    public void reportVideoPlayState(String sdkConf, HyAdVideoParam videoParam, AdVideoStateEnum hyAdVideoState, Map<String, String> extInfo) {
        HyAdBusinessSdk.reportVideoPlayState(sdkConf, videoParam, hyAdVideoState, extInfo);
    }

    /**
     * Returns the helper already created for this user name, or creates, stores and returns a new
     * one, so repeated calls with one name share a helper.
     */
    public IHyAdHelper getHyAdHelper(String userName) {
        IHyAdHelper result = MapEx.getOrDefault(mHyAdHelperMap, userName, null);
        if (null == result) {
            result = new HyAdHelper();
            mHyAdHelperMap.put(userName, result);
        }
        return result;
    }

    /**
     * The module is held weakly, so the registered receiver does not keep it reachable; once the
     * module is collected, every broadcast is ignored.
     */
    public static class InstallApkReceiver extends BroadcastReceiver {

        public final WeakReference<HyAdModule> moduleRef;

        public InstallApkReceiver(HyAdModule module) {
            moduleRef = new WeakReference<>(module);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter also lists ACTION_PACKAGE_INSTALL, but this check drops every action
            // except ACTION_PACKAGE_ADDED, as well as intents without a data URI.
            if ((intent == null) || (intent.getData() == null)
                    || !Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                return;
            }

            HyAdModule module = moduleRef.get();
            if (module == null) {
                return;
            }

            // Package broadcasts carry a package: URI whose scheme-specific part is the package
            // name, so "package:com.example.app" yields "com.example.app".
            String packageName = intent.getData().getSchemeSpecificPart();

            if (TextUtils.isEmpty(packageName)) {
                return;
            }

            // Only packages recorded by DownloadReceiver when an ad download completed get this
            // far; installs of any other app return here.
            String adConfig = MapEx.getOrDefault(module.mAdConfigPackageMap, packageName, "");
            if (TextUtils.isEmpty(adConfig)) {
                return;
            }

            // The install is reported with isClickThrough false. The package entry is then
            // removed, so a later reinstall of the same package is not reported again.
            module.notifyInstallFinish(adConfig, false, null);
            KLog.info(TAG, "completeInstallApk, packageName=%s, adConfig=%s", packageName, adConfig);
            MapEx.remove(module.mAdConfigPackageMap, packageName);
            // The scan runs over a snapshot so entries can be removed from the live map during the
            // loop. Every web id whose config equals the installed one is dropped, including
            // several web ids that share one config.
            synchronized (LOCK) {
                for (Map.Entry<String, String> entry : module.mAdConfigMap.snapshot().entrySet()) {
                    if (adConfig.equals(entry.getValue())) {
                        module.mAdConfigMap.remove(entry.getKey());
                    }
                }
            }
        }
    }

    /**
     * Registered on the local broadcast manager, so it only sees broadcasts sent within the app's
     * process. It holds the module weakly for the same reason as InstallApkReceiver.
     */
    public static class DownloadReceiver extends BroadcastReceiver {

        public final WeakReference<HyAdModule> moduleRef;

        public DownloadReceiver(HyAdModule module) {
            moduleRef = new WeakReference<>(module);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            KLog.info(TAG, "onReceive DownloadReceiver");

            if (null == intent || !"com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast".equals(intent.getAction())) {
                KLog.info(TAG, "onReceive return cause Action");
                return;
            }

            HyAdModule adManager = moduleRef.get();
            if (adManager == null) {
                KLog.info(TAG, "onReceive return cause adManager == null");
                return;
            }

            AppDownloadInfo tmpInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
            // The web id is the key into mAdConfigMap, so downloads without one cannot be tied to
            // an ad and are skipped.
            if (tmpInfo == null || TextUtils.isEmpty(tmpInfo.getWebId())) {
                KLog.info(TAG, "onReceive return cause webId == null");
                return;
            }

            String adConfig = (adManager).getAdConfig(tmpInfo.getWebId());
            if (TextUtils.isEmpty(adConfig)) {
                KLog.info(TAG, "onReceive return cause adConfig == null");
                return;
            }

            // Status 5 reports download finish to the SDK, passing false as isSucceed. It also
            // records the apk's package so InstallApkReceiver can match the later install. Status
            // 1 reports a download start, status 4 is only logged, and every other status is
            // ignored.
            switch (tmpInfo.getStatus()) {
                case 4:
                    KLog.info(TAG, "download apk %s error, adConfig=%s", tmpInfo.getName(), adConfig);
                    break;
                case 5:
                    adManager.notifyDownloadFinish(adConfig, false, null);
                    // If the apk file is missing, the package is empty and no mapping is stored,
                    // so an install of that apk is never reported.
                    String apkPackage = getApkPackageName(tmpInfo);
                    KLog.info(TAG, "download apk %s complete, apkPackage=%s, adConfig=%s", tmpInfo.getName(), apkPackage, adConfig);
                    if (!TextUtils.isEmpty(apkPackage)) {
                        MapEx.put(adManager.mAdConfigPackageMap, apkPackage, adConfig);
                    }
                    break;
                case 1:
                    KLog.info(TAG, "vapk %s complete, adConfig=%s", tmpInfo.getName(), adConfig);
                    adManager.notifyDownloadStart(adConfig, false, null);
                    break;
                default:
                    KLog.info(TAG, "onReceive return cause tmpInfo.getStatus() default");
                    break;
            }
        }

        /**
         * The path is the download folder plus name plus suffix, so folder "/d", name "game" and
         * suffix ".apk" give /d/game.apk. A missing file or a directory returns an empty string.
         */
        public final String getApkPackageName(@NonNull AppDownloadInfo info) {
            File file = new File(info.getDownloadFolderDir(), info.getName() + info.getFileSuffix());

            if (file.exists() && file.isFile()) {
                return DownloadUtils.getApkPackageName(BaseApp.gContext, file);
            }

            return "";
        }
    }

    /**
     * Each notify method first informs the SDK and then posts the matching HyAdEvent through
     * ArkUtils.send, carrying the same config string.
     */
    public void notifyDownloadFinish(String sdkConfig, boolean isSucceed, Map<String, String> extInfo) {
        HyAdBusinessSdk.downloadFinish(sdkConfig, isSucceed, extInfo);
        ArkUtils.send(new HyAdEvent.DownloadFinish(sdkConfig));
    }

    public void notifyDownloadStart(String sdkConf, boolean isClickDownload, Map<String, String> extInfo) {
        HyAdBusinessSdk.downloadStart(sdkConf, isClickDownload, extInfo);
        ArkUtils.send(new HyAdEvent.DownloadStart(sdkConf));
    }

    public void notifyInstallFinish(String sdkConf, boolean isClickThrough, Map<String, String> extInfo) {
        HyAdBusinessSdk.installFinish(sdkConf, isClickThrough, extInfo);
        ArkUtils.send(new HyAdEvent.InstallFinish(sdkConf));
    }

    /**
     * Nothing is requested when FP.empty reports the list empty; otherwise all URLs go out in a
     * single batch call.
     */
    public void anchorOrderThirdReport(ArrayList<String> urls) {
        if (FP.empty(urls)) {
            return;
        }
        KiwiStringFunction.requestUrlBatch(urls);
    }

    /**
     * The work runs on a background KHandlerThread. It skips null slots, null ads and ads without
     * sdkConf, collects the track URLs parsed from every remaining config across all slots, and
     * sends them in one batch.
     */
    @Override
    public void reportQueryAd(final List<SlotAd> ads) {
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {

                if (null == ads || FP.empty(ads)) {
                    return;
                }

                List<String> receiveUrls = new ArrayList<>();
                List<String> reportResult;
                for (SlotAd slotAd : ads) {
                    if (null != slotAd && !FP.empty(slotAd.getAds())) {
                        for (AdInfo adInfo : slotAd.getAds()) {
                            if ((null != adInfo) && !TextUtils.isEmpty(adInfo.sdkConf)) {
                                reportResult = AdJsonUtil.getTrackUrls(adInfo.sdkConf);
                                if (!FP.empty(reportResult)) {
                                    ListEx.addAll(receiveUrls, reportResult, true);
                                }
                            }
                        }
                    }
                }

                KLog.debug(TAG, "reportQueryAd, receiveUrls: %s", receiveUrls);
                // The batch is requested even when no ad yielded a URL, in which case the list is
                // empty.
                KiwiStringFunction.requestUrlBatch(receiveUrls);
            }
        });
    }

    public void reportRewardAdConfig(String productId) {
        KLog.info(TAG, "reportRewardAdConfig, monitorId: %s", productId);
        HyAdManagerInner.reportRewardAd(productId);
    }

    /**
     * Returns false for a null ad, a null button, an unparsable config, or a config that is not
     * the second media type or lacks a download URL or slot id. Otherwise it returns true, and the
     * click handler is bound only when the URL path ends in ".apk".
     */
    @Override
    public boolean tryBindDownloadBtnView(final AdInfo adInfo, final View downloadBtn, final View descView, final ViewClickProxy.OnClickListener listener, final String btnText) {

        if (null == adInfo) {
            return false;
        }

        if (null == downloadBtn) {
            return false;
        }

        AdConfig adConfig = AdJsonUtil.parseConfig(adInfo.sdkConf);
        if (null == adConfig) {
            return false;
        }

        if (adConfig.isSecondMediaType() && !TextUtils.isEmpty(adConfig.getDownloadUrl()) && !TextUtils.isEmpty(adConfig.getSlotId())) {
            Uri uri = Uri.parse(adConfig.getDownloadUrl());
            // Only the URI path is tested, so a URL whose path is /app/game.apk followed by a
            // query string still matches.
            if (uri.getPath() != null && uri.getPath().endsWith(".apk")) {

                // On click it builds params from the button's measured size and touch points and
                // clicks through the module service, which also registers the receivers. It then
                // calls the caller's listener, shows a toast, and hands the download to the launch
                // module.
                new ViewClickProxy(downloadBtn, (ViewClickProxy.OnClickListener) (view1, down, up) -> {

                    HyAdParams hyAdParams = HyAdParams.Builder.build(view1.getMeasuredWidth(), view1.getMeasuredHeight(), down.x, down.y, up.x, up.y);
                    ServiceCenter.getService(IHyAdModule.class).clickAd(adInfo.sdkConf, hyAdParams, null, adInfo, null);

                    if (listener != null) {
                        listener.onClick(view1, down, up);
                    }

                    ToastUtil.showShortToast("已开始下载");
                    KLog.info(TAG, "click download, appName: %s, packageName: %s, downloadUrl: %s, iconUrl: %s", adConfig.getTrackId(),
                            adConfig.getSlotId(), adConfig.getDownloadUrl(), adInfo.getIconUrl());

                    // A fresh UUID per click keys this ad's config in mAdConfigMap and travels as
                    // the AppInfo subtitle, with the icon URL set as its title.
                    String uuid = UUID.randomUUID().toString();
                    ServiceCenter.getService(IHyAdModule.class).putAdConfig(uuid, adInfo.sdkConf);
                    AppInfo appInfo = new AppInfo(adConfig.getTrackId(), adConfig.getSlotId(), adConfig.getDownloadUrl());
                    appInfo.setSubtitle(uuid);
                    appInfo.setTitle(adInfo.getIconUrl());

                    // The state listener is attached only when the button is a TextView.
                    // FigStateListener also casts descView to TextView, so a non-null descView of
                    // another type would throw ClassCastException here.
                    if (downloadBtn instanceof TextView) {
                        appInfo.downloadStateListener = new FigStateListener(downloadBtn, descView, btnText);
                    }

                    ServiceCenter.getService(ILaunchAppModule.class).readyDownloadAndInstall(AppUtils.getActivity(view1.getContext()), appInfo);
                });
            }
            return true;
        }

        return false;
    }

    /**
     * Views are held weakly, so an unfinished download does not keep them alive. A start disables
     * both views with "下载中", and completion re-enables them, showing defaultText on failure or
     * "下载完成" on success.
     */
    public static final class FigStateListener implements AppInfo.AppDownloadStateListener {

        public WeakReference<TextView> firstViewRef;
        public WeakReference<TextView> secondViewRef;
        public String defaultText;

        public FigStateListener(View view, View view1, String defaultText) {
            this.firstViewRef = new WeakReference<>((TextView) view);
            this.secondViewRef = new WeakReference<>((TextView) view1);
            this.defaultText = defaultText;
        }

        @Override
        public void onDownloadStart() {
            TextView textView = firstViewRef.get();
            if (null != textView) {
                textView.setEnabled(false);
                textView.setText("下载中");
            }
            TextView textView1 = secondViewRef.get();
            if (null != textView1) {
                textView1.setEnabled(false);
                textView1.setText("下载中");
            }
        }

        @Override
        public void onDownloadComplete(boolean isSucceed) {

            TextView firstView = firstViewRef.get();
            TextView secondView = secondViewRef.get();

            if (!isSucceed) {
                if (null != firstView) {
                    firstView.setEnabled(true);
                    firstView.setText(defaultText);
                }
                if (null != secondView) {
                    secondView.setEnabled(true);
                    secondView.setText(defaultText);
                }
            } else {
                if (null != firstView) {
                    firstView.setEnabled(true);
                    firstView.setText("下载完成");
                }
                if (null != secondView) {
                    secondView.setEnabled(true);
                    secondView.setText("下载完成");
                }
            }
        }
    }

    /**
     * The "package" data scheme is required because package broadcasts carry a package: URI, and a
     * filter without a data scheme does not match intents that carry data. The receiver is
     * registered on the application context.
     */
    public final void registerInstallReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        intentFilter.addDataScheme("package");

        BroadcastReceiver installReceiver = new InstallApkReceiver(this);
        BaseApp.gContext.registerReceiver(installReceiver, intentFilter);
    }

    /**
     * Registered through LocalBroadcastManager, so only in-process broadcasts with this action
     * reach DownloadReceiver.
     */
    public final void registerDownloadReceiver() {
        // 注册广播接收器用以接收下载状态
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        BroadcastReceiver downloadReceiver = new DownloadReceiver(this);
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(downloadReceiver, intentFilter);
    }

    /**
     * An empty adImps list triggers crashIfDebug and returns without invoking the callback or
     * feedback. Otherwise each request gets a fresh UUID as rid, logged below so a query can be
     * traced.
     */
    public final void queryAd(ArrayList<ADImp> adImps, String monitorId, Content content, Presenter presenter, final DataCallback<List<SlotAd>> callback, final boolean needFeedBack) {

        if (FP.empty(adImps)) {
            ArkUtils.crashIfDebug(TAG, "queryAd, adImps is empty");
            return;
        }

        AdAppInfo appInfo = new AdAppInfo(WupHelper.getLocalVersion(), ArkValue.channelName());
        String ip = ServiceCenter.getService(IHal.class).getClientIp();
        String requestId = UUID.randomUUID().toString();
        UserId uid = WupHelper.getUserId();
        GetAdReq getAdReq = new GetAdReq(uid, adImps, appInfo, ip, monitorId, requestId, content, presenter);

        KLog.info(TAG, "queryAdAction, rid=%s", getAdReq.rid);

        // The request bypasses the cache. A null response gives an error with code 0, any code
        // other than 200 gives an error with that code, and a 200 without data gives an error with
        // code 200. Only a 200 with data reaches onResponseInner; for example, a response with
        // code 500 yields onErrorInner(500, "response invalid", bFromCache).
        new WupFunction.MobileUiWupFunction.queryAd(getAdReq) {
            @Override
            public void onResponse(final GetAdRsp response, boolean bFromCache) {
                super.onResponse(response, bFromCache);

                if (null != callback) {
                    if (null == response) {
                        callback.onErrorInner(0, "response is null", false);
                    } else if (response.code != 200) {
                        callback.onErrorInner(response.code, "response invalid", bFromCache);
                    } else {
                        if (null != response.data) {
                            callback.onResponseInner(response.data, bFromCache);
                        } else {
                            callback.onErrorInner(response.code, "response invalid", bFromCache);
                        }
                    }
                }

                // Feedback compares the number of slots requested with the number of slot results
                // returned, so 3 slots requested and 2 returned give adFeedBack(3, 2). A null
                // response or empty data counts as 0.
                if (needFeedBack) {
                    if (null == response) {
                        ServiceCenter.getService(IHyAdModule.class).adFeedBack(adImps.size(), 0);
                    } else {
                        ServiceCenter.getService(IHyAdModule.class).adFeedBack(adImps.size(), FP.empty(response.data) ? 0 : response.data.size());
                    }
                }
                // Track URLs are reported for any non-null response, including ones with an error
                // code, and reportQueryAd drops a null or empty list itself.
                if (null != response) {
                    HyAdModule.this.reportQueryAd(response.getData());
                }
            }

            @Override
            public void onError(DataException error, boolean bFromCache) {
                super.onError(error, bFromCache);

                if (null != callback) {
                    callback.onErrorInner(0, error.getMessage(), bFromCache);
                }
                if (needFeedBack) {
                    ServiceCenter.getService(IHyAdModule.class).adFeedBack(adImps.size(), 0);
                }
            }
        }.execute(CacheType.NetOnly);
    }
}
