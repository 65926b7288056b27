/*
 * Sets up push for the host app. It reads channel credentials from manifest metadata and registers
 * Umeng. It then picks one vendor channel by manufacturer and availability checks (Xiaomi, HUAWEI,
 * OPPO, Meizu, vivo), or Getui, and finally starts and binds PushService. Control runs init →
 * initAllPush → a background thread → registerThirdPartyPush; from there token callbacks or
 * one-shot timers reach initYYPush, which sets mInit and binds. Bind, tag, message-state and
 * report calls go through the IPushSvc proxy in mRemoteService and give a failure value while it
 * is null. Vendor and Umeng tokens are shared fields that travel in the service start and bind
 * intents.
 */
package com.yy.pushsvc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import anet.channel.util.AppLifecycle;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.impl.KeepAliveActivity;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.receiver.ThirdpartyPushTokenReceiver;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.PushTokenState;
import com.yy.pushsvc.report.ReportToServerByHttp;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.services.GeTuiService;
import com.yy.pushsvc.services.PushGTIntentService;
import com.yy.pushsvc.thirdparty.PushOppoRegisterCallBack;
import com.yy.pushsvc.thirdparty.PushUmengNotificationHandler;
import com.yy.pushsvc.thirdparty.PushUmengPushReceiver;
import com.yy.pushsvc.thirdparty.PushUmengRegisterCallBack;
import com.yy.pushsvc.util.AppInfo;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Process-wide singleton reached through getInstace. Most fields are volatile because init, timer
 * threads, worker threads and binder callbacks each write them from different threads.
 */
public class PushMgr {

    private static String TAG = "PushMgr";

    /**
     * Sentinel texts that getYYTokenFromDbInMainProc returns instead of null, so reporter calls
     * that take a token string always get text.
     */
    private static final String HAS_NO_YY_TOKEN = "db has no yyToken";
    private static final String DB_HELPER_IS_NULL = "mDBHelper is null";
    /**
     * Filled from the "appKey" manifest metadata in init; 0 means unset and keeps the "AppID"
     * extra out of service intents.
     */
    private int mAppKey = 0;
    /**
     * Registration ticket loaded in initYYPush from "PushRegUniTicket" metadata. A missing value
     * becomes empty bytes; the ticket is sent as "AppTicket" and by appRegister.
     */
    private byte[] mTicket = null;
    /**
     * Account ticket. initYYPush loads it from "PushAuthUniTicket" metadata, and every bind or
     * unbind overload that gets a non-null ticket replaces it. Calls without a ticket reuse the
     * last one, as do setTag and delTag.
     */
    private byte[] mAccountTicket = null;
    /**
     * Chosen channel name. It stays "yypush" unless registerThirdPartyPush takes a vendor branch,
     * and while it is "yypush" no tokens are put into service intents.
     */
    public volatile String mPushType = "yypush";//yypush/Xiaomi/HUAWEI/OPPO/Meizu/vivo
    /**
     * Delay for the token checks. The checks never wait less than 5000 ms, and every vendor branch
     * sets this to 18000 before scheduling, replacing any value from
     * setThirdPartyPushRegisterTimeout.
     */
    private long mThirdPartyPushRegisterTimeout = 5000L;
    /**
     * Both Xiaomi credentials must be non-null for the Xiaomi branch, and for isRegGetui to skip
     * Getui on such a device.
     */
    public volatile String mXiaomiAppID = null;
    public volatile String mXiaomiAppKey = null;
    /**
     * Set by registerGetuiSdk, which runs before registerThirdPartyPush on the same init thread,
     * so the fallback branch knows to add "GeTui" to the token-state check.
     */
    private volatile boolean isRegisterGetuiPush = false;
    /**
     * App version passed with every remote bind and setTag call; it comes from init's pushAppVer
     * or from setAppVer.
     */
    private String mAppVer = "";

    private volatile byte[] mThirdTokenForNonSys = null;    //非系统推送时，记录友盟的token
    /**
     * Vendor token, filled by the vivo branch, by getTokenSync or through setThirdPartyToken.
     * While it is set, the vendor timeout check calls initYYPush and appBind leaves the stored
     * account alone.
     */
    private volatile byte[] mThirdPartyToken = null;

    /**
     * Vendor credentials read from manifest metadata during init. They stay null when a key is
     * absent, which makes the matching isSupport check fail.
     */
    private static volatile String mOppoAppkey;
    private static volatile String mOppoAppSecret;
    private static volatile String mVivoAppId;
    private static volatile String mVivoApiKey;
    private static volatile String mMeizuAppId;
    private static volatile String mMeizuAppKey;
    /**
     * Receivers added through addAppReceiver. Only doStartService and doNewBindService send the
     * list, as "AppReceiverList" and only when it is non-empty, so receivers must be added before
     * the service is started.
     */
    private ArrayList<ComponentName> mAppReceiverList = new ArrayList<ComponentName>();
    // 可以修改该值为false，不使用xiaomi push
    public volatile boolean mUseXiaomiPush = true;
    // 可以修改该值为false，不使用huawei push
    public volatile boolean mUseHuaweiPush = true;
    public volatile boolean mRegisterUmeng = false;
    /**
     * Kept up by the lifecycle callbacks from onAppCreate: true as soon as any activity starts,
     * false when started activities drop to zero.
     */
    public volatile boolean isForground = false;
    /**
     * Job id for the next schedulerJob call; post-incremented from 0.
     */
    private int mJobId = 0;

    /**
     * Created lazily by getInstace without any lock.
     */
    static PushMgr mIntance;
    /**
     * Binder proxy to PushService, set in onServiceConnected and cleared in onServiceDisconnected.
     * Each remote call checks it for null before use.
     */
    private volatile IPushSvc mRemoteService;
    /**
     * Built in init. The DB wrappers below log and return a default while it is null, and
     * getChannelSwitch then reads every switch as "".
     */
    private volatile PushDBHelper mDBHelper = null;
    /**
     * Lets onAppCreate install lifecycle callbacks at most once.
     */
    private volatile boolean isAppCreate = false;
    /**
     * Static daily job time shared by all instances. setJobSchedulerTime sets it, and
     * calculateSchedulerDelay overwrites it with each randomized pick.
     */
    private static int schedulerHour = 20;
    private static int schedulerMinute = 10;
    /**
     * Turned false by an out-of-range setJobSchedulerTime call, after which schedulerJob schedules
     * nothing.
     */
    private volatile boolean mIsUseJobSchedulerFlag = true;

    /**
     * True once an initYYPush worker has loaded the tickets and begun binding; later timer runs,
     * initYYPush workers and init calls stop when they see it.
     */
    public volatile boolean mInit = false;
    /**
     * Read and set only under the lock on this in init, so of two init calls racing past the
     * volatile checks only one goes on.
     */
    private boolean mInitStarted = false;
    /**
     * Set on the init background thread just before vendor registration; later init calls return
     * at once, even while tokens are still pending.
     */
    public volatile boolean mPushMgrInit = false;

    /**
     * True until init clears it. It decides whether stopPush only unbinds or also stops the
     * service, and whether initYYPush and resumePush only bind or also start.
     */
    private volatile boolean mDestroyOnExit = true;
    /**
     * Directory from setPushLogDir, passed to the service as "PushLogDir". initPushLog also writes
     * it to the log config file, so it has to be set before init to reach that file.
     */
    private volatile String mPushLogDir = null;


    /**
     * Returns true only when the running-process list holds an entry with this pid whose name
     * equals the package name, that is, in the app's main process. If reading the list throws, the
     * catch returns false and initYYPush treats the process as non-main.
     */
    private boolean shouldInit(Context context) {
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }

                if (info.pid != myPid) {
                    mainProcessName.equals(info.processName);
                }
            }
            return false;
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.shouldInit error: " + StringUtil.exception2String(e));
            return false;
        }
    }

    /**
     * Creates the instance on first use and starts the PushLog runnable on its own named thread at
     * that moment, so one log thread starts per created instance.
     */
    public static PushMgr getInstace() {
        if (mIntance == null) {
            mIntance = new PushMgr();

            Thread t = new Thread(PushLog.inst());
            t.setName("YY_PushSdk_MainLog");
            t.start();
        }

        return mIntance;
    }

    /**
     * A null directory is ignored and any earlier directory stays.
     */
    public void setPushLogDir(String strLogDir) {
        if (strLogDir == null)
            return;

        mPushLogDir = strLogDir;
        PushLog.inst().setupLogDir(strLogDir);
    }

    /**
     * Overwrites the config file at PushFileHelper's path with the directory, or with an empty
     * text when it is null, then gives the same value to AppInfo. Failures only go to logcat.
     */
    public void setLogPathToFile(String strLogDir) {
        FileWriter fw = null;
        try {
            String cfgPath = PushFileHelper.instance().getPushLogConfigFilePath();
            File cfgFile = new File(cfgPath);
            if (strLogDir == null) {
                strLogDir = "";
            }
            fw = new FileWriter(cfgFile);
            fw.write(strLogDir);
            fw.close();
            AppInfo.instance().setLogPath(strLogDir);
        } catch (Exception e) {
            Log.e("PushLog", "" + e.getMessage());
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } // if
        } // finally
    }

    //ticket长度超过40时做hex转换
    private byte[] getHexTicket(byte[] ticket) {
        // Returns null for null, the same array for 40 bytes or fewer, and
        // StringUtil.hexStringConvert's result otherwise. For example, a 64-byte ticket is
        // converted and a 40-byte one is passed through.
        byte[] newticket = null;
        if (ticket != null && ticket.length > 40) {
            newticket = StringUtil.hexStringConvert(ticket);
        } else if (ticket == null) {
            newticket = null;
        } else {
            newticket = ticket;
        }
        return newticket;
    }

    //第三方推送token注册超时检查，延时执行一次
    private void checkThirdPartyPushInitFinishedLater() {
        // Nothing is scheduled once push has started. The task repeats this test because
        // initYYPush may run before the timer fires.
        if (mInit) {
            PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater already init");
            return;
        }

        // One-shot timer: the task cancels its own Timer first, so the timer thread ends after
        // this single run.
        final Timer checkTimer = new Timer();
        TimerTask checkTask = new TimerTask() {
            @Override
            public void run() {
                checkTimer.cancel();
                Thread.currentThread().setName("YY_Push_ChkPush");
                // Push already started: the task only logs whether the Umeng token never came.
                if (mInit) {
                    if (mThirdTokenForNonSys == null) {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout!");
                    }
                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run already init");
                    return;
                }
                try {
                    if (NetUtil.isNetworkAvailable(mContext)) {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                        // No vendor token yet. Umeng is registered again unless this is a
                        // supported OPPO device with the "umeng" switch "off". Then the
                        // token-receiver action is broadcast, and this branch does not call
                        // initYYPush itself.
                        if (mThirdPartyToken == null) {
                            PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                            if (mThirdTokenForNonSys == null) {
                                if (isSupportOpush(mContext) == true && getChannelSwitch("umeng", mDBHelper).equals("off")) {
                                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                                } else {
                                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                    PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
                                }
                            } // if

                            // The same action registerThirdPartyTokenReceiver listens for, so
                            // mThirdPartyPushTokenReceiver gets it; setPackage limits delivery to
                            // this app's package.
                            Intent intent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                            intent.setPackage(mContext.getPackageName());
                            mContext.sendBroadcast(intent);
                        } else {
                            // Vendor token present: the same Umeng retry rule applies, and then
                            // the service is started through initYYPush.
                            if (mThirdTokenForNonSys == null) {
                                if (isSupportOpush(mContext) == true && getChannelSwitch("umeng", mDBHelper).equals("off")) {
                                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                                } else {
                                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                    PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
                                }
                            } // if
                            PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty and umeng token success, begin initYYPush!");
                            initYYPush();
                        }
                    } else {
                        // Without a network the whole check is scheduled again with a new timer
                        // and the same delay. This repeats until the network is back or mInit is
                        // true.
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, net is disable, check later");
                        checkThirdPartyPushInitFinishedLater();
                    }
                } catch (Exception e) {
                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, error: " + StringUtil.exception2String(e));
                }
            }
        };
        // Delay is the larger of 5000 ms and the configured timeout. After a vendor branch sets
        // 18000 the check fires after 18 s, while a configured 2000 still waits 5 s.
        long checkTimeout = 5000L;
        if (mThirdPartyPushRegisterTimeout > checkTimeout) {
            checkTimeout = mThirdPartyPushRegisterTimeout;
        }

        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater register timeout=" + checkTimeout);
        checkTimer.schedule(checkTask, checkTimeout);
    }

    //友盟token注册超时检查，延时执行一次
    private void checkUmengPushInitFinishedLater() {

        // Used by the fallback branch of registerThirdPartyPush, when no vendor channel applies.
        if (mInit) {
            PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater already init");
            return;
        }

        final Timer checkTimer = new Timer();
        TimerTask checkTask = new TimerTask() {
            @Override
            public void run() {
                checkTimer.cancel();
                Thread.currentThread().setName("YY_Push_ChkuPush");
                if (mInit) {
                    PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run already init");
                    return;
                }
                try {
                    if (NetUtil.isNetworkAvailable(mContext)) {
                        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, mThirdTokenForNonSys = " + new String(mThirdTokenForNonSys == null ? "null".getBytes() : mThirdTokenForNonSys));
                        // Umeng token missing: register again and schedule one more delayed retry
                        // in checkUmengToken. initYYPush follows without waiting for that token,
                        // so the service can start with no "UmengToken" extra.
                        if (mThirdTokenForNonSys == null) {
                            PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, get umeng token timeout, begin to registerUmengSdk again!");
                            PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
                            checkUmengToken();
                        }
                        initYYPush();
                    } else {
                        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, net is disable, check later");
                        // Same network-wait loop as the vendor check: rescheduled with the same
                        // delay until a network is available.
                        checkUmengPushInitFinishedLater();
                    }
                } catch (Exception e) {
                    PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, error: " + StringUtil.exception2String(e));
                }
            }
        };
        long checkTimeout = 5000L;
        if (mThirdPartyPushRegisterTimeout > checkTimeout) {
            checkTimeout = mThirdPartyPushRegisterTimeout;
        }

        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater register timeout=" + checkTimeout);
        checkTimer.schedule(checkTask, checkTimeout);
    }

    //检测umengtoken
    private void checkUmengToken() {
        // Schedules one more Umeng registration after the same delay, with a 5000 ms minimum; it
        // is skipped if the token has arrived by then. Unlike the other checks it tests neither
        // mInit nor the network.
        long checkTimeout = 5000L;
        if (mThirdPartyPushRegisterTimeout > checkTimeout) {
            checkTimeout = mThirdPartyPushRegisterTimeout;
        }

        TimerTask checkTask = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_UToken");
                if (mThirdTokenForNonSys == null) {
                    PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
                } else {
                    PushLog.inst().log("PushMgr.checkUmengToken, umengtoken is not null");
                }
            }
        };
        Timer checkTimer = new Timer();
        checkTimer.schedule(checkTask, checkTimeout);
    }

    /**
     * Only reaches checks scheduled before a vendor branch sets 18000. The fallback path keeps
     * this value, with 5000 ms as the floor.
     */
    public void setThirdPartyPushRegisterTimeout(long timeout) {
        mThirdPartyPushRegisterTimeout = timeout;
    }

    //注册第三方推送，MANUFACTURER不为空时返回true，否则返回false
    private boolean registerThirdPartyPush() {

        // Returns false only for a missing context or a null MANUFACTURER, and initAllPush then
        // calls initYYPush directly. Otherwise it returns true after scheduling a check that
        // reaches initYYPush later.
        if (mContext == null) {
            PushLog.inst().log("PushMgr.registerThirdPartyPush context is null");
            return false;
        }

        if (android.os.Build.MANUFACTURER != null) {
            // Names of channels whose token state TokenRegisterState checks once a branch has run.
            Set<String> checkTokenStates = new HashSet<String>();
            boolean isXiaomiPhone = false;
            try {
                // An IOException here can only come from closing build.prop, and it counts as not
                // MIUI.
                isXiaomiPhone = isMiUi();
            } catch (IOException e) {
                e.printStackTrace();
                isXiaomiPhone = false;
            }
            // Branches are tried in order and only the first match registers, so a device passing
            // several checks uses the earliest. isRegGetui repeats these conditions in the same
            // order, so Getui registers only when none applies.
            if (android.os.Build.MANUFACTURER.equals("Xiaomi") && mXiaomiAppID != null && mXiaomiAppKey != null && isXiaomiPhone && mUseXiaomiPush) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush, register xiaomi push, manufacturer=" + android.os.Build.MANUFACTURER);
                mPushType = "Xiaomi";
                CommonHelper.setPushType("Xiaomi");
                MiPushClient.registerPush(mContext, mXiaomiAppID, mXiaomiAppKey);
                PushReporter.getInstance().reportReturnCodeToMetrics("Mitokenstate", "MiTokenReqCnt");
                PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterXiaomiPush", null);
                // 18 s gives the vendor SDK time to deliver its token before
                // checkThirdPartyPushInitFinishedLater decides how to go on.
                mThirdPartyPushRegisterTimeout = 18000L;
                checkThirdPartyPushInitFinishedLater();
                checkTokenStates.add("Xiaomi");
                checkTokenStates.add("Umeng");
            } else if (android.os.Build.MANUFACTURER.equals("HUAWEI") && mUseHuaweiPush && isSupportHms(mContext)){
                PushLog.inst().log("PushMgr.registerThirdPartyPush register huawei push, manufacturer=" + Build.MANUFACTURER);
                mPushType = "HUAWEI";
                // HUAWEI branch: the API client is built and connected next. onConnected fetches
                // the token through getTokenSync; suspension and connection failure are only
                // reported, and the 18-second check then goes on without a vendor token.
                CommonHelper.setPushType("HUAWEI");
                //建立连接
                client = new HuaweiApiClient.Builder(mContext)
                        .addApi(HuaweiPush.PUSH_API)
                        .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                            @Override
                            public void onConnected() {
                                PushLog.inst().log(TAG + ".registerThirdPartyPush HuaweiApiClient 连接成功");
                                try {
                                    getTokenSync();
                                } catch (Exception e) {
                                   e.printStackTrace();
                                }
                            }

                            @Override
                            public void onConnectionSuspended(int cause) {
                                PushLog.inst().log(TAG + ".registerThirdPartyPush HuaweiApiClient 连接断开");
                                PushReporter.getInstance().newReportFailEvtToHiido(getAccount(), "HuaweiTokenResEventId", String.valueOf(cause), "HuaweiApiClient 连接断开", getToken());
                            }
                        })
                        .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {//失败回调
                            @Override
                            public void onConnectionFailed(ConnectionResult result) {
                                PushLog.inst().log(TAG + ".registerThirdPartyPush HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
                                PushReporter.getInstance().newReportFailEvtToHiido(getAccount(), "HuaweiTokenResEventId","401", "HuaweiApiClient连接失败，错误码:" + result.getErrorCode(), getToken());
                            }
                        })
                        .build();
                // A connect exception is only logged; the registration events and the timeout
                // check are still scheduled.
                try {
                    client.connect();
                } catch (Exception e) {
                    Log.e(TAG, "registerThirdPartyPush exception:" + e);
                }
                PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterHuaweiPush", null);
                PushReporter.getInstance().reportReturnCodeToMetrics("Hwtokenstate", "HwTokenReqCnt");
                mThirdPartyPushRegisterTimeout = 18000L;
                checkThirdPartyPushInitFinishedLater();
                checkTokenStates.add("HUAWEI");
                checkTokenStates.add("Umeng");
            } else if (isSupportOpush(mContext) == true && getChannelSwitch("oppo", mDBHelper).equals("off") != true){
                PushLog.inst().log("PushMgr.registerThirdPartyPush register oppo push, manufacturer=" + Build.MANUFACTURER);
                PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterOppoPush", null);
                PushReporter.getInstance().reportReturnCodeToMetrics("Oppotokenstate", "OppoTokenReqCnt");
                registerOPushSdk(mContext);
                mPushType = "OPPO";
                CommonHelper.setPushType("OPPO");
                //等待oppo推送回调
                mThirdPartyPushRegisterTimeout = 18000L;
                checkThirdPartyPushInitFinishedLater();
                // Umeng state is checked only while its switch is not "off", matching the skip
                // rule in registerUmengSdk.
                if (getChannelSwitch("umeng", mDBHelper).equals("off") != true) {
                    checkTokenStates.add("Umeng");
                }
                checkTokenStates.add("OPPO");
            } else if (isSupportMeizuPush(mContext)   == true) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush register meizu push, manufacture=" + Build.MANUFACTURER);
                PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterMeizuPush", null);
                PushReporter.getInstance().reportReturnCodeToMetrics("Meizutokenstate", "MeizuTokenReqCnt");
                // Meizu branch: request caching is turned off before registering with the metadata
                // id and key.
                PushManager.enableCacheRequest(mContext, false);
                com.meizu.cloud.pushsdk.PushManager.register(mContext, mMeizuAppId, mMeizuAppKey);
                mPushType = "Meizu";
                CommonHelper.setPushType("Meizu");
                mThirdPartyPushRegisterTimeout = 18000L;
                checkThirdPartyPushInitFinishedLater();
                checkTokenStates.add("Meizu");
                checkTokenStates.add("Umeng");
            } else if (isSupportVivoPush(mContext)) {
                try {
                    PushLog.inst().log("PushMgr.registerThirdPartyPush register vivo push, manufacture=" + Build.MANUFACTURER);
                    PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterVivoPush", null);
                    PushReporter.getInstance().reportReturnCodeToMetrics("Vivotokenstate", "VivoTokenReqCnt");
                    // vivo branch: initialize and turn on push, then read any registration id the
                    // client already holds.
                    PushClient.getInstance(mContext).initialize();
                    PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                        @Override
                        public void onStateChanged(int i) {
                            PushLog.inst().log(TAG + ".registerThirdPartyPush register vivo push, onStateChanged:" + i);
                        }
                    });
                    mPushType = "vivo";
                    CommonHelper.setPushType("vivo");
                    mThirdPartyPushRegisterTimeout = 18000L;
                    checkThirdPartyPushInitFinishedLater();
                    checkTokenStates.add("vivo");
                    checkTokenStates.add("Umeng");
                    String vivoToken = PushClient.getInstance(mContext).getRegId();
                    // A regId that is already present is used at once. Its state is recorded, it
                    // is dispatched and stored as the vendor token so the 18-second check will
                    // start the service, and the app callback gets "vivo:<id>".
                    if (!TextUtils.isEmpty(vivoToken)) {
                        TokenRegisterState.getInstance().addRegisterTokenState("vivo", true, null, null, "700");
                        NotificationDispatcher.getInstance().dispatcherToken(mContext, "vivo", vivoToken);
                        mThirdPartyToken = vivoToken.getBytes();
                        String strToken = "vivo:" + vivoToken;
                        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                            YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(strToken);
                            PushReporter.getInstance().newReportSucEvtToHiido(0, "VivoCallbackEvt", null);
                            PushLog.inst().log("PushMgr.registerThirdPartyPush getRegId, call IYYPushTokenCallback.onSuccess, token = " + strToken);
                        } else {
                            PushReporter.getInstance().newReportFailEvtToHiido(0, "VivoCallbackEvt", "", "", "");
                            PushLog.inst().log("PushMgr.registerThirdPartyPush getRegId, call IYYPushTokenCallback.onSuccess, callback is null");
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this branch is only logged, even if mPushType and the
                    // timeout check were already set.
                    PushLog.inst().log(TAG + ".registerThirdPartyPush register vivo push exception:" + e);
                }
            } else {
                // Fallback: mPushType stays "yypush", and checkUmengPushInitFinishedLater decides
                // when initYYPush runs.
                PushLog.inst().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER + ", before checkUmengPushInitFinishedLater, mThirdTokenForNonSys = " + new String(mThirdTokenForNonSys == null ? "null".getBytes() : mThirdTokenForNonSys));
                checkUmengPushInitFinishedLater();
                if (isRegisterGetuiPush == true) {
                    checkTokenStates.add("GeTui");
                }
                checkTokenStates.add("Umeng");
            }
            //检查已注册通道的token状态
            TokenRegisterState.getInstance().doStateCheck(checkTokenStates);
            return true;
        } else {
            PushLog.inst().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + android.os.Build.MANUFACTURER);
        }
        return false;
    }

    /**
     * Entry point for the host app. The first three checks return when setup is done, finished or
     * in progress, and in the ":channel" process only Umeng is registered. Otherwise it stores the
     * SDK version, logging, manifest credentials, application context and DB helper before
     * anything reads them. It then installs lifecycle tracking, clears mDestroyOnExit, reads the
     * app key, registers the token receiver and hands off to initAllPush.
     */
    public void init(Context context, YYPushToken.IYYPushTokenCallback callback, String xiaomiAppID, String xiaomiAppKey, String pushAppVer) {
        if (mPushMgrInit) {
            PushLog.inst().log("PushMgr.init already Init");
            return;
        }

        if (mInit) {
            PushLog.inst().log("PushMgr.init mInit=" + mInit);
            return;
        }

        // Test and set share one lock, so two concurrent init calls cannot both get past here.
        synchronized (this) {
            if (mInitStarted) {
                PushLog.inst().log("PushMgr.init already Init");
                return;
            }
            mInitStarted = true;
        }

        // The channel process stops here with mInitStarted left true, so later init calls in that
        // process also return.
        if (isChannelServiceProcess(context) == true) {
            Log.e(TAG, "init: channel process register umengsdk.");
            registerUmengSdk(context);
            return;
        }

        // 设置sdk版本
        setPushSdkVer(context);
        // 初始化pushlog
        initPushLog(context);

        PushLog.inst().log("PushMgr.init, begin register push.");
        mXiaomiAppID = xiaomiAppID;
        mXiaomiAppKey = xiaomiAppKey;
        // 获取opushappkey/secret
        mOppoAppkey = getOpushAppkey(context);
        mOppoAppSecret = getOpushAppSecret(context);
        mMeizuAppId = getMeizuPushAppId(context);
        mMeizuAppKey = getMeizuPushAppKey(context);
        mVivoAppId = getVivoAppId(context);
        mVivoApiKey = getVivoApiKey(context);
        mAppVer = pushAppVer;
        // Only the application context is kept; bindService, registerReceiver and the timer
        // broadcasts all go through it.
        mContext = context.getApplicationContext();
        // Built before initAllPush because the channel switches are read from it.
        mDBHelper = new PushDBHelper(context);

        YYPushToken.getInstance().register(callback);
        // Gets the caller's original context; activity tracking is only installed when that
        // context is the Application itself.
        onAppCreate(context);
        // From here on, initYYPush and resumePush take the start-and-bind paths, and stopPush also
        // stops the service.
        mDestroyOnExit = false;
        mAppKey = getAppKey();

        registerThirdPartyTokenReceiver();
        initAllPush(context);
    }

    //初始化各种push
    private void initAllPush(Context context) {
        PushLog.inst().log("PushMgr.initAllPush, android version = " + Build.VERSION.SDK_INT);

        // In the ":pushservice" process only Umeng is registered and nothing else starts.
        if (isGtServiceProcess(context) == true) {
            registerUmengSdk(context);
            return;
        }

        // 获取umengtoken
        registerUmengSdk(context);

        Runnable run = new Runnable() {
            public void run() {
                PushReporter.getInstance().init(context);
                registerGetuiSdk(context);
                // The HMS version is uploaded only when the manufacturer is exactly "HUAWEI".
                if (android.os.Build.MANUFACTURER != null && android.os.Build.MANUFACTURER.equals("HUAWEI")) {
                    uploadHmsVersion(context);
                }
                PushTokenState.getInstance().doReportTask();
                schedulerJob(context);

                // Set before vendor registration, so another init call returns even while tokens
                // are pending.
                mPushMgrInit = true;
                registerNetWorkChangeReceiver(context);
                // 注册第三方推送
                PushLog.inst().log("PushMgr.initAllPush manufacturer=" + Build.MANUFACTURER);
                // True means a timer or token path will reach initYYPush later; false starts the
                // service now.
                boolean thirdPartyPush = registerThirdPartyPush();
                if(thirdPartyPush){
                    return;
                }
                initYYPush();
            }
        };

        new Thread(run).start();
    }

    /**
     * Each call starts a new worker, and the mInit test inside it turns every run after the first
     * into a no-op. initAllPush and both timeout checks can reach it, so more than one call is
     * expected.
     */
    synchronized public void  initYYPush() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (mInit == true) {
                    PushLog.inst().log("PushMgr.initYYPush already init");
                    return;
                }

                PushLog.inst().log("PushMgr.initYYPush");

                byte[] regTicket = getRegisterTicket();
                // Same length rule as getHexTicket, except a missing ticket becomes empty bytes
                // instead of null. For example, a 48-byte metadata value is hex-converted and a
                // 20-byte one is kept.
                if (regTicket != null && regTicket.length > 40) {
                    mTicket = StringUtil.hexStringConvert(regTicket);
                } else if (regTicket == null) {
                    mTicket = "".getBytes();
                } else {
                    mTicket = regTicket;
                }

                byte[] token = getAccountTicket();
                if (token != null && token.length > 40) {
                    mAccountTicket = StringUtil.hexStringConvert(token);
                } else if (token == null) {
                    mAccountTicket = "".getBytes();
                } else {
                    mAccountTicket = token;
                }

                // Set before binding, so timers that fire during the bind see push as started.
                mInit = true;
                boolean shouldInit = shouldInit(mContext);
                // In the main process with mDestroyOnExit still true it only binds. Once init has
                // cleared that flag, devices below API 26 start then bind, and API 26 and up use
                // one bind that carries the start extras.
                if (shouldInit == true && mDestroyOnExit == true) {
                    PushLog.inst().log("PushMgr.init bind service");
                    doBindService();
                } else {
                    PushLog.inst().log("PushMgr.init start and bindservice");

                    if (Build.VERSION.SDK_INT < 26) {
                        doStartService(mAppKey);
                        doBindService();
                    } else {
                        doNewBindService();
                    }
                }
            }
        });
        thread.start();

    }

    //服务断开后重新启动并绑定
    private ServiceConnection mRemoteConnection = new ServiceConnection() {
        // This one connection object is passed to every bindService and unbindService call, so
        // stopPush can unbind whatever was bound.
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // A null binder leaves mRemoteService and mbConnected as they were.
            if (binder == null) {
                PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected unable to conn to svc");
                return;
            }

            PushReporter.getInstance().newReportSucEvtToHiido(0, "BindServiceEvt", "");
            mRemoteService = IPushSvc.Stub.asInterface(binder);
            mbConnected = true;
            PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // The proxy is cleared so remote calls fall back to their failure values, then the
            // service is started or bound again. This uses the same API-level split as initYYPush,
            // whatever mDestroyOnExit says.
            mRemoteService = null;
            mbConnected = false;
            if (Build.VERSION.SDK_INT < 26) {
                doStartService(mAppKey);
                doBindService();
            } else {
                doNewBindService();
            }
            PushLog.inst().log("PushMgr ServiceConnection.onServiceDisconnected");
        }
    };


    /**
     * Plain bind: the intent carries only the action and the log directory. The action comes from
     * "PushServiceAction" metadata or the default. The return is 0 in every case; failures are
     * logged and reported, not returned.
     */
    private int doBindService() {
        try {
            PushLog.inst().log("PushMgr.doBindService");
            String svcAction = getPushAction();
            if (svcAction == null) {
                svcAction = "com.yy.pushsvc.IPushSvc";
            }

            Intent intent = new Intent(this.mContext, PushService.class);
            intent.setAction(svcAction);
            if (mPushLogDir != null) {
                intent.putExtra("PushLogDir", mPushLogDir);
            }

            this.mContext.bindService(intent, mRemoteConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.doBindService error: " + StringUtil.exception2String(e));
            PushReporter.getInstance().newReportFailEvtToHiido(0, "BindServiceEvt", "bindService failed", e.getMessage(), "");
        }

        return 0;
    }


    /**
     * Used from API 26 instead of start-then-bind. The bind intent carries every extra
     * doStartService sends, but with BackGroundStartService true where doStartService sends false.
     * Tokens go only when a vendor channel was chosen.
     */
    private void doNewBindService() {
        try {
            PushLog.inst().log("PushMgr.doNewBindService");
            String svcAction = getPushAction();
            if (svcAction == null) {
                svcAction = "com.yy.pushsvc.IPushSvc";
            }

            Intent intent = new Intent(this.mContext, PushService.class);
            intent.setAction(svcAction);

            if (mAppKey != 0x00) {
                intent.putExtra("AppID", mAppKey);
            }

            if (mTicket != null) {
                intent.putExtra("AppTicket", mTicket);
            }

            if (mPushLogDir != null) {
                intent.putExtra("PushLogDir", mPushLogDir);
            }

            if (mAppReceiverList != null && mAppReceiverList.size() > 0) {
                intent.putExtra("AppReceiverList", mAppReceiverList);
            }
            intent.putExtra("TestFlag", CommonHelper.getTestFlag());
            if (mThirdPartyToken != null && !mPushType.equals("yypush")) {
                intent.putExtra("ThirdPartyToken", mThirdPartyToken);
            }

            if (mThirdTokenForNonSys != null && !mPushType.equals("yypush")) {
                intent.putExtra("UmengToken", mThirdTokenForNonSys);
            }

            intent.putExtra("PushType", mPushType);
            if (mPushLogDir != null) {
                intent.putExtra("PushLogDir", mPushLogDir);
            }
            intent.putExtra("BackGroundStartService", true);

            this.mContext.bindService(intent, mRemoteConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.doNewBindService error: " + StringUtil.exception2String(e));
            PushReporter.getInstance().newReportFailEvtToHiido(0, "BindServiceEvt", "newBindService failed", e.getMessage(), "");
        }
    }


    //启动服务，5秒后检查服务是否在运行
    private int doStartService(int appKey) {
        // Returns 0 in every case. A null ComponentName from startService, meaning no matching
        // service, triggers an HTTP report and a failure event; otherwise a timer checks after 5
        // s.
        try {
            PushLog.inst().log("PushMgr.doStartService");

            Intent intent = new Intent(this.mContext, PushService.class);

            if (appKey != 0x00) {
                intent.putExtra("AppID", appKey);
            }

            if (mTicket != null) {
                intent.putExtra("AppTicket", mTicket);
            }

            if (mPushLogDir != null) {
                intent.putExtra("PushLogDir", mPushLogDir);
            }

            if (mAppReceiverList != null && mAppReceiverList.size() > 0) {
                intent.putExtra("AppReceiverList", mAppReceiverList);
            }
            intent.putExtra("TestFlag", CommonHelper.getTestFlag());
            if (mThirdPartyToken != null && !mPushType.equals("yypush")) {
                intent.putExtra("ThirdPartyToken", mThirdPartyToken);
            }

            if (mThirdTokenForNonSys != null && !mPushType.equals("yypush")) {
                intent.putExtra("UmengToken", mThirdTokenForNonSys);
            }

            intent.putExtra("PushType", mPushType);
            intent.putExtra("BackGroundStartService", false);

            ComponentName cn = this.mContext.startService(intent);
            if (cn == null) {
                PushLog.inst().log(TAG + ".doStartService return null");
                reportInfoToServerByHttp("doStartService-failed");
                PushReporter.getInstance().newReportFailEvtToHiido(0, "StartServiceEvt", "start service failed", "doStartService-failed startService return null", "");
            } else {
                PushLog.inst().log(TAG + ".doStartService return not null, start timer to check service running");
                // Context captured once for the delayed task.
                final Context context = this.mContext;
                TimerTask checkTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            Thread.currentThread().setName("YY_Push_StartSvc");
                            if (context == null) {
                                PushLog.inst().log("PushMgr.doStartService start service, context is null");
                                return;
                            }

                            String pkgName = context.getPackageName();
                            // isSvcRunning returning 0 counts as not running and is reported
                            // twice, over HTTP and as an event; any other value counts as success.
                            if (context != null && pkgName != null && AppPackageUtil.isSvcRunning(context, pkgName, PushService.class.getName()) == 0) {
                                PushLog.inst().log("PushMgr.doStartService start service failed");
                                reportInfoToServerByHttp("SvcNotRunningAfter5Sec");
                                PushReporter.getInstance().newReportFailEvtToHiido(0, "StartServiceEvt", "start service failed", "SvcNotRunningAfter5Sec", "");
                            } else {
                                PushLog.inst().log("PushMgr.doStartService start service success");
                                PushReporter.getInstance().newReportSucEvtToHiido(0, "StartServiceEvt", "");
                            }
                        } catch (Exception e) {
                            PushLog.inst().log("PushMgr.doStartService start service failed: " + StringUtil.exception2String(e));
                        }
                    }
                };

                Timer checkTimer = new Timer();
                checkTimer.schedule(checkTask, 5000);
            }
        } catch (Exception e) {
            PushReporter.getInstance().newReportFailEvtToHiido(0, "StartServiceEvt", "start service failed", "start service error" + e.getMessage(), "");
            PushLog.inst().log("PushMgr.doStartService start service error: " + StringUtil.exception2String(e));
        }

        return 0;
    }

    /**
     * Branches on CommonHelper's stored push type, not mPushType; Xiaomi push is left running.
     * With mDestroyOnExit true it only unbinds, and only when a proxy exists. Otherwise it
     * unbinds, catching the IllegalArgumentException thrown for a connection that is not bound,
     * and stops PushService.
     */
    public int stopPush() {
        if (CommonHelper.getPushType().equals("Xiaomi") == true) {
            //小米推送无法主动停止，这里不做操作
        } else {
            PushLog.inst().log("PushMgr.stopPush in stop Push, destroyOnExit = " + mDestroyOnExit);

            if (mDestroyOnExit == true) {
                if (mRemoteService != null) {
                    try {
                        this.mContext.unbindService(mRemoteConnection);
                    } catch (IllegalArgumentException e) {
                        PushLog.inst().log("PushMgr.stopPush unbindService error: " + StringUtil.exception2String(e));
                    }
                }
            } else {
                PushLog.inst().log("PushMgr.stopPush try to stop service.");
                try {
                    this.mContext.unbindService(mRemoteConnection);
                } catch (IllegalArgumentException e) {
                    PushLog.inst().log("PushMgr.stopPush unbindService error: " + StringUtil.exception2String(e));
                }
                Intent intent = new Intent(this.mContext, PushService.class);
                this.mContext.stopService(intent);
            }
        }
        return 0;
    }

    /**
     * Mirror of stopPush: Xiaomi resumes through MiPushClient, and other types bind again, first
     * starting the service below API 26 when mDestroyOnExit is false. The return is 0 in every
     * case.
     */
    public int resumePush() {
        if (CommonHelper.getPushType().equals("Xiaomi") == true) {
            MiPushClient.resumePush(this.mContext, null);
        } else {
            if (mDestroyOnExit == true) {
                PushLog.inst().log("PushMgr.resumePush bind service");

                if (Build.VERSION.SDK_INT < 26) {
                    doBindService();
                } else {
                    doNewBindService();
                }
            } else {
                if (Build.VERSION.SDK_INT < 26) {
                    doStartService(mAppKey);
                    PushLog.inst().log("PushMgr.resumePush start and bind service");

                    doBindService();
                } else {
                    doNewBindService();
                    PushLog.inst().log("PushMgr.resumePush new bind service");
                }
            }
        }
        return 0;
    }

    /**
     * -1 when no service is bound or the remote call throws.
     */
    public int getVersion() {
        if (mRemoteService != null) {
            try {
                return mRemoteService.getVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Sends the app key, read fresh from metadata, together with the registration ticket; without
     * a bound service nothing is sent.
     */
    public void appRegister() {
        PushLog.inst().log("PushMgr.appRegister app register check service:" +  (mRemoteService != null));
        if (mRemoteService != null) {
            try {
                PushLog.inst().log("PushMgr.appRegister pushmgr app registed");
                mRemoteService.appRegister(getAppKey(), mTicket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like appRegister but sends only the app key.
     */
    public void appDeregister() {
        if (mRemoteService != null) {
            try {
                mRemoteService.appDeregister(getAppKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置账号ticket后调用appBind(account)
     *
     * @param account           当前账号
     * @param accountUniTicket  账号ticket，长度超过40时做hex转换
     * @return 绑定请求是否已发给服务
     */
    public boolean appBind(String account, byte[] accountUniTicket) {
        PushLog.inst().log("PushMgr.appBind, acc=" + account + ", ticket.size="
                + ((accountUniTicket != null) ? Integer.valueOf(accountUniTicket.length) : "null"));
        // A null ticket keeps the previous mAccountTicket. A non-null one replaces it, and a null
        // conversion result becomes empty bytes. The result is whatever appBind(account) returns.
        if (accountUniTicket != null) {
            mAccountTicket = getHexTicket(accountUniTicket);
            if (mAccountTicket == null) {
                mAccountTicket = "".getBytes();
            }
        }
        return appBind(account);
    }

    /**
     * 设置当前账号，同推送服务绑定
     *
     * @param account  当前账号
     * @return 绑定请求是否已发给服务
     */
    public  boolean appBind(String account) {
        // True only when the bind call reached the service without throwing; false when unbound or
        // on a remote error, with no retry.
        PushLog.inst().log("PushMgr.appBind, acc=" + account);


        if (mRemoteService != null) {

            try {
                PushLog.inst().log("PushMgr.appBind ticket.length=" + ((mAccountTicket != null) ? mAccountTicket.length : 0)
                        + ", before PushService.appBind mThirdTokenForNonSys = " + new String(mThirdTokenForNonSys == null ? "null".getBytes() : mThirdTokenForNonSys)
                        + ", mThirdPartyToken = " + new String(mThirdPartyToken == null ? "null".getBytes() : mThirdPartyToken));

                // The stored account changes only when there is no vendor token and the account is
                // not empty, not "0" and differs from the stored one. The old account is removed first.
                if (mThirdPartyToken == null) {
                    // Stored account from the DB; null when nothing is stored or no helper exists.
                    String macAccount = getAccountFromPersistence();
                    if (account != null && account.equals("") == false && account.equals("0") == false) {
                        if (account.equals(macAccount) == false) {
                            if (macAccount != null) {
                                removeAccountFromDB(macAccount);
                            }
                            // Every vendor type saves the new account; "yypush" saves it only
                            // while there is no Umeng token. Example: stored "100", bind "200" as
                            // "OPPO" removes "100" and saves "200"; as "yypush" with a Umeng
                            // token, "100" is removed and nothing is saved.
                            if (mPushType.equals("Xiaomi") == true) {
                                savePushAccountToPersistence(account);
                            } else if (mPushType.equals("HUAWEI") == true) {
                                savePushAccountToPersistence(account);
                            } else if (mPushType.equals("OPPO") == true) {
                                savePushAccountToPersistence(account);
                            } else if (mPushType.equals("Meizu") == true) {
                                savePushAccountToPersistence(account);
                            } else if (mPushType.equals("vivo") == true) {
                                savePushAccountToPersistence(account);
                            } else {
                                if (mThirdTokenForNonSys == null) {
                                    savePushAccountToPersistence(account);
                                }
                            }
                        }
                    }
                }

                // False marks a single-account bind, unlike appMultiBind; the Umeng token is
                // passed even when it is null.
                mRemoteService.appBind(getAppKey(), account, mAccountTicket, false, mAppVer, mThirdTokenForNonSys);
                return true;
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.appBind error: " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.appBind mRemoteService == null");
        }
        return false;
    }

    //uid多用户
    public boolean appMultiBind(String account, byte[] accountUniTicket) {
        PushLog.inst().log("PushMgr.appMultiBind, acc=" + account + ", ticket.size="
                + ((accountUniTicket != null) ? Integer.valueOf(accountUniTicket.length) : "null"));
        // Same ticket replacement rule as appBind.
        if (accountUniTicket != null) {
            mAccountTicket = getHexTicket(accountUniTicket);
            if (mAccountTicket == null) {
                mAccountTicket = "".getBytes();
            }
        }
        return appMultiBind(account);
    }
    //uid多用户
    public boolean appMultiBind(String account) {
        PushLog.inst().log("PushMgr.appMultiBind, acc=" + account);

        if (mRemoteService != null) {
            try {
                PushLog.inst().log("PushMgr.appMultiBind ticket.length=" + ((mAccountTicket != null) ? mAccountTicket.length : 0));
                // True selects the multi-account bind; this path never reads or writes the stored
                // account.
                mRemoteService.appBind(getAppKey(), account, mAccountTicket, true, mAppVer, mThirdTokenForNonSys);
                return true;
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.appMultiBind error: " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.appMultiBind mRemoteService == null");
        }
        return false;
    }

    //uid多用户
    public boolean appMultiUnbind(String account, byte[] accountUniTicket) {
        PushLog.inst().log("PushMgr.appMultiUnbind, acc=" + account + ", ticket.size="
                + ((accountUniTicket != null) ? Integer.valueOf(accountUniTicket.length) : "null"));
        // Same ticket replacement rule as appBind.
        if (accountUniTicket != null) {
            mAccountTicket = getHexTicket(accountUniTicket);
            if (mAccountTicket == null) {
                mAccountTicket = "".getBytes();
            }
        }
        return appMultiUnbind(account);
    }

    //uid多用户
    public boolean appMultiUnbind(String account) {
        PushLog.inst().log("PushMgr.appMultiUnbind, acc=" + account);

        if (mRemoteService != null) {
            try {
                PushLog.inst().log("PushMgr.appMultiUnbind ticket.length=" + ((mAccountTicket != null) ? mAccountTicket.length : 0));
                // Multi-account unbind passes true, and appUnbind passes false. Neither touches
                // the stored account in the DB.
                mRemoteService.appUnbind(getAppKey(), account, mAccountTicket, true);
                return true;
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.appMultiUnbind error: " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.appMultiUnbind mRemoteService == null");
        }
        return false;
    }

    public boolean appUnbind(String account, byte[] accountUniTicket) {
        PushLog.inst().log("PushMgr.appUnbind, acc=" + account + ", ticket.size="
                + ((accountUniTicket != null) ? Integer.valueOf(accountUniTicket.length) : "null"));
        // Same ticket replacement rule as appBind.
        if (accountUniTicket != null) {
            mAccountTicket = getHexTicket(accountUniTicket);
            if (mAccountTicket == null) {
                mAccountTicket = "".getBytes();
            }
        }
        return appUnbind(account);
    }

    public boolean appUnbind(String account) {
        PushLog.inst().log("PushMgr.appUnbind, acc=" + account);

        if (mRemoteService != null) {
            try {
                PushLog.inst().log("PushMgr.appUnbind ticket.length=" + ((mAccountTicket != null) ? mAccountTicket.length : 0));
                mRemoteService.appUnbind(getAppKey(), account, mAccountTicket, false);
                return true;
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.appUnbind error: " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.appUnbind mRemoteService == null");
        }
        return false;
    }

    /**
     * Stores state code 2 for the message id; onMsgOpened stores 4 the same way. A missing helper
     * or a DB error is only logged.
     */
    public void onMsgReceived(long msgid) {
        if (mDBHelper != null) {
            try {
                PushLog.inst().log("PushMgr.onMsgReceived, msgid=" + msgid);
                mDBHelper.addMsgState(msgid, 2L);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.onMsgReceived: " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.onMsgReceived mDBHelper == null");
        }
    }

    public void onMsgOpened(long msgid) {
        if (mDBHelper != null) {
            try {
                PushLog.inst().log("PushMgr.onMsgOpened, msgid=" + msgid);
                mDBHelper.addMsgState(msgid, 4L);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.onMsgOpened error: " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.onMsgOpened mDBHelper == null");
        }
    }

    /**
     * Int "appKey" from manifest metadata. It is 0 when the key is absent, because Bundle.getInt
     * defaults to 0, and also when the lookup throws.
     */
    private int getAppKey() {
        int appKey = 0;
        try {
            appKey = this.mContext.getPackageManager().getApplicationInfo(this.mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("appKey");
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.getAppKey error: " + StringUtil.exception2String(e));
        }
        return appKey;
    }

    /**
     * Null when the key is absent or the lookup fails; both bind methods then use the default
     * action.
     */
    private String getPushAction() {
        String svcAction = null;
        try {
            svcAction = this.mContext.getPackageManager().getApplicationInfo(this.mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("PushServiceAction");
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.getPushAction error: " + StringUtil.exception2String(e));
        }

        return svcAction;
    }

    /**
     * Bytes of the metadata text, or null when it is absent or on error; initYYPush turns null
     * into empty bytes.
     */
    private byte[] getRegisterTicket() {
        byte[] regTicket = null;
        try {
            String ticket = this.mContext.getPackageManager().getApplicationInfo(this.mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("PushRegUniTicket");
            if (ticket == null) {
                return null;
            }
            return ticket.getBytes();
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.getRegisterTicket error: " + StringUtil.exception2String(e));
        }

        return regTicket;
    }

    /**
     * Same as getRegisterTicket, for the "PushAuthUniTicket" key.
     */
    private byte[] getAccountTicket() {
        byte[] yyToken = null;
        try {
            String token = this.mContext.getPackageManager().getApplicationInfo(this.mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("PushAuthUniTicket");
            if (token == null) {
                return null;
            }
            return token.getBytes();
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.getAccountTicket error: " + StringUtil.exception2String(e));
        }

        return yyToken;
    }

    /**
     * Logs to logcat and calls the service's test method when bound.
     */
    public void test() {
        Log.e("test", "test!!! PushMgr test");
        if (mRemoteService != null) {
            try {
                mRemoteService.test();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("test", "test!!! PushMgr.test mRemoteService == null");
        }
    }

    /**
     * Sends the tags with the account ticket, the app version and the append flag; without a bound
     * service the tags are dropped after a log line.
     */
    public void setTag(List<String> tags, boolean isAppend) {
        PushLog.inst().log("PushMgr.setTag PushDelTagReq , ticket=" + ((mTicket == null) ? "0" : mTicket.length) + ", tags.size=" + ((tags == null) ? "0" : tags.size()) + ", append=" + isAppend);
        if (mRemoteService != null) {
            try {
                mRemoteService.setTag(tags, mAccountTicket, mAppVer, isAppend);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.setTag " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.delTag mRemoteService == null");
        }
    }

    /**
     * Like setTag, with neither app version nor append flag.
     */
    public void delTag(List<String> tags) {
        PushLog.inst().log("PushMgr.delTag PushDelTagReq , ticket=" + ((mTicket == null) ? "0" : mTicket.length) + ", tags.size=" + ((tags == null) ? "0" : tags.size()));
        if (mRemoteService != null) {
            try {
                mRemoteService.delTag(tags, mAccountTicket);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.delTag " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.delTag mRemoteService == null");
        }
    }

    /**
     * Returns false only when the DB says the id is invalid; a missing helper also gives true, so
     * messages pass when there is no DB. Synchronized with the other DB readers on this instance.
     */
    synchronized public boolean checkValidMsgId(long msgid) {
        if (mDBHelper != null) {
            try {
                if (mDBHelper.checkMsgValidity(msgid) != true) {
                    PushLog.inst().log("PushMgr.checkValidMsgId " + msgid + " is not valid");
                    return false;
                }

                PushLog.inst().log("PushMgr.checkValidMsgId " + msgid + " is valid");
                return true;
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.checkValidMsgId " + StringUtil.exception2String(e));
                return true;    //出错的情况下认为都是合法的
            }
        } else {
            PushLog.inst().log("PushMgr.checkValidMsgId mDBHelper == null");
        }

        return true;
    }

    /**
     * Wraps id and body in a PushMessage and passes checkValid through to PushDBHelper.recordMsg;
     * failures are only logged.
     */
    public void recordMsg(byte[] msgBody, long msgID, boolean checkValid) {
        if (mDBHelper != null) {
            try {
                PushMessage msg = new PushMessage();
                msg.msgID = msgID;
                msg.msgBody = msgBody;
                mDBHelper.recordMsg(msg, checkValid);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.recordMsg " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.recordMsg recordMsg == null");
        }
    }

    public void savePushAccountToPersistence(String acc) {
        if (mDBHelper != null) {
            try {
                mDBHelper.savePushAccountToPersistence(acc);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.savePushAccountToPersistence " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.savePushAccountToPersistence mDBHelper == null");
        }
    }

    /**
     * Null when there is no helper, nothing is stored or the read throws.
     */
    public String getAccountFromPersistence() {
        if (mDBHelper != null) {
            try {
                return mDBHelper.getAccountFromPersistence();
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.getAccountFromPersistence " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.getAccountFromPersistence mDBHelper == null");
        }

        return null;
    }


    /**
     * False when there is no helper or the DB throws; otherwise the helper's own result.
     */
    public boolean removeAccountFromDB(String acc) {
        if (mDBHelper != null) {
            try {
                return mDBHelper.removeAccountFromDB(acc);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.removeAccountFromDB " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.removeAccountFromDB mDBHelper == null");
        }

        return false;
    }

    /**
     * Never returns null: it gives the stored token, or one of the two sentinel texts when the DB
     * has no token or no helper exists.
     */
    synchronized public String getYYTokenFromDbInMainProc() {
        String yyToken = null;
        if (mDBHelper != null) {
            PushDBHelper.PushDeviceInfo deviceInfo = mDBHelper.getPushDeviceInfo();
            if (deviceInfo != null && deviceInfo.mToken != null) {
                yyToken = deviceInfo.mToken;
            } else {
                PushLog.inst().log("PushMgr.getYYTokenFromDbInMainProc, get token failed");
                yyToken = HAS_NO_YY_TOKEN;
            }
        } else {
            yyToken = DB_HELPER_IS_NULL;
            PushLog.inst().log("PushMgr.getYYTokenFromDbInMainProc mDBHelper == null");
        }

        return yyToken;
    }

    /**
     * Parses the stored account as a long. It is 0 when nothing is stored, when the value does not
     * parse (for example "abc" throws NumberFormatException, which is caught) or when there is no
     * helper.
     */
    synchronized public long getAccount() {
        long account = 0;
        if (mDBHelper != null) {
            try {
                PushDBHelper.PushAccountInfo accountInfo = mDBHelper.getPushAccountInfoFromDB();
                if (accountInfo != null && accountInfo.mAccount != null) {
                    account = Long.parseLong(accountInfo.mAccount);
                } else {
                    PushLog.inst().log("PushMgr.getAccount, get Account failed");
                }
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.getAccount " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.getAccount mDBHelper == null");
        }

        return account;
    }

    /**
     * Forwards the report while bound. On a remote exception or with no service, it clears
     * PushTokenState's report-timeout flag, counts a failure metric and sends a failure event with
     * code "401" and the DB token.
     */
    synchronized public void reportPushDeviceInfoToPsr(int netType, byte[] reportContent) {
        if (mRemoteService != null) {
            try {
                PushLog.inst().log(TAG + ".reportPushDeviceInfoToPsr: reqtype = " + netType);
                mRemoteService.reportPushDeviceInfoToPsr(netType, reportContent);
            } catch (Exception e) {
                PushTokenState.getInstance().setReportTokenTimeout(false);
                PushReporter.getInstance().reportReturnCodeToMetrics("PushDeviceInfoState", "pushDeviceInfoResFailCnt");
                PushReporter.getInstance().newReportFailEvtToHiido(getInstace().getAccount(),
                        "PushDeviceInfoResEventId",
                        "401", "reportPushDeviceInfoToPsr exception:" + e.getMessage(), getInstace().getYYTokenFromDbInMainProc());
                PushLog.inst().log("PushMgr.reportDeviceInfoToPsv " + StringUtil.exception2String(e));
            }
        } else {
            PushTokenState.getInstance().setReportTokenTimeout(false);
            PushReporter.getInstance().reportReturnCodeToMetrics("PushDeviceInfoState", "pushDeviceInfoResFailCnt");
            PushReporter.getInstance().newReportFailEvtToHiido(getInstace().getAccount(),
                    "PushDeviceInfoResEventId",
                    "401", "reportPushDeviceInfoToPsr mRemoteService is null", getInstace().getYYTokenFromDbInMainProc());
            PushLog.inst().log("PushMgr.reportDeviceInfoToPsv mRemoteService == null");
        }
    }

    /**
     * One-way forward; errors and a missing service are only logged.
     */
    synchronized public void reportPushMsgStatInfosToPsr(String yyToken, long account, long msgid, long statetype, String serReturnCode) {
        if (mRemoteService != null) {
            try {
                mRemoteService.reportPushMsgStatInfosToPsr(yyToken, account, msgid, statetype, serReturnCode);
            } catch (Exception e) {
                PushLog.inst().log("PushMgr.reportPushMsgStatInfosToPsr " + StringUtil.exception2String(e));
            }
        } else {
            PushLog.inst().log("PushMgr.reportPushMsgStatInfosToPsr mRemoteService == null");
        }
    }

    //判断是否是push service进程
    public static boolean inPushServiceProcess(Context context) {
        // True when this pid equals the pid AppPackageUtil finds for the PushService class.
        int curPid = android.os.Process.myPid();
        int svcPid = AppPackageUtil.getServicePID(context, PushService.class.getName());

        return (curPid == svcPid);
    }

    public static boolean isChannelServiceProcess(Context context) {
        // Process name is the package plus ":channel", for example "com.example.app:channel".
        String pkgName = context.getPackageName();
        String pname = pkgName + ":channel";
        String currentPName = AppPackageUtil.getCurrentProcessName(context);
        if (pname.equals(currentPName) == true) {
            return true;
        }
        return false;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file is NUL-separated, and trim removes
     * the trailing NUL characters because they sort below space, leaving the bare name. A missing
     * line or an unreadable file gives false.
     */
    public static boolean isGtServiceProcess(Context context) {
        BufferedReader bufr = null;
        try {
            int pid = android.os.Process.myPid();
            File file = new File("/proc/" + pid + "/" + "cmdline");
            bufr = new BufferedReader(new FileReader(file));
            String pname = bufr.readLine().trim();
            bufr.close();
            String pkgName = context.getPackageName();
            String gtpname = pkgName + ":pushservice";
            if (pname.equals(gtpname) == true) {
                return true;
            }
        } catch (Exception e) {
            if (bufr != null) {
                try {
                    bufr.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Only service intents built after this call carry the flag, as "TestFlag".
     */
    public void setTestFlag() {
        CommonHelper.setTestFlag(true);
    }

    /**
     * Token from the bound service; null when unbound or when the remote call throws.
     */
    public String getToken() {
        PushLog.inst().log("PushService.getToken");
        try {
            if (mRemoteService != null) {
                return mRemoteService.getToken();
            } else {
                PushLog.inst().log("PushService.getToken return null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.inst().log("PushService.getToken " + e.toString());
        }

        return null;
    }


    /**
     * Null for a null intent or when the "NotificationPayload" extra is absent.
     */
    public static byte[] getPayloadFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        byte[] payload = null;
        payload = intent.getByteArrayExtra("NotificationPayload");
        return payload;
    }

    public boolean isInit() {
        return mInit;
    }

    /**
     * Both values are set only by onServiceConnected, so this is true between a connect and the
     * next disconnect.
     */
    public boolean isConnectedToService() {

        return (mbConnected == true && mRemoteService != null);
    }

    /**
     * Null names are ignored and duplicates are kept.
     */
    public void addAppReceiver(ComponentName cmpName) {
        PushLog.inst().log("PushService.addAppReceiver enter");
        if (mAppReceiverList != null && cmpName != null) {
            PushLog.inst().log("PushService.addAppReceiver add " + cmpName.toString());
            mAppReceiverList.add(cmpName);
        }
    }

    /**
     * Application context stored by init; timers, binding, broadcasts and reporting all read it.
     */
    public volatile Context mContext = null;
    private boolean  mbConnected = false;
    /**
     * Last context given to registerUmengSdk.
     */
    public volatile Context ucontext = null;

    //上报服务启动失败信息，最多尝试3次
    private void reportInfoToServerByHttp(final String uploadReason) {
        // Runs on its own thread. Parameters go into a TreeMap, so they are kept in key order, and
        // mContext must already be set.
        Runnable uploadLogTask = new Runnable() {
            public void run() {
                try {
                    Thread.currentThread().setName("YY_Push_SrvFail");
                    PushLog.inst().log("PushMgr.reportInfoToServerByHttp in thread to upload info");
                    TreeMap<String, String> uploadParams = new TreeMap<String, String>();
                    uploadParams.put("UploadReason", uploadReason);
                    uploadParams.put("mac", AppPackageUtil.getMac(mContext.getApplicationContext()));
                    uploadParams.put("imei", AppPackageUtil.getDeviceIDFromMobile(mContext.getApplicationContext()));
                    uploadParams.put("push_sdk_ver", String.valueOf(CommonHelper.getVersion()));
                    uploadParams.put("brand", Build.BRAND);
                    uploadParams.put("model", Build.MODEL);
                    uploadParams.put("SDKVer", Build.VERSION.SDK);
                    uploadParams.put("SysVer", Build.VERSION.RELEASE);
                    uploadParams.put("PushSDKType", "0");
                    uploadParams.put("AppPkgName", mContext.getApplicationContext().getPackageName());
                    uploadParams.put("AppID", String.valueOf(AppPackageUtil.getAppKey(mContext)));
                    uploadParams.put("AppRunningState", String.valueOf(AppPackageUtil.getAppRunningStatus(mContext)));
                    PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                    uploadParams.put("IsScreenOn", String.valueOf(manager.isScreenOn()));
                    // Stops at the first success or after the third try. The count goes 1, 2, 3
                    // with a report call each, breaking at 3 with no pause between tries.
                    int nRetryCount = 0x01;
                    boolean bRet = false;
                    while (true) {
                        bRet = ReportToServerByHttp.report(uploadParams);
                        if (bRet == true || nRetryCount >= 0x03)
                            break;
                        nRetryCount++;
                    } // while()
                } catch (Exception ex) {
                    PushLog.inst().log("PushMgr.reportInfoToServerByHttp in thread to upload info, upload failed: " + StringUtil.exception2String(ex));
                }
            }
        };

        Thread uploadLogTaskThread = new Thread(uploadLogTask);
        uploadLogTaskThread.start();
    }

    /**
     * init overwrites this with its own argument, so a value set before init is replaced.
     */
    public void setXiaomiAppID(String xiaomiAppID) {
        mXiaomiAppID = xiaomiAppID;
    }

    public void setXiaomiAppKey(String xiaomiAppKey) {
        mXiaomiAppKey = xiaomiAppKey;
    }

    public void setAppVer(String pushAppVer) {
        mAppVer = pushAppVer;
    }

    public String getAppVer() {
        return mAppVer;
    }

    /**
     * Only matters if called before init's background thread chooses a channel.
     */
    public void doNotUseXiaomiPush() {
        mUseXiaomiPush = false;
    }

    public void doNotUseHuaweiPush() {
        mUseHuaweiPush = false;
    }
    public boolean getRegisterUmeng() {
        return mRegisterUmeng;
    }

    /**
     * Vendor token. Setting it lets the vendor timeout check start the service, adds it to later
     * start and bind intents, and stops appBind from changing the stored account.
     */
    public void setThirdPartyToken(byte[] token) {
        mThirdPartyToken = token;
    }

    public byte[] getThirdPartyToken() {
        return mThirdPartyToken;
    }

    /**
     * Umeng token. While it is null, the Umeng checks register again and appBind's "yypush" case
     * saves the account.
     */
    public void setUmengToken(byte[] token) {
        mThirdTokenForNonSys = token;
    }

    public byte[] getUmengToken() {
        return mThirdTokenForNonSys;
    }

    /**
     * 设置JobScheduler调度时间，只针对android 21及以上系统，参数越界时不使用JobScheduler
     * @param hour   0~23
     * @param minute 0~59
     */
    public void setJobSchedulerTime(int hour, int minute) {
        // An hour in 0..23 with a minute in 0..59 sets the static job time. Anything else, for
        // example (24, 0), keeps the old time and turns job scheduling off for this instance. It
        // only matters before schedulerJob runs on init's background thread.
        if (hour <= 23 && hour >= 0 && minute <= 59 && minute >= 0) {
            schedulerHour = hour;
            schedulerMinute = minute;
        } else {
            mIsUseJobSchedulerFlag = false;
        }
    }

    /**
     * Reads build.prop from the system root; any of the three properties present gives true. If
     * reading fails, the answer is whether the manufacturer is "Xiaomi". The declared IOException
     * can only come from the close in finally.
     */
    public static boolean isMiUi() throws IOException {
        Properties prop = new Properties();
        InputStream ist = null;
        try {
            ist = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(ist);
            if (prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            if (android.os.Build.MANUFACTURER != null && android.os.Build.MANUFACTURER.equals("Xiaomi")) {
                PushLog.inst().log(TAG + ".isMiUi xiaomiphone exception:" + e);
                return true;
            } else {
                PushLog.inst().log(TAG + ".isMiUi not xiaomiphone exception:" + e);
                return false;
            }
        } finally {
            if (ist != null)
                ist.close();
        }
    }

    /**
     * All of these must hold: BRAND (not MANUFACTURER) is "OPPO", the SDK's isSupportPush passes,
     * the receive permission is granted and both credentials are present. Any exception counts as
     * unsupported.
     */
    public boolean isSupportOpush(Context context) {
        try {
            if (android.os.Build.BRAND.equals("OPPO")) {
                if (com.coloros.mcssdk.PushManager.isSupportPush(context)) {
                    if (context.checkCallingOrSelfPermission("com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE") == PackageManager.PERMISSION_GRANTED) {
                        if (mOppoAppkey != null && mOppoAppSecret != null) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".isSupportOpush exception:" + e);
            return false;
        }
    }

    /**
     * Needs a Meizu device according to MzSystemUtils and both metadata values.
     */
    public boolean isSupportMeizuPush(Context context) {
        if (MzSystemUtils.isMeizu(context) == true) {
            if (mMeizuAppId != null && mMeizuAppKey != null) {
                 return true;
            }
        }
        return false;
    }

    /**
     * Success and failure are both reported under the same event name; the token itself comes
     * later through PushOppoRegisterCallBack.
     */
    private void registerOPushSdk(Context context) {
        try {
            com.coloros.mcssdk.PushManager.getInstance().register(context, mOppoAppkey, mOppoAppSecret, new PushOppoRegisterCallBack());
            PushReporter.getInstance().newReportSucEvtToHiido(getAccount(), "RegisterOPushException", getYYTokenFromDbInMainProc());
        } catch (Exception e) {
            PushReporter.getInstance().newReportFailEvtToHiido(getAccount(), "RegisterOPushException", e.getMessage(), Build.MODEL ,getYYTokenFromDbInMainProc());
            PushLog.inst().log("PushMgr.registerOPushSdk, exception:" + e.toString());
        }
    }

    /**
     * The directory used here is whatever setPushLogDir stored earlier, possibly null.
     * setLogPathToFile then writes it to the config file, as "" when null.
     */
    private void initPushLog(Context context) {
        PushFileHelper deviceHelper = PushFileHelper.instance();
        deviceHelper.init(context);
        PushLog.inst().setupLogDir(mPushLogDir);
        PushLog.inst().init(context);
        PushLog.inst().setTag("App");
        setLogPathToFile(mPushLogDir);
    }

    /**
     * Tracking is installed only for an Application context, but isAppCreate is set either way, so
     * only the first call counts.
     */
    public void onAppCreate(Context context) {
        if (isAppCreate) {
            return;
        }

        if (context instanceof Application) {
            Application app = ((Application) context);
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // 正在显示的可见activity数量
                private int appCount = 0;

                @Override
                public void onActivityStopped(Activity activity) {
                    // appCount is activities started minus activities stopped. A starts (1), B
                    // starts (2), A stops (1) keeps foreground; B stops (0) switches to
                    // background.
                    appCount--;
                    if (!isForgroundAppValue()) {
                        isForground = false;
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    appCount++;
                    if (!isForground) {
                        isForground = true;
                    }
                }

                /**
                 * 判断前台应用是否是本应用
                 * @return boolean
                 */
                private boolean isForgroundAppValue() {
                    return appCount > 0;
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
        }
        isAppCreate = true;
    }

    /**
     * True once any Umeng token has been stored.
     */
    public synchronized boolean isGetUmengToken() {
        if (mThirdTokenForNonSys != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True whenever mThirdPartyToken is set, which any vendor path can fill, for example a vivo
     * regId or a HUAWEI token.
     */
    public synchronized boolean isGetOppoToken() {
        if (mThirdPartyToken != null) {
            return true;
        } else {
            return false;
        }
    }

    //计算距离下次调度时间的延时，单位分钟
    private long calculateSchedulerDelay() {
        // Returns the minutes from now until a randomized target near the stored job time, and
        // stores that target.
        Time nowTime = new Time();
        nowTime.setToNow();
        int currentHour = nowTime.hour;
        int currentMinute = nowTime.minute;
        long delayTime = 0;

        int randomBound = schedulerMinute + 30;
        Random ra = new Random();
        // nextInt(bound) gives 0..bound-1; taking it modulo 31 and adding schedulerMinute gives
        // schedulerMinute..schedulerMinute+30. With the default 20:10 the range is 10..40, and a
        // draw of 25 targets 20:25. At minute 50, a value of 70 rolls over to hour 21, minute 10.
        int integer = ra.nextInt(randomBound) % (randomBound - schedulerMinute + 1) + schedulerMinute;

        int maxHour = (integer >= 60) ? (schedulerHour + 1) % 24 : (schedulerHour);
        int maxMinute = integer % 60;

        // The pick is written back to the static fields, so each call starts from the last pick
        // and the target moves 0 to 30 minutes later each time.
        schedulerMinute = maxMinute;
        schedulerHour = maxHour;

        PushLog.inst().log("currentHour = " + currentHour + ", currentMinute = " + currentMinute + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);
        // Target hour later today: minutes until it. At 18:30 with target 20:25 that is 2*60 - 30
        // + 25 = 115.
        if (currentHour >= 0 && currentHour < schedulerHour) {
            delayTime = (schedulerHour - currentHour) * 60 - currentMinute + schedulerMinute;
        } else if (currentHour == schedulerHour) {
            if (currentMinute < schedulerMinute) {
                delayTime = schedulerMinute - currentMinute;
            } else {
                delayTime = (24 - currentHour) * 60 - currentMinute + schedulerHour * 60 + schedulerMinute;
            }
        } else {
            // Hour already past: minutes left today plus the target's minutes tomorrow. At 21:00
            // with target 20:25 that is 3*60 - 0 + 20*60 + 25 = 1405.
            delayTime = (24 - currentHour) * 60 - currentMinute + schedulerHour * 60 + schedulerMinute;
        }

        return delayTime;
    }

    /**
     * "" when there is no helper or no such key. Callers compare with "off", so an absent switch
     * means on.
     */
    public String getChannelSwitch(String channelSwitch, PushDBHelper dbHelper) {
        if (dbHelper == null || dbHelper.hasStrKey(channelSwitch) == false) {
            return "";
        }
        return dbHelper.getStrVal(channelSwitch);
    }

    public PushDBHelper getDB() {
        return mDBHelper;
    }

    /**
     * Copies "pushsdkversion" metadata into CommonHelper; if it is absent, only a log line is
     * written and CommonHelper keeps its value.
     */
    private void setPushSdkVer(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData.containsKey("pushsdkversion")) {
                CommonHelper.setVersion(appInfo.metaData.getString("pushsdkversion"));
            } else {
                PushLog.inst().log("AppPackageUtil.getPushSdkVersion metaData has no pushsdkversion");
            }
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getPushSdkVersion error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Null when the key is absent or the lookup fails, and a null key makes isSupportOpush false.
     */
    private String getOpushAppkey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appKey = null;
            if (appInfo.metaData.containsKey("OPUSH_APPKEY")) {
                appKey = appInfo.metaData.getString("OPUSH_APPKEY");
            } else {
                PushLog.inst().log("AppPackageUtil.getOpushAppkey metaData has no OPUSH_APPKEY: ");
            }
            return appKey;
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getOpushAppkey error: " + StringUtil.exception2String(e));
            return null;
        }
    }

    /**
     * Same lookup for "OPPO_APPSECRET"-style secret key "OPUSH_APPSECRET"; null again turns the
     * OPPO branch off.
     */
    private String getOpushAppSecret(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appSecret = null;
            if (appInfo.metaData.containsKey("OPUSH_APPSECRET")) {
                appSecret = appInfo.metaData.getString("OPUSH_APPSECRET");
            } else {
                PushLog.inst().log("AppPackageUtil.getOpushAppSecret metaData has no OPUSH_APPSECRET");
            }
            return appSecret;
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getOpushAppSecret error: " + StringUtil.exception2String(e));
            return null;
        }
    }

    /**
     * True only when no vendor branch of registerThirdPartyPush would be taken; it repeats those
     * conditions in the same order. An IOException from isMiUi returns false, which skips Getui.
     */
    private boolean isRegGetui(Context context) {
        try {
            if (isMiUi() && android.os.Build.MANUFACTURER.equals("Xiaomi") && mXiaomiAppID != null && mXiaomiAppKey != null && mUseXiaomiPush) {
                return false;
            } else if (android.os.Build.MANUFACTURER.equals("HUAWEI") && mUseHuaweiPush && isSupportHms(context)
                      ) {
                return false;
            } else if (isSupportOpush(context) == true && getChannelSwitch("oppo", mDBHelper).equals("off") != true) {
                return false;
            } else if (isSupportMeizuPush(context) == true) {
                return false;
            } else if (isSupportVivoPush(context)){
                return false;
            } else {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Getui also needs "PUSH_APPID" metadata. Any Throwable from the reflective
     * registerPushActivity call with KeepAliveActivity is swallowed, and initialization goes on.
     */
    private void registerGetuiSdk(Context context) {
        if (isRegGetui(context) == true && getGetuiAppId(context) != null) {
            PushLog.inst().log("PushMgr.registerGetuiSdk: register getui push sdk");
            isRegisterGetuiPush = true;
            try {
                Method kam = com.igexin.sdk.PushManager.class.getDeclaredMethod("registerPushActivity", Context.class, Class.class);
                kam.setAccessible(true);
                kam.invoke(com.igexin.sdk.PushManager.getInstance(), context.getApplicationContext(), KeepAliveActivity.class);
            } catch  (Throwable e) {
                e.printStackTrace();
            }
            PushReporter.getInstance().reportReturnCodeToMetrics("Gttokenstate", "GetuiTokenReqCnt");
            com.igexin.sdk.PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiService.class);
            com.igexin.sdk.PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushGTIntentService.class);
        } else {
            PushLog.inst().log("PushMgr.registerGetuiSdk: dont register getui push sdk");
        }
    }

    /**
     * Only when enabled and at API 21 or above: schedules JobSchedulerService after the randomized
     * delay, with a deadline 150 s later and any network. A 115-minute delay is 6900 s, so minimum
     * latency 6,900,000 ms and deadline 7,050,000 ms.
     */
    private void schedulerJob(Context context) {
        try {
            PushLog.inst().log(TAG + ".schedulerJob mIsUseJobSchedulerFlag = " + mIsUseJobSchedulerFlag + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);
            if (mIsUseJobSchedulerFlag == true) {
                if (Build.VERSION.SDK_INT >= 21) {
                    ComponentName serviceName = new ComponentName(context, JobSchedulerService.class);
                    // First job gets id 0, the next 1, and so on per instance.
                    JobInfo.Builder builder = new JobInfo.Builder(mJobId++, serviceName);
                    long nDelayTime = calculateSchedulerDelay();
                    nDelayTime = nDelayTime * 60;   //单位s
                    builder.setMinimumLatency(nDelayTime * 1000);
                    builder.setOverrideDeadline((nDelayTime + 150) * 1000);
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    builder.setRequiresDeviceIdle(false);
                    builder.setRequiresCharging(false);

                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    jobScheduler.schedule(builder.build());
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("PushMgr.schedulerJob exception:" + e);
        }
    }

    //上报HMS版本及EMUI版本
    private void uploadHmsVersion(Context context) {
        // Reports the installed com.huawei.hwid versionCode, or "0" when the lookup gives null,
        // together with the EMUI version; failures are only logged.
        try {
            PackageInfo hmsInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 16);
            Property property = new Property();
            if (hmsInfo == null) {
                property.putString("hmsversion", "0");
                PushLog.inst().log(TAG + ".uploadHmsVersion has no install hms");
            } else {
                property.putString("hmsversion", String.valueOf(hmsInfo.versionCode));
                PushLog.inst().log(TAG + ".uploadHmsVersion version:" + hmsInfo.versionCode);
            }
            PushReporter.getInstance().reportHmsVersionEventToHiido(0, "HuaweiHmsVersion", getEmuiVersion(), property);
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".uploadHmsVersion exception:" + e);
        }
    }

    //通过反射读取系统属性ro.build.version.emui
    private static String getEmuiVersion() {
        // Calls SystemProperties.get by reflection for the EMUI property; "" when the value is
        // empty or on any failure, LinkageError included.
        Class<?>[] paramTypes = {String.class};
        Object[] params = {"ro.build.version.emui"};
        try {
            Class<?> sysProps = Class.forName("android.os.SystemProperties");
            String version = (String) sysProps.getDeclaredMethod("get", paramTypes).invoke(sysProps, params);
            PushLog.inst().log(TAG + ".uploadEmuiVersion version:" + version);
            if (!TextUtils.isEmpty(version)) {
                return version;
            }
        } catch (LinkageError e) {
            PushLog.inst().log(TAG + ".uploadEmuiVersion exception:" + e.toString());
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".uploadEmuiVersion exception:" + e.toString());
        }
        return "";
    }

    /**
     * The id is stored as an int and turned into text, so 123456 becomes "123456". A value stored
     * as text makes getInt fall back to 0, giving "0".
     */
    private String getMeizuPushAppId(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appId = null;
            if (appInfo.metaData.containsKey("MEIZU_APPID")) {
                appId = String.valueOf(appInfo.metaData.getInt("MEIZU_APPID"));
            } else {
                PushLog.inst().log("AppPackageUtil.getMeizuPushAppId metaData has no MEIZU_APPID");
            }
            return appId;
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getMeizuPushAppId error: " + StringUtil.exception2String(e));
            return null;
        }
    }

    private String getMeizuPushAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appKey = null;
            if (appInfo.metaData.containsKey("MEIZU_APPKEY")) {
                appKey = appInfo.metaData.getString("MEIZU_APPKEY");
            } else {
                PushLog.inst().log("AppPackageUtil.getMeizuPushAppKey metaData has no MEIZU_APPKEY");
            }
            return appKey;
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getMeizuPushAppKey error: " + StringUtil.exception2String(e));
            return null;
        }
    }

    /**
     * Getui app id; null stops registerGetuiSdk from registering.
     */
    private String getGetuiAppId(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appId = null;
            if (appInfo.metaData.containsKey("PUSH_APPID")) {
                appId = appInfo.metaData.getString("PUSH_APPID");
            } else {
                PushLog.inst().log("AppPackageUtil.getGetuiAppId metaData has no PUSH_APPID");
            }
            return appId;
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getGetuiAppId error: " + StringUtil.exception2String(e));
            return null;
        }
    }

    /**
     * Null when the key is absent or the lookup fails, which makes isSupportVivoPush false.
     */
    private String getVivoApiKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String apiKey = null;
            if (appInfo.metaData.containsKey("com.vivo.push.api_key")) {
                apiKey = appInfo.metaData.getString("com.vivo.push.api_key");
            } else {
                PushLog.inst().log("AppPackageUtil.getVivoApiKey metaData has no com.vivo.push.api_key");
            }
            return apiKey;
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getVivoApiKey error: " + StringUtil.exception2String(e));
            return null;
        }
    }

    /**
     * Read as an int and turned into text like the Meizu id, so a value stored as text becomes
     * "0".
     */
    private String getVivoAppId(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appId = null;
            if (appInfo.metaData.containsKey("com.vivo.push.app_id")) {
                appId = String.valueOf(appInfo.metaData.getInt("com.vivo.push.app_id"));
            } else {
                PushLog.inst().log("AppPackageUtil.getVivoAppId metaData has no com.vivo.push.app_id");
            }
            return appId;
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getVivoAppId error: " + StringUtil.exception2String(e));
            return null;
        }
    }

    //判断HMS是否可用，可用返回true，否则返回false
    public boolean isSupportHms(Context context) {
        // Result code 0 counts as available. The HUAWEI branch and isRegGetui both rely on it.
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
    }

    /**
     * Registered on the application context for the action that the vendor timeout check
     * broadcasts. It needs mContext, so init calls it only after setting that field.
     */
    private void registerThirdPartyTokenReceiver() {
        IntentFilter intentFilter = new IntentFilter(CommonHelper.getPushMgrTokenReceiverAction());
        mContext.registerReceiver(mThirdPartyPushTokenReceiver, intentFilter);
    }

    /**
     * HMS client built in the HUAWEI branch and read by getTokenSync.
     */
    private volatile HuaweiApiClient client;
    /**
     * Called from onConnected. If the client is not connected, it reconnects and returns, and the
     * next onConnected tries again. Otherwise a new thread blocks on await, and a non-empty token
     * becomes mThirdPartyToken, which lets the 18-second check start the service.
     */
    private void getTokenSync(){
        if(!PushMgr.getInstace().client.isConnected()){
            PushLog.inst().log(TAG + " 获取token失败，原因：HuaweiApiClient未连接");
            client.connect();
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    TokenResult tokenResult = HuaweiPush.HuaweiPushApi.getToken(client).await();
                    if (tokenResult.getTokenRes() != null) {
                        PushLog.inst().log(TAG + " 同步接口获取push token retCode:" + tokenResult.getTokenRes().getRetCode() + ", huaweitoken:" + tokenResult.getTokenRes().getToken());
                        if (tokenResult.getTokenRes().getToken() != null && !tokenResult.getTokenRes().getToken().equals("")) {
                            mThirdPartyToken = tokenResult.getTokenRes().getToken().getBytes();
                        }
                    }
                } catch (Exception e) {
                    PushLog.inst().log(TAG + " 同步接口获取push token exception " + e);
                }
            }
        }.start();
    }

    /**
     * Umeng is skipped only on a supported OPPO device with the "oppo" switch not "off", outside
     * the ":channel" process, when the "umeng" switch is "off". Handlers are set on the calling
     * thread; registration and reporting run on a new thread.
     */
    public void registerUmengSdk(Context context) {
        if (isSupportOpush(context) == true && getChannelSwitch("oppo", mDBHelper).equals("off") != true && (isChannelServiceProcess(context) != true)) {
            if (getChannelSwitch("umeng", mDBHelper).equals("off") == true) {
                PushLog.inst().log("PushMgr::registerUmengSdk, channelSwitch is off, dont register umeng push!");
                return;
            }
        }
        PushLog.inst().log("PushMgr::registerUmengSdk, begin to register umeng push!");
        ucontext = context;
        UMConfigure.init(context,UMConfigure.DEVICE_TYPE_PHONE, null);
        final PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        pushAgent.setMessageHandler(new PushUmengPushReceiver());
        pushAgent.setNotificationClickHandler(new PushUmengNotificationHandler());
        final Context context_1 = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppLifecycle.onForeground();
                PushAgent.getInstance(context_1).register(new PushUmengRegisterCallBack());
                // No reporting in the ":channel" and ":pushservice" processes, which only register
                // Umeng.
                if (isChannelServiceProcess(context_1) != true && isGtServiceProcess(context_1) != true) {
                    PushReporter.getInstance().init(context_1);
                    PushReporter.getInstance().newReportSucEvtToHiido(0, "RegisterUmengPush", null);
                    PushReporter.getInstance().reportReturnCodeToMetrics("Upushtokenstate", "UmengTokenReqCnt");
                }
            }
        }).start();
    }


    /**
     * 监听网络变化
     */
    private void registerNetWorkChangeReceiver (Context context) {
        // Registers a new NetworkChangeReceiver for connectivity broadcasts on each call; the init
        // guards keep this to at most one call per instance.
        PushLog.inst().log(TAG + ".registerNetWorkChangeReceiver");
        context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }


    /**
     * Instance that registerThirdPartyTokenReceiver registers for the token action.
     */
    public ThirdpartyPushTokenReceiver mThirdPartyPushTokenReceiver = new ThirdpartyPushTokenReceiver();

    /**
     * Needs manufacturer "vivo", PushClient support and both metadata values; any exception counts
     * as unsupported.
     */
    public boolean isSupportVivoPush(Context context) {
        try {
            if (Build.MANUFACTURER.equals("vivo") && PushClient.getInstance(context).isSupport()) {
                if (mVivoAppId == null || mVivoApiKey == null) {
                    PushLog.inst().log(TAG + ".isSupportVivoPush is not support vivo push, appId:" + mVivoAppId + ", appkey:" + mVivoApiKey + ", isSupport:" + PushClient.getInstance(context).isSupport());
                    return false;
                } else {
                    PushLog.inst().log(TAG + ".isSupportVivoPush is support vivo push");
                    return true;
                }
            } else {
                PushLog.inst().log(TAG + ".isSupportVivoPush is not support vivo push, appId:" + mVivoAppId + ", appkey:" + mVivoApiKey + ", isSupport:" + PushClient.getInstance(context).isSupport());
                return false;
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".isSupportVivoPush exception:" + e);
            return false;
        }
    }

}
