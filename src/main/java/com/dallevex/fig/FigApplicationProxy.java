/*
 * Bootstraps each app process by proxying the Application lifecycle: the constructor sets up
 * per-process configuration, logging and the default EventBus, then onBaseContextAttached and
 * onCreate decide from the process name and Constant.getProcessType() how much of the app to
 * start. onBaseContextAttached must run first, because it sets processName and launchWrapper,
 * which onCreate reads. In the full-start path (process type 1), onCreate feeds a fixed sequence
 * of launch actions through LaunchWrapper, calls application.superOnCreate at a chosen point, and
 * ends with initDelayedSdks, which schedules later SDK work on the main thread and background
 * threads. Event subscribers on this object receive dynamic-config results and app-exit events
 * after onCreate registers it through ArkUtils.
 */
package com.dallevex.fig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.duowan.ark.Ark;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.KLogMgrWrapper;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.app.Constant;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.httpd.IHTTPDModule;
import com.duowan.ark.launch.LaunchType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.base.report.hiido.api.IHuyaReportModule;
import com.duowan.base.uploadLog.api.IUploadLogModel;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.report.monitor.util.DisplayTimeHelper;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.biz.uploadLog.logautoanalyze.function.QueryIsNeedUploadLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.barrage.BarrageIniter;
import com.duowan.kiwi.barrage.config.BarrageLog;
import com.duowan.kiwi.common.RomUtils;
import com.duowan.kiwi.crashreport.CrashFactory;
import com.duowan.kiwi.crashreport.eventslog.KELog;
import com.duowan.kiwi.push.PushClientManager;
import com.duowan.kiwi.push.message.PushHelper;
import com.duowan.kiwi.utils.ActStackUtils;
import com.draviria.krouter.ActivityLifecycleAdapter;
import com.duowan.kiwi.utils.ProcessUtil;
import com.duowan.kiwi.utils.SystemUtils;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.dallevex.fig.config.DebugConfig;
import com.dallevex.fig.config.MmkvConfigImpl;
import com.dallevex.fig.home.FigHomeEvent;
import com.dallevex.fig.home.message.push.IMessageCenterModel;
import com.dallevex.fig.launch.AdSplashAction;
import com.dallevex.fig.launch.AnrCheckInitAction;
import com.dallevex.fig.launch.CloudSdkAction;
import com.dallevex.fig.launch.CrashReportInitAction;
import com.dallevex.fig.launch.DynamicConfigAction;
import com.dallevex.fig.launch.FigGamingRoomAction;
import com.dallevex.fig.launch.HYPlayerAction;
import com.dallevex.fig.launch.HttpClientInitAction;
import com.dallevex.fig.launch.HttpDnsInitAction;
import com.dallevex.fig.launch.HyAdAction;
import com.dallevex.fig.launch.HysignalInitAction;
import com.dallevex.fig.launch.ImageLoaderInitAction;
import com.dallevex.fig.launch.InitPushAction;
import com.dallevex.fig.launch.LaunchWrapper;
import com.dallevex.fig.launch.LoginModuleInitAction;
import com.dallevex.fig.launch.ModuleCallUiCenterAction;
import com.dallevex.fig.launch.MonitorInitAction;
import com.dallevex.fig.launch.MtpBaseAction;
import com.dallevex.fig.launch.ReactConfigInitAction;
import com.dallevex.fig.launch.RouterInitAction;
import com.dallevex.fig.launch.TinkerInitAction;
import com.dallevex.fig.launch.TinkerInitActionWrapper;
import com.dallevex.fig.launch.WebConfigInitAction;
import com.dallevex.fig.launch.WupFunctionInitAction;
import com.dallevex.fig.online.FigOnLine;
import com.dallevex.fig.util.FigConfigUtil;
import com.dallevex.fig.util.PluginIniter;
import com.dallevex.fig.util.ReportAbisUtil;
import com.dallevex.fig.util.SignatureUtils;
import com.dallevex.fig.web.cookie.CookieHelper;
import com.dallevex.mtp.api.EnvVarApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.brisaria.social.SocialSdkHelper;
import com.umeng.commonsdk.UMConfigure;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class FigApplicationProxy {
    private static final String TAG = "FigApplicationProxy";
    /**
     * Owning application; every init call reaches the Android Application through
     * application.getApplication().
     */
    public FigApplication application;
    /**
     * Set in onBaseContextAttached; onCreate dereferences it, so onCreate must not run first.
     */
    public String processName = null;
    /**
     * Holds the exception from initEventBus; onCreate logs it once and then clears it.
     */
    public Exception initError = null;
    /**
     * Makes the loaddex-process kill in registerDexLoadCallback happen at most once.
     */
    public boolean loadDexPending = true;

    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes; hasEnoughRomSpace needs strictly more free space than
     * this.
     */
    public static long minRomSpace = 30 * 1024 * 1024;

    /**
     * Assigned partway through onBaseContextAttached; it stays null in processes that return
     * before that point, and onCreate returns before touching it in those processes.
     */
    public LaunchWrapper launchWrapper;

    /**
     * The order of steps matters: Config must exist before Ark.init and the test-env read below,
     * and initEventBus runs last so the default bus exists before onCreate registers subscribers.
     */
    public FigApplicationProxy(FigApplication application) {
        this.application = application;
        Config.init(application.getApplication(), new MmkvConfigImpl());
        // Each process gets its own store name; for a process named "com.dallevex.fig:push" this
        // gives "com.dallevex.fig:push.configuration.configuration".
        Config.setDefaultName(Utils.getProcessName(BaseApp.gContext)+".configuration.configuration");

        // The wrapper forwards each logging call to the matching static KLogMgr method.
        Ark.init(this.application.getApplication(), 3690, false, new KLogMgrWrapper() {
            @Override
            public void setSnapshot(boolean isSnapshot) {
                KLogMgr.setsIsSnapshot(isSnapshot);
            }

            @Override
            public boolean isLogPathInited() {
                return KLogMgr.isIsLogPathInited();
            }

            @Override
            public void initLog(Context context) {
                KLogMgr.init(context);
            }

            @Override
            public void setLogTag(String tag) {
                KLogMgr.setLogTag(tag);
            }

            @Override
            public void setSysLogEnabled(boolean result) {
                KLogMgr.setSysLogEnabled(result);
            }

            @Override
            public void setLogLevel(int level) {
                KLogMgr.setLogLevel(level);
            }
        });
        KLog.info("TestENV","FigApplicationProxy DefaultName:" + Utils.getProcessName(BaseApp.gContext)+".configuration.configuration");
        KLog.info("TestENV","FigApplicationProxy TEST ENV:" + Config.getInstance(BaseApp.gContext).getInt("ark_is_test_env", -1));
        initEventBus();
    }

    @Subscribe
    public void dynamicSetLogLevel(IDynamicConfigResult result) {
        if(result != null) {
            KLogMgr.setLogLevel(result.getInt("hyadr_log_level", KLogMgr.getLogLevel()));
            KLogMgr.setLineNumEnabled(result.getBoolean("hyadr_log_linenum_enabled", false));
        }
    }

    /**
     * Compares against minRomSpace with a strict greater-than, so exactly 30 MiB free counts as
     * not enough.
     */
    public final boolean hasEnoughRomSpace() {
        long availSpace = SystemUtils.getAvailableStorageSize();
        boolean enabled = availSpace > minRomSpace;
        return enabled;
    }

    /**
     * ServiceCenterEnv gets this proxy so that service-center log messages can include
     * formatCallStack output.
     */
    public final void initServiceCenter() {
        KLog.info(TAG, "doServiceCenterInit");
        ServiceCenter.getInstance().init(ServiceCenterUtils.getServiceConfig(), new ServiceCenterEnv(this),
                ServiceCenterUtils.getServiceProvider());
    }

    /**
     * Builds one line per stack frame. Starting at index 3 skips getStackTrace, this method and
     * its direct caller, so a call from ServiceCenterEnv.log begins at the code that called log.
     * Frames that come back null are skipped.
     */
    public final String formatCallStack() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        // ignore 0, 1, 2
        for (int i = 3; i < elements.length; ++i) {
            StackTraceElement e = ArrayEx.getObject(elements, i, null);
            if (e != null) {
                stringBuilder.append(e.toString()).append("\n");
            }
        }

        return stringBuilder.toString();
    }

    public final void initBarrage() {
        // Routes every barrage log overload straight to the matching KLog method.
        BarrageIniter.init(application.getApplication(), new BarrageLog.IBarrageLog() {

            @Override
            public void debug(String tag, String content) {
                KLog.debug(tag, content);
            }

            @Override
            public void error(String tag, String content) {
                KLog.error(tag, content);
            }

            @Override
            public void info(String tag, String content) {
                KLog.info(tag, content);
            }

            @Override
            public void debug(String tag, String template, Object... args) {
                KLog.debug(tag, template, args);
            }

            @Override
            public void error(String tag, String template, Object... args) {
                KLog.error(tag, template, args);
            }

            @Override
            public void info(String tag, String template, Object... args) {
                KLog.info(tag, template, args);
            }

            @Override
            public void error(String tag, String content, Throwable tr) {
                KLog.error(tag, content, tr);
            }
        });
    }

    public final void initEventBus() {
        ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("event-pool-%d").build();
        // The pool has no core threads, no practical upper bound and a SynchronousQueue, so each
        // posted event is handed directly to a thread, and a new one is created when none is idle.
        ThreadPoolExecutor executorService = ThreadUtils.getExecutorService(
                0, Integer.MAX_VALUE,
                60L, new SynchronousQueue<Runnable>(),
                threadFactory);

        // A version name such as "2.8.21-SNAPSHOT" makes this true, so subscriber exceptions are
        // rethrown instead of only logged.
        boolean isDebug = ArkValue.versionName().contains("-SNAPSHOT");
        KLog.info(TAG, "base VersionName: " + ArkValue.versionName() + ", throwSubscribeException=" + isDebug);
        try {
            EventBusBuilder eventBusBuilder = EventBus.builder();
            eventBusBuilder.throwSubscriberException(isDebug);
            eventBusBuilder.executorService(executorService);
            eventBusBuilder.logNoSubscriberMessages(false);
            // EventBus refuses to install a second default bus; that exception, or any other here,
            // lands in initError rather than failing the constructor.
            eventBusBuilder.installDefaultEventBus();
        } catch (Exception e) {
            initError = e;
        }
    }

    /**
     * Logs an AppStart event, then tracks activity lifecycle; if BaseApp.gContext is null, only
     * KELog.init runs.
     */
    public void initAppStatsLogging() {
        KELog.init(application.getApplication());
        if (BaseApp.gContext == null) {
            return;
        }
        String versionName = VersionUtil.getLocalName(application.getApplication());
        int versionCode = ArkValue.versionCode();
        int hotFixVersionCode = ArkValue.hotfixVersion();
        KELog.event("AppStart", String.format("version:{vn:%s vc:%s hv:%s} | uid:%s, pid:%s | is64bit:%s",
                versionName, versionCode, hotFixVersionCode,
                android.os.Process.myUid(),
                android.os.Process.myPid(),
                KELog.currentIs64bitProcess(application.getApplication())));

        BaseApp.gContext.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            private int activityCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);

                String name = activity.toString();
                // Object.toString yields "fully.qualified.Name@hash", so the third argument is
                // false only for classes whose names end in Homepage or SplashActivity.
                KELog.event("ActCreated", name, !name.contains("Homepage@") && !name.contains("SplashActivity@"));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);

                String name = activity.toString();
                KELog.event("ActDestroyed", name, !name.contains("Homepage@") && !name.contains("SplashActivity@"));
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                // activityCount counts started minus stopped activities; a change from 0 to 1 logs
                // foreground, and the change back to 0 in onActivityStopped logs background.
                if (activityCount == 0) {
                    KELog.event("onAppGround", "foreground = true");
                }
                activityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                KLog.info(TAG, "stopped: %s", activity.getLocalClassName());
                activityCount--;
                if (activityCount == 0) {
                    KELog.event("onAppGround", "foreground = false");
                }
            }
        });
    }

    /**
     * 应用级别 退出
     *
     * @param event
     */
    @Subscribe
    public void killApp(FigHomeEvent.FigHomeKillApp event) {
        // Both killApp overloads exit the same way; they differ only in the event type that
        // triggers them.
        FigConfigUtil.leaveApp();
    }

    /**
     * isSysLogEnabled reads IDynamicConfigModule, so the service center must already be
     * initialized when this runs.
     */
    public final void initLogging() {
        KLog.resume();
        KLogMgr.setSysLogEnabled(isSysLogEnabled());
    }

    public final void initMtpEnvVars() {
        // Each getter reads ArkValue at call time, so MTP sees the current values rather than
        // copies taken at registration.
        MTPApi.envVar.register(new EnvVarApi() {
            @Override
            public int getHotFixVersionCode() {
                return ArkValue.hotfixVersion();
            }

            @Override
            public String getVersionName() {
                return ArkValue.versionName();
            }

            @Override
            public boolean isDebuggable() {
                return ArkValue.debuggable();
            }

            @Override
            public boolean isTestEnv() {
                return ArkValue.isTestEnv();
            }
        });
    }

    /**
     * 结束统计某个Activity
     *
     * @param activity
     */
    public void reportPause(Activity activity) {
        ServiceCenter.getService(IReportModule.class).pause(activity);
    }

    /**
     * 开始统计某个Activity
     *
     * @param activity
     */
    public void reportResume(Activity activity) {
        ServiceCenter.getService(IReportModule.class).resume(activity);
        // Besides reporting, every resume posts an event to upgrade listeners.
        ArkUtils.send(new UpgradeInterface.OnAppResumeEvent());
    }

    // ====================== 以下为application lifeCycle方法代理 ========================

    public void onBaseContextAttached(final Context context) {
        // The finalizer watchdog is stopped on API 23 and below or when RomUtils.isOppo() is true;
        // for example, API 24 on another ROM leaves it running.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !RomUtils.isOppo()) {
            // 不需要关闭
        } else {
            FigConfigUtil.stopFinalizerWatchdog();
        }

        processName = Utils.getProcessName(context);

        // loaddex 进程不做后续初始化
        if (processName.endsWith(":loaddex")) {
            return;
        }

        // :dummy processes skip the storage check. With low storage the config is disabled, which
        // makes onCreate return early; processes other than the one named after the package exit,
        // and that one shows the error screen instead.
        if (!processName.endsWith(":dummy")) {
            if (!hasEnoughRomSpace()) {
                FigConfigUtil.setEnabled(false);
                if (!processName.equals(context.getPackageName())) {
                    System.exit(0);
                    return;
                }
                FigAppErrorActivity.start(context, 0);
                return;
            }
        }


        // Type 3 stops before MultiDex and the launch wrapper; type 4 installs MultiDex and
        // registers services, then continues through the common path below.
        if (Constant.getProcessType() == 3) {
            return;
        }

        if (Constant.getProcessType() == 4) {
            MultiDex.install(application.getApplication());
            initServiceCenter();
            ServiceCenter.registerServiceRegister(new FigServiceRegister());
        }

        final long begin = System.currentTimeMillis();
        MultiDex.install(application.getApplication());
        DisplayTimeHelper.getInstance().recordEvent(begin, "onBaseContextAttached", "start", FigApplicationProxy.class.getSimpleName());
        DisplayTimeHelper.getInstance().logAppStart(); // 启动事件
        // Passes true when versionCode and hotfixVersion differ.
        DisplayTimeHelper.getInstance().setNewUserFlag(ArkValue.versionCode() != ArkValue.hotfixVersion());

        launchWrapper = LaunchWrapper.getInstance();

        {
            // The patch action runs before service registration and plugin init.
            launchWrapper.runAction(new TinkerInitAction(application));
        }

        // Only the process named exactly "com.dallevex.fig" registers services here; type 4 already
        // did so above.
        if (processName.equals("com.dallevex.fig")) {
            initServiceCenter();
            ServiceCenter.registerServiceRegister(new FigServiceRegister());
        }

        PluginIniter.init(application.getApplication(), 3690, "2.8.21");
    }

    /**
     * application onCreate
     *
     * @param isSuperHandler 是否在此处调用 super.onCreate()
     */
    public void onCreate(final boolean isSuperHandler) {

        // The early returns are checked in this order, and none of these three cases calls
        // superOnCreate.
        if (processName.endsWith(":dummy")) {
            return;
        } else if (!FigConfigUtil.isEnabled()) {
            return;
        } else if (processName.endsWith(":loaddex")) {
            return;
        }

        // 运行在独立的进程
        if (processName.endsWith(":cloudpatch")) {
            // The :cloudpatch process gets only HTTP, the debug log level, super.onCreate and a
            // crash manager.
            HttpClient.init(application.getApplication(), !ArkValue.debuggable());
            applyDebugLogLevel();
            application.superOnCreate();
            CrashFactory.setInstance(CrashFactory.createCrashMgr(Constant.getProcessType(), application.getApplication(), 3690));
            return;
        }

        // 运行在独立的进程
        if (processName.endsWith(":yyPushService")) {
            KLog.info(TAG, "current process is yyPushService, do nothing");
            return;
        }

        // 运行在推送通道的独立进程
        if (PushHelper.isChannelProcess(application.getApplication(), processName)) {
            KLog.info(TAG, "current process is channel process,init push sdk");
            PushHelper.initPushSdk(application.getApplication());
            return;
        }

        DisplayTimeHelper.getInstance().reportDisplayTimes("onCreate", "start", FigApplicationProxy.class.getSimpleName());
        // Registers the @Subscribe methods here, including dynamicSetLogLevel and both killApp
        // overloads.
        ArkUtils.register(this);
        applyDebugLogLevel();

        // A stored channel overrides ArkValue's channel before anything reads it, including the
        // UMConfigure calls later on.
        String defineChannel = Config.getInstance(application.getApplication()).getString("define_channel", null);
        if (defineChannel != null) {
            ArkValue.setChannelName(defineChannel);
        }

        {
            // Any process type other than 1 only calls super.onCreate and returns, so it also
            // skips initDelayedSdks.
            if (Constant.getProcessType() != 1) {
                application.superOnCreate();
                return;
            }

            // 初始化 http
            launchWrapper.runAction(new HttpClientInitAction(application.getApplication()));
            launchWrapper.postRunnable(new RouterInitAction(application.getApplication()), LaunchType.ImportantUnordered);

            initLogging();
            initBarrage();
            initMtpEnvVars();
            launchWrapper.runAction(new HttpDnsInitAction(application.getApplication()));

            // Push init is queued only when the stack state is STATE_NONE; STATE_SELF_TOP instead
            // sets the display-time helper to wait for focus.
            int stateType = ActStackUtils.getActStackState(application.getApplication(), SplashActivity.class.getName());
            if (ActStackUtils.STATE_NONE == stateType) {
                KLog.info(TAG, "init push sdk");
                launchWrapper.runOrQueueAction(new InitPushAction(application.getApplication()), false);
            }

            if (ActStackUtils.STATE_SELF_TOP == stateType) {
                DisplayTimeHelper.getInstance().setWaitingFocus(true);
            }

            launchWrapper.runAction(new LoginModuleInitAction());

            launchWrapper.runAction(new HysignalInitAction(application.getApplication()));

            launchWrapper.runOrQueueAction(new MtpBaseAction(application.getApplication()), true);
            launchWrapper.runAction(new WupFunctionInitAction());
            launchWrapper.runAction(new FigGamingRoomAction());
            launchWrapper.runAction(new ReactConfigInitAction());
            launchWrapper.runOrQueueAction(new ImageLoaderInitAction(application.getApplication()), true);

            // Runs after the earlier actions so that IDynamicConfigModule is available; logging is
            // turned off only when the switch is explicitly false.
            applyStartupLogSwitch();

            launchWrapper.runAction(new MonitorInitAction());
            launchWrapper.runOrQueueAction(new HyAdAction(application.getApplication()), true);
            launchWrapper.runOrQueueAction(new AdSplashAction(), true);
            launchWrapper.runOrQueueAction(new ModuleCallUiCenterAction(), true);

            // The debug HTTP server listens for the app launch that super.onCreate announces.
            ServiceCenter.startService(IHTTPDModule.class);

            // When false, the caller is expected to call super.onCreate itself; the actions below
            // then run without it inside this method.
            if (isSuperHandler) {
                DisplayTimeHelper.getInstance().reportDisplayTimes("superoncreate", "start");
                application.superOnCreate();
                DisplayTimeHelper.getInstance().reportDisplayTimes("superoncreate", "end");
            }

            launchWrapper.runAction(new HYPlayerAction());
            launchWrapper.runAction(new DynamicConfigAction());
            launchWrapper.runOrQueueAction(new CloudSdkAction(), true);
            launchWrapper.runOrQueueAction(new WebConfigInitAction(), true);

            launchWrapper.runAction(new CrashReportInitAction(application.getApplication(), 3690));

            launchWrapper.runOrQueueAction(new AnrCheckInitAction(), false);
            final IHuyaReportModule reportModule = ServiceCenter.getService(IHuyaReportModule.class);
            if (reportModule != null) {
                reportModule.init();
            }

            registerDexLoadCallback();
            // Reports a failure from initEventBus in the constructor, now that logging is set up.
            if (initError != null) {
                KLog.info(TAG, initError);
                initError = null;
            }

            PushHelper.initPushSdk(application.getApplication());
            DisplayTimeHelper.getInstance().reportDisplayTimes("onCreate", "end", FigApplicationProxy.class.getSimpleName());

            UMConfigure.preInit(application.getApplication(), "YOUR_UMENG_APP_KEY", ArkValue.channelName());
        }

        // Reached only by process type 1, after all launch actions above have been started.
        initDelayedSdks();
    }

    public void onLowMemory() {
        KLog.warn(TAG, "onLowMemory");
        try {
            // Only process type 1 clears the image memory cache; a failure is logged and not
            // rethrown.
            if (Constant.getProcessType() == 1) {
                ImageLoader.getInstance().clearMemoryCache();
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * On API 21 and above this registers nothing.
     */
    public final void registerDexLoadCallback() {
        // 5.0 以下在页面首次恢复时结束 loaddex 进程
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (BaseApp.gContext != null) {
                BaseApp.gContext.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        super.onActivityResumed(activity);
                        // The first resumed activity kills the loaddex process and clears the
                        // flag, so later resumes do nothing.
                        if (loadDexPending) {
                            ProcessUtil.killProcessByName(BaseApp.gContext, "com.dallevex.fig:loaddex");
                            loadDexPending = false;
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends one monitor metric carrying the package name, a release flag and the
     * signing-certificate MD5; nothing is sent when that MD5 is null or empty.
     */
    public final void reportSignature() {
        Application context = ArkValue.gContext;
        String md5 = SignatureUtils.getSignatureMd5(context, context.getPackageName());
        if (TextUtils.isEmpty(md5)) {
            KLog.error(TAG, "read signature error");
            return;
        }

        final ArrayList<Field> values = new ArrayList<>();
        values.add(new Field("event", 16.0));

        final MetricDetail detail = MonitorSDK.createMetricDetail("com.cloudgame.signature");
        detail.vDimension = new ArrayList<>();
        detail.vFiled = values;

        detail.vDimension.add(new Dimension("pkgname", ArkValue.gContext.getPackageName()));
        // Snapshot builds report release=false, and all others report true.
        detail.vDimension.add(new Dimension("release", ArkValue.isSnapshot() ? "false" : "true"));
        detail.vDimension.add(new Dimension("signature", md5));

        MonitorSDK.request(detail);
    }

    /**
     * Leaves the log level unchanged unless debug is enabled; the stored debug-mode setting then
     * chooses level 2 or 4.
     */
    public final void applyDebugLogLevel() {
        if (!DebugConfig.isDebugEnabled(application.getApplication())) {
            return;
        } else if (DebugConfig.readDebugModeSetting(application.getApplication())) {
            KLogMgr.setLogLevel(2);
        } else {
            KLogMgr.setLogLevel(4);
        }
    }

    /**
     * Staggers startup work: FigOnLine, upload-log, message-center and cookie setup run now,
     * social and analytics init after 1000, push, hotfix query and upgrade after 2 * 1000, ABI and
     * signature reports (only when reporting is enabled) after 2 * 1000 on a worker, and the
     * upload-log query after 10 * 1000 on a worker.
     */
    public final void initDelayedSdks() {
        FigOnLine.INSTANCE.start();
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            public void run() {
                KLog.info(TAG, "init umeng");

                // Each manifest value has its own key name removed: "QQ_APP_ID123" becomes "123",
                // a value equal to the key becomes "", and a missing entry is "".
                SocialSdkHelper.configure(application.getApplication(),
                        ResourceUtils.getMetaValue(BaseApp.gContext, "QQ_APP_ID", "").replace("QQ_APP_ID",""),
                        ResourceUtils.getMetaValue(BaseApp.gContext, "QQ_APP_KEY", "").replace("QQ_APP_KEY",""),
                        ResourceUtils.getMetaValue(BaseApp.gContext, "WX_APP_ID", "").replace("WX_APP_ID",""),
                        ResourceUtils.getMetaValue(BaseApp.gContext, "WX_SECRET", "").replace("WX_SECRET",""),
                        ResourceUtils.getMetaValue(BaseApp.gContext, "SINA_APP_ID", "").replace("SINA_APP_ID",""),
                        ResourceUtils.getMetaValue(BaseApp.gContext, "SINA_SECRET", "").replace("SINA_SECRET",""),
                        ResourceUtils.getMetaValue(BaseApp.gContext, "SINA_URL", "").replace("SINA_URL",""),
                        "");
                // Full analytics init is skipped while checkNewUser() is true; preInit in onCreate
                // has already run either way.
                if (!NewUserUtil.checkNewUser()) {
                    UMConfigure.init(application.getApplication(), "YOUR_UMENG_APP_KEY", ArkValue.channelName(), UMConfigure.DEVICE_TYPE_PHONE, "");
                }
            }
        }, 1000);

        // A failed query does not stop startup; it is passed to crashIfDebug.
        ThreadUtils.runAsync(() -> {
            try{
                QueryIsNeedUploadLog queryIsNeedUploadLog = new QueryIsNeedUploadLog();
                queryIsNeedUploadLog.execute();
            }catch (Exception e){
                ArkUtils.crashIfDebug("queryIsNeedUploadLog",e);
            }
        },10 * 1000);

        BaseApp.runOnMainThreadDelayed(()->{
            PushClientManager.getInstance().init();
            //检测热更代码，到时候有无新包
            TinkerInitActionWrapper.getInstance().queryHotfixPatch();
            ServiceCenter.startService(INewUpgradeModule.class);
        },2 * 1000);

        ServiceCenter.startService(IUploadLogModel.class);
        ServiceCenter.startService(IMessageCenterModel.class);
        CookieHelper.getInstance().registerEvents();

        {
            // The reports run off the main thread because reportSignature reads package signatures
            // and issues a network request.
            if (Constant.isReportEnabled()) {
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        ReportAbisUtil.reportDeviceAbis();
                        ReportAbisUtil.reportAbiCompare();

                        reportSignature();
                    }
                }, 2 * 1000);
            }
        }

    }

    public final void applyStartupLogSwitch() {
        boolean openLog = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("switch/openLogWhenStartup", true);
        if (!openLog) {
            KLogMgr.setLogEnable(false);
        }
    }

    /**
     * Debuggable builds always get system logging; otherwise it is off only when the dynamic
     * config exists and sets the key to false.
     */
    public final boolean isSysLogEnabled() {
        if (ArkValue.debuggable()) {
            return true;
        }
        IDynamicConfigModule dynamicConfigModule = ServiceCenter.getService(IDynamicConfigModule.class);
        IDynamicConfigResult config = dynamicConfigModule.getConfig();
        if (config != null) {
            return config.getBoolean("hyadr_log_syslog_enabled", true);
        }
        return true;
    }

    @Subscribe
    public void killApp(UpgradeInterface.FigHomeKillApp event) {
        FigConfigUtil.leaveApp();
    }
}
