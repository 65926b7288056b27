/*
 * Static hub of the ad SDK. It holds the application, the delegates and the switches that other
 * code reads, and it forwards exposure, click, download, video and anchor-order calls to their
 * managers. Many calls wrap their work in a Runnable for the shared AdThreadPoolManager pool.
 * Anchor-order show, delayed arrival and reward reports first wait a random delay on the
 * main-thread Handler and only then move to the pool. buildAdQueryJsonObject gathers network,
 * device and location data through the delegate into JSON, which getAdQueryParams and
 * getAdRcvQueryParams turn into strings.
 */
package com.dallevex.adbusiness.toolbox;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdAnchorOrderParam;
import com.dallevex.adbusiness.HyAdBusinessSdk;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.adbusiness.HyAdLocationGpsInfo;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.mma.MMASdkManager;
import com.dallevex.adbusiness.toolbox.video.AdVideoConversionManager;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class HyAdManagerInner {

    /**
     * After setDelegate has run this is always an AdDelegate wrapper, even for a null input. A
     * non-null value here therefore does not show that a caller supplied a delegate.
     */
    public static IAdDelegate delegate;
    /**
     * Returned by getAppName whenever appName is null or empty.
     */
    public static String defaultAppName = "AdBusinessChannel";
    /**
     * init changes this only for a non-empty name, so an earlier value survives an empty argument.
     */
    public static String appName;
    public static Application application;
    public static IHyAdLogDelegate logDelegate;
    public static IHyAdMonitorDelegate monitorDelegate;
    public static boolean enabled = true;
    public static boolean testMode = false;
    public static boolean progressLogEnabled = false;

    /**
     * Stored in bytes. The default is 100 bytes, while setMaxLength converts its kilobyte
     * argument, for example 2 becomes 2048.
     */
    public static int maxLengthBytes = 100;// 100b

    /**
     * 是否开启进度日志，默认false
     *
     * @return boolean
     */
    public static boolean isProgressLogEnabled() {
        return progressLogEnabled;
    }

    /**
     * 设置是否开启进度日志，默认false
     *
     * @param enable boolean
     */
    public static void setProgressLogEnabled(boolean enable) {
        progressLogEnabled = enable;
    }


    /**
     * 获取最大长度限制，单位B
     *
     * @return maxLength
     */
    public static int getMaxLength() {
        return maxLengthBytes;
    }

    /**
     * 设置最大长度限制，单位KB
     * 小于0不设置
     *
     * @param maxLengthInKB int
     */
    public static void setMaxLength(int maxLengthInKB) {
        AdLogUtil.logInfo("HyAdManagerInner", "maxLengthInKB = " + maxLengthInKB);
        // A negative argument keeps the current limit. Zero is accepted and sets the limit to 0
        // bytes.
        if (maxLengthInKB < 0) {
            return;
        }
        // An argument above 2097151 wraps to a negative int in this multiplication.
        maxLengthBytes = maxLengthInKB * 1024;
    }


    /**
     * 是否测试环境
     *
     * @return 是true, 否false
     */
    public static boolean isTestMode() {
        return testMode;
    }

    /**
     * 是否打开广告功能，默认是打开
     *
     * @return boolean
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Bound to the main looper, so runnables posted with a delay start on the UI thread and from
     * there hand their work to the pool.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Random random = new Random();

    public static int nextRandom(int bound) {
        // Returns a value from 0 up to but not including bound; for example, bound 5000 yields 0
        // to 4999. Callers use it as a delay in milliseconds. Random throws if bound is not
        // positive.
        int random = HyAdManagerInner.random.nextInt(bound);
        return random;
    }

    public static void init(Application application, IHyAdDelegate delegate, String appName) {
        // Stored before the delegate is wrapped, so it is already set when delegate.init and
        // MMASdkManager.initSdk run.
        HyAdManagerInner.application = application;
        if (!TextUtils.isEmpty(appName)) {
            HyAdManagerInner.appName = appName;
        }
        // Runs even when delegate is null, because setDelegate always installs an AdDelegate
        // wrapper. init below is called on the raw delegate only when it is non-null.
        setDelegate(delegate);
        if (delegate != null) {
            delegate.init();
        }
        // Runs last, after the delegate has been installed and initialized.
        MMASdkManager.initSdk(application);
    }

    /**
     * 广告曝光
     */
    public static void reportExposure(String adConfig, View adView, Map<String, String> args) {
        trackExposure(adConfig, adView, args);
    }

    /**
     * 广告收到
     */
    public static void notifyAdManager(final int reqCnt, final int rspCnt) {
        // The counts are final captures, so the pooled task uploads the values passed at call
        // time.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdManager.uploadAppInfo(reqCnt, rspCnt);
            }
        });
    }

    /**
     * 处理click事件
     */
    public static void dispatchClick(String adConfig, HyAdParams params, IHyAdCallBack callBack, Object out, Map<String, String> args) {
        // Runs synchronously on the caller's thread. requestAd is the path that moves this work
        // onto the pool.
        AdClickManager.dispatchClick(adConfig, params, callBack, out, args);
    }

    /**
     * 处理click事件
     */
    public static void doDispatchClick(String adConfig, HyAdParams params, IHyAdCallBack callBack, Object out, Map<String, String> args) {
        // Same behaviour as dispatchClick. requestAd's pooled task calls this.
        dispatchClick(adConfig, params, callBack, out, args);
    }

    /**
     * 处理骨牌点击上报
     * 骨牌点击上报
     */
    public static void anchorOrderClick(final String config, final HyAdAnchorOrderParam param) {
        // Parsing and validation happen on the caller's thread; only the report runs on the pool.
        // A config that does not parse, a null param or an empty anchor value logs an error and
        // sends nothing.
        final AdAnchorConfig anchorConfig = AdJsonUtil.parseAnchorConfig(config);
        if (anchorConfig == null || param == null || TextUtils.isEmpty(anchorConfig.getValue())) {
            AdLogUtil.logError("HyAdManagerInner", "anchorOrderClick config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdAnchorOrderManager.reportOrderStatus(anchorConfig.getValue(), param.getUid(), param.getPresenterUid(), param.getOrderId());
            }
        });
    }

    /**
     * 处理骨牌关闭上报
     * 骨牌关闭上报
     *
     * @param config String
     * @param param  HyAdAnchorOrderParam
     */
    public static void anchorOrderClose(final String config, final HyAdAnchorOrderParam param) {
        // Validates the same way as anchorOrderClick, but reports the order result instead of the
        // order status.
        final AdAnchorConfig anchorConfig = AdJsonUtil.parseAnchorConfig(config);
        if (anchorConfig == null || param == null || TextUtils.isEmpty(anchorConfig.getValue())) {
            AdLogUtil.logError("HyAdManagerInner", "anchorOrderClose config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdAnchorOrderManager.reportOrderResult(anchorConfig.getValue(), param.getUid(), param.getPresenterUid(), param.getOrderId());
            }
        });
    }

    /**
     * 处理骨牌创建上报
     * 骨牌创建上报
     */
    public static void anchorOrderShow(final String config, final HyAdAnchorOrderParam param) {
        // The config is parsed now, on the caller's thread, not when the delayed task fires.
        final AdAnchorConfig anchorConfig = AdJsonUtil.parseAnchorConfig(config);
        if (anchorConfig == null || param == null || TextUtils.isEmpty(anchorConfig.getValue())) {
            AdLogUtil.logError("HyAdManagerInner", "anchorOrderShow config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }
        // Waits 0 to 4999 ms on the main thread before the report is queued on the pool, so the
        // send is not immediate.
        int randomDelay = nextRandom(5000);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AdAnchorOrderManager.reportUserOrder(anchorConfig.getValue(), param.getUid(), param.getPresenterUid(), param.getOrderId(), param.getLiveId());
                    }
                });
            }
        }, randomDelay);
    }

    /**
     * 骨牌广告进度上报
     * 骨牌广告进度上报
     */
    public static void anchorOrderConversion(String config, final HyAdAnchorOrderParam param) {
        final AdAnchorConfig anchorConfig = AdJsonUtil.parseAnchorConfig(config);
        if (anchorConfig == null || param == null || TextUtils.isEmpty(anchorConfig.getValue())) {
            AdLogUtil.logError("HyAdManagerInner", "anchorOrderConversion config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        // Rejects a negative position, a position past the duration and a zero duration; the last
        // check keeps the division below from dividing by zero. A position equal to the duration
        // passes and gives 100.
        if (param.getCurPosition() < 0 || param.getCurPosition() > param.getDuration() || param.getDuration() == 0) {
            AdLogUtil.logInfo("HyAdManagerInner", "param.getCurPosition() = " + param.getCurPosition());
            return;
        }

        // For example, position 30000 of duration 120000 gives 0.25, which becomes 25 after
        // scaling. The int cast below truncates, so 25.9 is passed as 25.
        double progress = (double) param.getCurPosition() / param.getDuration();
        if (isProgressLogEnabled()) {
            AdLogUtil.logDebug("HyAdManagerInner", "progress = " + progress);
        }
        progress = progress * 100;
        // updateConversion gets the anchor value, the whole percentage and the raw position, and
        // returns the progress to send. Only a value that isValidProgress accepts leads to a
        // pooled reportProgress call.
        final int newProgress = AdAnchorConversionManager.updateConversion(anchorConfig.getValue(), (int) progress, param.getCurPosition());
        if (AdAnchorConversionState.isValidProgress(newProgress)) {
            AdLogUtil.logInfo("HyAdManagerInner", "newProgress = " + newProgress);
            AdThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    AdAnchorOrderManager.reportProgress(anchorConfig.getValue(), param.getUid(), param.getPresenterUid(), newProgress);
                }
            });
        }
    }

    /**
     * 骨牌出现进度上报
     * 骨牌出现进度上报
     *
     * @param currentAnchorConfig String
     * @param keyBeanList         HyAdAnchorOrderParam
     */
    public static void anchorOrderArrive(String currentAnchorConfig, HyAdAnchorOrderParam keyBeanList) {

        // Validates the same way as the other anchor methods, then reports a live point at once on
        // the pool.
        final AdAnchorConfig config = AdJsonUtil.parseAnchorConfig(currentAnchorConfig);
        if (config == null || keyBeanList == null || TextUtils.isEmpty(config.getValue())) {
            AdLogUtil.logError("HyAdManagerInner", "anchorOrderArrive config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }
        // Copied into a final local because the parameter is not final and the anonymous Runnable
        // must capture it.
        final HyAdAnchorOrderParam param = keyBeanList;
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdAnchorOrderManager.reportLivePoint(config.getValue(), param.getPresenterUid(), param.getLiveId(), param.getChannelId(),
                        param.getRoomId(), param.getSid(), param.getGameId(), param.getSubSid(), param.getScreenType());
            }
        });
    }

    /**
     * 骨牌出现上报（随机延迟）
     */
    public static void anchorOrderArriveDelayed(String currentAnchorConfig, final HyAdAnchorOrderParam keyBeanList) {
        // Validates as anchorOrderArrive does, but waits 0 to 2999 ms and sends reportVideoPoint
        // instead of reportLivePoint.
        final AdAnchorConfig config = AdJsonUtil.parseAnchorConfig(currentAnchorConfig);
        if (config == null || keyBeanList == null || TextUtils.isEmpty(config.getValue())) {
            AdLogUtil.logError("HyAdManagerInner", "anchorOrderArrive config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }
        int randomDelay = nextRandom(3000);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AdAnchorOrderManager.reportVideoPoint(config.getValue(), keyBeanList.getPresenterUid(), keyBeanList.getLiveId(),
                                keyBeanList.getChannelId(), keyBeanList.getRoomId(), keyBeanList.getSid(), keyBeanList.getGameId(),
                                keyBeanList.getSubSid(), keyBeanList.getScreenType());
                    }
                });
            }
        }, randomDelay);
    }

    /**
     * 积分墙奖励上报
     *
     * @param unionKey String
     */
    public static void reportRewardAd(final String unionKey) {
        // unionKey is not checked here. After a delay of 0 to 2999 ms on the main thread, the
        // report is queued on the pool.
        int delay = nextRandom(3000);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        RewardAdReportManager.reportReward(unionKey);
                    }
                });
            }
        }, delay);
    }

    /**
     * 提交click上报
     */
    public static void submitClick(final String adConfig) {
        // The click itself runs on the pool through click, sendClick and then
        // AdClickManager.handleRtbClick.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                click(adConfig);
            }
        });
    }

    /**
     * 提交下载
     */
    public static void submitDownload(final String adConfig, final int adId, final Map<String, String> paramMap) {
        // The pooled task goes through download and startDownload to
        // AdDownLoadManager.startDownLoad; adId is passed along as type.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                download(adConfig, adId, paramMap);
            }
        });
    }

    /**
     * 异步处理click事件
     */
    public static void requestAd(final String url, final HyAdParams params, final IHyAdCallBack callback,
                                 final Object additional, final Map<String, String> env) {
        // When canRequestAd is false, the callback receives code -1 and state 1 synchronously on
        // the caller's thread, and nothing is queued. With a null callback the request ends
        // without any signal.
        if (!AdDeviceUtil.canRequestAd()) {
            if (callback != null) {
                HyAdCallbackParam p = new HyAdCallbackParam();
                p.setCode(-1);
                p.setState(1);
                callback.onCallback(url, p, additional);
            }
            return;
        }
        // Dispatch goes through doDispatchClick and dispatchClick to AdClickManager on a pool
        // thread.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doDispatchClick(url, params, callback, additional, env);
            }
        });
    }

    /**
     * 异步处理下载完成
     */
    public static void asyncDownloadFast(final String adConfig, final int downloadType, final Map<String, String> args) {
        // The chain is downloadTask, then downloadAd, then AdDownLoadManager.completeDownLoad;
        // downloadType is passed along as type and then as adId.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                downloadTask(adConfig, downloadType, args);
            }
        });
    }

    /**
     * 异步处理安装完成
     */
    public static void asyncRetryDownload(final String downloadInfo, final int status, final Map<String, String> env) {
        // The chain is retryDownload, then resumeDownload, then
        // AdDownLoadManager.completeInstallApk; status is passed along as type and then as adId.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                retryDownload(downloadInfo, status, env);
            }
        });
    }

    /**
     * 设置回调delegate
     *
     * @param delegate IHyAdDelegate
     */
    public static void setDelegate(IHyAdDelegate delegate) {
        // Wraps even a null argument, so getDelegate stops returning null after any call to this
        // method.
        HyAdManagerInner.delegate = new AdDelegate(delegate);
    }

    /**
     * 获取日志delegate
     */
    public static IHyAdLogDelegate getLogDelegate() {
        return logDelegate;
    }

    /**
     * 获取广告监控delegate
     */
    public static IHyAdMonitorDelegate getMonitorDelegate() {
        return monitorDelegate;
    }

    /**
     * 设置日志delegate
     *
     * @param logDelegate IHyAdLogDelegate
     */
    public static void setLogDelegate(IHyAdLogDelegate logDelegate) {
        HyAdManagerInner.logDelegate = logDelegate;
    }

    public static Application getApplication() {
        // Only logs; callers still receive null and must check for it.
        if (application == null) {
            Log.e("HyAdManagerInner", "sdk application is null, please check init method");
        }
        return application;
    }

    /**
     * 获取广告配置delegate
     */
    public static IAdDelegate getDelegate() {
        // Null only until setDelegate or init has run; the wrapper is returned from then on.
        if (delegate == null) {
            Log.e("HyAdManagerInner", "huya delegate is null, please check init method");
        }
        return delegate;
    }


    public static String getAppName() {
        // For example, after init with an empty name, this returns "AdBusinessChannel".
        if (TextUtils.isEmpty(appName)) {
            return defaultAppName;
        }
        return appName;
    }

    /**
     * submit Skip Ad
     */
    public static void skipAd(final String adConfig, final Map<String, String> eInfo) {
        AdConfig config = null;
        // An empty string or a config that does not parse logs an error and sends no request.
        if (TextUtils.isEmpty(adConfig)) {
            AdLogUtil.logError("HyAdManagerInner", "adConfig is null");
            return;
        }
        config = AdJsonUtil.parseConfig(adConfig);
        if (config == null) {
            AdLogUtil.logError("HyAdManagerInner", "config == null");
            return;
        }
        AdLogUtil.logInfo("HyAdManagerInner", "skipAd start adId:" + config.getAdId() + " viewID:" + config.getViewId() + config.getPlatform());
        TrackReq request = new TrackReq();
        request.ua = AdDeviceUtil.getUserAgent();
        // Uses 2 for landscape and 1 for portrait, the same codes as the device orientation field
        // in buildAdQueryJsonObject.
        request.o = AdDeviceUtil.isLandscape() ? 2 : 1;
        request.e = config.getRequestId();
        request.env = eInfo;
        // Enqueued asynchronously. Response, cancel and error are only logged; nothing is retried
        // or returned to the caller.
        NS.get(AdTrackService.class).close(request).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo("HyAdManagerInner", "skipAd onResponse");
            }

            @Override
            public void onCancelled() {
                AdLogUtil.logInfo("HyAdManagerInner", "skipAd onCancelled");
            }

            @Override
            public void onError(NSException ex) {
                AdLogUtil.logInfo("HyAdManagerInner", "skipAd onError" + ex.getMessage());
            }
        });
    }


    public static String getAdQueryParams(int orientation) {
        // Returns an empty string, never null, when the delegate is missing or building the JSON
        // fails.
        try {
            JSONObject object = buildAdQueryJsonObject(orientation);
            if (object != null) {
                return object.toString();
            }
        } catch (Exception e) {
            AdLogUtil.logInfo("HyAdManagerInner", "getAdQueryParams error" + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    public static String getAdRcvQueryParams(int orientation, int reqCnt, int rspCnt) {
        try {
            // The result matches getAdQueryParams with an extra ad object, for example
            // "ad":{"reqCnt":3,"rspCnt":2}. It is attached only when the base object exists;
            // otherwise an empty string is returned.
            JSONObject object = buildAdQueryJsonObject(orientation);
            JSONObject ad = new JSONObject();
            ad.put("reqCnt", reqCnt);
            ad.put("rspCnt", rspCnt);
            if (object != null) {
                object.put("ad", ad);
                return object.toString();
            }
        } catch (Exception e) {
            AdLogUtil.logInfo("HyAdManagerInner", "getAdRcvQueryParams error" + e.toString());
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取请求广告的info参数json串map对象
     */
    public static JSONObject buildAdQueryJsonObject(int orientation) {
        // Null only before setDelegate has run; in that case no data is gathered.
        IAdDelegate delegate = getDelegate();
        if (delegate == null) {
            AdLogUtil.logInfo("HyAdManagerInner", "getAdQueryJsonObject delegate is null");
            return null;
        }
        JSONObject object = new JSONObject();

        JSONObject network = new JSONObject();
        JSONObject device = new JSONObject();
        JSONObject geo = new JSONObject();

        // Any exception from the delegate or the device utilities discards everything collected so
        // far and returns null instead of a partial object.
        try {
            network.put("ip", AdDeviceUtil.getIpAddress());
            network.put("ipv6", AdDeviceUtil.getIpv6Address());
            network.put("net", delegate.getNetworkType());
            network.put("carrier", AdDeviceUtil.getCarrier(getApplication()));
            network.put("ssid", AdDeviceUtil.getSsid(getApplication()));
            network.put("mac", delegate.getMacAddress());

            device.put("imei", delegate.getImei());
            device.put("androidId", delegate.getAndroidId());
            device.put("oaid", delegate.getOaid());
            device.put("ua", AdDeviceUtil.getUserAgent());
            device.put("deviceType", 1);
            device.put("os", 2);//android是2
            device.put("osv", delegate.getOsVersion());
            device.put("vendor", delegate.getManufacturer());
            device.put("model", delegate.getModel());
            device.put("lan", delegate.getLanguage());
            device.put("dvw", delegate.getScreenWidth());
            device.put("dvh", delegate.getScreenHeight());
            device.put("dpi", AdDeviceUtil.getDpi(getApplication()));
            device.put("orientation", orientation); //方向 1表示竖屏 2表示横屏
            device.put("imsi", AdDeviceUtil.getImsi(getApplication())); //国际移动用户识别码
            device.put("root", AdDeviceUtil.getRootState());
            device.put("buildSerial", AdDeviceUtil.getBuildSerial());// 硬件的八位序号
            device.put("rom", AdDeviceUtil.getRom());
            device.put("cpuAbi", delegate.getCpuAbi());

            // The geo key is added only when the delegate returns location data; otherwise it is
            // absent from the JSON.
            HyAdLocationGpsInfo gpsInfo = delegate.getLocationGpsInfo();
            if (gpsInfo != null) {
                // Coordinates are scaled to millionths of a degree and truncated to long; for
                // example, latitude 12.5 becomes 12500000.
                geo.put("lat", (long) (gpsInfo.getLatitude() * 1e6));
                geo.put("lng", (long) (gpsInfo.getLongitude() * 1e6));
                geo.put("accuracy", gpsInfo.getAccuracy());
                object.put("geo", geo);
            }
            object.put("network", network);
            object.put("device", device);
            object.put("sdkVersion", HyAdBusinessSdk.getSdkVersion());
            return object;
        } catch (Exception e) {
            AdLogUtil.logInfo("HyAdManagerInner", "getAdQueryJsonObject error" + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 广告曝光
     */
    public static void trackExposure(final String adConfig, final View adView, final Map<String, String> env) {
        // Runs on the calling thread. postExposure is the variant that runs this on the pool.
        AdExposureManager.exposeAd(adConfig, adView, env);
    }

    /**
     * 异步广告曝光
     */
    public static void postExposure(final String adConfig, final View adView, final Map<String, String> args) {
        // The queued task keeps a reference to the view until it runs on a pool thread.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reportExposure(adConfig, adView, args);
            }
        });
    }

    /**
     * 安装完成
     */
    public static void resumeDownload(final String downloadInfo, final int adId, final Map<String, String> env) {
        // Reached from asyncRetryDownload through retryDownload; it reports install completion.
        AdDownLoadManager.completeInstallApk(downloadInfo, adId, env);
    }

    /**
     * 下载完成
     */
    public static void downloadAd(final String downloadInfo, final int adId, final Map<String, String> env) {
        // Reached from asyncDownloadFast through downloadTask; it reports download completion.
        AdDownLoadManager.completeDownLoad(downloadInfo, adId, env);
    }

    /**
     * 下载触发
     */
    public static void startDownload(final String downloadInfo, final int adId, final Map<String, String> env) {
        // Reached from submitDownload through download; it reports the download start.
        AdDownLoadManager.startDownLoad(downloadInfo, adId, env);
    }

    /**
     * 广告曝光
     */
    public static void postExposureEvent(final String eventName, final Map<String, String> paramMap) {
        // Sends a landing exposure by event name on the pool; no config or view is involved.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdExposureManager.exposeLandingAd(eventName, paramMap);
            }
        });
    }

    /**
     * 下载触发
     */
    public static void download(final String downloadInfo, final int type, final Map<String, String> env) {
        startDownload(downloadInfo, type, env);
    }

    /**
     * 下载完成
     */
    public static void downloadTask(final String downloadInfo, final int type, final Map<String, String> env) {
        downloadAd(downloadInfo, type, env);
    }

    /**
     * 安装完成
     */
    public static void retryDownload(final String downloadInfo, final int type, final Map<String, String> env) {
        resumeDownload(downloadInfo, type, env);
    }

    /**
     * Ad点击
     */
    public static void click(final String cl) {
        sendClick(cl);
    }

    /**
     * 点击处理
     */
    public static void sendClick(String cl) {
        AdClickManager.handleRtbClick(cl);
    }

    /**
     * 视频有效播放上报
     */
    public static void startVideoConversion(final String adConfig, final HyAdVideoParam videoParam,
                                            final Map<String, String> paramMap) {
        // Synchronous, like stopVideoConversion and updateVideoState; these video calls are not
        // moved to the pool here.
        AdVideoConversionManager.reportEffectivePlayById(adConfig, videoParam, paramMap);
    }

    /**
     * 视频转化上传
     */
    public static void stopVideoConversion(final String adConfig, final HyAdVideoParam videoParam,
                                           final Map<String, String> paramMap) {
        AdVideoConversionManager.reportConversionProgress(adConfig, videoParam, paramMap);
    }

    /**
     * 更新视频状态
     */
    public static void updateVideoState(final String adConfig, final HyAdVideoParam param, AdVideoStateEnum videoState,
                                        final Map<String, String> paramMap) {
        // The argument order changes here: the state is passed before the param.
        AdVideoConversionManager.reportVideoStatusById(adConfig, videoState, param, paramMap);
    }

    /**
     * run reads the three public fields at the moment it executes, so they must be set before the
     * task is scheduled. Unset fields reach reportVideoState as null.
     */
    public static final class ReportVideoStateTask implements Runnable {
        public String adId;
        public AdVideoStateEnum videoState;
        public HyAdVideoParam videoParam;

        @Override
        public void run() {
            AdVideoConversionManager.reportVideoState(adId, videoState, videoParam);
        }
    }
}
