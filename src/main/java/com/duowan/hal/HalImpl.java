/*
 * Sets up the long-link network stack once per process and then acts as a thin front over its
 * register, DNS, push and call APIs. init runs initHysignal on the calling thread if that thread
 * has a Looper; otherwise it runs it on a handler thread while the caller waits up to 3 seconds.
 * initHysignal installs the MTP hooks, gathers the uid, device id, experiment and push config and
 * any debug overrides, then builds the config and transporter. It then starts NSEasy, registers
 * the WUP protocol and finally notifies the yy proto service. The guid flows into the shared
 * static sGuidProperty through the config's listener, and getGuid and the bind methods read it
 * from there.
 */
package com.duowan.hal;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.ArkDebugImpl;
import com.duowan.ark.app.ArkLogImpl;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.wup.KiwiWupProtocol;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IExperimentResult;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.hysignal.wrapper.P2pPushDelegate;
import com.dallevex.hysignal.wrapper.listener.P2pPushListener;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.hy.HyDeviceProxy;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class HalImpl extends AbsXService implements IHal {
    /**
     * Guards initOnce so that the guid property is reset only on the first call in the process;
     * because it is static, it spans every instance.
     */
    public static boolean sHasInitialized;
    /**
     * Shared guid: reset by initOnce, set by the config's guid listener, read when the config is
     * built and by getGuid, and observed by views bound through bindLiveLuanchRspProperty.
     */
    public static final DependencyProperty<String> sGuidProperty = new DependencyProperty<>(null);
    public static final String TAG = "HalImpl";
    /**
     * Set at the start of initHysignal; the ContextApi installed by initMtpApi reads it on every
     * call rather than copying it.
     */
    public Context mContext;

    /**
     * Static one-shot flag: the first init call flips it before doing any work, so every later
     * call on any instance logs and returns, even while the first setup is still running.
     */
    public static AtomicBoolean sInitial = new AtomicBoolean(false);

    /**
     * Forwarding target for P2P stream requests; set through setP2pPushDelegate and read fresh on
     * each forwarded call.
     */
    public P2pPushDelegate mDelegateList;

    /**
     * synchronized is required for the wait below. wait releases this monitor, which lets the
     * posted task enter its synchronized block, run the setup and call notifyAll. Because the task
     * cannot enter before the wait starts, the wakeup cannot be missed. If the task has not
     * started within 3000 ms, init returns before the setup runs. If the task is already running,
     * the caller must first reacquire the monitor, so it blocks until setup ends.
     */
    @Override
    public synchronized void init(final Context context) {

        if (sInitial.getAndSet(true)) {
            KLog.error(TAG, "nsinited ");
            return;
        }

        // A thread with a Looper runs the setup inline; a thread without one hands the setup to a
        // new handler thread instead.
        if (Looper.myLooper() != null) {
            initHysignal(context);
        } else {
            KLog.debug(TAG, "wait");
            new KHandlerThread("HalImp").post(new Runnable() {
                @Override
                public void run() {
                    synchronized (HalImpl.this) {
                        initFromThread(HalImpl.this, context);
                        try {
                            HalImpl.this.notifyAll();
                        } catch (Throwable t) {
                            KLog.error(TAG, t);
                        }
                    }
                }
            });
            long current = System.currentTimeMillis();
            try {
                // Interruption is only printed. The finally log records how long the caller
                // actually blocked, whether it woke through notifyAll or through the timeout.
                wait(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                KLog.info(TAG, "wait time = %s", (System.currentTimeMillis() - current));
            }
        }
    }

    /**
     * Static bridge called by the posted task while that task holds the instance monitor.
     */
    public static void initFromThread(HalImpl halImpl, Context context) {
        halImpl.initHysignal(context);
    }

    /**
     * Only the first call resets sGuidProperty; every later call returns at once.
     */
    public static void initOnce() {
        if (sHasInitialized) {
            return;
        }

        sHasInitialized = true;
        initGuidProperty();
    }

    public static void initGuidProperty() {
        sGuidProperty.reset();
    }

    /**
     * Installs MTP hooks backed by the app: context, debug, log and a monitor bridge.
     * getApplication casts mContext, so it works only if the context passed to init is an
     * Application.
     */
    public final void initMtpApi() {
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return (Application) mContext;
            }

            @Override
            public Context getApplicationContext() {
                return mContext.getApplicationContext();
            }
        });

        MTPApi.setDebugApi(new ArkDebugImpl());
        MTPApi.setLogApi(new ArkLogImpl());
        MTPApi.setMonitorApi(new MonitorApi() {
            @Override
            public void request(MonitorReqData monitorReqData) {
                // Copies every dimension, field and extra-log entry into the monitor SDK's types
                // in their original order; extra logs reuse Dimension. One MetricDetail with the
                // metric name and timestamp is then sent to MonitorSDK.
                ArrayList<Dimension> dimensionList = new ArrayList<>();
                ArrayList<Field> fieldList = new ArrayList<>();
                ArrayList<Dimension> exLogList = new ArrayList<>();
                for (MonitorReqData.DimensionWrapper d : monitorReqData.vDimension) {
                    dimensionList.add(new Dimension(d.sName, d.sValue));
                }
                for (MonitorReqData.FieldWrapper f : monitorReqData.vField) {
                    fieldList.add(new Field(f.sName, f.fValue));
                }
                for (MonitorReqData.DimensionWrapper l : monitorReqData.vExLog) {
                    exLogList.add(new Dimension(l.sName, l.sValue));
                }
                MonitorSDK.request(new MetricDetail(monitorReqData.sMetricName,
                        monitorReqData.iTS,
                        dimensionList,
                        fieldList,
                        exLogList));
            }
        });
    }

    public final void initHysignal(Context context) {
        // mContext is stored before the hooks are installed, and initOnce resets the guid before
        // the builder reads it through setGuid further down.
        mContext = context;

        initMtpApi();
        initOnce();

        boolean isLogin = ServiceCenter.getService(ILoginModule.class).isLogin();
        // A logged-in user is identified by the login uid and anyone else by the anonymous uid;
        // updateHuyaUid can replace this value after init.
        long huyaId = isLogin ? ServiceCenter.getService(ILoginModule.class).getUid() : ServiceCenter.getService(ILoginModule.class).getAnonymousUid();
        NSUserInfoApi.NSUserInfo.Builder userInfoBuilder = new NSUserInfoApi.NSUserInfo.Builder();
        userInfoBuilder.setUid(huyaId);
        NSUserInfoApi.NSUserInfo userInfo = userInfoBuilder.build();

        String assignedDeviceId = Config.getInstance(context).getString("", null);
        // If no id is stored yet, the device id is fetched and saved on another thread. This run
        // passes the fetched id to the builder.
        if (assignedDeviceId == null) {
            final String deviceId = HyDeviceProxy.getInstance().getDeviceId();
            assignedDeviceId = deviceId;
            KHandlerThread.runAsync(() -> Config.getInstance(context).setString("", deviceId));
        }

        // A null experiment result is only logged here; setExperimentConfig below substitutes an
        // empty map for it.
        IExperimentResult experimentResult = ServiceCenter.getService(IDynamicConfigModule.class).getExperiment();
        KLog.info("Hysignal", "initHysignal experimentResult = %s", experimentResult);

        if (experimentResult != null) {
            KLog.info("Hysignal", "initHysignal getExperimentMapString = %s", experimentResult.getExperimentMapString());
        }

        Map<String, String> pushConfig = new HashMap<>();
        boolean enableP2p = false;
        IDynamicConfigModule configModule = ServiceCenter.getService(IDynamicConfigModule.class);

        // pushConfig stays an empty HashMap when getConfig() or its configs are null.
        if (configModule.getConfig() != null && configModule.getConfig().getAllConfigs() != null) {
            pushConfig = configModule.getConfig().getAllConfigs();
        }

        // P2P push turns on only when hyadr_p2p_push_enable equals exactly "1". A missing key
        // defaults to "0", and values such as "true" or " 1" also leave it off.
        if (!FP.empty(pushConfig)) {
            String pushKey = MapEx.getOrDefault(pushConfig, "hyadr_p2p_push_enable", "0");
            try {
                if ("1".equals(pushKey)) {
                    enableP2p = true;
                    KLog.info(TAG, "enableP2p");
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
            }

        }

        HalConfigWrapper.Builder halConfigBuilder = new HalConfigWrapper.Builder(context);
        // The listener writes every guid the stack reports into sGuidProperty, whereas setGuid
        // seeds the config with whatever value the property holds at this moment.
        halConfigBuilder.setGuidListener(guid -> sGuidProperty.set(guid));
        halConfigBuilder.setUserInfo(userInfo);
        halConfigBuilder.setUserAgent(WupHelper.getHuYaUA());
        halConfigBuilder.setAppSrc(WupHelper.getHuYaAppSrc());
        halConfigBuilder.setEnv(ArkValue.isTestEnv(), false);
        halConfigBuilder.setDeviceId(assignedDeviceId);
        halConfigBuilder.setExperimentConfig(experimentResult != null ? experimentResult.getMap() : new HashMap<>());
        halConfigBuilder.setGuid(sGuidProperty.get());
        halConfigBuilder.setDnsCachePath(FileUtils.getExternalStorageDirectoryAbsolutePath() + "/kiwi/HttpDnsCache");
        halConfigBuilder.setPushConfig(pushConfig);
        // The delegate given here is a fixed forwarder that reads mDelegateList at call time. The
        // real delegate can therefore be set, swapped or cleared after init without rebuilding the
        // config, and while it is null the requests are only logged.
        halConfigBuilder.setPushDelegate(enableP2p, new P2pPushDelegate() {
                @Override
                public void removeSignalStreamReq(String channelId) {
                    KLog.info(TAG, "stop :%s", mDelegateList);
                    P2pPushDelegate delegate = mDelegateList;
                    if (delegate != null) {
                        delegate.removeSignalStreamReq(channelId);
                    }
                }

                @Override
                public void addSignalStreamReq(String channelId, long delayMin, P2pPushListener callback) {
                    KLog.info(TAG, "start :%s", mDelegateList);
                    P2pPushDelegate delegate = mDelegateList;
                    if (delegate != null) {
                        delegate.addSignalStreamReq(channelId, delayMin, callback);
                    }
                }
            });


        {
            // 长链mock配置，仅调试包生效
            boolean isMock = false;
            String mockServer = null;
            int mockPort = -1;
            if (ArkValue.debuggable()) {
                isMock = Config.getInstance(BaseApp.gContext).getBoolean(HY_SIGNAL_PROXY_STATUS, false);
            }


            if (isMock) {
                mockServer = Config.getInstance(BaseApp.gContext).getString(HY_SIGNAL_PROXY_IP, null);
                mockPort = Config.getInstance(BaseApp.gContext).getInt(HY_SIGNAL_PROXY_PORT, -1);
                // The mock applies only when the host is non-empty and the port is positive. For
                // example, a stored host with port 8080 is used, but the default port of -1 skips
                // the mock even though the flag is on.
                if (!StringUtils.isNullOrEmpty(mockServer) && mockPort > 0) {
                    // These copies are needed because the anonymous Runnable may capture only
                    // effectively final locals, and mockServer and mockPort are reassigned above.
                    String finalMockServer = mockServer;
                    int finalMockPort = mockPort;
                    KLog.info(TAG, "开启mock!  " + finalMockServer + ":" + finalMockPort);
                    // The toast is posted to the main thread with a 3000 ms delay; the socket
                    // override below takes effect whether or not the toast appears.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShortToast("开启mock!  " + finalMockServer + ":" + finalMockPort);
                        }
                    }, 3000);
                    halConfigBuilder.setSocketConfig(true, mockServer, mockPort);
                }
            }
        }

        if (ArkValue.debuggable()) {
            // Debug builds can redirect the stack to another server host stored under
            // test_signal_ip; an empty value keeps the default host.
            String signalUrl = Config.getInstance(BaseApp.gContext).getString("test_signal_ip", "");
            if (!signalUrl.isEmpty()) {
                halConfigBuilder.setServerHost(signalUrl);
            }
        }

        HalConfigWrapper halConfig = halConfigBuilder.build();
        MtpMarsTransporter transporter = new MtpMarsTransporter(halConfig);
        // Runs for each request read. The request's cgi selects the dynamic values for the
        // channel, the flow and frequency limits, network sensitivity and total timeout. Retry
        // count and priority are looked up with the request's own max retry times and priority
        // ordinal passed in as well. All seven results overwrite the builder's values.
        transporter.setOnReadRequestListener(new MtpMarsTransporter.OnReadRequestListener() {
            @Override
            public void onReadRequest(HttpParams httpParams, Request.Builder builder) {
                IHysignalDynamicParamsModule hysignalDynamicParamsModule = ServiceCenter.getService(IHysignalDynamicParamsModule.class);
                String cgi = httpParams.getCgi();
                int channelSelect = hysignalDynamicParamsModule.getChannelSelect(cgi);
                boolean  limitFlow = hysignalDynamicParamsModule.getLimitFlow(cgi);
                boolean limitFrequency = hysignalDynamicParamsModule.getLimitFrequency(cgi);
                boolean networkStatusSensitive = hysignalDynamicParamsModule.getNetworkStatusSensitive(cgi);

                int retryCount = hysignalDynamicParamsModule.getRetryCount(cgi,httpParams.getMaxRetryTimes());
                int priority =hysignalDynamicParamsModule.getPriority(cgi,httpParams.getPriority().ordinal());
                int  totalTimeout = hysignalDynamicParamsModule.totalTimeout(cgi);

                builder.setChannel(channelSelect);
                builder.setLimitFlow(limitFlow);
                builder.setLimitFrequency(limitFrequency);
                builder.setNetworkStatusSensitive(networkStatusSensitive);
                builder.setRetryCount(retryCount);
                builder.setPriority(priority);
                builder.setTotalTimeout(totalTimeout);

            }
        });
        NSEasy.init(halConfig, transporter);
        // WUP 协议也走同一个 Transporter
        NS.registerProtocol(KiwiWupProtocol.class, new KiwiWupProtocol() {{
            setTransporter(transporter);
        }});
        // Runs last, after the transporter and WUP protocol are registered, so the yy proto
        // service is only told about NS once these are in place.
        initYyProto();
    }

    public static void setMock(String host, int port) {
    }

    /**
     * Config keys read by the debug-only mock block in initHysignal: the on/off flag, the host and
     * the port.
     */
    public static final String HY_SIGNAL_PROXY_STATUS = "hysignal_proxy_status";
    public static final String HY_SIGNAL_PROXY_IP = "hysignal_proxy_ip";
    public static final String HY_SIGNAL_PROXY_PORT = "hysignal_proxy_port";
    public static final String CONFIG_WUP_RSP = "wup_launch_rsp";
    public static final String CONFIG_WUP_RSP_DEBUG = "wup_launch_rsp_debug";

    /**
     * Each result is re-wrapped in a new RegistResultInfo built from its group id and result code; a
     * null listener drops it.
     */
    @Override
    public void unRegisterLiveGroup(final long uid, final NSRegisterApi.UnRegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).unRegisterLiveGroup(uid, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (listener != null) {
                    listener.onUnRegisterFailed(new NSRegisterApi.RegistResultInfo(registResultInfo.getGroupId(), registResultInfo.getResultCode()));
                }
            }

            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (listener != null) {
                    listener.onUnRegisterSucceed(new NSRegisterApi.RegistResultInfo(registResultInfo.getGroupId(), registResultInfo.getResultCode()));
                }
            }
        });
    }

    /**
     * Uses the same re-wrapping and null-listener handling as unRegisterLiveGroup, but for a list
     * of groups.
     */
    public void unRegisterGroup(ArrayList<String> list, final NSRegisterApi.UnRegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).unRegisterGroup(list, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (listener != null) {
                    listener.onUnRegisterFailed(new NSRegisterApi.RegistResultInfo(registResultInfo.getGroupId(), registResultInfo.getResultCode()));
                }
            }

            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (listener != null) {
                    listener.onUnRegisterSucceed(new NSRegisterApi.RegistResultInfo(registResultInfo.getGroupId(), registResultInfo.getResultCode()));
                }
            }
        });
    }

    /**
     * Forwards all four join callbacks unchanged; with a null listener the registration still runs
     * but nothing is reported.
     */
    public void registerLiveGroup(long liveId, String extra, final NSRegisterApi.JoinChannelListener listener) {
        NS.get(NSRegisterApi.class).registerLiveGroup(liveId, extra, new NSRegisterApi.JoinChannelListener() {
            @Override
            public void onRegisterStart() {
                if (listener != null) {
                    listener.onRegisterStart();
                }
            }

            @Override
            public void onRegisterSuccess() {
                if (listener != null) {
                    listener.onRegisterSuccess();
                }
            }

            @Override
            public void onRegisterFailure() {
                if (listener != null) {
                    listener.onRegisterFailure();
                }
            }

            @Override
            public void onUnregister() {
                if (listener != null) {
                    listener.onUnregister();
                }
            }
        });
    }


    /**
     * The frequency and experiment updates pass the map straight to the push control API,
     * replacing what the config got at build time only as far as that API decides.
     */
    @Override
    public void updateFrequencyConfig(Map<String, String> configs) {
        NS.get(NSPushControlApi.class).updateFrequencyConfig(configs);
    }

    @Override
    public void updateExperimentConfig(Map<String, String> configs) {
        NS.get(NSPushControlApi.class).updateExperimentConfig(configs);
    }

    /**
     * Updates the uid the stack uses after init; the first uid comes from the login state read in
     * initHysignal.
     */
    @Override
    public void updateHuyaUid(long huyaId) {
        NS.get(NSUserInfoApi.class).updateUid(huyaId);
    }

    @Override
    public Map<String, String[]> getDomainIpMap(ArrayList<String> hosts, long endTime) {
        return NS.get(NSDnsApi.class).getHostByNames(hosts, endTime, true);
    }

    @Override
    public String[] getIpsSync(String host, long endTime) {
        return NS.get(NSDnsApi.class).getHostByName(host, endTime, true);
    }

    /**
     * Tells the yy proto service that NS is ready before asking it to init and post, with a null
     * argument.
     */
    public final void initYyProto() {
        final IYyProtoIniter yyProtoInitService = ServiceCenter.getService(IYyProtoIniter.class);
        yyProtoInitService.onNsInitialed();
        yyProtoInitService.initYyProtoAndPost(null);
    }

    @Override
    public void registerGroup(ArrayList<String> list, final NSRegisterApi.RegisterPushMsgListener listener) {
        // Unlike the unregister methods, results are passed on as received rather than re-wrapped;
        // a null listener drops them.
        NS.get(NSRegisterApi.class).registerGroup(list, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (listener != null) {
                    listener.onRegisterFailed(registResultInfo);
                }
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (listener != null) {
                    listener.onRegisterSucceed(registResultInfo);
                }
            }
        });
    }


    @Override
    public String getClientIp() {
        return NS.get(NSLaunchApi.class).getClientIp();
    }

    @Override
    public String getGuid() {
        // Returns whatever the guid listener last stored, or the value left by the reset in
        // initOnce if no guid has arrived yet.
        return sGuidProperty.get();
    }

    /**
     * Binds the view to sGuidProperty, so the binder receives guid values;
     * unBindLiveLuanchRspProperty removes that same binding.
     */
    public <V> void bindLiveLuanchRspProperty(V view, ViewBinder<V, String> viewBinder) {
        BindUtil.bind(view, sGuidProperty, viewBinder);
    }

    public <V> void unBindLiveLuanchRspProperty(V view) {
        BindUtil.unbind(view, sGuidProperty);
    }

    /**
     * Push listeners and new calls go straight to the long-link API with no wrapping.
     */
    @Override
    public void addPushListener(NSLongLinkApi.PushListener listener) {
        NS.get(NSLongLinkApi.class).addPushListener(listener);
    }

    @Override
    public Call newCall(com.dallevex.mtp.hyns.api.Request request) {
        return NS.get(NSLongLinkApi.class).newCall(request);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Replaces the forwarding target of the push delegate built in initHysignal; passing null
     * makes later stream requests go only to the log.
     */
    @Override
    public void setP2pPushDelegate(P2pPushDelegate delegate) {
        this.mDelegateList = delegate;
    }
}
