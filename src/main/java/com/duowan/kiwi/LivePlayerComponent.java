/*
 * Runs as a service that creates one private handler thread at start and brings up the media SDK
 * on it. It also builds the live player, mic player and publisher modules over that shared
 * handler. The SDK's user identity is kept current by fetching a token whenever login, the network
 * or the SDK's own login check asks for it. initHYSDK can also install a background/mask filter;
 * its start, success and failure callbacks go to registered listeners and to event reports, and
 * per-position start times let a success report its delay. SDK audio and time-sync callbacks are
 * passed to whichever single listener is currently set.
 */
package com.duowan.kiwi;

import android.os.Handler;
import android.util.SparseArray;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.util.image.BitmapUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.filter.HuYaBgMaskCombineFilter;
import com.duowan.kiwi.player.HYTokenManager;
import com.duowan.kiwi.player.ILivePlayerAudioDataListener;
import com.duowan.kiwi.player.ILivePlayerBgChangeListener;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerFreqAudioDataListener;
import com.duowan.kiwi.player.ILivePlayerModule;
import com.duowan.kiwi.player.ILivePlayerUI;
import com.duowan.kiwi.player.ILivePublisherModule;
import com.duowan.kiwi.player.IMicPlayerModule;
import com.duowan.kiwi.player.IPlayerInitListener;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.player.LiveOMXConfig;
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerConstant;
import com.duowan.kiwi.player.LivePlayerModule;
import com.duowan.kiwi.player.LivePlayerUI;
import com.duowan.kiwi.player.LivePublisherModule;
import com.duowan.kiwi.player.MicPlayerModule;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.google.gson.JsonObject;
import com.dallevex.hysignal.wrapper.P2pPushDelegate;
import com.dallevex.hysignal.wrapper.listener.P2pPushListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.api.HYSignalStreamManager;
import com.dallevex.sdk.api.HYSignalStreamManagerListenerAdapter;
import com.dallevex.sdk.api.HYVideoEncConfig;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * onStart must run before any method that uses mHandler, the modules or mChangeBgListenerList,
 * because all of them are created there.
 */
public class LivePlayerComponent extends AbsXService implements ILivePlayerComponent {

    public static final String TAG = "LivePlayerComponent";

    /**
     * Passed to the manifest meta-data lookups in getAppKey as the default values: APP_KEY in
     * production and TEST_APP_KEY in the test environment.
     */
    public static final int APP_KEY = 66;
    public static final int TEST_APP_KEY = 67;
    /**
     * Cached result of getAppKey. A value of 0 means it is not yet resolved, so a resolved 0 would
     * be looked up again on every call.
     */
    public int mAppId = 0;
    /**
     * Set from the SDK init result. setUserInfo runs initHYSDK again while this is false, and it
     * is read outside the synchronized init block, hence volatile.
     */
    public volatile boolean mHasInitHYSDK = false;
    /**
     * Ensures the P2P push delegate is installed only once, however many times initHYSDK runs.
     */
    public volatile boolean mHasSetP2pDelegate = false;

    public ILivePlayerModule mLivePlayerModule;
    public IMicPlayerModule mMicPlayerModule;
    public ILivePublisherModule mLivePublisherModule;
    /**
     * Start time in milliseconds of each background change, keyed by position. It is created only
     * when the filter is enabled, together with mChangeFilter.
     */
    public SparseArray<Long> mChangBgStartTimeList;
    public Handler mHandler;
    public ILivePlayerUI mLivePlayerUI;

    /**
     * Stays null when the BG_MASK_COMBINE_FILTER flag is false. changeBgConfig and removeMaskInfo
     * check for that case.
     */
    public volatile HuYaBgMaskCombineFilter mChangeFilter;
    /**
     * Face count from the latest changeBg call, reused by changeMaskInfo.
     */
    public volatile int mSupportFaceNum;

    public ILivePlayerAudioDataListener mAudioDataListener;

    public ILivePlayerFreqAudioDataListener mFreqAudioDataListener;
    public List<ILivePlayerBgChangeListener> mChangeBgListenerList;

    /**
     * Position of the last background change that finished, whether it succeeded or failed.
     * onBgSelectIndex returns it.
     */
    public volatile int mAiBgIndex = 0;

    /**
     * Holds a single listener; registering another one replaces it.
     */
    public IPlayerInitListener mPlayerInitListener;

    public static final String EVENT_AI_BG_POSITION_KEY = "position";
    public static final String EVENT_AI_BG_DELAY_KEY = "delay";
    public static final String EVENT_AI_BG_REASON_KEY = "reason";

    public static final String BACKGROUND_PUSH_SUCCESS_EVENT_Id = "Status/LiveBackground/Push/Success";
    public static final String BACKGROUND_PUSH_FAIL_EVENT_Id = "Status/LiveBackground/Push/Fail";

    @Override
    public ILivePlayerModule getLivePlayerModule() {
        return mLivePlayerModule;
    }

    @Override
    public ILivePublisherModule getLivePublisherModule() {
        return mLivePublisherModule;
    }

    @Override
    public IMicPlayerModule getMicPlayerModule() {
        return mMicPlayerModule;
    }

    public ILivePlayerUI getLivePlayerUI() {
        return mLivePlayerUI;
    }

    /**
     * Expects mChangeFilter to exist, meaning the filter flag is enabled and onStart has run. The
     * face count is stored first so later mask updates use it.
     */
    public void changeBg(Object object, int type, int position, int supportFaceNum) {
        mSupportFaceNum = supportFaceNum;
        // type 10001 hands over a background object, any other type a resource path
        if (type == 10001) {
            mChangeFilter.setBgInfo(object, position);
        } else {
            mChangeFilter.setDynamicBg(((String) object), position);
        }
    }

    public void changeBgConfig(int fps, int gop) {
        if (mChangeFilter != null) {
            mChangeFilter.setBgConfig(fps, gop);
        }
    }

    /**
     * Stores the start time before notifying listeners, so onChangeBgSuccess can compute the delay
     * for this position. position is passed to onBgChanged as its first argument and type as its
     * second.
     */
    public void changeBgStart(int position, int type, boolean popupToast) {
        mChangBgStartTimeList.put(position, System.currentTimeMillis());
        onChangeBgStart(position, type, popupToast);
    }

    public void changeMaskInfo(String json, long registeTime) {
        mChangeFilter.setMaskInfo(json, registeTime, mSupportFaceNum);
    }

    /**
     * Maps the app's speaker status to an SDK strategy. A status not matched by any case keeps
     * KStatusOnIfUsingBuildInDevice; for example, STATUS_FOCUS_OFF becomes KStatusForceOff.
     */
    public void setSpeakerStatus(FigLivePlayerConstant.AudioSpeakerStatus status) {
        HYConstant.AudioLoudspeakerStatusStrategy strategy = HYConstant.AudioLoudspeakerStatusStrategy.KStatusOnIfUsingBuildInDevice;
        switch (status) {
            case STATUS_DEFAULT:
                strategy = HYConstant.AudioLoudspeakerStatusStrategy.KStatusFollowSystem;
                break;
            case STATUS_FOCUS_ON:
                strategy = HYConstant.AudioLoudspeakerStatusStrategy.KStatusForceOn;
                break;
            case STATUS_FOCUS_OFF:
                strategy = HYConstant.AudioLoudspeakerStatusStrategy.KStatusForceOff;
                break;
            default:
                break;
        }

        HYSDK.getInstance().setLoudspeakerStatus(strategy);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.AppForeGround event) {
        // The event reports foreground, but the SDK call takes a background flag, so the value is
        // negated.
        HYSDK.getInstance().onAppBackground(!event.isForeGround);
    }

    public void releaseLivePlayer() {
        // Publishing is stopped before the publisher is released: the module's start() stops the
        // audio publish and its stop() releases the publisher.
        mLivePublisherModule.start();
        mLivePublisherModule.stop();
        mMicPlayerModule.stopPlay();
        mLivePlayerModule.setAutoRestart(0L, true);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> event) {
        // Only a change to available triggers a refresh; losing the network does nothing here.
        if (event.newValue) {
            updateUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(EventLogin.LoginSuccess event) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnonymousLoginSuccess(EventLogin.AnonymousLoginSucc event) {
        updateUserInfo();
    }

    /**
     * Runs updateUserInfo again 3 seconds later on the component's handler thread. updateUserInfo
     * first removes any pending retry, so at most one stays queued.
     */
    private void retryUpdateUserInfo() {
        mHandler.postDelayed(mRetryRunnable, 3000);
    }

    public Runnable mRetryRunnable = new Runnable() {
        @Override
        public void run() {
            updateUserInfo();
        }
    };

    @Override
    public void onStart() {
        // The handler thread must exist before initHYSDK and the modules, since they all post to
        // it.
        mHandler = KHandlerThread.newThreadHandler(TAG);
        initHYSDK();
        mLivePlayerModule = new LivePlayerModule(mHandler);
        mLivePlayerUI = new LivePlayerUI();
        mMicPlayerModule = new MicPlayerModule(mHandler);
        mLivePublisherModule = new LivePublisherModule(mHandler);
        // Copy-on-write lets the background callbacks loop over listeners while others register or
        // unregister.
        mChangeBgListenerList = new CopyOnWriteArrayList<>();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pending retries and module messages are dropped before the looper quits. The handler
        // cannot be used after this point.
        super.onStop();
        mHandler.removeCallbacksAndMessages(null);
        mHandler.getLooper().quit();
    }

    /**
     * The uid is captured before the asynchronous token request, so the token is paired with the
     * uid it was requested for. An empty token or an error still sets user info with an empty
     * token, and then a retry is scheduled.
     */
    public void updateUserInfo() {
        // Cancels any queued retry so that repeated triggers such as login plus network do not
        // stack up.
        mHandler.removeCallbacks(mRetryRunnable);
        final long loginUid = getLoginUid();
        HYTokenManager.getInstance().requestToken(System.currentTimeMillis(), new HYTokenManager.OnGetTokenListener() {
            @Override
            public void onResponse(String s) {
                setUserInfo(loginUid, s);
                if (FP.empty(s)) {
                    retryUpdateUserInfo();
                }
            }

            @Override
            public void onError(DataException e) {
                setUserInfo(loginUid, "");
                retryUpdateUserInfo();
            }
        });
    }

    private String getAppLogPath() {
        return KLogMgr.getLogDir();
    }

    /**
     * Synchronized on the component because setUserInfo can call it again from a callback thread.
     * That way two init passes never run interleaved.
     */
    private void initHYSDK() {
        synchronized (this) {
            KLog.info(TAG, "initHYSDK");
            String path = getAppLogPath();

            if (isBgMaskCombineFilter()) {
                // The filter and the start-time map are created once and kept across later init
                // passes.
                if (mChangeFilter == null) {
                    mChangeFilter = new HuYaBgMaskCombineFilter();
                    mChangeFilter.setBgChangeListener(this);
                    mChangBgStartTimeList = new SparseArray<>();
                }
                HYSDK.getInstance().addFilter(mChangeFilter);
            }

            String guid = ServiceCenter.getService(IHal.class).getGuid();
            // Only a successful init configures OMX and fetches user info. After a failure, the
            // next setUserInfo, triggered by a login or network event, runs this method again.
            mHasInitHYSDK = ServiceCenter.getService(IPlayerModule.class).init(ArkValue.gContext, getAppKey(),
                    guid, path, new HYConstant.SignalClientInfo(WupHelper.getHuYaUA(),
                            WupHelper.getHuYaAppSrc(),
                            ArkValue.isTestEnv() ? HYConstant.RunEnvType.domesticDebug : HYConstant.RunEnvType.domesticOfficial,
                            false), new HYConstant.MonitorReportInfo("huya", "https://statwup.dallevex.com", "https://configapi.dallevex.com"), new IPlayerInitListener() {
                        @Override
                        public void onAudioPlaybackData(int dataType, long timestamp, byte[] bytes) {
                            if (mAudioDataListener != null) {
                                mAudioDataListener.onAudioData(dataType, timestamp, bytes);
                            }
                        }

                        @Override
                        public void onHYStreamServerTimeSync(long presentationTimeNs, long serverTimeMs) {
                            if (mPlayerInitListener != null) {
                                mPlayerInitListener.onHYStreamServerTimeSync(presentationTimeNs, serverTimeMs);
                            }
                        }

                        @Override
                        public void onLoginVerify(int i) {
                            KLog.info(TAG, "onLoginVerify code=%d", i);
                            // Codes 1 and 3 start a fresh token fetch; any other code is only
                            // logged.
                            if (i == 1 || i == 3) {
                                updateUserInfo();
                            }
                        }

                        @Override
                        public void onNoAvailableVPInfo(int channelType, long uSubChannelId, long subChannelId, int appId) {
                            KLog.info(TAG, "onNoAvailableVPInfo uid=%d, sid=%d, vpType=%d", uSubChannelId, subChannelId, appId);
                            NetworkUtils.isNetworkAvailable();
                        }

                        @Override
                        public void onMediaSdkReady(long l, long l1, int i) {

                        }

                    });

            if (mHasInitHYSDK) {
                LiveOMXConfig.init();
                updateUserInfo();
            } else {
                KLog.error(TAG, "initHYSDK error");
            }

            // The delegate only relays calls: each stream request is registered with the SDK
            // signal stream manager.
            if (!mHasSetP2pDelegate) {
                final P2pPushDelegate p2pPushDelegate = new P2pPushDelegate() {

                    @Override
                    public void removeSignalStreamReq(String streamId) {
                        HYSignalStreamManager.removeSignalStreamReq(streamId);
                    }


                    @Override
                    public void addSignalStreamReq(String streamId, long timeoutSec, final P2pPushListener p2pPushListener) {
                        // Wraps the caller's P2pPushListener in the SDK adapter, so stream data
                        // and request status reach that listener unchanged.
                        HYSignalStreamManager.addSignalStreamReq(streamId, timeoutSec, new HYSignalStreamManagerListenerAdapter() {
                            @Override
                            public void onSignalStreamData(String streamId, long ts, Vector<byte[]> pcm, int lossCnt) {
                                KLog.debug("onCdnStreamData", "streamName = %s, lossCnt = %s", streamId, lossCnt);
                                p2pPushListener.onPushMessage(streamId, ts, pcm, lossCnt);
                            }

                            @Override
                            public void onSignalStreamReqStatus(String streamId, long timeoutSec, int status) {
                                p2pPushListener.onSignalStreamReqStatus(streamId, timeoutSec, status);
                                if (status == 0)
                                    KLog.info(TAG, "onCdnStreamReqStatus status = %s", status);
                            }
                        });
                    }
                };

                ServiceCenter.getService(IHal.class).setP2pPushDelegate(p2pPushDelegate);
                mHasSetP2pDelegate = true;
            }
        }
    }

    private void setSmartCardName(String name) {
        HYSDK.getInstance().setSmartCardName(name);
    }

    /**
     * Makes sure init has been attempted before the uid and token are passed to the SDK.
     */
    private void setUserInfo(long uid, String token) {
        KLog.info(TAG, "setUserInfo mHasInitHYSDK=%b", mHasInitHYSDK);
        if (!mHasInitHYSDK) {
            initHYSDK();
        }

        HYSDK.getInstance().setUserInfo(uid, token);
    }

    /**
     * Reads the test or production meta-data key once, depending on the environment, and keeps the
     * result in mAppId for later calls.
     */
    public int getAppKey() {
        if (mAppId == 0) {
            if (ArkValue.isTestEnv()) {
                mAppId = ResourceUtils.getIntMetaValue(BaseApp.gContext, "HY_MEDIA_APP_ID_TEST", TEST_APP_KEY);
            } else {
                mAppId = ResourceUtils.getIntMetaValue(BaseApp.gContext, "HY_MEDIA_APP_ID", APP_KEY);
            }
        }

        return mAppId;
    }

    public HYVideoEncConfig[] getEncConfigs(Map<String, String> players) {
        return HYSDK.getInstance().getEncConfigs(players);
    }

    /**
     * Uses the logged-in uid if logged in, otherwise the anonymous uid. If that gives 0, it falls
     * back to the last uid, which may also be 0.
     */
    private long getLoginUid() {
        long uid = 0;
        if (ServiceCenter.getService(ILoginModule.class).isLogin()) {
            uid = ServiceCenter.getService(ILoginModule.class).getUid();
        } else {
            uid = ServiceCenter.getService(ILoginModule.class).getAnonymousUid();
        }
        if (uid == 0) {
            uid = ServiceCenter.getService(ILoginModule.class).getLastUid();
        }

        KLog.info(TAG, "getLoginUid uid=%d", uid);
        return uid;
    }


    /**
     * Passes true as the default value to the meta-data lookup for BG_MASK_COMBINE_FILTER.
     */
    private boolean isBgMaskCombineFilter() {
        return ResourceUtils.getBoolMetaValue(BaseApp.gContext, "BG_MASK_COMBINE_FILTER", true);
    }

    /**
     * Ignores a listener that is already present, as judged by the list's contains check.
     */
    public void registerChangeBgListener(ILivePlayerBgChangeListener listener) {
        if (!mChangeBgListenerList.contains(listener)) {
            mChangeBgListenerList.add(listener);
        }
    }

    /**
     * Does nothing when the filter is disabled. Otherwise the bitmap cache is cleared before the
     * filter's own resources.
     */
    public void removeMaskInfo() {
        if (mChangeFilter != null) {
            BitmapUtil.clearBitmapCache();
            mChangeFilter.clearResource();
        }
    }

    /**
     * On failure, listeners get onBgImageChanged, and the report carries the position and reason
     * but no delay.
     */
    @Override
    public void onChangeBgFail(int bgPosition, String reason, boolean popupToast) {
        KLog.debug(TAG, "ChangeBgFail:%s", reason);
        mAiBgIndex = bgPosition;
        for (ILivePlayerBgChangeListener listener : mChangeBgListenerList) {
            listener.onBgImageChanged(bgPosition, reason, popupToast);
        }
        JsonObject obj = new JsonObject();
        obj.addProperty(EVENT_AI_BG_POSITION_KEY, bgPosition);
        obj.addProperty(EVENT_AI_BG_REASON_KEY, reason);
        ServiceCenter.getService(IReportModule.class).event(BACKGROUND_PUSH_FAIL_EVENT_Id, obj);
    }

    @Override
    public void onChangeBgSuccess(int bgPosition, boolean popupToast) {
        KLog.debug(TAG, "ChangeBgSuccess");
        mAiBgIndex = bgPosition;
        for (ILivePlayerBgChangeListener listener : mChangeBgListenerList) {
            listener.onBgVisibilityChanged(bgPosition, popupToast);
        }
        // The delay is the current time minus the start recorded by changeBgStart for this
        // position. For example, a start at 1000 ms and success at 1350 ms give 350. changeBgStart
        // must have run for this position first.
        long delay = System.currentTimeMillis() - mChangBgStartTimeList.get(bgPosition);
        JsonObject obj = new JsonObject();
        obj.addProperty(EVENT_AI_BG_POSITION_KEY, bgPosition);
        obj.addProperty(EVENT_AI_BG_DELAY_KEY, delay);
        ServiceCenter.getService(IReportModule.class).event(BACKGROUND_PUSH_SUCCESS_EVENT_Id, obj);
        KLog.info(TAG, "onChangeBgSuccess bgPosition:%s delay:%s", bgPosition, delay);
    }

    /**
     * Called by changeBgStart after the start time is recorded. Both arguments are passed
     * unchanged to each listener's onBgChanged.
     */
    public void onChangeBgStart(int fromType, int toType, boolean popupToast) {
        KLog.debug(TAG, "onChangeBgStart");
        for (ILivePlayerBgChangeListener listener : mChangeBgListenerList) {
            listener.onBgChanged(fromType, toType, popupToast);
        }
    }

    public int onBgSelectIndex() {
        return mAiBgIndex;
    }

    public void unRegisterChangeBgListener(ILivePlayerBgChangeListener listener) {
        mChangeBgListenerList.remove(listener);
    }

    /**
     * Only stores the listener; unlike playback recording, it makes no SDK call.
     */
    public void startFreqAudioData(ILivePlayerFreqAudioDataListener listener) {
        mFreqAudioDataListener = listener;
    }

    public void stopFreqAudioData() {
        mFreqAudioDataListener = null;
    }

    /**
     * The listener is set before recording starts, so the first frames, which arrive through
     * onAudioPlaybackData, reach it. stopPlaybackAudioRecord uses the reverse order.
     */
    public void startPlaybackAudioRecord(ILivePlayerAudioDataListener listener) {
        mAudioDataListener = listener;
        HYSDK.getInstance().startPlaybackAudioRecord();
    }

    public void stopPlaybackAudioRecord() {
        HYSDK.getInstance().stopPlaybackAudioRecord();
        mAudioDataListener = null;
    }

    /**
     * Returns six values in a fixed order: Wi-Fi frequency, link speed, RSSI, RSRP, SINR and SINR
     * type. Callers read them by position.
     */
    public List<Integer> getNetworkSignalStrengths() {
        return Arrays.asList(HYSDK.getInstance().getWifiFrequency(),
                HYSDK.getInstance().getWifiLinkSpeed(),
                HYSDK.getInstance().getRssi(),
                HYSDK.getInstance().getRsrp(),
                HYSDK.getInstance().getSinr(),
                HYSDK.getInstance().getSinrType());
    }

    @Override
    public void registerIPlayerInitListener(IPlayerInitListener listener) {
        mPlayerInitListener = listener;
    }

    /**
     * Clears the single slot regardless of which listener is passed.
     */
    public void unregisterIPlayerInitListener(IPlayerInitListener listener) {
        mPlayerInitListener = null;
    }
}
