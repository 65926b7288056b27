/*
 * Runs downloads inside an Android service. onStartCommand matches each action intent by its
 * string and calls one of two downloaders, Halley or MultiThread, chosen once in initDownloader by
 * a dynamic-config flag. For download actions it builds a DownloadRequest, wraps the listener that
 * DownloadInterface left in pendingListeners into a DownloadCallBack, and stores that callback
 * under the URL in callBacks for the cancel paths to read. initComponents must run first, from
 * onCreate, because the delegating methods dereference the selected downloader. One receiver
 * pauses all tasks when Wi-Fi stops being connected, and another drops a URL's entries on a
 * status-5 broadcast.
 */
package com.duowan.kiwi.services.downloadservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aspsine.multithreaddownload.DownloadRequest;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.DownloadServiceListener;
import com.duowan.kiwi.DownloadUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.download.IGameCenterDownload;
import com.duowan.kiwi.services.downloadservice.downloader.AbsDownloader;
import com.duowan.kiwi.services.downloadservice.downloader.DownloadCallBack;
import com.duowan.kiwi.services.downloadservice.downloader.HalleyDownloader;
import com.duowan.kiwi.services.downloadservice.downloader.MultiThreadDownloader;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadService extends Service {

    private static final String TAG = "DownloadService";

    /**
     * 下载的回调
     */
    public HashMap<String, DownloadCallBack> callBacks = new HashMap<>();
    /**
     * Static so DownloadInterface can fill it before the intent is delivered; keyed by download
     * URL and read with get in onStartCommand, so a missing entry gives the callback a null
     * listener. Entries leave on a failed start or a status-5 broadcast.
     */
    public static HashMap<String, DownloadServiceListener> pendingListeners = new HashMap<>();

    /**
     * Static accessor that the inner DownloadInfoReceiver uses to reach this instance's callBacks
     * map.
     */
    public static HashMap getCallBacks(DownloadService downloadService) {
        return downloadService.callBacks;
    }

    /**
     *-----------------halley------------------------
     */
    public static boolean isHalleyEnable = false;
    /**
     * Created only when isHalleyEnable is true and null otherwise; each method that uses it checks
     * the flag first.
     */
    public static AbsDownloader halleyDownloader;
    /**
     * Assigned in every initDownloader run, even when Halley is the one in use.
     */
    public static AbsDownloader multiThreadDownloader;
    /**
     * Volatile because the static queries read it from any thread. It is written last in
     * initDownloader, so a thread that sees true also sees the downloader fields assigned.
     * onDestroy sets it back to false without clearing the downloaders.
     */
    public static volatile boolean isDownloadInit = false;

    /**
     * Static bridge for WifiChangeReceiver that forwards to the instance's pauseAll.
     */
    public static void pauseAllTasks(DownloadService downloadService) {
        downloadService.pauseAll();
    }

    static {
        new AtomicBoolean(false);
    }

    /**
     * Returned from onBind; DownloadServiceManager unwraps it with getService to reach this
     * instance in the same process.
     */
    public final IBinder binder = new DownloadService.ServiceBinder();
    public WifiChangeReceiver wifiReceiver;
    public DownloadInfoReceiver downloadInfoReceiver;

    /**
     * Registered on the application context rather than the service, in registerWifiReceiver.
     */
    public class WifiChangeReceiver extends BroadcastReceiver {
        private WifiChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.debug(TAG, "wifi change onReceive,action:" + intent.getAction());
            // The filter also admits WIFI_STATE_CHANGED_ACTION, but only network-state changes are
            // acted on.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelableExtra != null && parcelableExtra instanceof NetworkInfo) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;

                    KLog.debug(TAG, "wifi change onReceive,state:" + networkInfo.getState());
                    // Every state except CONNECTED pauses all tasks, and reconnecting does not
                    // resume them here.
                    switch (networkInfo.getState()) {
                        case CONNECTING:
                        case DISCONNECTING:
                        case DISCONNECTED:
                        case SUSPENDED:
                        case UNKNOWN:
                            KLog.debug(TAG, "wifi change onReceive pause all");
                            pauseAllTasks(DownloadService.this);
                            break;
                        default:
                            break;
                    }
                }
            }

        }
    }

    /**
     * Listens for the in-process action registered in registerLocalReceiver.
     */
    public class DownloadInfoReceiver extends BroadcastReceiver {
        private DownloadInfoReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AppDownloadInfo appDownloadInfo = (AppDownloadInfo) intent.getSerializableExtra(
                    "extra_app_info");

            // Only status 5 clears state. The callback is removed only when a pending listener
            // entry exists for the URL, so a callback with no listener entry stays in callBacks.
            if (appDownloadInfo != null && appDownloadInfo.getStatus() == 5) {
                if (MapEx.containsKey(pendingListeners, appDownloadInfo.getUrl(), false)) {
                    pendingListeners.remove(appDownloadInfo.getUrl());
                    MapEx.remove(getCallBacks(DownloadService.this), appDownloadInfo.getUrl());
                }
            }
        }
    }


    public class ServiceBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The system runs onCreate before any onStartCommand, so the downloaders and receivers are in
     * place when the first intent is handled.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        KLog.info(TAG, "onCreate()");
        initComponents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.info(TAG, "onDestroy()");
        // Unregisters under the same cloud-game test that decided registration in initComponents.
        // Tasks are then paused while the downloaders are still assigned, before the init flag is
        // cleared.
        if (!ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            unregisterWifiReceiver(wifiReceiver);
        }
        unregisterLocalReceiver(downloadInfoReceiver);
        pauseAll();
        stopForeground(true);
        isDownloadInit = false;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Removing the task only drops the foreground state and its notification; downloads are
        // not paused here.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.info(TAG, "onStartCommand");
        // Each return is START_NOT_STICKY, so after being killed the system does not recreate the
        // service with a null intent and unfinished tasks are not resumed automatically.
        if (intent == null) {
            return Service.START_NOT_STICKY;
        }
        AppDownloadInfo appDownloadInfo;
        String action = intent.getAction();
        // The extra is read before the action is checked; a deserialization error is reported
        // through ArkUtils.crashIfDebug and the intent is dropped.
        try {
            appDownloadInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
        } catch (Exception e) {
            ArkUtils.crashIfDebug("get AppDownloadInfo error:%s", e.getMessage());
            return Service.START_NOT_STICKY;
        }

        if (action == null) {
            return Service.START_NOT_STICKY;
        }

        // Read for every action and null when absent, which pauseTask and cancelTask treat as
        // nothing to do.
        final String tag = intent.getStringExtra("extra_tag");
        switch (action) {
            case "com.duowan.kiwi.services.downloadservice:action_download_notification_install":
                if (appDownloadInfo != null && !TextUtils.isEmpty(action)) {
                    // The listener comes from pendingListeners by URL and may be null. The new
                    // callback replaces any earlier one under the same URL, so cancel then reaches
                    // only the newest callback.
                    final DownloadRequest request = buildRequest(appDownloadInfo);
                    final DownloadCallBack callBack = DownloadCallBack.create(this, appDownloadInfo, action, pendingListeners.get(appDownloadInfo.getUrl()));
                    MapEx.put(callBacks, appDownloadInfo.getUrl(), callBack);

                    startNormalDownload(appDownloadInfo, request, callBack);

                    // The game-center notice is skipped in the cloud-game case, and its exceptions
                    // are swallowed so they cannot affect the download already started.
                    try {
                        if(!ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
                            ServiceCenter.getService(IGameCenterDownload.class).startDownload(appDownloadInfo.getUrl());
                        }
                    } catch (Exception e) {
                        // 忽略游戏中心的异常
                    }
                }

                break;
            case "com.duowan.kiwi.services.downloadservice:action_download_notification_no_install":
                // Same steps as the notification-install case; only the action string handed to
                // DownloadCallBack.create differs.
                if (appDownloadInfo != null && !TextUtils.isEmpty(action)) {
                    final DownloadRequest request = buildRequest(appDownloadInfo);
                    final DownloadCallBack callBack = DownloadCallBack.create(this, appDownloadInfo, action, pendingListeners.get(appDownloadInfo.getUrl()));
                    MapEx.put(callBacks, appDownloadInfo.getUrl(), callBack);
                    startNormalDownload(appDownloadInfo, request, callBack);
                    try {
                        if(!ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
                            ServiceCenter.getService(IGameCenterDownload.class).startDownload(appDownloadInfo.getUrl());
                        }
                    } catch (Exception e) {
                        // 忽略游戏中心的异常
                    }
                }

                break;
            case "com.duowan.kiwi.services.downloadservice:action_download_no_notification_install":
                // Same steps again, with the no-notification install action passed to the
                // callback.
                if (appDownloadInfo != null && !TextUtils.isEmpty(action)) {

                    final DownloadRequest request = buildRequest(appDownloadInfo);
                    final DownloadCallBack callBack = DownloadCallBack.create(this, appDownloadInfo, action, pendingListeners.get(appDownloadInfo.getUrl()));
                    MapEx.put(callBacks, appDownloadInfo.getUrl(), callBack);
                    startNormalDownload(appDownloadInfo, request, callBack);

                    try {
                        if(!ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
                            ServiceCenter.getService(IGameCenterDownload.class).startDownload(appDownloadInfo.getUrl());
                        }
                    } catch (Exception e) {
                        // 忽略游戏中心的异常
                    }
                }

                break;
            case "com.duowan.kiwi.services.downloadservice:action_download_no_notification_no_install":
                if (appDownloadInfo != null && !TextUtils.isEmpty(action)) {

                    final DownloadRequest request = buildRequest(appDownloadInfo);
                    final DownloadCallBack callBack = DownloadCallBack.create(this, appDownloadInfo, action, pendingListeners.get(appDownloadInfo.getUrl()));

                    MapEx.put(callBacks, appDownloadInfo.getUrl(), callBack);
                    startNormalDownload(appDownloadInfo, request, callBack);

                    try {
                        if(!ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
                            ServiceCenter.getService(IGameCenterDownload.class).startDownload(appDownloadInfo.getUrl());
                        }
                    } catch (Exception e) {
                        // 忽略游戏中心的异常
                    }
                }

                break;
            case "com.duowan.kiwi.services.downloadservice:action_download_multi_thread_notification_no_install":
                if (appDownloadInfo != null && !TextUtils.isEmpty(action)) {
                    final DownloadRequest request = buildRequest(appDownloadInfo);
                    final DownloadCallBack callBack = DownloadCallBack.create(this, appDownloadInfo, action, pendingListeners.get(appDownloadInfo.getUrl()));
                    MapEx.put(callBacks, appDownloadInfo.getUrl(), callBack);
                    // Multi-thread actions skip startNormalDownload. They have no empty-URL check,
                    // use the configured downloader so pause, cancel and progress reach the task,
                    // and send no game-center notice.
                    (isHalleyEnable ? halleyDownloader : multiThreadDownloader).download(request, appDownloadInfo.getUrl(), callBack);
                }

                break;
            case "com.duowan.kiwi.services.downloadservice:action_download_multi_thread_no_notification_no_install":
                // Same as the other multi-thread case, differing only in the action given to
                // DownloadCallBack.
                if (appDownloadInfo != null && !TextUtils.isEmpty(action)) {
                    final DownloadRequest request = buildRequest(appDownloadInfo);
                    final DownloadCallBack callBack = DownloadCallBack.create(this, appDownloadInfo, action, pendingListeners.get(appDownloadInfo.getUrl()));
                    MapEx.put(callBacks, appDownloadInfo.getUrl(), callBack);
                    (isHalleyEnable ? halleyDownloader : multiThreadDownloader).download(request, appDownloadInfo.getUrl(), callBack);
                }

                break;
            case "com.duowan.kiwi.services.downloadservice:action_pause_all":
                pauseAll();
                break;
            case "com.duowan.kiwi.services.downloadservice:action_pause":
                // Pausing also cancels the game-center download for the tag, outside the
                // cloud-game case, and ignores its exceptions.
                pauseTask(tag);

                try {
                    if(!ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
                        ServiceCenter.getService(IGameCenterDownload.class).cancelDownload(tag);
                    }
                } catch (Exception e) {
                    // 忽略游戏中心的异常
                }

                break;
            case "com.duowan.kiwi.services.downloadservice:action_cancel_all":
                cancelAllTasks();
                break;
            case "com.duowan.kiwi.services.downloadservice:action_cancel":
                // cancelTask gives the downloader the callback stored under this tag, or null when
                // no callback is stored under it.
                cancelTask(tag);
                break;
            case "com.duowan.kiwi.services.downloadservice:action_install_app":
                // appDownloadInfo may be null for this action, and installApp then returns without
                // doing anything.
                installApp(appDownloadInfo);
                break;
            case "com.duowan.kiwi.services.downloadservice:action_set_global_speed_limit":
                // A missing extra reads as 0, which setGlobalSpeedLimit ignores; only positive
                // values take effect.
                long speedLimit = intent.getLongExtra("extra_speed_limit", 0L);
                setGlobalSpeedLimit(speedLimit);
                break;
            case "com.duowan.kiwi.services.downloadservice:action_stop_global_speed_limit":
                stopGlobalSpeedLimit();
                break;
            case "com.duowan.kiwi.services.downloadservice:action_set_task_speed_limit":
                // A missing extra also reads as 0 here, but the task limit passes it on unchecked.
                long speedLimittask = intent.getLongExtra("extra_speed_limit", 0);
                String tag2 = intent.getStringExtra("extra_tag");
                setTaskSpeedLimit(tag2, speedLimittask);
                break;
            case "com.duowan.kiwi.services.downloadservice:action_stop_task_speed_limit":
                String tag3 = intent.getStringExtra("extra_tag");
                stopTaskSpeedLimit(tag3);
                break;
            default:
                break;
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Returns 0 before init; after that the active downloader answers for the tag.
     */
    public static float getProgress(String tag) {
        if (!isDownloadInit) {
            return 0;
        }
        return isHalleyEnable ?
                halleyDownloader.getCurrentProgress(tag) :
                multiThreadDownloader.getCurrentProgress(tag);
    }

    /**
     * Empty before init, otherwise the name of the downloader the flag selected.
     */
    public static String getDownloaderName() {
        if (!isDownloadInit) {
            return "";
        }
        return isHalleyEnable ? "HalleyDownloader" : "MultiThreadDownloader";
    }

    /**
     * Synchronized and guarded by isDownloadInit, so concurrent or repeated calls create the
     * downloaders once. After onDestroy clears the flag, the next call runs again and replaces
     * them. The config key defaults to true, so Halley is used unless config turns it off.
     */
    public static synchronized void initDownloader(Context context) {
        if (isDownloadInit) {
            KLog.info(TAG, "initDownloader is already init,do nothing");
            return;
        }
        multiThreadDownloader = MultiThreadDownloader.getInstance(context);
        isHalleyEnable = ServiceCenter.getService(IDynamicConfigModule.class).
                getBoolean("huya_download_use_halley", true);
        if (isHalleyEnable) {
            halleyDownloader = new HalleyDownloader(context);
        }
        isDownloadInit = true;
        KLog.info(TAG, "initDownloader done,isHalleyEnable?" + isHalleyEnable);
    }

    /**---------------------------------------------服务相关方法------------------------------------------------------*/
    public final void initComponents() {
        // The downloaders come first, so receivers that pause tasks find them in place.
        initDownloader(this);
        wifiReceiver = new WifiChangeReceiver();
        downloadInfoReceiver = new DownloadInfoReceiver();

        // Wi-Fi registration is skipped in the cloud-game case; onDestroy applies the same test
        // when unregistering.
        if (!ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            registerWifiReceiver(wifiReceiver);
        }
        registerLocalReceiver(downloadInfoReceiver);
    }

    /**
     * Returns false until initDownloader has run; the debug logs record the calling thread's id
     * for each branch.
     */
    public static boolean isTaskExist(String tag) {
        if (!isDownloadInit) {
            KLog.debug(TAG, "isTaskExist not init,thread:" + Thread.currentThread().getId());
            return false;
        }

        if (isHalleyEnable) {
            KLog.debug(TAG, "isTaskExist is init halley,thread:" + Thread.currentThread().getId());
            return halleyDownloader.isTaskExist(tag);
        }

        KLog.debug(TAG, "isTaskExist is init multi,thread:" + Thread.currentThread().getId());
        return multiThreadDownloader.isTaskExist(tag);
    }

    /**
     * Returns false before init, otherwise asks only the downloader the flag selected.
     */
    public static boolean isTaskRunning(String tag) {
        if (!isDownloadInit) {
            return false;
        }

        if (isHalleyEnable) {
            return halleyDownloader.isTaskRunning(tag);
        }

        return multiThreadDownloader.isTaskRunning(tag);
    }

    /**
     * Uses BaseApp.gContext, so unregistering must use that same context, as
     * unregisterWifiReceiver does.
     */
    public void registerWifiReceiver(BroadcastReceiver broadcastReceiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        BaseApp.gContext.registerReceiver(broadcastReceiver, filter);
    }

    public void unregisterWifiReceiver(BroadcastReceiver broadcastReceiver) {
        BaseApp.gContext.unregisterReceiver(broadcastReceiver);
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this process.
     */
    public void registerLocalReceiver(BroadcastReceiver broadcastReceiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(broadcastReceiver, filter);
    }

    public void unregisterLocalReceiver(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(BaseApp.gContext).unregisterReceiver(broadcastReceiver);
    }

    public final void setGlobalSpeedLimit(long speedLimit) {

        // Values of 0 or less are ignored, so this cannot lift a limit; stopGlobalSpeedLimit does
        // that.
        if (speedLimit > 0) {
            if (isHalleyEnable) {
                halleyDownloader.setGlobalSpeedLimit(speedLimit);
            } else {
                multiThreadDownloader.setGlobalSpeedLimit(speedLimit);
            }

        }
    }

    public final void stopGlobalSpeedLimit() {
        if (isHalleyEnable) {
            halleyDownloader.stopGlobalSpeedLimit();
        } else {
            multiThreadDownloader.stopGlobalSpeedLimit();
        }
    }

    public final void installApp(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        // Same path that buildRequest produces: download folder plus name plus suffix.
        File file = new File(appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
        DownloadUtils.installApk(BaseApp.gContext, file);
    }

    /**
     * 普通下载，按配置选择下载器
     *
     * @param appDownloadInfo
     * @param request
     * @param callBack
     */
    public final void startNormalDownload(AppDownloadInfo appDownloadInfo, DownloadRequest request, DownloadCallBack callBack) {
        // An empty URL is logged and no downloader is called.
        if (FP.empty(appDownloadInfo.getUrl())) {
            KLog.error(TAG, "app info url is empty,app name:" + appDownloadInfo.getName());
            return;
        }

        KLog.info(TAG, "normalDownload,app url:" + appDownloadInfo.getUrl() + ",app name:" + appDownloadInfo.getName());

        if (isHalleyEnable) {
            halleyDownloader.download(request, appDownloadInfo.getUrl(), callBack);
        } else {
            multiThreadDownloader.download(request, appDownloadInfo.getUrl(), callBack);
        }
    }

    public final void pauseTask(String tag) {
        // A null or empty tag does nothing.
        if (!TextUtils.isEmpty(tag)) {
            if (isHalleyEnable) {
                halleyDownloader.pause(tag);
            } else {
                multiThreadDownloader.pause(tag);
            }
        }
    }

    public final void cancelTask(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if (isHalleyEnable) {
                // Passes the callback stored under the tag, or null; callBacks is keyed by URL, so
                // a callback is found only when the tag equals the URL.
                halleyDownloader.cancel(tag, MapEx.getOrDefault(callBacks, tag, null));
            } else {
                multiThreadDownloader.cancel(tag, MapEx.getOrDefault(callBacks, tag, null));
            }
        }
    }

    public final void pauseAll() {
        if (isHalleyEnable) {
            halleyDownloader.pauseAll();
        } else {
            multiThreadDownloader.pauseAll();
        }
    }

    public final void cancelAllTasks() {
        // Returns early when no callbacks are stored. The values are copied into a new list, so
        // the downloader gets a snapshot separate from the map.
        Collection list = MapEx.values(callBacks);
        if (FP.empty(list)) {
            return;
        }
        if (isHalleyEnable) {
            halleyDownloader.cancelAll(new ArrayList<>(list));
        } else {
            multiThreadDownloader.cancelAll(new ArrayList<>(list));
        }
    }

    public static DownloadRequest buildRequest(AppDownloadInfo appDownloadInfo) {
        // File name is name plus suffix inside the download folder, matching the path installApp
        // opens; the title carries the value of getFileMd5.
        final DownloadRequest request = new DownloadRequest.Builder().
                setFileName(appDownloadInfo.getName() + appDownloadInfo.getFileSuffix()).
                setUrl(appDownloadInfo.getUrl()).
                setTitle(appDownloadInfo.getFileMd5()).
                setDirectory(new File(appDownloadInfo.getDownloadFolderDir())).
                build();
        return request;
    }

    /**
     * No range check: the limit goes to the active downloader as given, including 0 or negative
     * values.
     */
    public final void setTaskSpeedLimit(String tag, long speedLimit) {
        if (isHalleyEnable) {
            halleyDownloader.setTaskSpeedLimit(tag, speedLimit);
        } else {
            multiThreadDownloader.setTaskSpeedLimit(tag, speedLimit);
        }
    }

    public final void stopTaskSpeedLimit(String tag) {
        if (isHalleyEnable) {
            halleyDownloader.stopTaskSpeedLimit(tag);
        } else {
            multiThreadDownloader.stopTaskSpeedLimit(tag);
        }
    }


}
