/*
 * Keeps one dynamic-configuration client per tag. Each client fetches a params map and an
 * experiment map from the ConfigCenter service, caches both as JSON in per-tag SharedPreferences,
 * and hands them to registered listeners. A fetch is started by queryDynamicConfig, by FreqTask
 * ticks arriving in doWork, and by long-link push notices; push notices are filtered by app
 * version and then delayed by a random amount. Listener registration, request params, poll
 * toggling, init and the applying of results all go through postToMainThread, while the getters
 * lazily load the cached config under per-config locks. In test mode, params come from a separate
 * cached copy, and server params and request errors are not passed to listeners.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.google.gson.reflect.TypeToken;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.AbsConditionCallback;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.dynamicconfig.protocol.ConfigCenter;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.dynamicconfig.utils.CallbackManager;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;
import com.dallevex.mtp.dynamicconfig.utils.FreqTask;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class DynamicConfigManager implements IDynamicConfigManager, FreqTask.Callback {
    /**
     * Holds the non-default instances, keyed by the exact tag string. The "default" tag, in any
     * letter case, skips this map and uses InstanceHolder.
     */
    public static Map<String, IDynamicConfigManager> instances = new ConcurrentHashMap();
    /**
     * Poll period in milliseconds (600000 is ten minutes). It is used both as the first delay and
     * as the interval whenever polling is restarted.
     */
    public long pollInterval;
    public String tag;
    /**
     * Replaced as a whole by applyParamsConfig. It is volatile so that the unlocked null check in
     * getParamsConfig sees a fully built object written by another thread.
     */
    public volatile IParamsConfig paramsConfig;
    /**
     * Taken only while the first lazy load runs in getParamsConfig. Later replacements in
     * applyParamsConfig do not take this lock.
     */
    public Object paramsLock;
    public CallbackManager<IDataConfigListener> callbackManager;
    /**
     * Records whether polling is wanted, so setPollEnable starts or stops the FreqTask only on a
     * real change. It starts as true, but the task is first started by queryDynamicConfig.
     */
    public boolean pollEnabled;
    public FreqTask freqTask;
    public Handler mainHandler;
    public SharedPreferences expPrefs;
    public SharedPreferences paramsPrefs;
    public final Random random;
    /**
     * Fixed in the constructor. When true, getParamsConfig serves testParamsConfig, and params
     * from prefs or the server, as well as request errors, are not delivered to listeners.
     */
    public boolean testMode;
    public NetBroadcastReceiver netReceiver;
    /**
     * Test-mode params. They are built with null prefs, so they are not backed by paramsPrefs.
     */
    public volatile IParamsConfig testParamsConfig;
    public Object testParamsLock;
    public volatile IExperimentConfig experimentConfig;
    public Object experimentLock;
    /**
     * Set only at the end of a successful doInit. This keeps the request params, the network
     * receiver and the push listener from being set up more than once.
     */
    public volatile boolean initialized;
    /**
     * System keys that doInit and requestConfig fill in; setRequestParam rejects callers that try
     * to set them.
     */
    public static final HashSet<String> reservedKeys = new HashSet<>();
    /**
     * Sent as mpVariable on every request. It holds both the reserved system keys and the keys set
     * by callers.
     */
    public Map<String, String> requestParams;
    /**
     * 数据拉取成功，通知监听者时，标记使用何处的tag，用于区分多实例
     */
    public String logTag;
    /**
     * 通知listener时用于分发数据的executor，为空时在当前线程直接分发
     */
    public Executor executor;
    /**
     * 决定轮询是否执行以及是否通知监听者
     */
    public volatile AbsConditionCallback conditionCallback;


    /**
     * 初始化相关的参数
     */
    public InitCallback initCallback;

    // 由系统填写的请求参数，调用方不能覆盖
    static {
        reservedKeys.add("platform");
        reservedKeys.add("android_version");
        reservedKeys.add("android_product");
        reservedKeys.add("android_brand");
        reservedKeys.add("android_manu");
        reservedKeys.add("android_model");
        reservedKeys.add("android_release");
        reservedKeys.add("android_app_version");
        reservedKeys.add("android_hotfix_ver");
        reservedKeys.add("deviceId");
    }


    /**
     * Used only by InstanceHolder, so the default instance is built with a null tag.
     */
    private DynamicConfigManager() {
        this(null);
    }

    public DynamicConfigManager(String tag) {
        this.pollInterval = 600000;
        this.random = new Random(System.nanoTime());
        this.testParamsLock = new Object();
        this.experimentLock = new Object();
        this.paramsLock = new Object();

        this.tag = tag;
        this.callbackManager = new CallbackManager<IDataConfigListener>();
        // Needs pollInterval to be set first. This object is the FreqTask.Callback, so ticks
        // arrive in doWork.
        this.freqTask = new FreqTask(this.pollInterval, this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // setHandler is static, so each new instance sets the handler shared by all FreqTasks to a
        // fresh main-looper Handler.
        FreqTask.setHandler(mainHandler);
        this.pollEnabled = true;
        this.initialized = false;
        requestParams = new HashMap();
        logTag = "DynamicConfigManager";
        testMode = DynamicConfigUtils.isTestMode(tag);
    }

    public static IDynamicConfigManager getInstance() {
        return getInstance("default");
    }

    /**
     * A null tag and any letter case of "default" both map to the holder singleton. Other tags are
     * created at most once, under the instances lock, so concurrent callers with the same tag get
     * the same object; tags that differ only in letter case are separate instances.
     */
    public static IDynamicConfigManager getInstance(String tag) {
        if (tag == null) {
            tag = "default";
        }
        if ("default".equalsIgnoreCase(tag)) {
            return InstanceHolder.getInstance();
        }
        synchronized (instances) {
            if (!instances.containsKey(tag)) {
                instances.put(tag, new DynamicConfigManager(tag));
            }
            return instances.get(tag);
        }
    }

    /**
     * Static accessors that let RemoveListenerTask and RequestParamTask reach this instance's
     * state.
     */
    public static CallbackManager getCallbackManager(DynamicConfigManager manager) {
        return manager.callbackManager;
    }

    public static HashSet getReservedKeys() {
        return reservedKeys;
    }

    public static Map getRequestParams(DynamicConfigManager manager) {
        return manager.requestParams;
    }

    @Override
    public void setLogTag(String logTag) {
        // A null or empty value leaves the previous tag in place, which starts as
        // "DynamicConfigManager".
        if (!TextUtils.isEmpty(logTag)) {
            this.logTag = logTag;
        }
    }

    @Override
    public void setPollEnable(final boolean isPollEnable) {
        // Runs on the main thread, so reads and writes of pollEnabled by this method all happen
        // there.
        postToMainThread(new Runnable() {
            public void run() {
                MTPApi.LOGGER.info("DynamicConfigManager", "setPollEnable isPollEnable=" + DynamicConfigManager.this.pollEnabled + ";enable=" + isPollEnable);
                // 未开始进行轮询操作，现在触发新的轮询请求
                if (isPollEnable && !DynamicConfigManager.this.pollEnabled) {
                    FreqTask f = DynamicConfigManager.this.freqTask;
                    // A delay of 0 means that turning polling back on fetches at once, then again
                    // every pollInterval.
                    f.setDelayAndInterval(0, DynamicConfigManager.this.pollInterval);
                    f.start();
                    MTPApi.LOGGER.info("DynamicConfigManager", "setPollEnable mFreqTask start interval=" + DynamicConfigManager.this.pollInterval);
                } else if (!isPollEnable && DynamicConfigManager.this.pollEnabled) {
                    DynamicConfigManager.this.freqTask.stop();
                    MTPApi.LOGGER.info("DynamicConfigManager", "setPollEnable mFreqTask stop");
                }
                // Stored even when nothing changed; for example, enabling while already enabled
                // only rewrites true.
                DynamicConfigManager.this.pollEnabled = isPollEnable;
            }
        });
    }

    @Override
    public void setRequestParam(final String key, final String value) {
        postToMainThread(new Runnable() {
            public void run() {
                // A null or empty key or value is ignored without any log. A reserved key is
                // logged and dropped. Otherwise a later value for the same key replaces the
                // earlier one.
                if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                    if (reservedKeys.contains(key)) {
                        MTPApi.LOGGER.warn("DynamicConfigManager", "setRequestParam key=" + key + " has been existed and aborted");
                    } else {
                        requestParams.put(key, value);
                    }
                }
            }
        });
    }

    @Override
    public void init(final InitCallback callback) {
        // Stored right away, not in the posted task, so requestConfig can read the device id and
        // user info even before doInit has run.
        this.initCallback = callback;
        postToMainThread(new Runnable() {
            public void run() {
                doInit(callback);
            }
        });
    }

    @Override
    public IParamsConfig getParamsConfig() {
        if (testMode) {
            if (this.testParamsConfig == null) {
                synchronized (this.testParamsLock) {
                    if (this.testParamsConfig == null) {
                        // When the cached JSON parses, loadTestParamsConfigFromLocal sets
                        // testParamsConfig directly, so the null check below then passes.
                        loadTestParamsConfigFromLocal();
                    }
                    if (this.testParamsConfig == null) {
                        // Empty fallback without prefs, so later calls do not try to load again.
                        this.testParamsConfig = new ParamsConfig(new HashMap(), null);
                    }
                }
            }
            return this.testParamsConfig;
        }
        if (this.paramsConfig == null) {
            synchronized (this.paramsLock) {
                if (this.paramsConfig == null) {
                    // This loader does not set paramsConfig itself; it posts applyParamsConfig.
                    // Called on the main thread, the post runs inline and paramsConfig is set
                    // here. Called from any other thread, the empty fallback below is returned
                    // first and is replaced once the posted task runs.
                    loadParamsConfigFromLocal();
                }
                if (this.paramsConfig == null) {
                    // Backed by paramsPrefs, which is still null if no Context was available.
                    this.paramsConfig = new ParamsConfig(new HashMap(), this.paramsPrefs);
                }
            }
        }
        return this.paramsConfig;
    }

    @Override
    public IExperimentConfig getExperimentConfig() {
        if (this.experimentConfig == null) {
            synchronized (this.experimentLock) {
                if (this.experimentConfig == null) {
                    // Works like the params loader: the cached map reaches experimentConfig
                    // through the posted applyExperimentConfig, not by a direct assignment.
                    loadExperimentConfigFromLocal();
                }
                if (this.experimentConfig == null) {
                    this.experimentConfig = new ExperimentConfig(new HashMap(), this.expPrefs);
                }
            }
        }
        return this.experimentConfig;
    }

    @Override
    public void doWork(String name, int id) {
        if (this.conditionCallback != null && !this.conditionCallback.shouldPoll()) {
            MTPApi.LOGGER.info("DynamicConfigManager", "curernt poll do work is optimized");
        } else {
            MTPApi.LOGGER.info("DynamicConfigManager", "do work success");
            requestConfig();
        }
    }

    @Override
    public void addListener(final IDataConfigListener listener) {
        postToMainThread(new Runnable() {
            public void run() {
                DynamicConfigManager.this.callbackManager.add(listener);
            }
        });
    }

    @Override
    public void queryDynamicConfig() {
        if (!this.initialized) {
            MTPApi.LOGGER.error("DynamicConfigManager", "queryDynamicConfig fail no init");
        }
        requestConfig();
        MTPApi.LOGGER.info("DynamicConfigManager", "queryDynamicConfig exec isPollEnable=" + this.pollEnabled);
        if (this.pollEnabled) {
            FreqTask f = this.freqTask;
            f.setDelayAndInterval(this.pollInterval, this.pollInterval);
            f.start();
        }
    }

    /**
     * Opens the per-tag prefs the first time a Context is available (mode 0, private). Returns
     * false and leaves expPrefs null while there is no Context.
     */
    public final boolean initExpPrefs() {
        Context ctx = getContext();
        if (!(ctx == null || this.expPrefs != null)) {
            this.expPrefs = ctx.getSharedPreferences(DynamicConfigUtils.getPrefsName("expprefs", this.tag), 0);
        }
        if (this.expPrefs == null) {
            MTPApi.LOGGER.error("DynamicConfigManager", "mExpPrefs init fail,mExpPrefs is null");
            return false;
        }
        return true;
    }

    /**
     * Same as initExpPrefs, for the params prefs file.
     */
    public final boolean initParamsPrefs() {
        Context ctx = getContext();
        if (!(ctx == null || this.paramsPrefs != null)) {
            this.paramsPrefs = ctx.getSharedPreferences(DynamicConfigUtils.getPrefsName("paramsprefs", this.tag), 0);
        }
        if (this.paramsPrefs == null) {
            MTPApi.LOGGER.error("DynamicConfigManager", "mParamsPrefs init fail,mParamsPrefs is null");
            return false;
        }
        return true;
    }

    /**
     * Reports a missing Context but still returns null, so callers have to handle null.
     */
    public final Context getContext() {
        Context context = MTPApi.CONTEXT.getContext();
        if (context == null) {
            MTPApi.ERROR_REPORTER.report("should call MTPApi.setContextApi() firstly");
        }
        return context;
    }

    /**
     * Runs at most once. It throws when the callback is null or no Context is set; because init
     * posts this method, the exception is raised on the main thread, or inline when init is called
     * there.
     */
    public final void doInit(InitCallback callback) {
        if (!this.initialized) {
            if (callback == null) {
                throw new RuntimeException("params cannot be null");
            } else if (MTPApi.CONTEXT.getContext() == null) {
                throw new RuntimeException("context is null,should call MTPApi.setContextApi() firstly");
            } else {
                Context ctx = getContext();
                // Fills every reserved key except deviceId, which requestConfig sets before each
                // request.
                this.requestParams.put("platform", "adr");
                this.requestParams.put("android_version", Build.VERSION.SDK_INT + "");
                this.requestParams.put("android_product", Build.PRODUCT);
                this.requestParams.put("android_brand", SystemInfoUtils.getBrand());
                this.requestParams.put("android_manu", Build.MANUFACTURER);
                this.requestParams.put("android_model", SystemInfoUtils.getModel());
                this.requestParams.put("android_release", Build.VERSION.RELEASE);
                this.requestParams.put("android_app_version", DynamicConfigUtils.getAppVersion(ctx) + "");
                this.requestParams.put("android_hotfix_ver", "1");
                // Both registrations happen only here, after the initialized check, so each is
                // done once per instance.
                registerNetReceiver(ctx);
                registerPushListener();
                MTPApi.LOGGER.info("DynamicConfigManager", "initialize success");
                this.initialized = true;
            }
        }
    }

    /**
     * Returns true once the JSON parses, even though applying it may still wait in the main-thread
     * queue.
     */
    public final boolean loadExperimentConfigFromLocal() {
        initExpPrefs();
        if (this.expPrefs == null) {
            MTPApi.LOGGER.error("DynamicConfigManager", "[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            MTPApi.ERROR_REPORTER.report("[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            return false;
        }
        // Reads the JSON that requestConfig writes under the same key after a successful response.
        String expConfigStr = this.expPrefs.getString("6f8aafb4c3c622cfaf8eb1fc4b416af4", "");
        // An empty value means nothing is cached yet; this returns false without reporting an
        // error.
        if (TextUtils.isEmpty(expConfigStr)) {
            return false;
        }
        try {
            final Map<String, String> config = (Map) DynamicConfigUtils.fromJson(expConfigStr, new TypeToken<Map<String, String>>() {
            }.getType());
            postToMainThread(new Runnable() {
                public void run() {
                    DynamicConfigManager.this.applyExperimentConfig(config, DynamicConfigManager.this.logTag);
                }
            });
            MTPApi.LOGGER.info("DynamicConfigManager", "[loadExperimentConfigFromLocal] success");
            return true;
        } catch (Exception e) {
            MTPApi.LOGGER.error("DynamicConfigManager", "[loadExperimentConfigFromLocal] error, %s", e);
            MTPApi.ERROR_REPORTER.report("[loadExperimentConfigFromLocal] error, %s", e);
            return false;
        }
    }

    /**
     * Mirrors loadExperimentConfigFromLocal, for params; the posted apply step is skipped in test
     * mode.
     */
    public final boolean loadParamsConfigFromLocal() {
        initParamsPrefs();
        if (this.paramsPrefs == null) {
            MTPApi.LOGGER.error("DynamicConfigManager", "[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            MTPApi.ERROR_REPORTER.report("[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            return false;
        }
        String paramsConfigStr = this.paramsPrefs.getString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "");
        if (TextUtils.isEmpty(paramsConfigStr)) {
            return false;
        }
        try {
            final Map<String, String> config = (Map) DynamicConfigUtils.fromJson(paramsConfigStr, new TypeToken<Map<String, String>>() {
            }.getType());
            postToMainThread(new Runnable() {
                public void run() {
                    // 排除调试模式的影响
                    if (DynamicConfigManager.this.testMode) return;
                    DynamicConfigManager.this.applyParamsConfig(config, DynamicConfigManager.this.logTag);
                }
            });
            MTPApi.LOGGER.info("DynamicConfigManager", "[loadParamsConfigFromLocal] success");
            return true;
        } catch (Exception e) {
            MTPApi.LOGGER.error("DynamicConfigManager", "[loadParamsConfigFromLocal] error, %s", e);
            MTPApi.ERROR_REPORTER.report("[loadParamsConfigFromLocal] error, %s", e);
            return false;
        }
    }

    /**
     * 把测试的参数从本地读取进来
     */
    public final boolean loadTestParamsConfigFromLocal() {
        // Reads the same params prefs file as loadParamsConfigFromLocal, but gets its Context from
        // DynamicConfigUtils.
        SharedPreferences sharedPreferences =
                DynamicConfigUtils.getContext().getSharedPreferences(DynamicConfigUtils.getPrefsName("paramsprefs", this.tag), 0);
        String paramsConfigStr = sharedPreferences.getString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "");

        String strCache = DynamicConfigUtils.getTestParams(this.tag);
        // 有缓存的测试参数时优先使用
        if (TextUtils.isEmpty(strCache)) {
            // With no test cache yet, the test cache is seeded from the current prefs value, which
            // may be empty.
            DynamicConfigUtils.cacheTestParams(this.tag, paramsConfigStr);
        } else {
            paramsConfigStr = strCache;
        }
        if (TextUtils.isEmpty(paramsConfigStr)) {
            return false;
        }
        try {
            final Map<String, String> config = (Map) DynamicConfigUtils.fromJson(paramsConfigStr, new TypeToken<Map<String, String>>() {}.getType());
            // Unlike the other loaders, this sets the config directly, so getParamsConfig can
            // return it right away; the post below only notifies listeners.
            this.testParamsConfig = new ParamsConfig(config, null);
            postToMainThread(new Runnable() {
                public void run() {
                    DynamicConfigManager.this.applyParamsConfig(config, DynamicConfigManager.this.logTag);
                }
            });
            MTPApi.LOGGER.info("DynamicConfigManager", "[loadTestParamsConfigFromLocal] success");
            return true;
        } catch (Exception e) {
            MTPApi.LOGGER.error("DynamicConfigManager", "[loadTestParamsConfigFromLocal] error, %s", e);
            MTPApi.ERROR_REPORTER.report("[loadTestParamsConfigFromLocal] error, %s", e);
            return false;
        }
    }

    public final void requestConfig() {
        // set deviceid
        String deviceId = null;
        if (initCallback != null) {
            deviceId = initCallback.getDeviceId();
        }
        // Device id order: a non-empty value from the callback wins. Otherwise any earlier value
        // is kept, and if there is none an empty string is stored with a warning. For example, a
        // callback returning null while the map holds "abc" keeps "abc".
        if (TextUtils.isEmpty(deviceId)) {
            if (TextUtils.isEmpty(requestParams.get("deviceId"))) {
                requestParams.put("deviceId", "");
                MTPApi.LOGGER.warn("DynamicConfigManager", "dynamicconfig request no params key=" + "deviceId");
            }
        } else {
            requestParams.put("deviceId", deviceId);
        }

        // User fields stay at their defaults when there is no callback or getInitInfo returns
        // null; the request is sent anyway.
        GetConfigReq getConfigReq = new GetConfigReq();
        if (initCallback != null) {
            InitInfo info = initCallback.getInitInfo();
            if (info != null) {
                getConfigReq.sAppId = info.getAppId();
                getConfigReq.iTokenType = info.getTokenType();
                getConfigReq.lUid = info.getUid();
                getConfigReq.sGuid = info.getGuid();
                getConfigReq.sToken = info.getToken();
                getConfigReq.sUA = info.getUserAgent();
            } else {
                MTPApi.LOGGER.warn("DynamicConfigManager", "dynamicconfig request no params userinfo");
            }
        } else {
            MTPApi.LOGGER.warn("DynamicConfigManager", "dynamicconfig request no params userinfo");
        }
        // The whole map is sent, reserved system keys included.
        getConfigReq.setMpVariable(requestParams);

        NS.get(ConfigCenter.class)
                .getConfig(getConfigReq)
                .enqueue(new NSCallback<GetConfigRsp>() {
                    // Captured when the request is sent, so a setLogTag call made after sending
                    // does not change the tag used for this response's notices.
                    private final String logTag = DynamicConfigManager.this.logTag;

                    @Override
                    public void onResponse(final NSResponse<GetConfigRsp> response) {
                        MTPApi.LOGGER.info("DynamicConfigManager", "dynamicconfig request success");
                        if (response.getData().mpConfig != null) {
                            MTPApi.LOGGER.debug("DynamicConfigManager", "dynamicconfig request success, %s", response.getData().mpConfig.toString());
                            // Saved as JSON before applying. If the prefs cannot be opened, the
                            // map is still applied in memory but is not cached.
                            if (initParamsPrefs()) {
                                String paramsConfigStr = DynamicConfigUtils.toJson(response.getData().mpConfig);
                                SharedPreferences.Editor editor = DynamicConfigManager.this.paramsPrefs.edit();
                                editor.putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", paramsConfigStr);
                                editor.apply();
                            }
                            postToMainThread(new Runnable() {
                                public void run() {
                                    // In test mode the server params are still written to prefs
                                    // but are not applied or passed to listeners.
                                    if(testMode) return;

                                    applyParamsConfig(response.getData().mpConfig, logTag);
                                }
                            });
                        }
                        // Experiments are saved and applied whether or not test mode is on.
                        if (response.getData().mpExperiment != null) {
                            if (initExpPrefs()) {
                                String expConfigStr = DynamicConfigUtils.toJson(response.getData().mpExperiment);
                                SharedPreferences.Editor editor = DynamicConfigManager.this.expPrefs.edit();
                                editor.putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", expConfigStr);
                                editor.apply();
                            }
                            postToMainThread(new Runnable() {
                                public void run() {
                                    applyExperimentConfig(response.getData().mpExperiment, logTag);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final NSException e) {
                        MTPApi.LOGGER.error("DynamicConfigManager", "dynamicconfig request error " + e.toString());
                        // The error only reaches listeners; it does not start a retry, which waits
                        // for the next poll or push.
                        postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (testMode) return;

                                notifyListenersError(e.getMessage(), logTag);
                            }
                        });
                    }

                    @Override
                    public void onCancelled() {
                        // A cancelled request notifies nobody.
                        MTPApi.LOGGER.info("DynamicConfigManager", "dynamicconfig request cancel");
                    }
                });
    }

    /**
     * With an executor set, each listener is called through it; with none, listeners are called in
     * turn on the current thread.
     */
    public final void notifyListenersError(final String errorMsg, final String logTag) {
        callbackManager.traverse(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void visit(final IDataConfigListener listener) {
                if (executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDynamicConfigRequestError(errorMsg, logTag);
                        }
                    });
                } else {
                    listener.onDynamicConfigRequestError(errorMsg, logTag);
                }
            }
        });
    }

    /**
     * A null map is ignored entirely. The stored config is replaced before the condition check, so
     * a vetoed notice still changes what getExperimentConfig returns. Each listener gets its own
     * read-only view of the same map.
     */
    public final void applyExperimentConfig(final Map<String, String> map, final String logTag) {
        if (map != null) {
            initExpPrefs();
            this.experimentConfig = new ExperimentConfig(map, this.expPrefs);

            boolean pass = true;
            if (conditionCallback != null) {
                pass = conditionCallback.shouldNotifyExperiment(map);
            }

            if (pass) {
                this.callbackManager.traverse(new CallbackManager.TraversalCallback<IDataConfigListener>() {
                    @Override
                    public void visit(final IDataConfigListener listener) {
                        if (executor != null) {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onExperimentResult(Collections.unmodifiableMap(map), logTag);
                                }
                            });
                        } else {
                            listener.onExperimentResult(Collections.unmodifiableMap(map), logTag);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same order as applyExperimentConfig: replace paramsConfig first, then let shouldNotifyParams
     * decide whether listeners hear of it.
     */
    public final void applyParamsConfig(final Map<String, String> map, final String logTag) {
        if (map != null) {
            initParamsPrefs();
            this.paramsConfig = new ParamsConfig(map, this.paramsPrefs);

            boolean pass = true;
            if (conditionCallback != null) {
                pass = conditionCallback.shouldNotifyParams(map);
            }

            if (pass) {
                this.callbackManager.traverse(new CallbackManager.TraversalCallback<IDataConfigListener>() {
                    @Override
                    public void visit(final IDataConfigListener listener) {
                        if (executor != null) {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onParamsConfigResult(Collections.unmodifiableMap(map), logTag);
                                }
                            });
                        } else {
                            listener.onParamsConfigResult(Collections.unmodifiableMap(map), logTag);
                        }
                    }
                });
            }
        }
    }

    /**
     * Drops the notice when the local version is on the skip list or outside the [min, max] range;
     * otherwise it schedules queryDynamicConfig after a random delay.
     */
    public void onPushNotify(final PullDynamicConfigNotify notify) {
        Ver maxVersion;
        Ver minVersion;
        String localVerStr = DynamicConfigUtils.getLocalVersionName(getContext());

        MTPApi.LOGGER.info("DynamicConfigManager", "receive push localVerStr=" + localVerStr + ";maxVersion=" + notify.sMaxVersion +
                ";minVersion=" + notify.sMinVersion + ";" + "skipVersions = " + (notify.vVersionSkip == null ? "" : notify.vVersionSkip.toString()) + ";maxDelay=" + notify.iMaxDelay);

        // The skip list is checked by exact string match against the local version name.
        if (notify.vVersionSkip != null && notify.vVersionSkip.contains(localVerStr)) {
            return;
        }

        if (TextUtils.isEmpty(notify.sMinVersion)) {
            minVersion = null;
        } else {
            minVersion = DynamicConfigUtils.parseVersion(notify.sMinVersion.trim());
        }
        if (TextUtils.isEmpty(notify.sMaxVersion)) {
            maxVersion = null;
        } else {
            maxVersion = DynamicConfigUtils.parseVersion(notify.sMaxVersion.trim());
        }

        Ver localVersion = null;
        // The local version is parsed only when at least one bound is present.
        if(minVersion != null || maxVersion != null) {
            localVersion = DynamicConfigUtils.parseVersion(localVerStr);
        }

        // When localVersion is null, the range checks are skipped and the notice goes ahead. For
        // example, min 2.0 with local 1.9 returns early here.
        if(localVersion != null && minVersion != null) {
            // 通知的最小版本比本地版本高
            if (minVersion.isGreaterThan(localVersion)) {
                return;
            }
        }

        if(localVersion != null && maxVersion != null) {
            // 通知的最大版本比本地版本低
            if (maxVersion.isLessThan(localVersion)) {
                return;
            }
        }

        long delay = 0;
        // When iMaxDelay is above 1000 the delay is uniform in [0, iMaxDelay); otherwise it is in
        // [0, 2000). So iMaxDelay 500 gives up to 1999, and 60000 gives up to 59999.
        if (notify.iMaxDelay > 1000) {
            delay = (long) this.random.nextInt(notify.iMaxDelay);
        } else {
            delay = (long) this.random.nextInt(2000);
        }
        MTPApi.LOGGER.info("DynamicConfigManager", "receive push queryDynamicConfig delay=" + delay);
        // The delayed query runs on the main looper and, through queryDynamicConfig, also restarts
        // the poll timer.
        this.mainHandler.postDelayed(new Runnable() {
            public void run() {
                MTPApi.LOGGER.info("DynamicConfigManager", "receive push queryDynamicConfig");
                DynamicConfigManager.this.queryDynamicConfig();
            }
        }, delay);
    }

    /**
     * Called only from doInit; the receiver is kept in netReceiver and listens for the
     * connectivity-change action.
     */
    public final void registerNetReceiver(Context ctx) {
        this.netReceiver = new NetBroadcastReceiver();
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        ctx.registerReceiver(this.netReceiver, netFilter);
    }

    public final void registerPushListener() {
        NS.get(NSLongLinkApi.class).addPushListener(new NSLongLinkApi.PushListener() {
            public void onLinkStateChange(int i) {
                MTPApi.LOGGER.info("DynamicConfigManager", "onLinkStateChange status=" + i);
            }

            public void onPush(NSLongLinkApi.HySignalMessage message) {
                // Only messages with URI 1120000 are decoded, from JCE bytes, into a
                // PullDynamicConfigNotify; all others are ignored.
                if (message.getUri() == 1120000) {
                    PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
                    JceInputStream jceInputStream = new JceInputStream(message.getData());
                    notify.readFrom(jceInputStream);
                    DynamicConfigManager.this.onPushNotify(notify);
                }
            }
        });
    }

    /**
     * Runs the task inline when already on the main looper, so main-thread callers see its effects
     * before this returns; from any other thread the task is queued instead.
     */
    public final void postToMainThread(Runnable r) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.mainHandler.post(r);
        } else {
            r.run();
        }
    }

    public interface SystemKey {
    }

    /**
     * The default instance is built when this class is first used, and the JVM's class
     * initialization makes that creation happen once across threads.
     */
    public static class InstanceHolder {
        public static final IDynamicConfigManager instance = new DynamicConfigManager();

        public static IDynamicConfigManager getInstance(){
            return instance;
        }
    }

    /**
     * Task form of setRequestParam. It rejects reserved keys but, unlike setRequestParam, does not
     * check for empty keys or values.
     */
    static class SetRequestParamTask
      implements Runnable
    {
      String key;
      String value;
      DynamicConfigManager manager;

      @Override
      public void run()
      {
        if (DynamicConfigManager.reservedKeys.contains(this.key))
        {
          MTPApi.LOGGER.warn("DynamicConfigManager", "setRequestParam key=" + this.key + " has been existed and aborted");
          return;
        }
        this.manager.requestParams.put(this.key, this.value);
      }
    }

    /**
     * These TypeToken subclasses each capture the Map<String, String> type for Gson.
     */
    static class ParamsConfigType extends TypeToken<Map<String, String>>
    {
    }

    static class TestParamsConfigType extends TypeToken<Map<String, String>>
    {
    }

    static class ExperimentConfigType extends TypeToken<Map<String, String>>
    {
    }
}
