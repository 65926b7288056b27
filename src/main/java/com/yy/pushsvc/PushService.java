/*
 * Runs the push link as an Android Service on top of a native library, picks the push channel from
 * intent extras, stored database values and server control messages, and sends incoming push
 * messages on to notifications or to the host app. onCreate loads the library, opens the database,
 * stops the process after too many rapid restarts, and starts the timer tasks on a background
 * thread. The first onStartCommand, or the first onBind carrying BackGroundStartService, runs a
 * one-time start path guarded by mServiceStarted. That path chooses mPushType and the tokens,
 * builds the transceiver, keepalive manager and app sender, sends device info to native code and
 * starts the link. Native callbacks arrive at sendEventToService, which handles some event codes
 * itself and forwards the rest to the current State, while setState records connect and disconnect
 * times for later upload by uploadPushStatesToServer.
 */
package com.yy.pushsvc;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.impl.PushBinderSvcStub;
import com.yy.pushsvc.impl.PushEventHandler;
import com.yy.pushsvc.jni.NativeHelper;
import com.yy.pushsvc.jni.PushNativeEventHandler;
import com.yy.pushsvc.msg.APPing;
import com.yy.pushsvc.msg.InternalRegCaredAppKey;
import com.yy.pushsvc.msg.InternalServiceBroadcastMsg;
import com.yy.pushsvc.msg.PushEvtConnToAp;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.msg.PushReqCurrentLinkReconnect;
import com.yy.pushsvc.msg.PushReqLinkReconnect;
import com.yy.pushsvc.msg.PushReqNetworkChanged;
import com.yy.pushsvc.msg.PushReqUploadTypeStates;
import com.yy.pushsvc.msg.PushSvcInfo;
import com.yy.pushsvc.receiver.PushNetworkChangeReceiver;
import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.receiver.PushServiceBroadcastReceiver;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.ReportToServerByHttp;
import com.yy.pushsvc.report.YYTokenBindHttp;
import com.yy.pushsvc.report.YYTokenUnBindHttp;
import com.yy.pushsvc.services.RemoteService;
import com.yy.pushsvc.sm.State;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.sm.StateConnecting;
import com.yy.pushsvc.sm.StateConnectionBroken;
import com.yy.pushsvc.sm.StateInit;
import com.yy.pushsvc.thirdparty.PushCrashReportCallBack;
import com.yy.pushsvc.timertask.PushCheckNetAccessTimerTask;
import com.yy.pushsvc.timertask.PushLinkKeepAliveTimerTask;
import com.yy.pushsvc.timertask.PushLinkMonitorTimerTask;
import com.yy.pushsvc.timertask.PushReloginTimerTask;
import com.yy.pushsvc.timertask.PushSendInfoToNativeTimerTask;
import com.yy.pushsvc.timertask.PushStateCollectionTimerTask;
import com.yy.pushsvc.timertask.PushTimerWorker;
import com.yy.pushsvc.timertask.PushUploadCollectedStatesTimerTask;
import com.yy.pushsvc.timertask.PushUploadLogTimerTask;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;
import com.yy.sdk.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service {
    private static final String TAG = "PushService";
    /**
     * Window for checkShouldExit: a start less than or equal to 60 seconds after the stored last
     * start counts as a rapid restart and raises the stored restart count.
     */
    private final static long mStartTimeLag = 60; /* second */
    /**
     * checkShouldExit stops the service when the rapid-restart count reaches this value. With a
     * limit of 5, the fifth start inside the window exits.
     */
    private final static int mStartTimes = 5; /* times */
    /**
     * This time window (300 s) and mCrashTimes are passed, with the crash info file path, to
     * NativeHelper.setCrashInfo in onCreate; the native side applies them.
     */
    private final static int mCrashTimeLag = 5 * 60; /* second */
    private final static int mCrashTimes = 2; /* times */
    private final static int mWakeUpTimeLag = 5 * 60; /* second */

    /**
     * Assigned in onCreate only after the native library loads and the restart check passes, so it
     * stays null on those early-return paths. Static callers such as onAppReceiveMsg must check it
     * for null.
     */
    private static PushService mInstance = null;
    PushScreenChangedReceiver mScreenChangedReceiver = null;

    /**
     * Set only by loadyyushsvcLibrary on success. The start path in onBind/onStartCommand returns
     * early when it is false, later passes call System.exit, and the teardown helpers skip native
     * calls.
     */
    private boolean mLoadLibrary = false;    //先不加载，绑定时判断是否加载库失败
    private PushKeepaliveMgr mKeepaliveMgr = null;
    private Push2AppMsgSender mPush2AppSender = null;

    /**
     * Never assigned here, so it holds the byte default 0; setPushInfo2JNI sends it to native code
     * as the platform ID.
     */
    private static byte PLATFORM_ID_ANDROID;
    /**
     * Bit tested against msgType of broadcast messages (appKey 0) in handlePushMsgWithAppkey. It
     * is tested before the open-URL bit, so a type with both bits set takes the simple-message
     * branch.
     */
    private static int BROADCAST_MSG_SIMPLE_MSG_CMD_MASK = 0x01;
    private static int BROADCAST_MSG_OPEN_URL_CMD_MASK = 0x02;


    /**
     * Cached token string. getTokenID fills it lazily from the database, setPushInfo2JNI
     * overwrites it from stored device info, and resetPushDeviceInfo clears it.
     */
    public String tokenID;
    /**
     * Created at field init with this service; sendEventToServiceOnMainThread obtains and sends
     * Messages through it instead of calling sendEventToService directly.
     */
    private PushEventHandler mEventHandler = new PushEventHandler(this);
    private NetworkTransceiver networkTransceiver = null;

    /**
     * App ID to ticket bytes, filled by onAppRegister and trimmed by onAppDeregister. A TreeMap
     * keeps IDs in ascending order; registering the same ID again replaces its ticket, and tickets
     * may be null.
     */
    private Map<Integer, byte[]> mRegisteredAppToTicketList = new TreeMap<>();

    /**
     * Device ID and MAC bytes, set by setPushInfo2JNI either from stored device info or freshly
     * derived. Used for the HttpTaskMgr tag and the bind/unbind HTTP requests, and cleared by
     * resetPushDeviceInfo.
     */
    private byte[] mDeviceID = null;
    private byte[] mMac = null;

    /**
     * Created in onCreate after the library loads; onBind hands it out only while mLoadLibrary is
     * true.
     */
    private IPushSvc.Stub mBinder;


    /**
     * Set when checkShouldExit trips or on event 205. onStartCommand then returns START_NOT_STICKY
     * at once, and onDestroy ends the process with System.exit.
     */
    private boolean mShouldExit = false;
    /**
     * One-time guard shared by onStartCommand and onBind, so the channel selection, transceiver,
     * receivers and link start run once per service instance whichever entry point fires first.
     */
    private boolean mServiceStarted = false;

    /**
     * Current link state. It stays null until the start path assigns StateInit or StateConnecting,
     * and sendEventToService forwards event codes it does not fully handle to state.handleEvent.
     */
    private State state;

    private PushNetworkChangeReceiver networkReceiver;
    private PushServiceBroadcastReceiver mSvcBroadcastReceiver;

    public PushDBHelper mDbHelper = null;
    public PushService mPushService = null;

    /**
     * Ping and pong counters. setState resets both on entering StateConnected and then counts the
     * first ping sent there.
     */
    private volatile Integer mSendPingTimes = 0;
    private volatile Integer mRecvPongTimes = 0;
    public PushTimerWorker mTimerWorker = null;

    /* =====config===== */
    private long mSystemElapsedTimeBeforeAppStart = -1;
    /**
     * Wall-clock seconds at onCreate. initPushStatesTable uses it as both start and end of the
     * first rows of each state timetable.
     */
    private long mPushSvcStartTimeSecond = -1;
    private boolean mReviseLocalTime = false;
    /**
     * Makes the log-upload check in event 204 run at most once per service instance, whatever that
     * check decides.
     */
    private boolean mHasAlreadyUploadLog = false;
    /**
     * Elapsed seconds of the last onTrimMemory, or -1 if none; uploadPushStatesToServer only logs
     * when it lies within 15 minutes.
     */
    private long mTrimMemoryTime = -1;

    /**
     * Name of the chosen push channel, starting as "yypush". Set during the start path and read by
     * getTokenTypeMask, isManufactureChannel and setPushInfo2JNI; ForceChannel level-1 also reads
     * it.
     */
    public volatile String mPushType = "yypush";
    /**
     * System (vendor) push token bytes, from the intent or from the database; null when none is
     * known. Sent to native code and to the bind request.
     */
    public volatile byte[] mThirdPartyPushToken = null;
    /**
     * Bit mask from getTokenTypeMask, computed in setPushInfo2JNI; -1 until that first runs.
     */
    public int mTokenTypeMask = -1;
    /**
     * Non-system token bytes taken from the intent extra "UmengToken" or from the database key
     * DBKeyThirdPartyUmengToken; null when none is known.
     */
    public volatile byte[] mTokenNonSys = null;
    /**
     * Numeric channel sent to native code as mPushChannelType. setPushInfo2JNI derives it from
     * ForceChannel or from mPushType, and it stays -1 if neither branch assigns it.
     */
    public int mPushChannel = -1;

    /* =====rtt report===== */
    private long mRttSum = 0;
    private long mRttTimes = 0;
    private long mRttStartTime = 0;

    /* =====relogin==== */
    private int mLoginResNot200Times = 0;
    /**
     * Backoff after relogin failures, in milliseconds. Event 32 picks index mReloginTimes clamped
     * to the last entry: failures one to five wait 30 s, 60 s, 120 s, 240 s and 480 s, and every
     * later failure waits 480 s.
     */
    private long[] mReloginIntervals = {30 * 1000, 60 * 1000, 120 * 1000, 240 * 1000, 480 * 1000};
    /**
     * Index into mReloginIntervals. It rises with each scheduled relogin and is reset to 0 on
     * entering StateConnected.
     */
    private int mReloginTimes = 0;

    /* ===== push activity state===== */
    ArrayList<PushReqUploadTypeStates> mPushStateListToUpload = null;

    private byte[] mTicket = null;
    private String mAppver = "";

    /**
     * Counter behind getAutoBindTimes, which returns the value before incrementing it.
     */
    private AtomicInteger atomicInteger = new AtomicInteger(0);

    /**
     * Returns null until onCreate has passed the library load and restart check.
     */
    public static PushService instance() {
        return mInstance;
    }

    /**
     * Static hook that marks a message as received (state 2, the same value onAppReceivedPushMsg
     * writes). It does nothing when no service instance or database helper exists yet.
     */
    public static void onAppReceiveMsg(long msgID) {
        PushLog.inst().log("PushService.onAppReceiveMsg try msgID=" + msgID);
        if (mInstance != null && null != mInstance.mDbHelper ) {
            PushLog.inst().log("PushService.onAppReceiveMsg do save to db");
            mInstance.mDbHelper.addMsgState(msgID, 2);
        }
    }

    /**
     * Binding does real work only when the intent carries BackGroundStartService=true. The first
     * such bind runs the same one-time start path as onStartCommand, and every such bind may
     * register an app and the screen receiver. The binder is returned only if the native library
     * loaded, otherwise null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        PushLog.inst().log("PushService.onBind onBinder");
        boolean hasBackGroundStartService = false;
        if (intent != null && intent.hasExtra("BackGroundStartService")) {
            hasBackGroundStartService = intent.getBooleanExtra("BackGroundStartService", false);
        }
        // Ordinary binds skip all setup and go straight to the final library check.
        if (hasBackGroundStartService) {
            if (null == mDbHelper) {
                initPushDBHelper();
            }
            if (!mServiceStarted) {
                mServiceStarted = true;
                //选择推送方式相关
                CommonHelper.setPushType("yypush");
                // A server-side "false" stored by onReceivedCtlMsg overrides anything the app
                // passes and forces the built-in channel for this start.
                String useThirdPartyPushFromSrvConfiger = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
                if (null != useThirdPartyPushFromSrvConfiger && useThirdPartyPushFromSrvConfiger.equals("false")) {
                    PushLog.inst().log("PushService.onBind get in db, not use third party push=" + useThirdPartyPushFromSrvConfiger);
                    CommonHelper.setPushType("yypush");
                    mPushType = CommonHelper.getPushType();
                } else {
                    // Any exception during channel selection is logged and swallowed, leaving
                    // mPushType and the tokens as far as they were set.
                    try {
                        // First case: the app passed PushType plus at least one token. The type
                        // and tokens come from the intent, and the database records that the app
                        // asked for third-party push.
                        if (intent.hasExtra("PushType") &&
                                (intent.hasExtra("ThirdPartyToken") || intent.hasExtra("UmengToken"))) {
                            CommonHelper.setPushType(intent.getStringExtra("PushType"));
                            mPushType = CommonHelper.getPushType();
                            if (intent.hasExtra("ThirdPartyToken")) {
                                mThirdPartyPushToken = intent.getByteArrayExtra("ThirdPartyToken");
                                PushLog.inst().log("PushService.onBind use third party push, manufacturer=" + mPushType +
                                        ", token=" + ((null == mThirdPartyPushToken) ? "null" : new String(mThirdPartyPushToken)));
                            }
                            if (intent.hasExtra("UmengToken")) {
                                mTokenNonSys = intent.getByteArrayExtra("UmengToken");
                                PushLog.inst().log("PushService.onBind use umeng push, mTokenNonSYs="
                                        + ((null == mTokenNonSys) ? "null" : new String(mTokenNonSys)) +
                                        ", mPushType=" + mPushType);
                            }

                            mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                            mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));

                            // The intent had no system token, so a stored one is reused, but only
                            // for vendor channels (isManufactureChannel). The field keeps the raw
                            // token, while the broadcast to this package gets a prefix chosen from
                            // mPushType; any vendor type not listed falls to "oppo:". Example:
                            // mPushType "Meizu" and stored "abc" give mThirdPartyPushToken "abc"
                            // and broadcast extra "meizu:abc".
                            if (mThirdPartyPushToken == null) {
                                String thirdPartyPushTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                                if (null == thirdPartyPushTokenFromDB) {
                                    PushLog.inst().log("PushService.onBind, mThirdPartyPushToken from db is null");
                                } else {
                                    if (isManufactureChannel()) {
                                        mThirdPartyPushToken = thirdPartyPushTokenFromDB.getBytes();
                                        PushLog.inst().log("PushService.onBind app register third party push failed, third party token from db = " +
                                                thirdPartyPushTokenFromDB);
                                        if (Build.MANUFACTURER != null) {
                                            switch (mPushType) {
                                                case "Xiaomi":
                                                    thirdPartyPushTokenFromDB = "xiaomi:" + thirdPartyPushTokenFromDB;
                                                    break;
                                                case "HUAWEI":
                                                    thirdPartyPushTokenFromDB = "huawei:" + thirdPartyPushTokenFromDB;
                                                    break;
                                                case "Meizu":
                                                    thirdPartyPushTokenFromDB = "meizu:" + thirdPartyPushTokenFromDB;
                                                    break;
                                                case "vivo":
                                                    thirdPartyPushTokenFromDB =  "vivo:" + thirdPartyPushTokenFromDB;
                                                    break;
                                                default:
                                                    thirdPartyPushTokenFromDB = "oppo:" + thirdPartyPushTokenFromDB;
                                            }
                                        }
                                        Intent tokenIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                        tokenIntent.setPackage(getApplicationContext().getPackageName());
                                        tokenIntent.putExtra("ThirdPartyTokenFromDb", thirdPartyPushTokenFromDB);
                                        sendBroadcast(tokenIntent);
                                    }
                                }
                            }

                            // Same reuse for the non-system token, without a channel check. The
                            // stored value is broadcast with the "upush:" prefix, for example
                            // "xyz" becomes "upush:xyz".
                            if (mTokenNonSys == null) {
                                String umengTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                                if (null == umengTokenFromDB) {
                                    PushLog.inst().log("PushService.onBind, mTokenNonSys is null");
                                } else {
                                    mTokenNonSys = umengTokenFromDB.getBytes();
                                    PushLog.inst().log("PushService.onBind app register umeng push failed, umeng token from db = " +
                                            umengTokenFromDB);
                                    umengTokenFromDB = "upush:" + umengTokenFromDB;
                                    Intent tokenIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                    tokenIntent.setPackage(getApplicationContext().getPackageName());
                                    tokenIntent.putExtra("UmengTokenFromDb", umengTokenFromDB);
                                    sendBroadcast(tokenIntent);
                                }
                            }
                        } else if (intent.hasExtra("PushType")) {
                            String pushType = intent.getStringExtra("PushType");
                            CommonHelper.setPushType(pushType);
                            mPushType = CommonHelper.getPushType();
                            if (null != pushType) {
                                String umengTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                                String thirdPartyPushTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                                PushLog.inst().log("PushService.onBind app register umeng push failed, umeng token from db=" +
                                        umengTokenFromDB);
                                PushLog.inst().log("PushService.onBind app register third party push failed, third party token from db=" +
                                        thirdPartyPushTokenFromDB);
                                if (null != thirdPartyPushTokenFromDB) {
                                    if (isManufactureChannel()) {
                                        mThirdPartyPushToken = thirdPartyPushTokenFromDB.getBytes();
                                        if (Build.MANUFACTURER != null) {
                                            switch (mPushType) {
                                                case "Xiaomi":
                                                    thirdPartyPushTokenFromDB = "xiaomi:" + thirdPartyPushTokenFromDB;
                                                    break;
                                                case "HUAWEI":
                                                    thirdPartyPushTokenFromDB = "huawei:" + thirdPartyPushTokenFromDB;
                                                    break;
                                                case "Meizu":
                                                    thirdPartyPushTokenFromDB = "meizu:" + thirdPartyPushTokenFromDB;
                                                    break;
                                                case "vivo":
                                                    thirdPartyPushTokenFromDB =  "vivo:" + thirdPartyPushTokenFromDB;
                                                    break;
                                                default:
                                                    thirdPartyPushTokenFromDB = "oppo:" + thirdPartyPushTokenFromDB;
                                            }
                                        }
                                        Intent tokenIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                        tokenIntent.setPackage(getApplicationContext().getPackageName());
                                        tokenIntent.putExtra("ThirdPartyTokenFromDb", thirdPartyPushTokenFromDB);
                                        sendBroadcast(tokenIntent);
                                    }
                                }
                                if (null != umengTokenFromDB) {
                                    mTokenNonSys = umengTokenFromDB.getBytes();
                                    umengTokenFromDB = "upush:" + umengTokenFromDB;
                                    Intent tokenIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                    tokenIntent.setPackage(getApplicationContext().getPackageName());
                                    tokenIntent.putExtra("UmengTokenFromDb", umengTokenFromDB);
                                    sendBroadcast(tokenIntent);
                                }
                                // This decides what the next start reads back in the no-PushType
                                // case below: "true" plus the type only when some token was
                                // recovered.
                                if ((null == mThirdPartyPushToken) && (null == mTokenNonSys)) {
                                    PushLog.inst().log("PushService.onBind can't get third party token and umeng token from db, use yy push, manufacturer="
                                            + intent.getStringExtra("PushType"));
                                    mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                    mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", "yypush");
                                } else {
                                    PushLog.inst().log("PushService.onBind use third party push=" + pushType);
                                    mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                    mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", pushType);
                                }
                            } else {
                                PushLog.inst().log("PushService.onBind use yy push, manufacturer="
                                        + intent.getStringExtra("PushType"));
                            }
                        } else {
                            String thirdPartyPushTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            String umengTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            String useThirdPartyPushFromAppConfiger = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                            String thirdPartyPushType = mDbHelper.getStrVal("DBKeyThirdPartyPushType");
                            if ((null != useThirdPartyPushFromAppConfiger) && useThirdPartyPushFromAppConfiger.equals("true") &&
                                    (null != thirdPartyPushType) && ((null != thirdPartyPushTokenFromDB) || (null != umengTokenFromDB))) {
                                PushLog.inst().log("PushService.onBind use third party push, config from db: third push config=" +
                                        useThirdPartyPushFromAppConfiger + ", third push type=" + thirdPartyPushType +
                                        ", third push token=" + thirdPartyPushTokenFromDB +
                                        ", umeng token=" + umengTokenFromDB);
                                // On a "HUAWEI" device the stored system token is loaded only when
                                // HuaweiApiAvailability reports 0 (success); otherwise only the
                                // non-system token is loaded. The stored type is applied in every
                                // branch.
                                if ((Build.MANUFACTURER == null) || !Build.MANUFACTURER.equals("HUAWEI")) {
                                    if (null != thirdPartyPushTokenFromDB) {
                                        mThirdPartyPushToken = thirdPartyPushTokenFromDB.getBytes();
                                    }
                                    if (null != umengTokenFromDB) {
                                        mTokenNonSys = umengTokenFromDB.getBytes();
                                    }
                                    CommonHelper.setPushType(thirdPartyPushType);
                                    mPushType = CommonHelper.getPushType();
                                } else {
                                    if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this)
                                            == 0) {
                                        if (null != thirdPartyPushTokenFromDB) {
                                            mThirdPartyPushToken = thirdPartyPushTokenFromDB.getBytes();
                                        }
                                        if (null != umengTokenFromDB) {
                                            mTokenNonSys = umengTokenFromDB.getBytes();
                                        }
                                        CommonHelper.setPushType(thirdPartyPushType);
                                        mPushType = CommonHelper.getPushType();
                                    } else {
                                        if (null != umengTokenFromDB) {
                                            mTokenNonSys = umengTokenFromDB.getBytes();
                                        }
                                        CommonHelper.setPushType(thirdPartyPushType);
                                        mPushType = CommonHelper.getPushType();
                                    }
                                }
                            } else {
                                PushLog.inst().log("PushService.onBind not use third party push, config from db: third push config=" +
                                        useThirdPartyPushFromAppConfiger + ", third push type=" + thirdPartyPushType);
                            }
                        }
                    } catch (Exception e) {
                        PushLog.inst().log("PushService.onBind in third party push config error: " +
                                StringUtil.exception2String(e));
                    }
                }
                //选择推送方式相关

                WakeUpHelper.instance().setInit();
                // The wake-up alarm is scheduled before the library check, so it is set even when
                // the start path goes no further.
                setWakeUpBroadcastReceiver();

                // mServiceStarted is already true here, so later binds skip setup and reach the
                // System.exit check below.
                if (!mLoadLibrary) {
                    PushLog.inst().log("PushService.onBind load library failed");
                    return null;
                }

                // A stored config value that is a valid IP forces test mode. It is also handed to
                // native code as the access point address further down.
                String strConfigIP = ConfigLoader.readConfig();
                boolean bHasConfigIP = false;
                if (strConfigIP != null && StringUtil.isIp(strConfigIP)) {
                    bHasConfigIP = true;
                }

                if ((intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag", false)) || bHasConfigIP) {
                    PushLog.inst().log("PushService.onBind bHasConfigIP=" + bHasConfigIP + ", test");
                    CommonHelper.setTestFlag(true);
                }

                // Switching between test and release since the last start resets the max broadcast
                // ID here, and later clears the stored token and device info so the link starts
                // from StateInit.
                boolean lastLoginIsTest = mDbHelper.getTestFlagFromDB();
                if (lastLoginIsTest != CommonHelper.getTestFlag()) {
                    PushLog.inst().log("PushService.onBind lastLoginIsTest=" + lastLoginIsTest +
                            ", thisLoginIsTest=" + CommonHelper.getTestFlag() +
                            ", should reset max broad id");
                    PushConfig.getPushConfig().resetMaxBroadId();
                }

                // The transceiver wraps a NativeHelper whose callbacks go to a
                // PushNativeEventHandler bound to this service; linkReconnect, setState and
                // uploadPushStatesToServer depend on it existing.
                networkTransceiver = new NetworkTransceiver(new NativeHelper(getApplicationContext(),
                        new PushNativeEventHandler(this)));

                setKeepaliveMgr(new PushKeepaliveMgr(this));
                mKeepaliveMgr.onStartCommand();

                // The setter also turns on the sender's SendMsgSavely mode when the manifest asks
                // for it.
                setPush2AppSender(new Push2AppMsgSender(this));

                // A non-empty receiver list from the app replaces the stored list. An empty list,
                // or no list at all, loads receivers from the database instead; a list extra that
                // reads back null loads nothing.
                boolean hasAppReceiverList = intent.hasExtra("AppReceiverList");
                if (hasAppReceiverList && (mPush2AppSender != null)) {
                    PushLog.inst().log("PushService.onBind get app receiver list");
                    ArrayList<ComponentName> componentNames = intent.getParcelableArrayListExtra("AppReceiverList");
                    if (componentNames != null) {
                        PushLog.inst().log("PushService.onBind get app receiver list successfully");
                        mPush2AppSender.addAppReceivers(componentNames);
                        //存入数据库
                        if (componentNames.size() > 0) {
                            mDbHelper.clearAllReceivers();
                            for (ComponentName componentName : componentNames) {
                                mDbHelper.addReceiver(componentName.getPackageName(), componentName.getClassName());
                            }
                        } else {
                            PushLog.inst().log("PushService.onBind get app receiver list.size=0");
                            getAppReceiversFromDB();
                        }
                    }
                } else {
                    PushLog.inst().log("PushService.onBind get app receivers failed, try get receivers from db");
                    getAppReceiversFromDB();
                }

                // Registered here and unregistered only in unRegisterAllReceiver; its
                // isNetworkAvailable decides below whether the link starts now.
                networkReceiver = new PushNetworkChangeReceiver(PushService.this);
                IntentFilter myFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkReceiver, myFilter);

                byte[] tag = null;

                // setPushInfo2JNI must run first because it fills mMac and mDeviceID. The HTTP
                // task tag is set only once, for example "Mac-<mac>-DeviceID-<id>", and only when
                // both values exist.
                setPushInfo2JNI();
                if (HttpTaskMgr.instance().getTag() == null && mMac != null && mDeviceID != null) {
                    tag = ("Mac-" + new String(mMac) + "-DeviceID-" + new String(mDeviceID)).getBytes();
                    HttpTaskMgr.instance().setTag(new String(tag));
                }

                PushLog.inst().log("PushService.onBind my deviceid is " + new String(mDeviceID == null ? "0".getBytes() : mDeviceID));
                PushLog.inst().log("PushService.onBind my maxbroad is " + PushConfig.getPushConfig().getMaxBroadId());
                PushLog.inst().log("PushService.onBind my token is " + tokenID);
                // The native layer gets the current network state, as the enum ordinal, before the
                // service is started.
                PushReqNetworkChanged req = new PushReqNetworkChanged();
                req.mNetStatus = NetUtil.getNetworkState(PushService.this).ordinal();
                NativeHelper.sendRequest(req.getType(), req.marshall());

                PushLog.inst().log("PushService.onBind push service class name=" +
                        PushService.this.getClass().getName()
                        + ", process name=" +
                        AppPackageUtil.getCurrentProcessName(PushService.this));

                //设置域名或者测试flag
                if (bHasConfigIP) {
                    PushLog.inst().log("PushService.onBind use config ip");
                    // A config IP wins over the test flag: native code gets the IP itself,
                    // otherwise only the test flag when set.
                    NativeHelper.setAPIP(strConfigIP.getBytes());
                    CommonHelper.setTestFlag(true);    //不再访问对外正式知秀ip
                } else if (CommonHelper.getTestFlag()) {
                    PushLog.inst().log("PushService.onBind use test flag");
                    NativeHelper.setTestFlag();
                }

                // Saved so the next start can compare it against lastLoginIsTest.
                mDbHelper.saveTestFlagToDB(CommonHelper.getTestFlag());

                // No token, or a changed test mode, means a fresh login from StateInit after
                // wiping stored device info; otherwise StateConnecting. The field is set directly,
                // not through setState, so no TCP status row is written here.
                if ((getTokenID() == null) || (CommonHelper.getTestFlag() != lastLoginIsTest)) {
                    mDbHelper.removePushDeviceInfo();
                    mDbHelper.removeTokenIDFromDB();
                    state = new StateInit();
                } else {
                    state = new StateConnecting();
                }

                //再判断是否联网，连了的话才去startService
                if (networkReceiver.isNetworkAvailable()) {
                    // With no network the native service is not started on this path.
                    PushState.getInstance().setLinkConnecting(true);
                    NativeHelper.startService();
                }
            }

            // Reached only on later binds, because the first pass already returned null when the
            // library was missing.
            if (!mLoadLibrary) {
                PushLog.inst().log("PushService.onBind load library failed 2");
                System.exit(0);
            }

            // Each such bind that carries AppID registers that app, with its ticket or null. A
            // missing int falls back to app ID 0.
            if (intent.hasExtra("AppID")) {
                if (intent.hasExtra("AppTicket")) {
                    byte[] ticket = intent.getByteArrayExtra("AppTicket");
                    if (ticket != null) {
                        PushLog.inst().log("PushService.onBind ticket.size=" + ticket.length);
                    } else {
                        PushLog.inst().log("PushService.onBind ticket=null");
                    }
                    onAppRegister(intent.getIntExtra("AppID", 0), ticket);
                } else {
                    onAppRegister(intent.getIntExtra("AppID", 0), null);
                }
            }

            // The screen on/off receiver is created and registered once, on the first bind or
            // start that gets here.
            if (mScreenChangedReceiver == null) {
                mScreenChangedReceiver = new PushScreenChangedReceiver();
                mScreenChangedReceiver.setPushService(this);
                registerReceiver(mScreenChangedReceiver, PushScreenChangedReceiver.getIntentFilter());
            }
        }

        // Binds without the background flag still receive the binder, provided the library loaded.
        if (!mLoadLibrary) {
            return null;
        }

        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (intent != null && intent.hasExtra("AppID")) {
            // Deregistration goes through the handler as event 201, which sendEventToService turns
            // into onAppDeregister.
            sendEventToServiceOnMainThread(201, intent.getIntExtra("AppID", 0));
        }
        PushLog.inst().log("PushService.onUnbind");
        return true;//关键代码。使在service onBind触发后，再次绑定能触发service onRebind
    }

    @Override
    public void onLowMemory() {
        PushLog.inst().log("PushService.onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        PushLog.inst().log("PushService.onTrimMemory level=" + level);
        super.onTrimMemory(level);
        // Kept only so the next states upload can log a trim within the last 15 minutes.
        mTrimMemoryTime = PushTimeCalculator.getSystemElapsedSecond();
    }

    @Override
    public void onRebind(Intent intent) {
        PushLog.inst().log("PushService.onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        PushLog.inst().log("PushService.onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Setup order matters. The log runnable starts on its own thread first, the file helper comes
     * before initLog because initLog reads a path from it, and the database must exist before the
     * restart check. A library failure returns early, leaving mInstance and mBinder unset while a
     * report thread later posts exit event 205. Timer tasks start only after the background thread
     * has written the first timetable rows.
     */
    @Override
    public final void onCreate() {
        Thread _log_t = new Thread(PushLog.inst());
        _log_t.setName("YY_Push_SrvLog");
        _log_t.start();

        /* init internal sdk ver */
        setPushsdkVer();

        /* set global inst */
        PushConfig.getPushConfig().setContext(getApplicationContext());

        /* init push file Helper */
        initPushFileHelper();

        /* init log */
        initLog();

        PushReporter.getInstance().init(getApplicationContext());
        PushLog.inst().log("PushService.onCreate enter");

        // Seconds since boot at service start, in contrast to the wall-clock value stored next.
        mSystemElapsedTimeBeforeAppStart = SystemClock.elapsedRealtime() / 1000;
        mPushSvcStartTimeSecond = PushTimeCalculator.getCurrentTimeSecond();

        /* ping mgr */
        PushPingMgr.getInstance().setPushService(this);

        /* init crash report */
        initCrashReport();

        // Manifest flag YYPushRestart, true when absent and false if the package lookup fails.
        CommonHelper.setRestartFlag(getRestartFlagFromMainfest());

        try {
            PushLog.inst().log("PushService.onCreate ver=" + CommonHelper.getSdkVersion() +
                    ", manufacturer=" + Build.MANUFACTURER +
                    ", sys ver=" + Build.VERSION.RELEASE +
                    ", available internal sotrage size=" + Formatter.formatFileSize(getBaseContext(),
                            getAvailableInternalStorageSize()) +
                    ", available memory=" + Formatter.formatFileSize(getBaseContext(), getAvailMemory())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* load native lib */
        if (!loadyyushsvcLibrary()) {
            return;
        }
        NativeHelper.nativeStart();


        /* get static receiver */
        getStaticReceiver();

        /* set db path */
        initPushDBHelper();

        // Too many starts in a short window: flag the exit and stop. onDestroy then calls
        // System.exit, and onStartCommand returns START_NOT_STICKY meanwhile.
        if (checkShouldExit()) {
            mShouldExit = true;
            stopSelf();
            return;
        }

        /* set jni log path */
        setJniLogPath();

        //设置c++异常信息
        NativeHelper.setCrashInfo(mCrashTimeLag, mCrashTimes, PushFileHelper.instance().getCrashInfoFilePath().getBytes());

        setSvcBroadcastReceiver();

        mInstance = this;
        mPushService = this;
        mBinder = new PushBinderSvcStub(this);

        //添加定时任务
        mTimerWorker = new PushTimerWorker(this);
        // Database cleanup, the first timetable rows and the timer start run off the main thread.
        // Timers are added only after those rows exist.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushLog.inst().log("PushService.onCreate run begin to do db operation");
                PushService.this.mDbHelper.clearDirtyData();
                // 更新所有收集信息
                initPushStatesTable();
                addPushTimerTask();
            }
        }).start();

        PushReporter.getInstance().reportRun();
    }

    /**
     * Teardown order: record a normal exit time in the crash info, stop keepalive, timers and the
     * native service, then unregister receivers. The process is ended only when an exit was
     * requested.
     */
    @Override
    public final void onDestroy() {
        PushLog.inst().log("PushService.onDestroy service on destroy");
        PushFileHelper.instance().setNormalExitTimeToCrashInfo();

        /* destroy keepalive manager */
        destroyKeepaliveMgr();

        /* stop timer work */
        stopPushTimerWork();

        /* stop push service */
        stopPushService();

        /* unregister receiver */
        unRegisterAllReceiver();

        super.onDestroy();
        PushLog.inst().log("PushService.onDestroy service destroy ok");

        if (mShouldExit) {
            System.exit(0);
        }
    }

    /**
     * Same one-time start path as onBind, but it also handles a null intent, as when the system
     * restarts a sticky service. Returns START_STICKY normally, and START_NOT_STICKY when an exit
     * is pending or the library is missing on the first pass.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PushLog.inst().log("PushService.onStartCommand package name " + getApplicationContext().getPackageName()
                + ", intent=" + ((intent == null) ? "null" : "not null"));
        if ((intent != null) && intent.hasExtra("StarterIdenfication")) {
            String starterID = intent.getStringExtra("StarterIdenfication");
            PushLog.inst().log("PushService.onStartCommand start id=" + starterID);
        }
        // Set by checkShouldExit or event 205; no further setup is done while the service waits to
        // be destroyed.
        if (mShouldExit) {
            PushLog.inst().log("PushService.onStartCommand should exit");
            return START_NOT_STICKY;
        }
        if (null == mDbHelper) {
            initPushDBHelper();
        }
        if (!mServiceStarted) {
            mServiceStarted = true;
            //选择推送方式相关
            CommonHelper.setPushType("yypush");
            // The server config override applies here too, before any intent extra is looked at.
            String useThirdPartyPushFromSrvConfiger = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
            if (null != useThirdPartyPushFromSrvConfiger && useThirdPartyPushFromSrvConfiger.equals("false")) {
                PushLog.inst().log("PushService.onStartCommand get in db, not use third party push=" + useThirdPartyPushFromSrvConfiger);
                CommonHelper.setPushType("yypush");
                mPushType = CommonHelper.getPushType();
            } else {
                try {
                    // The intent null checks matter on this path because a sticky restart delivers
                    // null.
                    if ((intent != null) && intent.hasExtra("PushType") &&
                            (intent.hasExtra("ThirdPartyToken") || intent.hasExtra("UmengToken"))) {
                        CommonHelper.setPushType(intent.getStringExtra("PushType"));
                        mPushType = CommonHelper.getPushType();
                        if (intent.hasExtra("ThirdPartyToken")) {
                            mThirdPartyPushToken = intent.getByteArrayExtra("ThirdPartyToken");
                            PushLog.inst().log("PushService.onStartCommand use third party push, manufacturer=" + mPushType +
                                    ", token=" + ((null == mThirdPartyPushToken) ? "null" : new String(mThirdPartyPushToken)));
                        }
                        if (intent.hasExtra("UmengToken")) {
                            mTokenNonSys = intent.getByteArrayExtra("UmengToken");
                            PushLog.inst().log("PushService.onStartCommand use umeng push, mTokenNonSYs="
                                    + ((null == mTokenNonSys) ? "null" : new String(mTokenNonSys)) +
                                    ", mPushType=" + mPushType);
                        }

                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));

                        if (mThirdPartyPushToken == null) {
                            String thirdPartyPushTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            if (null == thirdPartyPushTokenFromDB) {
                                PushLog.inst().log("PushService.onStartCommand, mThirdPartyPushToken from db is null");
                            } else {
                                if (isManufactureChannel()) {
                                    mThirdPartyPushToken = thirdPartyPushTokenFromDB.getBytes();
                                    PushLog.inst().log("PushService.onStartCommand app register third party push failed, third party token from db = " +
                                            thirdPartyPushTokenFromDB);
                                    if (Build.MANUFACTURER != null) {
                                        // Same prefix choice as the switch in onBind: any vendor
                                        // type not named gets "oppo:".
                                        if (mPushType.equals("Xiaomi")) {
                                            thirdPartyPushTokenFromDB = "xiaomi:" + thirdPartyPushTokenFromDB;
                                        } else if (mPushType.equals("HUAWEI")) {
                                            thirdPartyPushTokenFromDB = "huawei:" + thirdPartyPushTokenFromDB;
                                        } else if (mPushType.equals("Meizu")) {
                                            thirdPartyPushTokenFromDB = "meizu:" + thirdPartyPushTokenFromDB;
                                        } else if (mPushType.equals("vivo")) {
                                            thirdPartyPushTokenFromDB =  "vivo:" + thirdPartyPushTokenFromDB;
                                        } else {
                                            thirdPartyPushTokenFromDB = "oppo:" + thirdPartyPushTokenFromDB;
                                        }
                                    }
                                    Intent tokenIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                    tokenIntent.setPackage(getApplicationContext().getPackageName());
                                    tokenIntent.putExtra("ThirdPartyTokenFromDb", thirdPartyPushTokenFromDB);
                                    sendBroadcast(tokenIntent);
                                }
                            }
                        }

                        if (mTokenNonSys == null) {
                            String umengTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            if (null == umengTokenFromDB) {
                                PushLog.inst().log("PushService.onStartCommand, mTokenNonSys is null");
                            } else {
                                mTokenNonSys = umengTokenFromDB.getBytes();
                                PushLog.inst().log("PushService.onStartCommand app register umeng pushfailed, umeng token from db = " +
                                        umengTokenFromDB);
                                umengTokenFromDB = "upush:" + umengTokenFromDB;
                                Intent tokenIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                tokenIntent.setPackage(getApplicationContext().getPackageName());
                                tokenIntent.putExtra("UmengTokenFromDb", umengTokenFromDB);
                                sendBroadcast(tokenIntent);
                            }
                        }
                    } else if ((intent != null) && intent.hasExtra("PushType")) {
                        String pushType = intent.getStringExtra("PushType");
                        CommonHelper.setPushType(pushType);
                        mPushType = CommonHelper.getPushType();
                        if (null != pushType) {
                            String umengTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            String thirdPartyPushTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            PushLog.inst().log("PushService.onStartCommand app register umeng push failed, umeng token from db=" +
                                    umengTokenFromDB);
                            PushLog.inst().log("PushService.onStartCommand app register third party push failed, third party token from db=" +
                                    thirdPartyPushTokenFromDB);
                            if (null != thirdPartyPushTokenFromDB) {
                                if (isManufactureChannel()) {
                                    mThirdPartyPushToken = thirdPartyPushTokenFromDB.getBytes();
                                    if (Build.MANUFACTURER != null) {
                                        switch (mPushType) {
                                            case "Xiaomi":
                                                thirdPartyPushTokenFromDB = "xiaomi:" + thirdPartyPushTokenFromDB;
                                                break;
                                            case "HUAWEI":
                                                thirdPartyPushTokenFromDB = "huawei:" + thirdPartyPushTokenFromDB;
                                                break;
                                            case "Meizu":
                                                thirdPartyPushTokenFromDB = "meizu:" + thirdPartyPushTokenFromDB;
                                                break;
                                            case "vivo":
                                                thirdPartyPushTokenFromDB =  "vivo:" + thirdPartyPushTokenFromDB;
                                                break;
                                            default:
                                                thirdPartyPushTokenFromDB = "oppo:" + thirdPartyPushTokenFromDB;
                                        }
                                    }
                                    Intent tokenIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                    tokenIntent.setPackage(getApplicationContext().getPackageName());
                                    tokenIntent.putExtra("ThirdPartyTokenFromDb", thirdPartyPushTokenFromDB);
                                    sendBroadcast(tokenIntent);
                                }
                            }
                            if (null != umengTokenFromDB) {
                                mTokenNonSys = umengTokenFromDB.getBytes();
                                umengTokenFromDB = "upush:" + umengTokenFromDB;
                                Intent tokenIntent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                tokenIntent.setPackage(getApplicationContext().getPackageName());
                                tokenIntent.putExtra("UmengTokenFromDb", umengTokenFromDB);
                                sendBroadcast(tokenIntent);
                            }
                            if ((null == mThirdPartyPushToken) && (null == mTokenNonSys)) {
                                PushLog.inst().log("PushService.onStartCommand can't get third party token and umeng token from db, use yy push, manufacturer="
                                        + intent.getStringExtra("PushType"));
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", "yypush");
                            } else {
                                PushLog.inst().log("PushService.onStartCommand use third party push=" + pushType);
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", pushType);
                            }
                        } else {
                            PushLog.inst().log("PushService.onStartCommand use yy push, manufacturer="
                                    + intent.getStringExtra("PushType"));
                        }
                    } else {
                        String thirdPartyPushTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                        String umengTokenFromDB = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                        String useThirdPartyPushFromAppConfiger = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                        String thirdPartyPushType = mDbHelper.getStrVal("DBKeyThirdPartyPushType");
                        if ((null != useThirdPartyPushFromAppConfiger) && useThirdPartyPushFromAppConfiger.equals("true") &&
                                (null != thirdPartyPushType) && ((null != thirdPartyPushTokenFromDB) || (null != umengTokenFromDB))) {
                            PushLog.inst().log("PushService.onStartCommand use third party push, config from db: third push config=" +
                                    useThirdPartyPushFromAppConfiger + ", third push type=" + thirdPartyPushType +
                                    ", third push token=" + thirdPartyPushTokenFromDB +
                                    ", umeng token=" + umengTokenFromDB);
                            if ((Build.MANUFACTURER == null) || !Build.MANUFACTURER.equals("HUAWEI")) {
                                if (null != thirdPartyPushTokenFromDB) {
                                    mThirdPartyPushToken = thirdPartyPushTokenFromDB.getBytes();
                                }
                                if (null != umengTokenFromDB) {
                                    mTokenNonSys = umengTokenFromDB.getBytes();
                                }
                                CommonHelper.setPushType(thirdPartyPushType);
                                mPushType = CommonHelper.getPushType();
                            } else {
                                if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this)
                                        == 0) {
                                    if (null != thirdPartyPushTokenFromDB) {
                                        mThirdPartyPushToken = thirdPartyPushTokenFromDB.getBytes();
                                    }
                                    if (null != umengTokenFromDB) {
                                        mTokenNonSys = umengTokenFromDB.getBytes();
                                    }
                                    CommonHelper.setPushType(thirdPartyPushType);
                                    mPushType = CommonHelper.getPushType();
                                } else {
                                    if (null != umengTokenFromDB) {
                                        mTokenNonSys = umengTokenFromDB.getBytes();
                                    }
                                    CommonHelper.setPushType(thirdPartyPushType);
                                    mPushType = CommonHelper.getPushType();
                                }
                            }
                        } else {
                            PushLog.inst().log("PushService.onStartCommand not use third party push, config from db: third push config=" +
                                    useThirdPartyPushFromAppConfiger + ", third push type=" + thirdPartyPushType);
                        }
                    }
                } catch (Exception e) {
                    PushLog.inst().log("PushService.onStartCommand in third party push config error: " +
                            StringUtil.exception2String(e));
                }
            }
            //选择推送方式相关

            WakeUpHelper.instance().setInit();
            setWakeUpBroadcastReceiver();

            // START_NOT_STICKY so the system does not keep restarting a service that cannot load
            // its library.
            if (!mLoadLibrary) {
                PushLog.inst().log("PushService.onStartCommand load library failed");
                return START_NOT_STICKY;
            }

            String strConfigIP = ConfigLoader.readConfig();
            boolean bHasConfigIP = false;
            if (strConfigIP != null && StringUtil.isIp(strConfigIP)) {
                bHasConfigIP = true;
            }

            if (((intent != null) && intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag", false)) || bHasConfigIP) {
                PushLog.inst().log("PushService.onStartCommand bHasConfigIP=" + bHasConfigIP + ", test");
                CommonHelper.setTestFlag(true);
            }

            boolean lastLoginIsTest = mDbHelper.getTestFlagFromDB();
            if (lastLoginIsTest != CommonHelper.getTestFlag()) {
                PushLog.inst().log("PushService.onStartCommand lastLoginIsTest=" + lastLoginIsTest +
                        ", thisLoginIsTest=" + CommonHelper.getTestFlag() +
                        ", should reset max broad id");
                PushConfig.getPushConfig().resetMaxBroadId();
            }

            networkTransceiver = new NetworkTransceiver(new NativeHelper(getApplicationContext(),
                    new PushNativeEventHandler(this)));

            setKeepaliveMgr(new PushKeepaliveMgr(this));
            mKeepaliveMgr.onStartCommand();

            setPush2AppSender(new Push2AppMsgSender(this));

            boolean hasAppReceiverList = (intent != null) && intent.hasExtra("AppReceiverList");
            if (hasAppReceiverList && (mPush2AppSender != null)) {
                PushLog.inst().log("PushService.onStartCommand get app receiver list");
                ArrayList<ComponentName> componentNames = intent.getParcelableArrayListExtra("AppReceiverList");
                if (componentNames != null) {
                    PushLog.inst().log("PushService.onStartCommand get app receiver list successfully");
                    mPush2AppSender.addAppReceivers(componentNames);
                    //存入数据库
                    if (componentNames.size() > 0) {
                        mDbHelper.clearAllReceivers();
                        for (ComponentName componentName : componentNames) {
                            mDbHelper.addReceiver(componentName.getPackageName(), componentName.getClassName());
                        }
                    } else {
                        PushLog.inst().log("PushService.onStartCommand get app receiver list.size=0");
                        getAppReceiversFromDB();
                    }
                }
            } else {
                PushLog.inst().log("PushService.onStartCommand get app receivers failed, try get receivers from db");
                getAppReceiversFromDB();
            }

            networkReceiver = new PushNetworkChangeReceiver(PushService.this);
            IntentFilter myFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, myFilter);

            byte[] tag = null;

            setPushInfo2JNI();
            if ((HttpTaskMgr.instance().getTag() == null) && (mMac != null) && (mDeviceID != null)) {
                tag = ("Mac-" + new String(mMac) + "-DeviceID-" + new String(mDeviceID)).getBytes();
                HttpTaskMgr.instance().setTag(new String(tag));
            }

            PushLog.inst().log("PushService.onStartCommand my deviceid is " + new String(mDeviceID == null ? "0".getBytes() : mDeviceID));
            PushLog.inst().log("PushService.onStartCommand my maxbroad is " + PushConfig.getPushConfig().getMaxBroadId());
            PushLog.inst().log("PushService.onStartCommand my token is " + tokenID);
            PushReqNetworkChanged req = new PushReqNetworkChanged();
            req.mNetStatus = NetUtil.getNetworkState(PushService.this).ordinal();
            NativeHelper.sendRequest(req.getType(), req.marshall());

            PushLog.inst().log("PushService.onStartCommand push service class name=" +
                    PushService.this.getClass().getName()
                    + ", process name=" +
                    AppPackageUtil.getCurrentProcessName(PushService.this));

            //设置域名或者测试flag
            if (bHasConfigIP) {
                PushLog.inst().log("PushService.onStartCommand onStartCommand use config ip");
                NativeHelper.setAPIP(strConfigIP.getBytes());
                CommonHelper.setTestFlag(true);    //不再访问对外正式知秀ip
            } else if (CommonHelper.getTestFlag()) {
                PushLog.inst().log("PushService.onStartCommand onStartCommand use test flag");
                NativeHelper.setTestFlag();
            }

            mDbHelper.saveTestFlagToDB(CommonHelper.getTestFlag());

            // Same rule as onBind: no token or a changed test mode starts from StateInit.
            if ((getTokenID() == null) || (CommonHelper.getTestFlag() != lastLoginIsTest)) {
                mDbHelper.removePushDeviceInfo();
                mDbHelper.removeTokenIDFromDB();
                state = new StateInit();
            } else {
                state = new StateConnecting();
            }

            //再判断是否联网，连了的话才去startService
            if (networkReceiver.isNetworkAvailable()) {
                PushState.getInstance().setLinkConnecting(true);
                NativeHelper.startService();
            }

        }

        // Reached on later starts when the library failed; the process is ended outright.
        if (!mLoadLibrary) {
            PushLog.inst().log("PushService.onStartCommand load library failed 2");
            System.exit(0);
        }

        // A null intent means the system restarted the service, which is reported to WakeUpHelper.
        if (null == intent) {
            PushLog.inst().log("PushService.onStartCommand intent == null");
            WakeUpHelper.instance().setServiceAutoStart();
        }

        if ((intent != null) && intent.hasExtra("AppID")) {
            if (intent.hasExtra("AppTicket")) {
                byte[] ticket = intent.getByteArrayExtra("AppTicket");
                if (ticket != null) {
                    PushLog.inst().log("PushService.onStartCommand ticket.size=" + ticket.length);
                } else {
                    PushLog.inst().log("PushService.onStartCommand ticket=null");
                }
                onAppRegister(intent.getIntExtra("AppID", 0), ticket);
            } else {
                onAppRegister(intent.getIntExtra("AppID", 0), null);
            }
        }

        if (mScreenChangedReceiver == null) {
            mScreenChangedReceiver = new PushScreenChangedReceiver();
            mScreenChangedReceiver.setPushService(this);
            registerReceiver(mScreenChangedReceiver, PushScreenChangedReceiver.getIntentFilter());
        }

        // START_STICKY asks the system to recreate the service, with a null intent, if the process
        // is killed.
        return START_STICKY;
    }

    public PushKeepaliveMgr getKeepaliveMgr() {
        return mKeepaliveMgr;
    }

    public void setKeepaliveMgr(PushKeepaliveMgr keepaliveMgr) {
        this.mKeepaliveMgr = keepaliveMgr;
    }

    public Push2AppMsgSender getPush2AppSender() {
        return mPush2AppSender;
    }

    /**
     * The manifest flag SendMsgSavely is read on every call, and the mode is only ever turned on
     * here, never off.
     */
    public void setPush2AppSender(Push2AppMsgSender push2AppSender) {
        this.mPush2AppSender = push2AppSender;
        if (mPush2AppSender != null && getSendMsgSavely()) {
            PushLog.inst().log("PushService.setPush2AppSender true");
            mPush2AppSender.setMsgSavely();
        } else {
            PushLog.inst().log("PushService.setPush2AppSender false");
        }
    }

    /**
     * Lazy read: loads the token from stored device info only while the cache is null. Returns
     * null when the database helper is missing or holds no device info.
     */
    public String getTokenID() {
        if (tokenID == null) {
            if (mDbHelper != null) {
                PushDBHelper.PushDeviceInfo deviceInfo = mDbHelper.getPushDeviceInfo();
                if (deviceInfo != null) {
                    tokenID = deviceInfo.mToken;
                } else {
                    PushLog.inst().log("PushService.getTokenID, get token failed");
                }
            }
        }
        return tokenID;
    }

    /**
     * Forwards to the app sender, so it needs the start path to have created mPush2AppSender; the
     * other result methods below have the same need.
     */
    public void regPushAppRes(int appID, String ticket, int retCode) {
        mPush2AppSender.sendRegPushAppRes(appID, ticket, retCode);
    }

    public void unregPushAppRes(int appKey, String ticket, int retCode) {
        mPush2AppSender.sendUnregPushAppRes(appKey, ticket, retCode);
    }

    public void setTagRes(int appKey, int retCode) {
        mPush2AppSender.sendSetTagRes(appKey, retCode);
    }

    public void delTagRes(int appKey, int retCode) {
        mPush2AppSender.sendDelTagRes(appKey, retCode);
    }

    public void pushDeviceInfoRes(int appKey, Map<String, String> info, int retCode) {
        mPush2AppSender.sendPushDeviceInfoRes(appKey, info, retCode);
    }

    /**
     * Reads the first line of the log config file as the log directory, then initializes PushLog
     * with the context and tag. An absent file returns before any of that, and other errors are
     * printed and skipped; the reader is closed in finally.
     */
    private void initLog() {
        BufferedReader br = null;
        try {
            String logNameFilePath = PushFileHelper.instance().getPushLogConfigFilePath();
            Log.i(TAG, "log path=" + logNameFilePath);
            File logNameFile = new File(logNameFilePath);
            if (!logNameFile.exists()) {
                return;
            }
            br = new BufferedReader(new FileReader(logNameFile));
            String strLogDir = br.readLine();
            if (strLogDir != null) {
                PushLog.inst().setupLogDir(strLogDir);
            }

            PushLog.inst().init(getApplicationContext());
            PushLog.inst().setTag("PushSvc");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Order of the pipeline: validity check, then body presence, then special types 10000 and
     * 100–103, which are handled and not recorded. Other messages are recorded, dropped if their
     * app key is not this app's, and otherwise decoded and dispatched.
     */
    public void handlePushMessage(PushMessage pushMessage) {
        PushLog.inst().log("PushService.handlePushMessage received msg, id = " + pushMessage.msgID + ",appKey = " + pushMessage.appKey + ",msgType = " + pushMessage.msgType + ",uid = " + pushMessage.uid);
        if (!mDbHelper.checkMsgValidity(pushMessage.msgID)) {
            PushLog.inst().log("PushService.handlePushMessage pushservice " + pushMessage.msgID + " is not valid");
            return;
        }

        if (pushMessage.msgBody == null) {
            PushLog.inst().log("PushService.handlePushMessage pushservice msgbody is null");
            return;
        }

        if (handleSpecialPushMsg(pushMessage)) {
            return;
        }

        // Recorded before the app key filter, so messages for other apps are stored too.
        mDbHelper.recordMsg(pushMessage, false);

        if (pushMessage.appKey != AppPackageUtil.getAppKey(getApplicationContext())) {
            return;
        }

        InternalServiceBroadcastMsg requestInfo = new InternalServiceBroadcastMsg();
        requestInfo.unmarshall(pushMessage.msgBody);
        handlePushMsgWithAppkey(pushMessage, requestInfo);
    }

    /**
     * Each of the message's three display flags can veto the notification. Example: with
     * notifyWhenAppInBackGround set and a running status of 2 from AppPackageUtil, nothing is
     * shown. A message without exMsgs is never shown.
     */
    private boolean shouldShowNotification(InternalServiceBroadcastMsg requestInfo) {
        if (requestInfo == null || requestInfo.exMsgs == null) {
            return false;
        }
        if (requestInfo.notifyWhenAppNotRunning() && AppPackageUtil.isPackageRunning(this, getPackageName())) {
            return false;
        }
        if (requestInfo.notifyWhenAppInBackGround() && AppPackageUtil.getAppRunningStatus(this, getPackageName()) == 2) {
            return false;
        }
        if (requestInfo.notifyWhenAppNotInFrontGround() && !AppPackageUtil.isAppInFrontground(this, getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true for each special type, even when no notification results, so handlePushMessage
     * stops there. Type 10000 becomes an HTTP task, run at once only on Wi-Fi. Types 100–103 build
     * a notification intent for RemoteService, and every other type returns false.
     */
    private boolean handleSpecialPushMsg(PushMessage pushMessage) {
        PushLog.inst().log("PushService.handleSpecialPushMsg appid=" + pushMessage.appKey
                + ", uid=" + pushMessage.uid + ", msgID=" + pushMessage.msgID);
        switch (pushMessage.msgType) {
            case 10000:
                HttpTaskMgr.instance().addTask(pushMessage);
                if (networkReceiver.isWifi()) {
                    HttpTaskMgr.instance().handleTasks();
                }
                return true;
            case 100:
                // Type 100 is also shown by this service when the push type is "Mix". Types
                // 101–103 below skip only when third-party push is on and the type is anything
                // other than "yypush".
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("yypush") && !CommonHelper.getPushType().equals("Mix")) {
                    PushLog.inst().log("PushService.handleSpecialPushMsg, push service to send notificaion only, use third party push");
                    return true;
                }
                PushLog.inst().log("PushService.handleSpecialPushMsg push service to send notificaion only");
                InternalServiceBroadcastMsg notifyOnly = new InternalServiceBroadcastMsg();
                notifyOnly.unmarshall(pushMessage.msgBody);
                // Needs extras, a title and shouldShowNotification to pass; a failure is only
                // logged.
                if ((notifyOnly.exMsgs != null) && (notifyOnly.title != null) && shouldShowNotification(notifyOnly)) {
                    Intent notifyOnlyIntent = new Intent();
                    setSpecialPushMsgIntent(notifyOnlyIntent, "PushNotificationCmdOnly", notifyOnly, pushMessage.msgID);
                    startRemoteService(notifyOnlyIntent, pushMessage);
                } else {
                    PushLog.inst().log("PushService.handleSpecialPushMsg Notification test invalid args to notify only");
                }
                return true;
            case 101:
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("yypush")) {
                    PushLog.inst().log("PushService.handleSpecialPushMsg, push service to send notificaion to open url, use third party push");
                    return true;
                }
                PushLog.inst().log("PushService.handleSpecialPushMsg push service to send notificaion to open url");
                InternalServiceBroadcastMsg openUrl = new InternalServiceBroadcastMsg();
                openUrl.unmarshall(pushMessage.msgBody);
                if ((openUrl.exMsgs != null) && (openUrl.title != null) && shouldShowNotification(openUrl)) {
                    Intent openUrlIntent = new Intent();
                    setSpecialPushMsgIntent(openUrlIntent, "PushNotificationCmdOpenURL", openUrl, pushMessage.msgID);
                    startRemoteService(openUrlIntent, pushMessage);
                } else {
                    PushLog.inst().log("PushService.handleSpecialPushMsg Notification test invalid args to open url");
                }
                return true;
            case 102:
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("yypush")) {
                    PushLog.inst().log("PushService.handleSpecialPushMsg, push service to send notificaion to open app, use third party push");
                    return true;
                }
                PushLog.inst().log("PushService.handleSpecialPushMsg push service to send notificaion to open app");
                InternalServiceBroadcastMsg openApp = new InternalServiceBroadcastMsg();
                openApp.unmarshall(pushMessage.msgBody);
                if ((openApp.exMsgs != null) && (openApp.title != null) && shouldShowNotification(openApp)) {
                    Intent openAppIntent = new Intent();
                    setSpecialPushMsgIntent(openAppIntent, "PushNotificationCmdStartApp", openApp, pushMessage.msgID);
                    startRemoteService(openAppIntent, pushMessage);
                } else {
                    PushLog.inst().log("PushService.handleSpecialPushMsg Notification test invalid args to open app");
                }
                return true;
            case 103:
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("yypush")) {
                    PushLog.inst().log("PushService.handleSpecialPushMsg, push service to send notificaion to open activity, use third party push");
                    return true;
                }
                PushLog.inst().log("PushService.handleSpecialPushMsg push service to send notificaion to open activity");
                InternalServiceBroadcastMsg openActivity = new InternalServiceBroadcastMsg();
                openActivity.unmarshall(pushMessage.msgBody);
                // Opening an activity also needs an "activity" extra naming an activity that
                // exists in this package.
                if ((openActivity.exMsgs != null) && (openActivity.title != null) && openActivity.exMsgs.containsKey("activity")
                        && shouldShowNotification(openActivity)
                        && AppPackageUtil.isActivityExist(PushService.this, getPackageName(), openActivity.exMsgs.get("activity"))) {
                    Intent openActivityIntent = new Intent();
                    setSpecialPushMsgIntent(openActivityIntent, "PushNotificationCmdStartActivity", openActivity, pushMessage.msgID);
                    startRemoteService(openActivityIntent, pushMessage);
                } else {
                    PushLog.inst().log("PushService.handleSpecialPushMsg Notification test invalid args to open activity");
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Fallback chain: telephony device ID, then ANDROID_ID, then the fixed string
     * "YY_FAKE_DEV_ID"; any exception also yields the fixed string.
     */
    private String getDeviceIDFromMobile() {
        String devID = null;
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            devID = tm.getDeviceId();
            if (devID == null) {
                PushLog.inst().log("PushService.getDeviceIDFromMobile dev id returns null.");
                devID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                if (devID == null) {
                    PushLog.inst().log("PushService.getDeviceIDFromMobile android id returns null.");
                    devID = "YY_FAKE_DEV_ID";
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("PushService.getDeviceIDFromMobile error: " + StringUtil.exception2String(e));
            devID = "YY_FAKE_DEV_ID";
        }

        return devID;
    }

    /**
     * Variant used by setPushInfo2JNI. A null device ID, or one made entirely of 15 zeros, falls
     * back to ANDROID_ID and then to a random UUID. Any exception also yields a UUID, so each call
     * can return a different value when no stored ID exists.
     */
    private String getDeviceIDFromMobile2() {
        String devID = null;
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            devID = tm.getDeviceId();
            if ((devID == null) || devID.equals("000000000000000")) {
                PushLog.inst().log("PushService.getDeviceIDFromMobile dev id returns null.");
                devID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                if (devID == null) {
                    PushLog.inst().log("PushService.getDeviceIDFromMobile android id returns null, use fake device id=" + devID);
                    devID = UUID.randomUUID().toString();
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("PushService.getDeviceIDFromMobile error: " + StringUtil.exception2String(e));
            devID = UUID.randomUUID().toString();
        }

        return devID;
    }

    public byte[] getCurrentDeviceID() {
        return mDeviceID;
    }

    /**
     * Returns the URL-encoded Wi-Fi MAC as bytes; encoding turns each colon into %3A, so "AA:BB"
     * becomes "AA%3ABB". A missing Wi-Fi service or connection info, an unusable address, or an
     * error returns "YY_FAKE_MAC".
     */
    @SuppressLint("NewApi")
    private byte[] getMac() {
        try {
            WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo wifiInfo = wifi.getConnectionInfo();
                if (wifiInfo != null) {
                    String mac = wifiInfo.getMacAddress();
                    // The address "02:00:00:00:00:00" and any address starting with "00:00" are
                    // not accepted; the wlan0 interface is read instead.
                    if (mac != null && !mac.equals("02:00:00:00:00:00") && !mac.startsWith("00:00")) {
                        try {
                            mac = URLEncoder.encode(mac, "UTF-8");
                            if (mac != null) {
                                return mac.getBytes();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mac = getNewMac();
                        if (mac != null) {
                            try {
                                mac = URLEncoder.encode(mac, "UTF-8");
                                if (mac != null) {
                                    return mac.getBytes();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            return "YY_FAKE_MAC".getBytes();
        } catch (Exception e) {
            PushLog.inst().log("PushService.getMac error: " + StringUtil.exception2String(e));
        }

        return "YY_FAKE_MAC".getBytes();
    }

    /**
     * Looks only at the interface named wlan0, ignoring case, and returns null if it is missing,
     * has no hardware address, or listing interfaces fails.
     */
    private static String getNewMac() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {

                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    return null;
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // %02X on a Byte prints its unsigned value, so byte -1 gives "FF". The
                    // trailing colon is removed next, so bytes 0x1A, 0x2B give "1A:2B".
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public byte[] getCurrentMac() {
        return mMac;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public int serviceGetVersion() {
        return CommonHelper.getVersion();
    }

    /**
     * Wraps the event in a Message on mEventHandler, so the caller's thread does not run
     * sendEventToService itself; background threads use it for results such as events 204 and 205.
     */
    public void sendEventToServiceOnMainThread(int msg, Object obj) {
        if (this.mEventHandler == null) {
            return;
        }

        Message m = mEventHandler.obtainMessage();
        m.what = msg;
        m.obj = obj;
        mEventHandler.sendMessage(m);
    }

    /**
     * Event dispatcher. 100 writes native log text and 34 records the access point IP, and both
     * return. 32 schedules a relogin after a link failure and 204 acts on a network-access probe,
     * and both return. 201 deregisters, 200 registers and 205 requests exit, and these three still
     * fall through to state.handleEvent, as do unknown codes.
     */
    public void sendEventToService(int msg, Object obj) {
        if (msg == 100) {
            com.yy.pushsvc.msg.PushLog pushLog = (com.yy.pushsvc.msg.PushLog) obj;
            if (pushLog.log != null) {
                PushLog.inst().log(new String(pushLog.log));
            }
            return;
        }

        if (msg == 201) {
            PushLog.inst().log("PushService.sendEventToService deregister");
            Integer appID = (Integer) obj;
            onAppDeregister(appID);
        } else if (msg == 200) {
            PushLog.inst().log("PushService.sendEventToService register");
            InternalRegCaredAppKey appTicket = (InternalRegCaredAppKey) obj;
            onAppRegister(appTicket.mAppKey, appTicket.mTicket);
        } else if (msg == 34) {
            PushEvtConnToAp info = (PushEvtConnToAp) obj;
            PushLog.inst().log("PushService.sendEventToService login to ap, ip=" + info.mApIp +
                    ", port=" + info.mPort);
            PushState.getInstance().setApIp(info.mApIp);
            PushPingMgr.getInstance().setApIP(info.mApIp);
            return;
        } else if (msg == 32) {
            // A late relogin failure after the link is already up is ignored.
            if (state instanceof StateConnected) {
                PushLog.inst().log("PushService.sendEventToService relogin failed, state is connected now");
                return;
            }
            PushState.getInstance().increaseLinkFailedTimes();
            int timerIndex;
            if (mReloginTimes < mReloginIntervals.length) {
                timerIndex = mReloginTimes;
            } else {
                timerIndex = mReloginIntervals.length - 1;
            }
            // Any pending relogin is dropped first, so exactly one is queued with the backoff
            // delay. Example: the third failure in a row uses index 2, 120000 ms; the seventh is
            // clamped to index 4, 480000 ms.
            mTimerWorker.removeThisKindOfTask(PushReloginTimerTask.class.getName());
            if (!mTimerWorker.hasThisKindOfTask(PushReloginTimerTask.class.getName())) {
                PushLog.inst().log("PushService.sendEventToService relogin failed, failed times=" +
                        PushState.getInstance().getLinkFailedTimes() + ", new relogin try will after "
                        + mReloginIntervals[timerIndex] + " ms");
                mTimerWorker.addTask(new PushReloginTimerTask(mReloginIntervals[timerIndex], false));
                mReloginTimes += 1;
            } else {
                PushLog.inst().log("PushService.sendEventToService PushService.sendEventToService relogin failed, failed times=" +
                        PushState.getInstance().getLinkFailedTimes() + ", has relogin task waiting");
            }

            // 间接触发ping
            if ((PushState.getInstance().getLinkFailedTimes() % 2) == 0) {
                // On every second failure, when the count is even, a thread probes real internet
                // access; the result comes back through the handler as event 204.
                final PushService pushService = this;
                Runnable runPingInternet = new Runnable() {
                    @Override
                    public void run() {
                        PushLog.inst().log("PushService.sendEventToService thread run, ping internet start");
                        try {
                            Thread.currentThread().setName("YY_PushSdk_LinkFail");
                            NetUtil.ENetworkAccess enetworkAccess = NetUtil.getAccessToCurrentNetwork(PushService.this.getApplicationContext());
                            pushService.sendEventToServiceOnMainThread(204, enetworkAccess);
                            PushLog.inst().log("PushService.sendEventToService thread run, ping internet end, "
                                    + "getAccessToCurrentNetwork=" + enetworkAccess.toString());
                        } catch (Exception e) {
                            PushLog.inst().log("PushService.sendEventToService thread run, getAccessToCurrentNetwork has error: " +
                                    StringUtil.exception2String(e));
                        }
                    }
                };
                new Thread(runPingInternet).start();
            }
            return;
        } else if (msg == 204) {
            PushLog.inst().log("PushService.sendEventToService get net access=" + obj.toString() + ", state=" + state.getName());
            // Each probe result is stored with its time; uploadPushStatesToServer later reports
            // these rows as type 5.
            mDbHelper.addAppNetworkAccess(((NetUtil.ENetworkAccess) obj).ordinal(),
                    PushTimeCalculator.getCurrentTimeSecond());
            // Log upload runs only on the first ACCESS result while the link is broken, with
            // auto-upload enabled, and when the stored upload command time is at least 86400 s
            // old. With no stored time, nothing is uploaded. The task is one-shot, 60 s later.
            if ((obj == NetUtil.ENetworkAccess.ACCESS) && (state instanceof StateConnectionBroken)) {
                if (PushConfigHelper.getInstance().getAutoUploadLog()) {
                    if (!mHasAlreadyUploadLog) {
                        mHasAlreadyUploadLog = true;
                        PushDBHelper.PushCmdTime cmdUploadLog = mDbHelper.getCmdTime("PushCmdUploadLog");
                        if (cmdUploadLog != null) {
                            long diff = PushTimeCalculator.getCurrentTimeSecond() - cmdUploadLog.mTime;
                            if (diff >= (24 * 60 * 60)) {
                                mTimerWorker.addTask(new PushUploadLogTimerTask(60 * 1000, false));
                            }
                        }
                    }
                }
            }
            // The internet is reachable but the link is not connected, so a reconnect is forced.
            if ((obj == NetUtil.ENetworkAccess.ACCESS) && !(state instanceof StateConnected)) {
                linkReconnect();
            }
            return;
        } else if (msg == 205) {
            PushLog.inst().log("PushService.sendEventToService exit");
            // Exit path used after a library load failure; stopSelf leads to onDestroy, which ends
            // the process.
            mShouldExit = true;
            stopSelf();
        }

        // Events that arrive before the start path has set a state are dropped.
        if (state != null) {
            state.handleEvent(this, msg, obj);
        }
    }

    /**
     * Catches Throwable so that a broken native binding is logged rather than crashing the caller;
     * disableConnectivity does the same.
     */
    private void enableConnectivity() {
        try {
            PushLog.inst().log("PushService.enableConnectivity connectivity is enabled.");
            PushState.getInstance().setLinkConnecting(true);
            NativeHelper.startService();
        } catch (Throwable e) {
            PushLog.inst().log("PushService.enableConnectivity NativeHelper lib error");
        }
    }

    private void disableConnectivity() {
        PushLog.inst().log("PushService.disableConnectivity connectivity is disabled.");
        try {
            PushState.getInstance().setLinkConnecting(false);
            NativeHelper.stopService();
        } catch (Throwable e) {
            PushLog.inst().log("PushService.disableConnectivity NativeHelper lib error");
        }
    }

    /**
     * Disabling stops the native link and queues a one-shot relogin five minutes later when the
     * timer worker exists.
     */
    public void resumeConnectivity(boolean enable) {
        if (enable) {
            enableConnectivity();
        } else {
            disableConnectivity();
            if (mTimerWorker != null) {
                mTimerWorker.addTask(new PushReloginTimerTask(5 * 60 * 1000, false)); //五分钟后重连
            }
        }
    }

    /**
     * Asks native code to rebuild the link (request 301) and resets to StateInit through setState,
     * which writes a disconnect row if the link was up. Needs networkTransceiver from the start
     * path; currentLinkReconnect below sends 302 instead.
     */
    public void linkReconnect() {
        PushReqLinkReconnect request = new PushReqLinkReconnect();
        getNetworkTransceiver().sendRequest(301, request.marshall());
        setState(new StateInit());
    }

    public void currentLinkReconnect() {
        PushReqCurrentLinkReconnect request = new PushReqCurrentLinkReconnect();
        getNetworkTransceiver().sendRequest(302, request.marshall());
        setState(new StateInit());
    }

    /**
     * Stores or replaces the ticket for this app ID; the ticket may be null.
     */
    public void onAppRegister(int appID, byte[] ticket) {
        PushLog.inst().log("PushService.onAppRegister");

        if (mRegisteredAppToTicketList != null) {
            mRegisteredAppToTicketList.put(appID, ticket);
        }
    }

    public void onAppDeregister(Integer appKey) {
        if (mRegisteredAppToTicketList != null) {
            mRegisteredAppToTicketList.remove(appKey);
        }
    }

    /**
     * Returns the live map, not a copy; callers see later registrations.
     */
    public Map<Integer, byte[]> getAllRegisterAppKeysToTickets() {
        return mRegisteredAppToTicketList;
    }

    /**
     * Ignores null. It logs the previous state's name, so it expects a state to be set already, as
     * the start path does. It writes a TCP timetable transition when connectivity changes, and on
     * StateConnected it resets counters and sends the first ping.
     */
    public void setState(State state) {
        if (state == null) {
            return;
        }

        PushLog.inst().log("PushService.setState from " + this.state.getName() + ", to " + state.getName());

        if (mDbHelper != null) {
            long ts = PushTimeCalculator.getCurrentTimeSecond();
            // Stored last status: 1 means connected, 0 disconnected. A transition closes the open
            // row at ts and opens a new row from ts to ts. Example: connected, then StateInit at
            // ts=1000, ends the old row at 1000 and adds a disconnected row 1000–1000. Any other
            // stored value writes nothing.
            int lastStatus = mDbHelper.getLastTcpStatus();
            if ((lastStatus == 1) && !(state instanceof StateConnected)) {
                PushLog.inst().log("PushService.setState tcp from conn to disconn, unix time stamp=" + ts
                        + ", time=" + PushTimeCalculator.secondToDate(ts));
                mDbHelper.updateTcpStatusToTimetable(ts);
                mDbHelper.addTcpStatusToTimetable(false, ts, ts);
            } else if ((lastStatus == 0) && (state instanceof StateConnected)) {
                PushLog.inst().log("PushService.setState tcp from disconn to conn, unix time stamp=" + ts
                        + ", time=" + PushTimeCalculator.secondToDate(ts));
                mDbHelper.updateTcpStatusToTimetable(ts);
                mDbHelper.addTcpStatusToTimetable(true, ts, ts);
            } else {
                PushLog.inst().log("PushService.setState tcp no changed");
            }
        }

        // Entering the connected state clears ping/pong, login-error and relogin counters and the
        // link-failure count, then sends an APPing counted as ping 1.
        if (state instanceof StateConnected) {
            resetSendPingTimes();
            resetRecvPongTimes();
            resetLoginResNot200Times();
            mReloginTimes = 0;
            PushState.getInstance().resetLinkFailedTimes();
            PushLog.inst().log("PushService.setState newState is StateConnected, connected to PushService and send the first ping!");
            APPing appPing = new APPing();
            networkTransceiver.sendRequest(appPing);
            increaseSendPingTimes();
        }
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public NetworkTransceiver getNetworkTransceiver() {
        return networkTransceiver;
    }

    /**
     * Repeating RTC_WAKEUP alarm for WakeUpReceiver, first firing five minutes from now and then
     * every 300000 ms. Using the same request code with FLAG_UPDATE_CURRENT means another call
     * replaces this alarm rather than adding one.
     */
    private void setWakeUpBroadcastReceiver() {
        PushLog.inst().log("PushService.setWakeUpBroadcastReceiver enter");
        Intent intent = new Intent(getApplicationContext(), WakeUpReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + (5 * 60 * 1000),
                    (5 * 60 * 1000),
                    pendingIntent);
        }
    }

    /**
     * Uses the cached token, else the persisted one; with neither, nothing is reported or sent.
     * Otherwise it attaches token, app key and package to the crash report, reports metric and
     * event data, and sends the token bytes to this app's key.
     */
    public void sendToken2App() {
        String token = tokenID;
        if (token == null) {
            token = mDbHelper.getTokenIDFromPersistence();
        }
        if (token != null) {
            try {
                Map<String, String> map = new TreeMap<>();
                map.put("Token", token);
                map.put("AppKey", String.valueOf(AppPackageUtil.getAppKey(getApplicationContext())));
                map.put("PkgName", getApplication().getPackageName());
                CrashReport.setExtInfo(map);
            } catch (Exception e) {
                PushLog.inst().log("PushService.sendToken2App CrashReport.setExtInfo failed: " +
                        (e != null ? e.toString() : "null"));
            }

            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "500");
            PushReporter.getInstance().newReportSucEvtToHiido(getAccoutFromDB(), "YyTokenResEventId", getTokenID());

            mPush2AppSender.sendToken(AppPackageUtil.getAppKey(this), token.getBytes());
        }
    }

    public PushDBHelper getDB() {
        return mDbHelper;
    }

    public void onClickNotification(long msgID) {
        PushLog.inst().log("PushService.onClickNotification msgID=" + msgID);
        mDbHelper.addMsgState(msgID, 4);
    }

    public void onAppReceivedPushMsg(long msgID) {
        mDbHelper.addMsgState(msgID, 2);
    }

    /**
     * Reads manifest meta-data SendMsgSavely, false when absent; a missing package is caught and
     * also gives false. The lookup runs while holding the class lock.
     */
    private boolean getSendMsgSavely() {
        boolean msgSavely = false;
        try {
            synchronized (PushService.class) {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                        PackageManager.GET_META_DATA);
                msgSavely = appInfo.metaData.getBoolean("SendMsgSavely", false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msgSavely;
    }

    /**
     * Manifest flag YYPushTest, false by default; initCrashReport skips crash reporting when it is
     * true.
     */
    private boolean getTestFlagFromMainfest() {
        boolean bTest = false;
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            bTest = appInfo.metaData.getBoolean("YYPushTest", false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return bTest;
    }

    /**
     * Manifest flag YYPushRestart, true when absent and false when the package lookup fails.
     */
    private boolean getRestartFlagFromMainfest() {
        boolean restartFlag = true;
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            restartFlag = appInfo.metaData.getBoolean("YYPushRestart", true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            restartFlag = false;
        }

        return restartFlag;
    }

    /**
     * Counts rapid restarts in the database. Example: stored last start 1000, count 3, now 1030;
     * 30 s is within 60, so the count becomes 4 and is stored with 1030. A start at 1050 reaches
     * 5, clears the record and returns true. A gap over 60 s, or no record, stores count 1. With
     * no database helper it never exits.
     */
    private boolean checkShouldExit() {
        if (mDbHelper == null) {
            return false;
        }
        long lastStartTime = mDbHelper.getLastStartTime();
        int restartTimes = mDbHelper.getStartTimes();
        long currentTime = PushTimeCalculator.getCurrentTimeSecond();
        PushLog.inst().log("PushService.checkShouldExit enter lastStartTime=" + lastStartTime + ", restartTimes=" +
                restartTimes + ", currentTime=" + currentTime);
        if ((lastStartTime >= 0) && (restartTimes >= 0)) {
            if ((currentTime - lastStartTime) > mStartTimeLag) {
                PushLog.inst().log("PushService.checkShouldExit time lag is long enough");
                mDbHelper.setStartTimeInfo(currentTime, 1);
            } else {
                restartTimes += 1;
                if (restartTimes >= mStartTimes) {
                    PushLog.inst().log("PushService.checkShouldExit restartTimes=" + restartTimes +
                            ", should exist");
                    mDbHelper.clearStartTimeInfo();
                    return true;
                } else {
                    PushLog.inst().log("PushService.checkShouldExit restartTimes=" + restartTimes +
                            ", no need to exist");
                    mDbHelper.setStartTimeInfo(currentTime, restartTimes);
                }
            }
        } else {
            PushLog.inst().log("PushService.checkShouldExit first time");
            mDbHelper.setStartTimeInfo(currentTime, 1);
        }

        return false;
    }

    /**
     * Loads receivers saved by an earlier start into the app sender; an empty or missing list only
     * logs. Needs mPush2AppSender to exist.
     */
    private void getAppReceiversFromDB() {
        ArrayList<ComponentName> componentNames = mDbHelper.getAppReceivers();
        if ((componentNames != null) && (componentNames.size() > 0)) {
            PushLog.inst().log("PushService.getAppReceiversFromDB get receivers from db");
            mPush2AppSender.addAppReceivers(componentNames);
        } else {
            PushLog.inst().log("PushService.getAppReceiversFromDB no receivers in db");
        }
    }

    /**
     * Applies a server control message only when its version equals the local one or bAllowDegrade
     * is set, and only when it has entries. Stop, restart and crash-report flags are collected in
     * ctl and saved at the end. Auto-upload, report interval, third-party switch, forced channel
     * and per-channel switches take effect or are stored right away.
     */
    public void onReceivedCtlMsg(long ver, Map<String, String> ctlInfo, boolean bAllowDegrade) {
        PushLog.inst().log("PushService.onReceivedCtlMsg ver=" + ver +
                ", info size=" + ((ctlInfo == null) ? "0" : ctlInfo.size()) +
                ", local ver=" + CommonHelper.getVersion() +
                ", force=" + bAllowDegrade);

        if (((ver != CommonHelper.getVersion()) && !bAllowDegrade) || (ctlInfo == null) || (ctlInfo.size() == 0)) {//!bAllowDegrade用于降级
            return;
        }

        PushDBHelper.PushCtlMsgFromServer ctl = new PushDBHelper.PushCtlMsgFromServer();
        // The saved record carries the local version, not the ver received.
        ctl.mVersion = CommonHelper.getVersion();

        for (Map.Entry<String, String> entry : ctlInfo.entrySet()) {
            PushLog.inst().log("PushService.onReceivedCtlMsg ctl info: key=" + entry.getKey() + ", value=" + entry.getValue());
        }

        if (ctlInfo.containsKey("StopProc")) {
            PushLog.inst().log("PushService.onReceivedCtlMsg stop push");
            ctl.mStopService = true;
        }

        if (ctlInfo.containsKey("NotRestart")) {
            PushLog.inst().log("PushService.onReceivedCtlMsg stop restart");
            ctl.mNotRestart = true;
        }

        if (ctlInfo.containsKey("NoCrashreport")) {
            PushLog.inst().log("PushService.onReceivedCtlMsg no crashreport");
            ctl.mNoCrashreport = true;
        }

        if (ctlInfo.containsKey("AutoUploadLog")) {
            String autoUploadLog = ctlInfo.get("AutoUploadLog");
            if (null != autoUploadLog) {
                Boolean autoUpload = Boolean.valueOf(autoUploadLog);
                PushLog.inst().log("PushService.onReceivedCtlMsg auto upload log=" + autoUpload);
                PushConfigHelper.getInstance().setAutoUploadLog(autoUpload);
            } else {
                PushLog.inst().log("PushService.onReceivedCtlMsg auto upload log, invalid value");
            }
        }

        if (ctlInfo.containsKey("ReportStatesInterval")) {
            String reportStatesInterval = ctlInfo.get("ReportStatesInterval");
            if (null != reportStatesInterval) {
                long interval = Long.valueOf(reportStatesInterval);
                PushLog.inst().log("PushService.onReceivedCtlMsg interval of reporting collecion states=" + interval);
                PushConfigHelper.getInstance().setIntervalOfReportingCollectionStates(interval);
            } else {
                PushLog.inst().log("PushService.onReceivedCtlMsg interval of reporting collecion states, invalid value");
            }
        }

        // Stored in DBKeyUseThirdPartyPushFromSrvConfig, which the next start reads: "false"
        // forces the built-in channel. Values other than "true" and "false" are logged and
        // ignored.
        if (ctlInfo.containsKey("UseThirdPartyPush")) {
            String thirdPartyPush = ctlInfo.get("UseThirdPartyPush");
            if (thirdPartyPush.equals("true")) {
                PushLog.inst().log("PushService.onReceivedCtlMsg use third party push: " + thirdPartyPush);
                CommonHelper.setThirdPartyPush(true);
                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromSrvConfig", thirdPartyPush);
            } else if (thirdPartyPush.equals("false")) {
                PushLog.inst().log("PushService.onReceivedCtlMsg use third party push: " + thirdPartyPush);
                CommonHelper.setThirdPartyPush(false);
                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromSrvConfig", thirdPartyPush);
            } else {
                PushLog.inst().log("PushService.onReceivedCtlMsg use third party push: (invalid) " + thirdPartyPush);
            }
        }

        // The level string is stored for setPushInfo2JNI, which maps it to a channel number.
        // level-1 picks two vendor types by Build.MANUFACTURER and the rest by mPushType,
        // otherwise "yypush". An unknown level is stored without changing the push type.
        if (ctlInfo.containsKey("ForceChannel")) {
            String forceChannel = ctlInfo.get("ForceChannel");
            mDbHelper.addOrUpdateStrKey2StrVal("ForceChannel", forceChannel);
            switch (forceChannel) {
                case "level-0":
                    PushLog.inst().log("PushService.onReceivedCtlMsg use force channel: " + forceChannel);
                    CommonHelper.setPushType("yypush");
                    break;
                case "level-1": {
                    PushLog.inst().log("PushService.onReceivedCtlMsg use force channel: " + forceChannel);
                    if ((Build.MANUFACTURER != null) && Build.MANUFACTURER.equals("Xiaomi")) {
                        CommonHelper.setPushType("Xiaomi");
                    } else if ((Build.MANUFACTURER != null) && Build.MANUFACTURER.equals("HUAWEI")) {
                        CommonHelper.setPushType("HUAWEI");
                    } else if (mPushType.equals("OPPO")) {
                        CommonHelper.setPushType("OPPO");
                    } else if (mPushType.equals("Meizu")) {
                        CommonHelper.setPushType("Meizu");
                    } else if (mPushType.equals("vivo")) {
                        CommonHelper.setPushType("vivo");
                    } else {
                        CommonHelper.setPushType("yypush");
                    }
                    break;
                }
                case "level-2":
                    PushLog.inst().log("PushService.onReceivedCtlMsg use force channel: " + forceChannel);
                    CommonHelper.setPushType("Umeng");
                    break;
                case "level-100":
                    PushLog.inst().log("PushService.onReceivedCtlMsg use force channel: " + forceChannel);
                    CommonHelper.setPushType("Mix");
                    break;
            }
        }

        // Expects a JSON array of objects with channel and switch. Entries missing either field,
        // or with switch "unchange", are skipped. Example: [{"channel":1,"switch":"on"}] stores
        // "on" under the key channle2PushChannelName(1). A parse error stops the loop but the ctl
        // record is still saved.
        if (ctlInfo.containsKey("ChannelSwitch")) {
            String channelSwitch = ctlInfo.get("ChannelSwitch");
            try {
                JSONArray channelJSONArray = new JSONArray(channelSwitch);
                for (int i = 0; i < channelJSONArray.length(); i++) {
                    int channel;
                    String switchString;
                    JSONObject singleChannelObject = (JSONObject) channelJSONArray.get(i);
                    if (singleChannelObject.has("channel")) {
                        channel = singleChannelObject.getInt("channel");
                    } else {
                        channel = -1;
                    }
                    if (singleChannelObject.has("switch")) {
                        switchString = singleChannelObject.getString("switch");
                    } else {
                        switchString = "";
                    }
                    if ((channel != -1) && !switchString.equals("") && (mDbHelper != null)) {
                        if (!switchString.equals("unchange")) {
                            String key = CommonHelper.channle2PushChannelName(channel);
                            mDbHelper.addOrUpdateStrKey2StrVal(key, switchString);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (mDbHelper != null) {
            mDbHelper.savePushCtlInfoFromServer(ctl);
        }
    }

    public int getSendPingTimes() {
        return mSendPingTimes;
    }

    public void increaseSendPingTimes() {
        mSendPingTimes += 1;
    }

    public void resetSendPingTimes() {
        mSendPingTimes = 0;
    }

    public int getRecvPongTimes() {
        return mRecvPongTimes;
    }

    public void increaseRecvPongTimes() {
        mRecvPongTimes += 1;
    }

    public void resetRecvPongTimes() {
        mRecvPongTimes = 0;
    }

    /**
     * Gathers the database timetables into one request keyed by the current time. Type 1 holds
     * running spans with state 0, type 2 network states, type 3 TCP connected 1 or 0, type 4 app
     * running states, and type 5 network access points, which have no end time. The request is
     * split with a limit of 50. The first chunk, plus RTT as type 6 when sampled, is sent now; the
     * rest waits for popTypeStatesToUpload.
     */
    public void uploadPushStatesToServer() {
        long tm = PushTimeCalculator.getSystemElapsedSecond();
        long diff = tm - mTrimMemoryTime;
        if ((mTrimMemoryTime != -1) && (diff <= (15 * 60))) {
            PushLog.inst().log("PushService.uploadPushStatesToServer trim memory " + diff);
        }

        PushLog.inst().log("PushService.uploadPushStatesToServer enter");
        PushReqUploadTypeStates req = new PushReqUploadTypeStates();
        int appid = AppPackageUtil.getAppKey(getApplicationContext());
        req.mAppID.add(appid);
        long current = PushTimeCalculator.getCurrentTimeSecond();
        // The upload command time is stored as both values; event 204 reads a command time table
        // when deciding on a log upload.
        mDbHelper.updateCmdTimeTable("PushCmdUploadCollectionInfo", current,
                current);
        req.mKey = current;

        Map<Long, Long> runningTimeTable = mDbHelper.getPushSvcRunningTime();
        ArrayList<PushDBHelper.PushNetTime> netTimeTables = mDbHelper.getNetStatusTimeTable();
        ArrayList<PushDBHelper.PushTcpTime> tcpTimeTable = mDbHelper.getTcpStatusTimeTable();
        ArrayList<PushDBHelper.PushAppRunningState> appRunningState = mDbHelper.getAppRunningStatusTimeTable();
        ArrayList<PushDBHelper.PushAppNetAccess> appNetAccess = mDbHelper.getAppNetworkAccess();

        if ((runningTimeTable != null) && (runningTimeTable.size() > 0)) {
            PushReqUploadTypeStates.PushReqTypeStateList list =
                    new PushReqUploadTypeStates.PushReqTypeStateList();
            list.mType = 1;
            for (Map.Entry<Long, Long> entry : runningTimeTable.entrySet()) {
                PushReqUploadTypeStates.PushReqState rtime = new PushReqUploadTypeStates.PushReqState();
                rtime.mState = 0;
                rtime.mStartTime = entry.getKey();
                rtime.mEndTime = entry.getValue();
                list.mStateList.add(rtime);
            }
            if (list.mStateList.size() > 0) {
                req.mTypeStateMap.put(list.mType, list);
            }
        }

        if ((netTimeTables != null) && (netTimeTables.size() > 0)) {
            PushReqUploadTypeStates.PushReqTypeStateList list =
                    new PushReqUploadTypeStates.PushReqTypeStateList();
            list.mType = 2;
            for (PushDBHelper.PushNetTime pushNetTime : netTimeTables) {
                PushReqUploadTypeStates.PushReqState nettime = new PushReqUploadTypeStates.PushReqState();
                nettime.mState = pushNetTime.mType;
                nettime.mStartTime = pushNetTime.mStart;
                nettime.mEndTime = pushNetTime.mEnd;
                list.mStateList.add(nettime);
            }
            if (list.mStateList.size() > 0) {
                req.mTypeStateMap.put(list.mType, list);
            }
        }

        if ((tcpTimeTable != null) && (tcpTimeTable.size() > 0)) {
            PushReqUploadTypeStates.PushReqTypeStateList list =
                    new PushReqUploadTypeStates.PushReqTypeStateList();
            list.mType = 3;
            for (PushDBHelper.PushTcpTime tcpTime : tcpTimeTable) {
                PushReqUploadTypeStates.PushReqState connTime =
                        new PushReqUploadTypeStates.PushReqState();
                connTime.mState = (tcpTime.mIsConnected ? 1 : 0);
                connTime.mStartTime = tcpTime.mStart;
                connTime.mEndTime = tcpTime.mEnd;
                list.mStateList.add(connTime);
            }
            if (list.mStateList.size() > 0) {
                req.mTypeStateMap.put(list.mType, list);
            }
        }

        if ((appRunningState != null) && (appRunningState.size() > 0)) {
            PushReqUploadTypeStates.PushReqTypeStateList list =
                    new PushReqUploadTypeStates.PushReqTypeStateList();
            list.mType = 4;
            for (PushDBHelper.PushAppRunningState runningState : appRunningState) {
                PushReqUploadTypeStates.PushReqState state = new PushReqUploadTypeStates.PushReqState();
                state.mState = runningState.mType;
                state.mStartTime = runningState.mStart;
                state.mEndTime = runningState.mEnd;
                list.mStateList.add(state);
            }
            if (list.mStateList.size() > 0) {
                req.mTypeStateMap.put(list.mType, list);
            }
        }

        if ((appNetAccess != null) && (appNetAccess.size() > 0)) {
            PushReqUploadTypeStates.PushReqTypeStateList list =
                    new PushReqUploadTypeStates.PushReqTypeStateList();
            list.mType = 5;
            for (PushDBHelper.PushAppNetAccess access : appNetAccess) {
                PushReqUploadTypeStates.PushReqState state = new PushReqUploadTypeStates.PushReqState();
                state.mState = access.mStatus;
                state.mStartTime = access.mTime;
                list.mStateList.add(state);
            }
            if (list.mStateList.size() > 0) {
                req.mTypeStateMap.put(list.mType, list);
            }
        }
        final int maxReportStatesPerInterval = 50;
        // A null result from splitting means nothing is sent and nothing is queued.
        mPushStateListToUpload = req.splitBySize(maxReportStatesPerInterval);
        if (null == mPushStateListToUpload) {
            PushLog.inst().log("PushService.uploadPushStatesToServer failed to upload");
            return;
        }

        for (PushReqUploadTypeStates p : mPushStateListToUpload) {
            for (Map.Entry<Integer, PushReqUploadTypeStates.PushReqTypeStateList> entry : p.mTypeStateMap.entrySet()) {
                StringBuilder tmpUpload = new StringBuilder("key=" + p.mKey + ", type=" +
                        entry.getValue().mType + ": ");
                for (Iterator<PushReqUploadTypeStates.PushReqState> it = entry.getValue().mStateList.iterator(); it.hasNext(); ) {
                    PushReqUploadTypeStates.PushReqState state = it.next();
                    tmpUpload.append("state(");
                    tmpUpload.append(state.mState);
                    tmpUpload.append("), start(");
                    tmpUpload.append(state.mStartTime);
                    tmpUpload.append("), end(");
                    tmpUpload.append(state.mEndTime);
                    tmpUpload.append("); -- ");
                }
                PushLog.inst().log("PushService.uploadPushStatesToServer, " + tmpUpload);
            }
        }

        PushReqUploadTypeStates uploadTypeStates = mPushStateListToUpload.get(0);
        if (null != uploadTypeStates) {
            PushLog.inst().log("PushService.uploadPushStatesToServer, upload pkg size=" + uploadTypeStates.containStateSize());
            // RTT is added only when samples exist. The average uses integer division, so a sum of
            // 250 over 3 samples reports 83, with the span from the first sample to now.
            if ((mRttTimes > 0) && (mRttTimes > 0)) {
                PushReqUploadTypeStates.PushReqTypeStateList list =
                        new PushReqUploadTypeStates.PushReqTypeStateList();
                list.mType = 6;
                PushReqUploadTypeStates.PushReqState rttState = new PushReqUploadTypeStates.PushReqState();
                rttState.mState = (int) getRTTAverage();
                rttState.mStartTime = mRttStartTime;
                rttState.mEndTime = PushTimeCalculator.getCurrentTimeSecond();
                list.mStateList.add(rttState);

                if (list.mStateList.size() > 0) {
                    uploadTypeStates.mTypeStateMap.put(list.mType, list);
                }
            }

            networkTransceiver.sendRequest(uploadTypeStates);
            mPushStateListToUpload.remove(0);
        }
    }

    /**
     * Hands out the next queued chunk. Once the list is empty it sets the list to null and returns
     * null, which marks the upload as finished.
     */
    public PushReqUploadTypeStates popTypeStatesToUpload() {
        if ((mPushStateListToUpload != null) && (mPushStateListToUpload.size() > 0)) {
            PushReqUploadTypeStates uploadTypeStates = mPushStateListToUpload.get(0);
            mPushStateListToUpload.remove(0);
            return uploadTypeStates;
        }

        mPushStateListToUpload = null;
        return null;
    }

    public PushTimerWorker getTimerWorker() {
        return mTimerWorker;
    }

    public long getSystemElapsedTimeBeforeAppStart() {
        return mSystemElapsedTimeBeforeAppStart;
    }

    public long getPushSvcStartTimeSecond() {
        return mPushSvcStartTimeSecond;
    }

    public void setRevisedLocalTime() {
        mReviseLocalTime = true;
    }

    public boolean getRevisedLocalTime() {
        return mReviseLocalTime;
    }

    /**
     * The first sample after a reset stamps the start time of the RTT span.
     */
    public void addRTT(long val) {
        if (0 == mRttTimes) {
            mRttStartTime = PushTimeCalculator.getCurrentTimeSecond();
        }
        mRttSum += val;
        mRttTimes += 1;
    }

    public void resetRTT() {
        mRttSum = 0;
        mRttTimes = 0;
        mRttStartTime = 0;
    }

    /**
     * Integer average in the units of the samples, or -1 when there are none.
     */
    public long getRTTAverage() {
        return (mRttTimes > 0) ? (mRttSum / mRttTimes) : (-1);
    }

    /**
     * Clears stored device info and the cached token, device ID and MAC, so the next
     * setPushInfo2JNI derives new ones.
     */
    public void resetPushDeviceInfo() {
        PushLog.inst().log("PushService.resetPushDeviceInfo2DB enter");
        mDbHelper.removePushDeviceInfo();
        tokenID = null;
        mDeviceID = null;
        mMac = null;
    }

    /**
     * Builds the PushSvcInfo sent to native code. It computes the token mask and the channel
     * number, then takes token, device ID and MAC from stored device info where possible. Fresh
     * IDs are derived otherwise, and the caches tokenID, mDeviceID and mMac are updated as a side
     * effect. Called from the start path and by other code through its public access.
     */
    public void setPushInfo2JNI() {
        PushLog.inst().log("PushService.setPushInfo2JNI enter");
        PushDBHelper.PushDeviceInfo pushDeviceInfo = mDbHelper.getPushDeviceInfo();
        mTokenTypeMask = getTokenTypeMask();
        Log.e("pushchannel",""+mDbHelper.getStrVal("ForceChannel"));
        // Without ForceChannel the channel comes from mPushType. Otherwise level-0 gives 0 and
        // level-1 maps the vendor type to 1, 2, 11, 13 or 12, else 0. level-2 gives 3 and
        // level-100 gives 100, and any other level leaves mPushChannel as it was.
        if(mDbHelper.getStrVal("ForceChannel")==null){
            mPushChannel = CommonHelper.thirdPartyPushType2Channel(mPushType);}
        else{
            if (mDbHelper.getStrVal("ForceChannel").equals("level-0")){
                mPushChannel = 0;//level-0=yy push
            }
            else if(mDbHelper.getStrVal("ForceChannel").equals("level-1")){
                if(mPushType.equals("Xiaomi")) {
                    mPushChannel = 1;
                }
                else if(mPushType.equals("HUAWEI")) {
                    mPushChannel = 2;
                }
                else if(mPushType.equals("OPPO")){
                    mPushChannel = 11;
                }
                else if(mPushType.equals("Meizu")){
                    mPushChannel = 13;
                }
                else if(mPushType.equals("vivo")){
                    mPushChannel = 12;
                }
                else {
                    mPushChannel = 0;
                }
            }
            else if(mDbHelper.getStrVal("ForceChannel").equals("level-2")){
                mPushChannel = 3;   //level2= umeng
            }
            else if(mDbHelper.getStrVal("ForceChannel").equals("level-100")){
                mPushChannel = 100;//level-100
            }
        }
        PushSvcInfo pushInfo = new PushSvcInfo();
        pushInfo.mPlatformID = PLATFORM_ID_ANDROID;
        pushInfo.mDeviceModel = getModel().getBytes();
        pushInfo.mCliVer = serviceGetVersion();
        pushInfo.mLocalmaxbroadid = PushConfig.getPushConfig().getMaxBroadId();

        pushInfo.mBrand = android.os.Build.BRAND;
        pushInfo.mModel = android.os.Build.MODEL;
        pushInfo.mAndroidSDKVersion = android.os.Build.VERSION.SDK;
        pushInfo.mSystemVersion = android.os.Build.VERSION.RELEASE;
        pushInfo.mPushChannelType = mPushChannel;
        pushInfo.mThirdPartyToken = mThirdPartyPushToken;
        pushInfo.mTokenTypeMask = mTokenTypeMask;
        pushInfo.mTokenNonSys = mTokenNonSys;
        pushInfo.mHdid = DeviceProxy.getHdid(getApplicationContext()).getBytes();

        PushConfig.getPushConfig().setDeviceID(mDeviceID);
        if (mTokenNonSys != null) {
            PushLog.inst().log("PushService.setPushInfo2JNI mTokenTypeMask=" + mTokenTypeMask +
                    ",mTokenNonSys=" + new String(mTokenNonSys) + ",mPushChannel=" + mPushChannel);
        } else {
            PushLog.inst().log("PushService.setPushInfo2JNI mTokenTypeMask=" + mTokenTypeMask +
                    ",mTokenNonSys=null ,mPushChannel=" + mPushChannel);
        }

        // Three sources. Fully valid stored info is used as is. A stored token with no MAC or
        // device ID keeps the token but derives a fresh ID and MAC. Anything else sends an empty
        // token with a fresh ID and MAC.
        if ((pushDeviceInfo != null) && pushDeviceInfo.isValid()) {
            PushLog.inst().log("PushService.onStartCommand get push device info from app");
            tokenID = pushDeviceInfo.mToken;
            pushInfo.mTokenID = pushDeviceInfo.mToken.getBytes();
            mDeviceID = pushDeviceInfo.mDeviceID;
            mMac = pushDeviceInfo.mMac;
            pushInfo.mDeviceID = pushDeviceInfo.mDeviceID;
            pushInfo.mMac = pushDeviceInfo.mMac;
        } else if ((pushDeviceInfo != null) && (pushDeviceInfo.mToken != null) &&
                (pushDeviceInfo.mMac == null) && (pushDeviceInfo.mDeviceID == null)) {
            PushLog.inst().log("PushService.onStartCommand get push token from server");
            tokenID = pushDeviceInfo.mToken;
            pushInfo.mTokenID = pushDeviceInfo.mToken.getBytes();
            mDeviceID = getDeviceIDFromMobile2().getBytes();
            mMac = getMac();
            pushInfo.mDeviceID = mDeviceID;
            pushInfo.mMac = mMac;
        } else {
            PushLog.inst().log("PushService.onStartCommand get token from server");
            pushInfo.mTokenID = "".getBytes();
            mDeviceID = getDeviceIDFromMobile2().getBytes();
            mMac = getMac();
            pushInfo.mDeviceID = mDeviceID;
            pushInfo.mMac = mMac;
        }

        PushLog.inst().log("PushService.setPushInfo2JNI mDeviceID=" +
                (mDeviceID == null ? "null" : new String(mDeviceID)) +
                ", mMac=" + (mMac == null ? "null" : new String(mMac)) +
                ", mThirdPartyPushToken = " + new String(mThirdPartyPushToken == null ? "null".getBytes() : mThirdPartyPushToken)
                + ", mHdid = "
                + new String(pushInfo.mHdid == null ? "0".getBytes() : pushInfo.mHdid));

        // Only this app's own key is listed before the request is marshalled and sent.
        pushInfo.mAppKeys.add(AppPackageUtil.getAppKey(this));
        Log.e("PushService", "setPushInfo2JNI: appkey = " + AppPackageUtil.getAppKey(this));
        NativeHelper.sendRequest(pushInfo.getType(), pushInfo.marshall());
    }

    public void increaseLoginResNot200Times() {
        mLoginResNot200Times += 1;
    }

    public int getLoginResNot200Times() {
        return mLoginResNot200Times;
    }

    public void resetLoginResNot200Times() {
        mLoginResNot200Times = 0;
    }

    /**
     * Free space of the data partition as available blocks times block size, or -1 on error; used
     * only for the onCreate log line.
     */
    @SuppressWarnings("deprecation")
    private long getAvailableInternalStorageSize() {
        long blockSize = 0;
        long availableBlocks = 0;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        } catch (Exception e) {
            PushLog.inst().log("PushService.getAvailableInternalStorageSize error: " + StringUtil.exception2String(e));
            return -1;
        }
        return availableBlocks * blockSize;
    }

    /**
     * Available system memory from ActivityManager, or -1 on error; also only logged.
     */
    private long getAvailMemory() {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
            return memoryInfo.availMem;
        } catch (Exception e) {
            PushLog.inst().log("PushService.getAvailMemory error: " + StringUtil.exception2String(e));
            return -1;
        }
    }

    /**
     * Records the start time in the crash info file; onDestroy writes the matching normal exit
     * time.
     */
    public void initPushFileHelper() {
        PushFileHelper.instance().init(this);
        PushFileHelper.instance().setPushStartTimeToCrashInfo();
    }

    /**
     * Crash reporting is set up only when the manifest test flag is false, using the SDK version
     * and a callback that handles crashes.
     */
    public void initCrashReport() {
        if (!getTestFlagFromMainfest()) {
            Log.i(TAG, "PushService.initCrashReport use crash report");
            CrashReport.init(getApplicationContext(), CommonHelper.getCrashAppid(), "official");
            CrashReport.setAppVersion(CommonHelper.getSdkVersion());
            CrashReport.setCrashCallback(new PushCrashReportCallBack());
        } else {
            Log.i(TAG, "PushService.initCrashReport do not use crash report");
        }

    }

    /**
     * Tries System.loadLibrary up to three times. The third failure starts a thread that sends a
     * failure report over HTTP, with up to three attempts, and then posts exit event 205; the
     * method returns false at once. Success sets mLoadLibrary and returns true.
     */
    public boolean loadyyushsvcLibrary() {
            //重试3次
        for (int i = 0; i < 3; i++) {
            try {
                System.loadLibrary("yypushsvc");
                mLoadLibrary = true;
                break;
            } catch (Throwable e) {
                PushLog.inst().log("load lib error at create:" + e.getMessage());
                if (2 == i) {
                    Runnable loadLibFailedReportRunnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.currentThread().setName("YY_Push_loadfail");
                                TreeMap<String, String> info = new TreeMap<>();
                                info.put("UploadReason", "LoadLibFailed");
                                info.put("mac", AppPackageUtil.getMac(PushService.this.getApplicationContext()));
                                info.put("imei", AppPackageUtil.getDeviceIDFromMobile(PushService.this.getApplicationContext()));
                                info.put("push_sdk_ver", String.valueOf(CommonHelper.getVersion()));
                                info.put("brand", Build.BRAND);
                                info.put("model", Build.MODEL);
                                info.put("SDKVer", Build.VERSION.SDK);
                                info.put("SysVer", Build.VERSION.RELEASE);
                                info.put("PushSDKType", "0");
                                info.put("AppPkgName", PushService.this.getApplicationContext().getPackageName());
                                info.put("AppID", String.valueOf(AppPackageUtil.getAppKey(PushService.this.getApplicationContext())));
                                for (int j = 0; j < 3; j++) {
                                    if (ReportToServerByHttp.report(info)) {
                                        break;
                                    }
                                }
                                sendEventToServiceOnMainThread(205, null);
                            } catch (Exception e) {
                                PushLog.inst().log("PushService.loadyyushsvcLibrary in thread to upload info, upload failed: " +
                                        StringUtil.exception2String(e));
                            }
                        }
                    };
                    new Thread(loadLibFailedReportRunnable).start();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Queries broadcast receivers for the action built from this app's key and only logs what it
     * finds; nothing is stored.
     */
    public void getStaticReceiver() {
        try {
            List<ResolveInfo> apps = getPackageManager().queryBroadcastReceivers(
                    new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext()))), 0);
            if ((apps != null) && (apps.size() > 0)) {
                for (ResolveInfo resolveInfo : apps) {
                    ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    PushLog.inst().log("PushService.getStaticReceiver get static receiver: " + componentName.toString());
                }
            } else {
                PushLog.inst().log("PushService.getStaticReceiver get no static receiver");
            }

        } catch (Exception e) {
            PushLog.inst().log("PushService.getStaticReceiver get static receiver has error");
        }
    }

    /**
     * Each call makes a new helper; onBind and onStartCommand call it only when none exists yet.
     */
    public void initPushDBHelper() {
        mDbHelper = new PushDBHelper(getApplicationContext());
    }

    /**
     * Opens each timetable with a row whose start and end are both the service start time. Later
     * transitions, such as those in setState, close and extend these rows.
     */
    public void initPushStatesTable() {
        mDbHelper.addPushSvcRunningTime(mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);
        NetUtil.ENetworkState netState = NetUtil.getNetworkState(this);
        mDbHelper.addNetworkStatusToTimeTable(netState.ordinal(), mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);
        mDbHelper.addTcpStatusToTimetable(false, mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);
        mDbHelper.addAppRunningStatusToTimeTable(AppPackageUtil.getAppRunningStatus(this),
                mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);
    }

    /**
     * Uses PushLog's path when known. Otherwise the log name is "push_jni_log" in external storage
     * under the push identification, then "log", then the package name.
     */
    public void setJniLogPath() {
        if (PushLog.inst().getLogPath() != null) {
            PushLog.inst().log("PushService.setJniLogPath get jni log path normally");
            NativeHelper.setJNILogInfo(CommonHelper.getJNILogName().getBytes(), PushLog.inst().getLogPath().getBytes());
        } else {
            PushLog.inst().log("PushService.setJniLogPath get jni log path failed, used other");
            NativeHelper.setJNILogInfo("push_jni_log".getBytes(),
                    (Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                            CommonHelper.getPushIdentification() + "/log/" + getApplicationContext().getPackageName()).getBytes());
        }
    }

    /**
     * Listens for the service action derived from this app's key; unregistered in
     * unRegisterAllReceiver.
     */
    public void setSvcBroadcastReceiver() {
        mSvcBroadcastReceiver = new PushServiceBroadcastReceiver();
        mSvcBroadcastReceiver.setPushService(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CommonHelper.getPushServiceAction(AppPackageUtil.getAppKey(this)));
        registerReceiver(mSvcBroadcastReceiver, intentFilter);
    }

    /**
     * Periods in milliseconds: native info and state collection every 60000, keepalive every
     * 30000, collected-state upload every 5000, and net-access check and link monitor every
     * 1800000. All are added before start and use true for the flag that the one-off relogin and
     * log-upload tasks set to false.
     */
    public void addPushTimerTask() {
        mTimerWorker.addTask(new PushSendInfoToNativeTimerTask(60 * 1000, true));
        mTimerWorker.addTask(new PushStateCollectionTimerTask(60 * 1000, true));
        mTimerWorker.addTask(new PushLinkKeepAliveTimerTask(30 * 1000, true));
        mTimerWorker.addTask(new PushUploadCollectedStatesTimerTask(5 * 1000, true));
        mTimerWorker.addTask(new PushCheckNetAccessTimerTask(30 * 60 * 1000, true));
        mTimerWorker.addTask(new PushLinkMonitorTimerTask(30 * 60 * 1000, true));

        mTimerWorker.start();
    }

    public void unRegisterAllReceiver() {
        // The network receiver is registered only on a start path that needs the library, hence
        // the mLoadLibrary check. The other two are unregistered inside one try block.
        if (mLoadLibrary && (networkReceiver != null)) {
            PushLog.inst().log("PushService.unRegisterAllReceiver begin unregister receiver");
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
            PushLog.inst().log("PushService.unRegisterAllReceiver end unregister receiver");
        }

        try {
            if (mSvcBroadcastReceiver != null) {
                unregisterReceiver(mSvcBroadcastReceiver);
                mSvcBroadcastReceiver = null;
            }

            if (mScreenChangedReceiver != null) {
                unregisterReceiver(mScreenChangedReceiver);
                mScreenChangedReceiver = null;
            }
        } catch (Exception e) {
            PushLog.inst().log("PushService.onDestroy unregisterReceiver mSvcBroadcastReceiver error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Stops the native service only if the library loaded; errors are logged.
     */
    public void stopPushService() {
        if (mLoadLibrary) {
            try {
                PushLog.inst().log("PushService.stopPushService begin stop service");
                NativeHelper.stopService();
                PushLog.inst().log("PushService.stopPushService end stop service");
            } catch (Exception e) {
                PushLog.inst().log("PushService.stopPushService NativeHelper lib error at destory");
            }
        }
    }

    public void stopPushTimerWork() {
        try {
            if (mTimerWorker != null) {
                mTimerWorker.stop();
            }
        } catch (Exception e) {
            PushLog.inst().log("PushService.stopPushTimerWork stop timer worker error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Keepalive teardown also runs only when the library loaded, since the manager is created only
     * after that check.
     */
    public void destroyKeepaliveMgr() {
        if (mLoadLibrary) {
            if (getKeepaliveMgr() != null) {
                PushLog.inst().log("PushService.destroyKeepaliveMgr begin destroy keepalive manager");
                getKeepaliveMgr().onDestroy();
                PushLog.inst().log("PushService.destroyKeepaliveMgr end destroy keepalive manager");
            }
        }
    }

    /**
     * appKey 0 marks a broadcast. When the simple-message bit is set, title and description become
     * a notification. When only the URL bit is set, the message is just logged, and when neither
     * bit is set nothing happens. Any nonzero app key is passed to the app as a custom message.
     * Example: msgType 3 has both bits and takes the notification branch.
     */
    public void handlePushMsgWithAppkey(PushMessage pushMessage, InternalServiceBroadcastMsg requestInfo) {
        if (pushMessage.appKey == 0) {
            PushLog.inst().log("PushService.handlePushMsgWithAppkey this is a broadcast msg");
            if ((pushMessage.msgType & BROADCAST_MSG_SIMPLE_MSG_CMD_MASK) != 0) {
                PushLog.inst().log("PushService.handlePushMsgWithAppkey this is a simple push msg");
                mPush2AppSender.sendNotification(getApplicationContext(), requestInfo.title.getBytes(), requestInfo.description.getBytes());
            } else if ((pushMessage.msgType & BROADCAST_MSG_OPEN_URL_CMD_MASK) != 0) {
                PushLog.inst().log("PushService.handlePushMsgWithAppkey this is a push msg with an url");
            }
        } else {
            doPassThroughMessage(pushMessage, requestInfo);
        }
    }

    /**
     * Points the intent at RemoteService in this package and adds the ticker, title, text, message
     * ID and payload. The command tag then adds URL, package or activity extras. An unknown tag
     * adds no command type.
     */
    public void setSpecialPushMsgIntent(Intent intent, String cmdTag,
                                        InternalServiceBroadcastMsg requestInfo, long msgID) {
        intent.setComponent(new ComponentName(getPackageName(), RemoteService.class.getName()));
        intent.putExtra("PushNotificationArgTicker", requestInfo.exMsgs.get("ticker"));
        intent.putExtra("PushNotificationArgTitle", requestInfo.title);
        intent.putExtra("PushNotificationArgText", requestInfo.description);
        intent.putExtra("PushNotificationMsgID", msgID);
        intent.putExtra("PushNotificationArgPayload", requestInfo.payload);
        switch (cmdTag) {
            case "PushNotificationCmdOnly":
                intent.putExtra("PushNotificationCmdType",
                        "PushNotificationCmdOnly");
                break;
            case "PushNotificationCmdOpenURL":
                intent.putExtra("PushNotificationCmdType",
                        "PushNotificationCmdOpenURL");
                intent.putExtra("PushNotificationArgURL", requestInfo.url);
                break;
            case "PushNotificationCmdStartActivity":
                intent.putExtra("PushNotificationCmdType",
                        "PushNotificationCmdStartActivity");
                intent.putExtra("PushNotificationArgPkgName", getPackageName());
                intent.putExtra("PushNotificationArgActivity", requestInfo.exMsgs.get("activity"));
                break;
            case "PushNotificationCmdStartApp":
                intent.putExtra("PushNotificationCmdType",
                        "PushNotificationCmdStartApp");
                intent.putExtra("PushNotificationArgPkgName", getPackageName());
                break;
            default:
                break;

        }
    }

    /**
     * Nests a second intent carrying message ID, app key and package name, then starts the service
     * named in the given intent.
     */
    public void startRemoteService(Intent intent, PushMessage pushMessage) {
        Intent extraIntent = new Intent();
        extraIntent.putExtra("PushNotificationMsgID", pushMessage.msgID);
        extraIntent.putExtra("AppKey",
                AppPackageUtil.getAppKey(getApplicationContext()));
        extraIntent.putExtra("PushNotificationPushSvcPkgName",
                getApplicationContext().getPackageName());
        intent.putExtra("PushNotificationExtraIntent", extraIntent);
        startService(intent);
    }

    private void doPassThroughMessage(PushMessage pushMessage, InternalServiceBroadcastMsg requestInfo) {
        PushLog.inst().log("PushService.handlePushMessage pass through yy message, msg type=" +
                pushMessage.msgType + ", third party push=" + CommonHelper.getThirdPartyPush() +
                ", push type=" + CommonHelper.getPushType());
        // Only the payload is passed on, with app key, uid and message ID.
        mPush2AppSender.sendCustomMsg(pushMessage.appKey, pushMessage.uid, pushMessage.msgID, requestInfo.payload);
    }

    /**
     * Both period changes go straight to the timer worker, which works out the next timer period.
     */
    public void screenOffReceivePongChangePingTimerTaskPeriod(long period) {
        mTimerWorker.screenOffReceivePongReCalculateNextTimerPeriod(period);
    }

    public void screenFromOnToOffChangePingTimerTaskPeriod(long period) {
        mTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod(period);
    }

    /**
     * Returns the stored account parsed as a long. A missing helper, missing record, null account
     * or non-numeric text all give 0.
     */
    public long getAccoutFromDB() {
        if (null != mDbHelper) {
            PushDBHelper.PushAccountInfo accountInfo = mDbHelper.getPushAccountInfoFromDB();
            if (null != accountInfo) {
                if (null != accountInfo.mAccount) {
                    try {
                        return Long.parseLong(accountInfo.mAccount);
                    } catch (Exception e) {
                        PushLog.inst().log("PushService.getAccoutFromDB " + StringUtil.exception2String(e));
                        return 0;
                    }
                }
                return 0;
            } else {
                return 0;
            }
        } else {
            PushLog.inst().log("PushService.getAccoutFromDB mDbHelper is null");
            return 0;
        }
    }

    /**
     * An unset ticket becomes an empty string; set bytes are decoded with the platform default
     * charset.
     */
    public String getTicket() {
        String strTicket = new String((mTicket == null) ? "".getBytes() : mTicket);
        return strTicket;
    }

    public void setTicket(byte[] ticket) {
        mTicket = ticket;
    }

    /**
     * Reads manifest meta-data PushAuthUniTicket. It returns "" only when the package lookup
     * fails, and null when the key is absent.
     */
    public String getTicketString() {
        try {
            ApplicationInfo applicationInfo = getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            final String baseName = "PushAuthUniTicket";
            String resultString = applicationInfo.metaData.getString(baseName);
            return resultString;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void setAppVer(String mAppVer) {
        mAppver = mAppVer;
    }

    public String getAppVer() {
        return mAppver;
    }

    /**
     * Returns the count before incrementing: the first call gives 0, the next 1.
     */
    public synchronized int getAutoBindTimes() {
        PushLog.inst().log("PushService.getAutoBindTimes times = " + atomicInteger.get());
        return atomicInteger.getAndIncrement();
    }

    /**
     * Stores the manifest string pushsdkversion through CommonHelper.setVersion; any error, such
     * as missing meta-data, is logged.
     */
    private void setPushsdkVer() {
        try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                        PackageManager.GET_META_DATA);
                final String baseName = "pushsdkversion";
                CommonHelper.setVersion(appInfo.metaData.getString(baseName));
        } catch (Exception e) {
            PushLog.inst().log("PushService.setPushsdkVer AppPackageUtil.getPushSdkVersion error: " +
                    StringUtil.exception2String(e));
        }
    }

    // token type bits: 0 yy, 1 xiaomi, 2 huawei, 4 umeng, 16 meizu, 32 oppo, 64 vivo
    @SuppressWarnings("incomplete-switch")
    private int getTokenTypeMask() {
        // Starts from the vendor's bit and adds 4 when a non-system token exists. Example:
        // "HUAWEI" with mTokenNonSys gives 2 | 4 = 6. Any type not listed, including "yypush",
        // gives 4 with that token and 0 without.
        int tokenTypeMask = 1;
        switch (mPushType) {
            case "Xiaomi":
                tokenTypeMask = (null == mTokenNonSys) ? 1 :
                        (1 | 4);
                break;
            case "HUAWEI":
                tokenTypeMask = (null == mTokenNonSys) ? 2 :
                        (2 | 4);
                break;
            case "OPPO":
                tokenTypeMask = (null == mTokenNonSys) ? 32 :
                        (32 | 4);
                break;
            case "Meizu":
                tokenTypeMask = (null == mTokenNonSys) ? 16 :
                        (16 | 4);
                break;
            case "vivo":
                tokenTypeMask = (null == mTokenNonSys) ? 64 :
                        (64 | 4);
                break;
            default:
                tokenTypeMask = (null != mTokenNonSys) ? 4 :
                        0;
        }

        return tokenTypeMask;
    }

    /**
     * Fills the shared bind request and submits it asynchronously. A valid config IP switches to
     * the test URL formatted with that IP. The request includes ticket, versions, token, device ID
     * and both third-party tokens with their mask. getCurrentDeviceID must be non-null, so
     * setPushInfo2JNI has to have run.
     */
    public void setAppBindValuebyHttp(String appID, String accout) {
        String strConfigIP = ConfigLoader.readConfig();
        boolean bHasConfigIP = false;
        if (null != strConfigIP && StringUtil.isIp(strConfigIP)) {
            bHasConfigIP = true;
        }
        String strRequetUrl = YYTokenBindHttp.releaseBindUrl;
        if (bHasConfigIP) {
            strRequetUrl = String.format(YYTokenBindHttp.testBindUrl, strConfigIP);
        }
        YYTokenBindHttp.getinstance().setRequstUrl(strRequetUrl);
        YYTokenBindHttp.getinstance().setReportValue("appID", appID);
        YYTokenBindHttp.getinstance().setReportValue("account", accout);
        YYTokenBindHttp.getinstance().setReportValue("ticket", getTicketString());
        YYTokenBindHttp.getinstance().setReportValue("sdkVer", String.valueOf(CommonHelper.getVersion()));
        YYTokenBindHttp.getinstance().setReportValue("appVer", getAppVer());
        YYTokenBindHttp.getinstance().setReportValue("term", "1");
        YYTokenBindHttp.getinstance().setReportValue("multiBind", false);
        YYTokenBindHttp.getinstance().setReportValue("tokenID", getTokenID());
        YYTokenBindHttp.getinstance().setReportValue("deviceID", new String(getCurrentDeviceID()));
        YYTokenBindHttp.getinstance().setReportValue("thirdtokenSys", new String(mThirdPartyPushToken == null ? "".getBytes() : mThirdPartyPushToken));
        YYTokenBindHttp.getinstance().setReportValue("thirdtokenNonSys", new String(mTokenNonSys == null ? "".getBytes() : mTokenNonSys));
        YYTokenBindHttp.getinstance().setReportValue("thirdtokenMask", String.valueOf(mTokenTypeMask));

        YYTokenBindHttp.getinstance().asyncSubmitFrom();
        PushLog.inst().log("PushService.setAppBindValuebyHttp, call asyncSubmitFrom, appid = " + appID + ", account = " + accout);
    }

    /**
     * Same URL choice as the bind request, with fewer fields: no versions and no third-party
     * tokens. The device ID must already be set.
     */
    public void setAppUnBindValuebyHttp(String appID, String accout) {
        String strConfigIP = ConfigLoader.readConfig();
        boolean bHasConfigIP = false;
        if (null != strConfigIP && StringUtil.isIp(strConfigIP)) {
            bHasConfigIP = true;
        }
        String strRequestUrl = YYTokenUnBindHttp.releaseUnBindUrl;
        if (bHasConfigIP) {
            strRequestUrl = String.format(YYTokenUnBindHttp.testUnBindUrl, strConfigIP);
        }

        YYTokenUnBindHttp.getinstance().setRequstUrl(strRequestUrl);
        YYTokenUnBindHttp.getinstance().setReportValue("appID", appID);
        YYTokenUnBindHttp.getinstance().setReportValue("account", accout);
        YYTokenUnBindHttp.getinstance().setReportValue("ticket", getTicketString());
        YYTokenUnBindHttp.getinstance().setReportValue("term", "1");
        YYTokenUnBindHttp.getinstance().setReportValue("multiBind", false);
        YYTokenUnBindHttp.getinstance().setReportValue("tokenID", getTokenID());
        YYTokenUnBindHttp.getinstance().setReportValue("deviceID", new String(getCurrentDeviceID()));
        YYTokenUnBindHttp.getinstance().asyncSubmitFrom();
        PushLog.inst().log("PushService.setAppUnBindValuebyHttp, call asyncSubmitFrom, appid = " + appID + ", account = " + accout);
    }

    /**
     * True only for the five vendor push types; "yypush", "Mix" and the rest give false. Used to
     * decide whether a stored system token may be reused.
     */
    private boolean isManufactureChannel() {
        boolean bManufactureChannel = false;
        switch (mPushType) {
            case "Xiaomi":
                bManufactureChannel = true;
                break;
            case "HUAWEI":
                bManufactureChannel = true;
                break;
            case "OPPO":
                bManufactureChannel = true;
                break;
            case "Meizu":
                bManufactureChannel = true;
                break;
            case "vivo":
                bManufactureChannel = true;
            default:
                break;
        }
        return bManufactureChannel;
    }

}
