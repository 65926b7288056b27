/*
 * Process-wide entry point that sets up SDK configuration and hands out device controls for cloud
 * game sessions. init must run before launchGame or connectByCode. Both of those check the network
 * and refuse while the current control is still connected. launchGame asks DeviceRequester for a
 * device and, from its callback, creates either the current control (code 1000) or a single
 * pending queued control (code 1003). reattachDevice later connects that pending control through
 * SessionManager, and queue updates with codes 1007 or 1008 promote or drop it. Device info is
 * loaded once per game id and cached.
 */
package com.yd.yunapp.gameboxlib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import yunapp.gamebox.ConnectCode;
import yunapp.gamebox.ConnectRequest;
import yunapp.gamebox.DeviceControlImpl;
import yunapp.gamebox.DeviceInfo;
import yunapp.gamebox.DeviceInfoLoader;
import yunapp.gamebox.DeviceRequester;
import yunapp.gamebox.DeviceSession;
import yunapp.gamebox.EventReporter;
import yunapp.gamebox.NetworkUtils;
import yunapp.gamebox.SandboxDeviceInfoLoader;
import yunapp.gamebox.SdkConfig;
import yunapp.gamebox.SdkFlags;
import yunapp.gamebox.SessionManager;
import yunapp.gamebox.TaskExecutor;

/**
 * 向外提供服务的总入口
 */
public class GameBoxManager implements APICallback {
    static {
        // 触发 SdkFlags 的类初始化
        boolean unused = SdkFlags.enabled;
    }

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile GameBoxManager instance;

    /**
     * 上下文
     */
    private Context appContext;

    /**
     * 标识当前SDK是否已初始化
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private SessionManager sessionManager = null;

    /**
     * Volatile because it is assigned from requester callbacks and from the TaskExecutor thread,
     * and read by launch calls on other threads.
     */
    private volatile DeviceControl currentControl;

    /**
     * Holds at most one queued control; a second queued launch is rejected with -1009 while this
     * is set.
     */
    private DeviceControl pendingControl;

    private String sessionId;

    private MemberLevel memberLevel = MemberLevel.NORMAL;

    /**
     * Guards the one-time start of config fetch, session manager and executor; later init calls
     * still rerun SdkConfig.setup and update sandboxMode.
     */
    private boolean initDone = false;
    private DeviceRequester requestLoader;


    /**
     * Selects the sandbox or normal device info loader and is passed to every control created
     * here.
     */
    private volatile boolean sandboxMode;
    private Map<String, String> extraParams;

    /**
     * Keyed by game id; concurrent because it is filled from requester callbacks and from the
     * executor thread.
     */
    private Map<Integer, DeviceInfo> controlCache;


    private GameBoxManager(Context context) {
        // Only the application context is kept, so the singleton does not hold an Activity alive.
        appContext = context.getApplicationContext();
        requestLoader = new DeviceRequester(context);
        sessionManager = SessionManager.getInstance();
        this.controlCache = new ConcurrentHashMap<>();

        this.extraParams = new HashMap<>();

    }

    /**
     * Once an instance exists, the context passed by later callers is ignored.
     */
    public static GameBoxManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GameBoxManager.class) {
                if (instance == null) {

                    instance = new GameBoxManager(context);
                }
            }
        }
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void init(String appKey, String clientId, String devId) {
        // This overload always enables sandbox mode.
        init(appKey, clientId, devId, true);
    }

    /**
     * SDK初始化，请尽量在使用之前初始化
     *
     * @param appId   获取到的AppId
     * @param uid     当前登录账号的id
     * @param channel 渠道，为空时使用默认值
     */
    public void init(String appId, String uid, String channel, boolean sanboxMode) {
        // A null or empty channel becomes the default before it reaches both SdkConfig.setup and
        // fetchConfig.
        if (TextUtils.isEmpty(channel)) {
            channel = "bdwm";
        }
        this.sandboxMode = sanboxMode;
        // 1.进行基本参数配置
        SdkConfig.setup(appId, uid, channel, sanboxMode);
        // Repeated init calls skip this block, so the executor and session manager are started
        // only once.
        if (!initDone) {
            // 2.获取必要的配置信息
            SdkConfig.fetchConfig(channel);
            sessionManager.init(appContext);
            TaskExecutor.getInstance().start();
            initialized.set(true);
            initDone = true;

        }

    }


    private void checkInitialized() {
        if (!initialized.get()) {
            // Thrown before any network check, so launch and connect calls made before init fail
            // fast.
            throw new IllegalStateException("SDK not initialized, please call 'init' method first");
        }
    }


    /**
     * 启动游戏，不支持排队
     *
     * @param gameInfo 要启动的游戏信息
     * @param control  返回的控制从设备接口
     */
    public void launchGame(@NonNull GameInfo gameInfo, @NonNull APICallback<DeviceControl> control) {
        // Delegates with queuing disabled, so a queued response is never requested.
        launchGame(gameInfo, false, control);
    }

    /**
     * 启动游戏，支持排队
     *
     * @param gameInfo      要启动的游戏信息
     * @param supportQueued 是否支持排队，如果支持排队，排队时回调码为1003
     * @param control       返回的控制从设备接口，可能为空，可能为正在请求的
     */
    public void launchGame(@NonNull GameInfo gameInfo, boolean supportQueued, @NonNull APICallback<DeviceControl> control) {
        launchGame(gameInfo, supportQueued, null, control);
    }

    public void launchGame(@NonNull final GameInfo gameInfo, boolean supportQueued, HashMap<String, String> extParams, @NonNull final APICallback<DeviceControl> control) {
        checkInitialized();

        // Codes returned here: -1002 no network, -1005 already connected, -1001/-1003/-1004
        // requester failures, -1007 no device info, -1009 another launch already queued, 1000
        // launched, 1003 queued.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            control.onAPICallback(null, -1002);
            return;
        }

        // A current control that is still connected blocks a new launch with -1005. A null or
        // disconnected control does not block it.
        if (currentControl != null && currentControl.isConnected()) {
            control.onAPICallback(null, -1005);
            return;
        }
        // Reported before the request, so attempts are counted even when they fail.
        EventReporter.report(appContext, "prpgp", gameInfo.gameName);


        // Start time for the elapsed-milliseconds value reported on success.
        final long time = System.currentTimeMillis();
        requestLoader.requestDevice(sandboxMode, DeviceSession.Type.GAME, String.valueOf(gameInfo.gameId), supportQueued, extParams, new DeviceRequester.Callback() {
            @Override
            public void onFailure(int errorCode) {
                EventReporter.report(appContext, "game", "prpgpf", gameInfo.gameName, errorCode);
                // Maps requester failure codes to API codes: 1 gives -1001, 2 gives -1003, and
                // anything else, such as 5, gives -1004.
                switch (errorCode){
                    case 1:
                        control.onAPICallback(null ,-1001);
                        break;
                    case 2:
                        control.onAPICallback(null ,-1003);
                        break;
                    default:
                        control.onAPICallback(null ,-1004);
                        break;
                }
            }

            @Override
            public void onSuccess(DeviceSession session) {
                // Without device info for the game, no control is created and the caller gets
                // -1007.
                DeviceInfo deviceInfo = getOrCreateControl(gameInfo.gameId);
                if (deviceInfo == null) {
                    control.onAPICallback(null, -1007);
                    return;
                }
                EventReporter.report(appContext, "gadt", gameInfo.gameName, System.currentTimeMillis() - time);
                // Replaces any previous current control; the last argument false marks the control
                // as not queued, unlike the pending control below.
                currentControl = new DeviceControlImpl(appContext, deviceInfo, session, sandboxMode, false);
                control.onAPICallback(currentControl, 1000);
            }

            @Override
            public void onQueued(DeviceSession session) {
                // 只能有一个排队进入
                if (pendingControl != null) {
                    control.onAPICallback(null, -1009);
                } else {
                    DeviceInfo deviceInfo = getOrCreateControl(gameInfo.gameId);
                    if (deviceInfo == null) {
                        control.onAPICallback(null, -1007);
                        return;
                    }
                    // The control is created queued (last argument true) and is not registered or
                    // connected until reattachDevice runs.
                    pendingControl = new DeviceControlImpl(appContext, deviceInfo, session, sandboxMode, true);
                    control.onAPICallback(pendingControl, 1003);
                }
            }
        });

    }

    /**
     * 重新绑定排队中的设备
     *
     * @param gameInfo       绑定的游戏信息
     * @param rebuildSession 连接请求参数
     * @param queueRank      获取当前排队状态
     * @return 是否存在与该游戏对应的排队中的设备
     */
    public boolean reattachDevice(GameInfo gameInfo, int rebuildSession, APICallback<QueueRankInfo> queueRank, HashMap<String, Object> config) {
        // Matches only when a pending control exists and belongs to the same game id; a null
        // gameInfo returns false.
        if (null != pendingControl && gameInfo != null && pendingControl.getDeviceInfo().getGameId() == gameInfo.gameId) {
            pendingControl.queryQueueRank(queueRank);
            // This manager also subscribes to queue updates, so onAPICallback can promote or drop
            // the pending control.
            pendingControl.queryQueueRank(this);
            // Registered before connecting so session events reach the control from the start.
            sessionManager.register(pendingControl);
            // The cache entry was filled when the pending control was created in onQueued.
            DeviceInfo dev = controlCache.get(gameInfo.gameId);
            ConnectRequest info = new ConnectRequest(dev,
                    pendingControl.getSession(),
                    rebuildSession
            );
            // config is null when called through resumeGame.
            sessionManager.connect(info ,pendingControl.getSession().getConnectInfo(), config);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重新绑定排队中的设备
     *
     * @param gameInfo       游戏
     * @param rebuildSession 连接请求参数
     * @param queueRank      获取当前排队状态
     * @return 是否存在与该游戏对应的排队中的设备
     */
    public boolean resumeGame(GameInfo gameInfo, int rebuildSession, APICallback<QueueRankInfo> queueRank) {
        return reattachDevice(gameInfo, rebuildSession, queueRank, null);
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public MemberLevel getMemberLevel() {
        return memberLevel;
    }

    /**
     * 断开连接并释放排队中的设备控制
     */
    public void releaseSession() {
        // Disconnects the session and forgets the pending control; currentControl is not changed
        // here.
        sessionManager.disconnect();
        sessionManager.unregister(pendingControl);
        pendingControl = null;
    }


    /**
     * Receives queue rank results requested in reattachDevice and casts the data to QueueRankInfo.
     */
    @Override
    public void onAPICallback(Object data, int code) {
        onQueueUpdate((QueueRankInfo) data, code);
    }


    public void onQueueUpdate(QueueRankInfo info, int code) {
        // Code 1007 moves the pending control to current, 1008 discards it, and any other code
        // changes nothing.
        if (code == 1007) {
            currentControl = pendingControl;
            pendingControl = null;
        } else if (code == 1008) {
            pendingControl = null;
        }

    }


    /**
     * 获取游戏对应的设备信息，优先使用缓存
     */
    @Nullable
    private DeviceInfo getOrCreateControl(@NonNull int gameId) {
        // A cache hit skips loading; a null load result is not cached, so the next call for that
        // game retries.
        DeviceInfo info = controlCache.get(gameId);
        if (info == null) {
            // 初始化信息缓存
            if (sandboxMode) {
                info = SandboxDeviceInfoLoader.load(appContext, gameId);
            } else {
                info = DeviceInfoLoader.load(appContext, gameId);
            }
            if (info == null) {
                return null;
            }
            controlCache.put(gameId, info);
        }
        return info;
    }

    public void connectByCode(String extra, @NonNull final APICallback<DeviceControl> control) {
        checkInitialized();

        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            control.onAPICallback(null, -1002);
            return;
        }

        // Parsed before the connection check, but a null or invalid code is only reported as -1010
        // after that check passes.
        final ConnectCode session = ConnectCode.parse(extra);
        if (currentControl != null && currentControl.isConnected()) {
            control.onAPICallback(null, -1005);
            return;
        }

        if (session == null || !session.isValid()) {
            control.onAPICallback( null , -1010);
            return;
        }
        // Device info loading runs off the caller's thread, so the callback below arrives on the
        // executor thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 初始化信息缓存
                DeviceInfo info = getOrCreateControl(session.getGameId());
                if (info == null) {
                    control.onAPICallback(null, -1007);
                    return;
                }
                // A fresh session carrying only the token from the connect code.
                DeviceSession s = new DeviceSession();
                s.setToken(session.getToken());
                currentControl = new DeviceControlImpl(appContext, info, s, sandboxMode, false);
                control.onAPICallback(currentControl, 1000);
            }
        });

    }


}
