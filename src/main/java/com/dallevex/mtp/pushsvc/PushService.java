/*
 * Runs the push service: on the first start command or the first bind flagged as a background
 * start, it picks the push channel and arranges periodic wake-ups. The channel is a tag kept in
 * CommonHelper and mirrored in manufacturer. It defaults to "Yypush" and comes from, in order, a
 * server setting in PushDBHelper, the extras of the incoming intent, or choices saved earlier by
 * the app. Saved vendor tokens are rebroadcast to the app inside its own package. onCreate limits
 * rapid restarts with a start time and count kept in the database. The initialized flag ensures
 * setup runs once per instance, whichever of onStartCommand or onBind arrives first; onDestroy
 * then undoes the keepalive alarm and the receivers.
 */
package com.dallevex.mtp.pushsvc;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.text.format.Formatter;

import androidx.annotation.RequiresApi;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.dallevex.mtp.pushsvc.impl.PushEventHandler;
import com.dallevex.mtp.pushsvc.receiver.PushScreenChangedReceiver;
import com.dallevex.mtp.pushsvc.receiver.PushServiceBroadcastReceiver;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

/**
 * Android Service holding the push state in public fields that PushEventHandler, the keepalive
 * manager and the receivers can reach through the instance passed to them. All state lives in this
 * instance, so a process restart starts again from the database.
 */
public class PushService extends Service {

    /**
     * Replaced with a new manager, which is then started, each time setup passes the library
     * check. Teardown only unregisters its alarm receiver and leaves the field set.
     */
    public PushKeepaliveMgr keepaliveMgr = null;

    /**
     * Filled lazily by getTokenId from the stored device info. Once set, it is returned without
     * rereading the database.
     */
    public String tokenId;
    /**
     * No code in this class assigns it. unRegisterAllReceiver unregisters it and sets it to null
     * when it is non-null.
     */
    public PushServiceBroadcastReceiver svcBroadcastReceiver;


    /*
    device id of the client
    */
    public byte[] deviceId = null;


    /* push initialized? */
    public boolean initialized = false;

    /**
     * Created in onCreate before the restart check. onBind and onStartCommand create it if it is
     * still null, and reportMsgShown and reportNotificationClick rely on it being present.
     */
    public PushDBHelper dbHelper = null;

    /**
     * Nothing in this class sets it. While it is false, setup stops right after the wake-up alarm
     * is scheduled, so no keepalive manager is made, and teardown skips destroyKeepaliveMgr and
     * stopPushService.
     */
    public boolean libraryLoaded = false;

    /**
     * should exit?
     * according to db info, this service may start too frequently, exit it to save resource
     */
    public boolean shouldExit = false;

    /**
     * Built with this service at construction, so sendHandlerMessage always has a target unless
     * the field is later set to null.
     */
    public PushEventHandler eventHandler = new PushEventHandler(this);
    /**
     * Current channel tag, copied from CommonHelper.getTag() after each setTag call.
     * isThirdPartyPushSupported and the token prefix choice both read it, and they compare exact,
     * case-sensitive strings.
     */
    public volatile String manufacturer = "Yypush";
    /**
     * Vendor token as bytes, taken from the "ThirdPartyToken" extra or from the stored
     * "DBKeyThirdPartyPushToken" string. It never carries the prefix that is added for the
     * broadcast.
     */
    public volatile byte[] thirdPartyToken = null;
    /**
     * Second token as bytes, taken from the "UmengToken" extra or from
     * "DBKeyThirdPartyUmengToken". Like the vendor token, it is stored without its "upush:"
     * broadcast prefix.
     */
    public volatile byte[] umengToken = null;
    /**
     * Set on the first bind that carries the background flag, and cleared again in
     * unRegisterAllReceiver.
     */
    public PushScreenChangedReceiver screenChangedReceiver = null;

    public PushService() {
        new TreeMap<>();
    }

    /**
     * 检查是否应该自己退出
     *
     * @return true--应该退出服务，false--不用退出
     */
    public final boolean checkShouldExit() {
        // Returns false until initDBHelper has run, because there is no stored history to judge
        // against.
        if (null == dbHelper) {
            return false;
        }

        // A negative stored value means no start has been recorded yet.
        long lastStartTime = dbHelper.getStartTime();
        int restartTimes = dbHelper.getStartCount();
        long currentTime = PushTimeCalculator.getCurrentSeconds();

        PushLog.getInstance().logError("PushService.checkShouldExit enter"
                + " lastStartTime=" + lastStartTime
                + ", restartTimes=" + restartTimes
                + ", currentTime=" + currentTime);

        // A missing time or count starts a new record with the current time and a count of one.
        if (lastStartTime < 0 || restartTimes < 0) {
            PushLog.getInstance().logError("PushService.checkShouldExit first time");

            dbHelper.setStartTimeInfo(currentTime, 1);

            return false;
        }

        // Gaps are compared in seconds. For example, a last start at 1000 and a current time of
        // 1061 gives 61, which is over 60, so the record resets to (1061, 1) and the service keeps
        // running.
        if (currentTime - lastStartTime > 60) {
            PushLog.getInstance().logError("PushService.checkShouldExit time lag is long enough");

            dbHelper.setStartTimeInfo(currentTime, 1);

            return false;
        } else {
            // Starts within 60 seconds of the previous one add to the count. The stored time also
            // moves forward each time, so each new start only has to fall within 60 seconds of the
            // one before it.
            restartTimes = restartTimes + 1;

            // Traced example: with no record, starts at 0, 30, 60 and 90 store counts 1, 2, 3 and
            // 4. A start at 120 reaches 5, which clears the record and returns true, so onCreate
            // stops the service.
            if (restartTimes >= 5) {
                PushLog.getInstance().logError("PushService.checkShouldExit restartTimes=" + restartTimes + ", should exist");

                dbHelper.clearStartTimeInfo();

                return true;
            } else {
                PushLog.getInstance().logError("PushService.checkShouldExit restartTimes=" + restartTimes + ", no need to exist");

                dbHelper.setStartTimeInfo(currentTime, restartTimes);

                return false;
            }
        }
    }

    /**
     * Runs only when the library is loaded and a manager exists. It unregisters the manager's
     * alarm receiver but keeps the reference.
     */
    public void destroyKeepaliveMgr(){
        if (libraryLoaded && getKeepaliveMgr() != null) {
            PushLog.getInstance().logError("PushService.destroyKeepaliveMgr begin destroy keepalive manager");

            getKeepaliveMgr().unregisterAlarmReceiver();

            PushLog.getInstance().logError("PushService.destroyKeepaliveMgr end destroy keepalive manager");
        }
    }

    /**
     * get the available memory size that current has, in bytes
     *
     * @return
     */
    public final long getAvailMemory() {
        // Returns -1 on any failure. onCreate passes the result straight to Formatter for its log
        // line.
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            // getMemoryInfo fills the supplied MemoryInfo in place, and availMem is then read from
            // it.
            am.getMemoryInfo(mi);

            return mi.availMem;

        } catch (Exception e) {
            PushLog.getInstance().logError("PushService.getAvailMemory error: " + StringUtil.getExceptionMessage(e));

            return -1;
        }
    }

    /**
     * get available internal storage size of the system
     *
     * @return available internal storage size in bytes
     */
    public final long getAvailableInternalStorageSize() {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // The block size comes back as an int but is held in a long, so the product is
            // computed in long arithmetic. For example, 4096 × 1,000,000 = 4,096,000,000 fits,
            // although it would overflow an int.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            return availableBlocks * blockSize;

        } catch (Exception e) {
            PushLog.getInstance().logError("PushService.getAvailableInternalStorageSize error: " + StringUtil.getExceptionMessage(e));

            return -1;
        }
    }

    public PushKeepaliveMgr getKeepaliveMgr() {
        return keepaliveMgr;
    }

    public final boolean isPushRestartEnabled() {
        try {
            // Reads the app's own manifest meta-data. An absent "YYPushRestart" key counts as
            // true, and a missing package gives false.
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            boolean isPushRestart = appInfo.metaData.getBoolean("YYPushRestart", true);
            return isPushRestart;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Diagnostic only. It logs each receiver that matches the app's action and changes
     * no state.
     */
    public void getStaticReceiver() {
        // The action is built from the app id through CommonHelper. Flags of 0 list every matching
        // receiver, and any failure is reduced to a single log line.
        try {
            PackageManager manager = getPackageManager();
            Intent intent = new Intent(CommonHelper.getActionWithId(AppPackageUtil.getAppId(this.getApplicationContext())));
            List<ResolveInfo> list = manager.
                    queryBroadcastReceivers(intent, 0);
            if (list != null && list.size() > 0) {
                for (ResolveInfo resolveInfo : list) {
                    ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    PushLog.getInstance().logError("PushService.getStaticReceiver get static receiver: " + componentName.toString());
                }
            } else {
                PushLog.getInstance().logError("PushService.getStaticReceiver get no static receiver");
            }
        } catch (Exception e) {
            PushLog.getInstance().logError("PushService.getStaticReceiver get static receiver has error");
        }
    }

    /**
     * get token id of the user
     *
     * @return not null for success, other wise failed
     */
    public String getTokenId() {
        // Reads the database only while no token is cached and the helper exists. A null
        // deviceInfo leaves the result null, which the setup code treats as a reason to clear
        // stored device data.
        if (null == tokenId && dbHelper != null) {
            PushDBHelper.PushDeviceInfo deviceInfo = dbHelper.getPushDeviceInfo();
            if (null != deviceInfo) {
                tokenId = deviceInfo.token;
            } else {
                PushLog.getInstance().logError("PushService.getTokenID, get token failed");
            }
        }

        return tokenId;
    }

    /**
     * Uses the application context, so the helper does not hold the service. A second call
     * replaces the existing helper.
     */
    public void initDBHelper() {
        dbHelper = new PushDBHelper(this.getApplicationContext());
    }

    /*
    判断厂商
    */
    public final boolean isThirdPartyPushSupported() {
        // Only these five exact tags count as vendor channels. The default "Yypush" tag, and any
        // other spelling, give false, which blocks use of a stored vendor token.
        switch (manufacturer) {
            case "OPPO":
                return true;
            case "Xiaomi":
                return true;
            case "HUAWEI":
                return true;
            case "Meizu":
                return true;
            case "Vivo":
                return true;
            default:
                return false;
        }
    }

    /**
     * Records state code 2 for the message id and needs dbHelper to be set.
     */
    public void reportMsgShown(long msid) {
        dbHelper.addMsgState(msid, 2L);
    }

    /**
     * 统计用户点击了Notification
     */
    public void reportNotificationClick(long msgId) {
        // Records state code 4 for the clicked message through the same store as reportMsgShown.
        PushLog.getInstance().logError("PushService.onClickNotification msgID=" + msgId);
        dbHelper.addMsgState(msgId, 4L);
    }

    /**
     * Does nothing when the handler is null. Otherwise it takes a message from the handler's pool
     * and queues it for handling on the handler's looper.
     */
    public void sendHandlerMessage(int what, Object obj) {
        if (null == eventHandler) {
            return;
        }

        Message message = eventHandler.obtainMessage();
        message.what = what;
        message.obj = obj;
        eventHandler.sendMessage(message);
    }

    public void setKeepaliveMgr(PushKeepaliveMgr keepaliveMgr) {
        this.keepaliveMgr = keepaliveMgr;
    }

    /**
     * Runs first in onCreate, so the onCreate log line can print the version through
     * CommonHelper.getToken. A missing meta-data bundle or key ends in the catch block.
     */
    public final void setPushSdkVersion() {
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String version = appInfo.metaData.getString("pushsdkversion");
            CommonHelper.setToken(version);
        } catch (Exception e) {
            PushLog.getInstance().logError("PushService.setPushsdkVer AppPackageUtil.getPushSdkVersion error: " + StringUtil.getExceptionMessage(e));
        }
    }

    /**
     * Always returns null, so no client gets a binder. Binding is only used to start setup when
     * the intent has "BackGroundStartService" set to true; all other intents are ignored.
     */
    @Override
    public IBinder onBind(Intent intent) {

        PushLog.getInstance().logError("PushService.onBind onBinder");

        if (null == intent) {
            return null;
        }
        // Both the presence of the key and a true value are required. A key holding false skips
        // everything below.
        if (intent.hasExtra("BackGroundStartService") && intent.getBooleanExtra("BackGroundStartService", false)) {
            // onCreate normally creates the helper first. This covers a bind that arrives when the
            // helper is still absent.
            if (null == dbHelper) {
                initDBHelper();
            }

            // Shares the flag with onStartCommand. The flag is set before any work, so an early
            // return below still stops setup from running again on this instance.
            if (!initialized) {
                initialized = true;

                // Resets to the default tag before choosing, so a stale tag from CommonHelper is
                // not carried into this decision.
                CommonHelper.setTag("Yypush");

                // A server setting of exactly "false" forces the default channel and ignores every
                // extra. Any other value, or no value, lets the app settings decide.
                String mUseThirdPartyPushFromSrvConfig = dbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
                if (null != mUseThirdPartyPushFromSrvConfig && mUseThirdPartyPushFromSrvConfig.equals("false")) {
                    PushLog.getInstance().logError("PushService.onBind get in db, not use third party push=" + mUseThirdPartyPushFromSrvConfig);

                    CommonHelper.setTag("Yypush");
                    manufacturer = CommonHelper.getTag();
                } else {
                    try {
                        // Case one: the intent gives a channel type and at least one token. Tokens
                        // taken from extras win over the stored ones.
                        if (intent.hasExtra("PushType") && (intent.hasExtra("ThirdPartyToken") || intent.hasExtra("UmengToken"))) {
                            String mPushType = intent.getStringExtra("PushType");
                            CommonHelper.setTag(mPushType);
                            manufacturer = CommonHelper.getTag();
                            if (intent.hasExtra("ThirdPartyToken")) {
                                thirdPartyToken = intent.getByteArrayExtra("ThirdPartyToken");
                                PushLog.getInstance().logError("PushService.onBind use third party push, " + "manufacturer=" + manufacturer + ", token=" + (null == thirdPartyToken ? "null" : new String(thirdPartyToken)));
                            }
                            if (intent.hasExtra("UmengToken")) {
                                umengToken = intent.getByteArrayExtra("UmengToken");
                                PushLog.getInstance().logError("PushService.onBind use umeng push" + ", mTokenNonSYs=" + (null == umengToken ? "null" : new String(umengToken)) + ", mPushType=" + manufacturer);
                            }
                            // Saves this choice so a later start without extras can restore it in
                            // the database-only case below.
                            dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                            dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));

                            // The vendor token extra was absent or null, so the stored token is
                            // tried. It is used only when the tag is one of the five supported
                            // ones.
                            if (null == thirdPartyToken) {
                                String mThirdPartyPushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                                if (null == mThirdPartyPushToken) {
                                    PushLog.getInstance().logError("PushService.onBind, mThirdPartyPushToken from db is null");
                                } else if (isThirdPartyPushSupported()) {
                                    thirdPartyToken = mThirdPartyPushToken.getBytes();
                                    PushLog.getInstance().logError("PushService.onBind app register third party push failed, third party token from db = " + mThirdPartyPushToken);
                                    // The tag selects the prefix for the broadcast copy only. For
                                    // example, tag "Xiaomi" with a stored "abc" sends
                                    // "xiaomi:abc", while "OPPO" falls to the default and also
                                    // gets "oppo:".
                                    if (Build.MANUFACTURER != null) {
                                        switch (manufacturer) {
                                            case "HUAWEI":
                                                mThirdPartyPushToken = "huawei:" + mThirdPartyPushToken;
                                                break;
                                            case "Xiaomi":
                                                mThirdPartyPushToken = "xiaomi:" + mThirdPartyPushToken;
                                                break;
                                            default:
                                                mThirdPartyPushToken = "oppo:" + mThirdPartyPushToken;
                                                break;
                                            case "Vivo":
                                                mThirdPartyPushToken = "vivo:" + mThirdPartyPushToken;
                                                break;
                                            case "Meizu":
                                                mThirdPartyPushToken = "meizu:" + mThirdPartyPushToken;
                                                break;
                                        }
                                    }

                                    // The broadcast is limited to this app's package, and its
                                    // action comes from CommonHelper. The app receives the stored
                                    // token as if it had just been issued.
                                    Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
                                    tokenIntent.setPackage(getApplicationContext().getPackageName());
                                    tokenIntent.putExtra("ThirdPartyTokenFromDb", mThirdPartyPushToken);
                                    sendBroadcast(tokenIntent);
                                }
                            }

                            // Same fallback for the second token. It has no vendor check and
                            // always uses the "upush:" prefix, so a stored "xyz" is sent as
                            // "upush:xyz".
                            if (null == umengToken) {
                                String umengTokenFromDb = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                                if (null == umengTokenFromDb) {
                                    PushLog.getInstance().logError("PushService.onBind, mTokenNonSys is null");
                                } else {
                                    umengToken = umengTokenFromDb.getBytes();
                                    PushLog.getInstance().logError("PushService.onBind app register umeng push failed, umeng token from db = " + umengTokenFromDb);
                                    umengTokenFromDb = "upush:" + umengTokenFromDb;
                                    Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
                                    tokenIntent.setPackage(getApplicationContext().getPackageName());
                                    tokenIntent.putExtra("UmengTokenFromDb", umengTokenFromDb);
                                    sendBroadcast(tokenIntent);
                                }
                            }
                        } else if (intent.hasExtra("PushType")) {
                            String mPushType = intent.getStringExtra("PushType");
                            CommonHelper.setTag(mPushType);
                            manufacturer = CommonHelper.getTag();
                            // The extra can be present yet null. In that case nothing is restored
                            // or saved beyond the tag set above.
                            if (mPushType != null) {
                                String umengTokenFromDb = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                                String mThirdPartyPushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                                PushLog.getInstance().logError("PushService.onBind app register umeng push failed, umeng token from db=" + umengTokenFromDb);
                                PushLog.getInstance().logError("PushService.onBind app register third party push failed, third party token from db=" + mThirdPartyPushToken);
                                if (mThirdPartyPushToken != null && isThirdPartyPushSupported()) {
                                    thirdPartyToken = mThirdPartyPushToken.getBytes();
                                    if (Build.MANUFACTURER != null) {
                                        switch (manufacturer) {
                                            case "HUAWEI":
                                                mThirdPartyPushToken = "huawei:" + mThirdPartyPushToken;
                                                break;
                                            case "Xiaomi":
                                                mThirdPartyPushToken = "xiaomi:" + mThirdPartyPushToken;
                                                break;
                                            default:
                                                mThirdPartyPushToken = "oppo:" + mThirdPartyPushToken;
                                                break;
                                            case "Vivo":
                                                mThirdPartyPushToken = "vivo:" + mThirdPartyPushToken;
                                                break;
                                            case "Meizu":
                                                mThirdPartyPushToken = "meizu:" + mThirdPartyPushToken;
                                                break;
                                        }
                                    }

                                    Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
                                    tokenIntent.setPackage(getApplicationContext().getPackageName());
                                    tokenIntent.putExtra("ThirdPartyTokenFromDb", mThirdPartyPushToken);
                                    sendBroadcast(tokenIntent);
                                }
                                if (umengTokenFromDb != null) {
                                    umengToken = umengTokenFromDb.getBytes();
                                    umengTokenFromDb = "upush:" + umengTokenFromDb;
                                    Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
                                    tokenIntent.setPackage(getApplicationContext().getPackageName());
                                    tokenIntent.putExtra("UmengTokenFromDb", umengTokenFromDb);
                                    sendBroadcast(tokenIntent);
                                }
                                // Saves the outcome. With no token found, the app setting becomes
                                // "false" with type "Yypush", although manufacturer keeps the tag
                                // set above for this run.
                                if (thirdPartyToken == null && umengToken == null) {
                                    PushLog.getInstance().logError("PushService.onBind can't get third party token and umeng token from db, use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                                    dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                    dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", "Yypush");
                                } else {
                                    PushLog.getInstance().logError("PushService.onBind use third party push=" + mPushType);
                                    dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                    dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", mPushType);
                                }
                            } else {
                                PushLog.getInstance().logError("PushService.onBind use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                            }
                        } else {
                            // Case three: no type extra. The saved app choice is restored only if
                            // it is "true", names a type, and has at least one token.
                            String mThirdPartyPushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            // This local variable hides the field of the same name, so the field
                            // is written through this.umengToken.
                            String umengToken = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            String mUseThirdPartyPushFromAppConfig = dbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                            String mThirdPartyPushType = dbHelper.getStrVal("DBKeyThirdPartyPushType");

                            if (null != mUseThirdPartyPushFromAppConfig && mUseThirdPartyPushFromAppConfig.equals("true")
                                    && null != mThirdPartyPushType
                                    && (mThirdPartyPushToken != null || umengToken != null)) {
                                PushLog.getInstance().logError("PushService.onBind use third party push, config from db: third push config=" + mUseThirdPartyPushFromAppConfig
                                        + ", third push type=" + mThirdPartyPushType
                                        + ", third push token=" + mThirdPartyPushToken + ", umeng token=" + umengToken);

                                // On devices reporting "HUAWEI" or "HONOR", the vendor token is
                                // restored only when the HMS availability check returns 0.
                                // Otherwise only the second token is restored, but the saved tag
                                // is still applied.
                                if (Build.MANUFACTURER != null && (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("HONOR"))) {
                                    HuaweiApiAvailability instance = HuaweiApiAvailability.getInstance();
                                    // 0 means Huawei mobile services are available
                                    if (instance.isHuaweiMobileServicesAvailable(this) == 0) {
                                        if (mThirdPartyPushToken != null) {
                                            this.thirdPartyToken = mThirdPartyPushToken.getBytes();
                                        }
                                        if (umengToken != null) {
                                            this.umengToken = umengToken.getBytes();
                                        }
                                        CommonHelper.setTag(mThirdPartyPushType);
                                        manufacturer = CommonHelper.getTag();
                                    } else {
                                        if (umengToken != null) {
                                            this.umengToken = umengToken.getBytes();
                                        }
                                        CommonHelper.setTag(mThirdPartyPushType);
                                        manufacturer = CommonHelper.getTag();
                                    }
                                } else {
                                    if (mThirdPartyPushToken != null) {
                                        thirdPartyToken = mThirdPartyPushToken.getBytes();
                                    }
                                    if (umengToken != null) {
                                        this.umengToken = umengToken.getBytes();
                                    }
                                    CommonHelper.setTag(mThirdPartyPushType);
                                    manufacturer = CommonHelper.getTag();
                                }
                            } else {
                                PushLog.getInstance().logError("PushService.onBind not use third party push, config from db: third push config=" + mUseThirdPartyPushFromAppConfig + ", third push type=" + mThirdPartyPushType);
                            }
                        }
                    } catch (Exception e) {
                        // A failure anywhere in channel selection only logs. Setup continues with
                        // whatever tag and tokens were set before the exception.
                        PushLog.getInstance().logError("PushService.onBind in third party push config error: " + StringUtil.getExceptionMessage(e));
                    }
                }

                // These two steps run before the library check, so the wake-up alarm is scheduled
                // even when setup returns early.
                WakeUpHelper.getInstance().markInitialized();
                setWakeUpBroadcastReceiver();

                if (!libraryLoaded) {
                    PushLog.getInstance().logError("PushService.onBind load library failed");

                    // The screen receiver below is not registered on this call. initialized is
                    // already true, so later background binds skip setup and only perform that
                    // registration.
                    return null;
                }

                boolean bHasConfigIP = false;
                // A valid IP address in the loaded config switches the service to debug mode.
                // Anything else, including null, leaves the mode to the test flag.
                String strConfigIP = ConfigLoader.loadConfig();
                if (strConfigIP != null) {
                    if (StringUtil.isValidIpAddress(strConfigIP)) {
                        //有启用ip的配置文件，使用ip地址
                        bHasConfigIP = true;
                    }
                }

                // Either a true "TestFlag" extra or a configured IP enables debug mode. Nothing on
                // this path turns it off.
                if ((intent != null && intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag", false)) || bHasConfigIP) {
                    PushLog.getInstance().logError("PushService.onBind bHasConfigIP=" + bHasConfigIP + ", test");
                    CommonHelper.setDebugEnabled(true);
                }

                // Compares the test mode saved last time with this run. A change means the stored
                // max broadcast id belongs to the other mode, so it is reset.
                boolean lastLoginIsTest = dbHelper.getTestFlag();
                if (lastLoginIsTest != CommonHelper.isDebugEnabled()) {
                    PushLog.getInstance().logError("PushService.onBind lastLoginIsTest=" + lastLoginIsTest + ", thisLoginIsTest="
                            + CommonHelper.isDebugEnabled() + ", should reset max broad id");

                    PushConfig.getInstance().resetMaxBroad();
                }


                // A fresh manager is created and its alarm started on each full setup, after the
                // library check.
                setKeepaliveMgr(new PushKeepaliveMgr(this));
                keepaliveMgr.startAlarm();

                // A null device id is logged as "0" so the log line is never empty.
                PushLog.getInstance().logError("PushService.onBind my deviceid is " + new String(deviceId == null ? "0".getBytes() : deviceId));
                PushLog.getInstance().logError("PushService.onBind my maxbroad is " + PushConfig.getInstance().getMaxBroad());

                PushLog.getInstance().logError("PushService.onBind my token is " + tokenId);

                PushLog.getInstance().logError("PushService.onBind push service class name=" + PushService.class.getName()
                        + ", process name=" + AppPackageUtil.getProcessName(this));

                if (bHasConfigIP) {
                    PushLog.getInstance().logError("PushService.onBind use config ip");

                    CommonHelper.setDebugEnabled(true);
                } else {
                    if (CommonHelper.isDebugEnabled()) {
                        PushLog.getInstance().logError("PushService.onBind use test flag");
                    }
                }

                // Saved after the comparisons above, so the next start compares against this run's
                // mode.
                dbHelper.saveTestFlag(CommonHelper.isDebugEnabled());

                // getTokenId may load the token from the database here. When none exists, or the
                // test mode changed, the stored device info and token are both removed.
                if (null == getTokenId()
                        || CommonHelper.isDebugEnabled() != lastLoginIsTest
                ) {
                    dbHelper.removePushDeviceInfo();
                    dbHelper.removeTokenId();
                }
            }

            if (!libraryLoaded) {
                PushLog.getInstance().logError("PushService.onBind load library failed 2");
            }
            // Unlike the block above, this runs on every bind with the background flag; only the
            // first registers the screen receiver.
            if (screenChangedReceiver == null) {
                // register gives the receiver this service before the system starts delivering
                // intents that match its filter.
                screenChangedReceiver = new PushScreenChangedReceiver();
                screenChangedReceiver.register(this);
                registerReceiver(screenChangedReceiver, PushScreenChangedReceiver.getIntentFilter());
            }
        }
        return null;
    }

    @Override
    public final void onCreate() {
        // The order matters: the SDK version and PushConfig context are set before anything logs
        // or reads configuration.
        setPushSdkVersion();
        PushConfig.getInstance().setContext(this.getApplicationContext());
        PushLog.getInstance().logError("PushService.onCreate enter");

        boolean isPushRestart = isPushRestartEnabled();
        // A missing "YYPushRestart" meta-data key enables this, and a missing package disables it.
        CommonHelper.setPushEnabled(isPushRestart);

        // The try block keeps an exception from this diagnostic line out of the service start. A
        // size query that returns -1 is passed to Formatter as it is.
        try {
            PushLog.getInstance().logError("PushService.onCreate ver=" + CommonHelper.getToken()
                    + ", manufacturer=" + Build.MANUFACTURER
                    + ", sys ver=" + Build.VERSION.RELEASE
                    + ", available internal sotrage size=" + Formatter.formatFileSize(getBaseContext(), this.getAvailableInternalStorageSize())
                    + ", available memory=" + Formatter.formatFileSize(getBaseContext(), this.getAvailMemory()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        getStaticReceiver();
        // The helper must exist before the restart check, which returns false when it is null.
        initDBHelper();

        // shouldExit tells any onStartCommand that follows to return at once instead of running
        // setup while the service stops.
        if (checkShouldExit()) {
            shouldExit = true;
            stopSelf();
            return;
        }
    }

    @Override
    public final void onDestroy() {
        // Tears down in this order: the keepalive alarm, then the service, then the receivers, and
        // finally the superclass.
        PushLog.getInstance().logError("PushService.onDestroy service on destroy");

        destroyKeepaliveMgr();
        stopPushService();
        unRegisterAllReceiver();

        super.onDestroy();

        PushLog.getInstance().logError("PushService.onDestroy service destroy ok");
    }

    @Override
    public void onLowMemory() {
        // Only logs; the service releases nothing itself.
        PushLog.getInstance().logError("PushService.onLowMemory");

        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        // Called instead of onBind for new clients after onUnbind returned true, so the setup in
        // onBind does not run here.
        PushLog.getInstance().logError("PushService.onRebind");
        super.onRebind(intent);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Repeats the setup in onBind, but also accepts a null intent. A null intent goes to the
        // database-only case.
        PushLog.getInstance().logError("PushService.onStartCommand package name " + this.getApplicationContext().getPackageName()
                + ", intent=" + (intent == null ? "null" : "not null"));

        // Logs who started the service, using the extra key exactly as it is spelled.
        if (null != intent && intent.hasExtra("StarterIdenfication")) {
            PushLog.getInstance().logError("PushService.onStartCommand start id=" + intent.getStringExtra("StarterIdenfication"));
        }

        // Set when onCreate found too many rapid restarts. Returning here skips all setup while
        // stopSelf takes effect.
        if (shouldExit) {
            PushLog.getInstance().logError("PushService.onStartCommand should exit");

            return START_NOT_STICKY;
        }

        if (null == dbHelper) {
            initDBHelper();
        }

        // Shares the once-only flag with onBind, so whichever call comes first does the setup.
        if (!initialized) {
            initialized = true;
            CommonHelper.setTag("Yypush");

            String mUseThirdPartyPushFromSrvConfig = dbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
            if (null != mUseThirdPartyPushFromSrvConfig && mUseThirdPartyPushFromSrvConfig.equals("false")) {
                PushLog.getInstance().logError("PushService.onStartCommand get in db, not use third party push=" + mUseThirdPartyPushFromSrvConfig);

                CommonHelper.setTag("Yypush");
                manufacturer = CommonHelper.getTag();
            } else {
                //get third party push info from app config
                try {
                    // Case one: type plus at least one token extra. Tokens from extras win over
                    // the stored ones.
                    if (null != intent && intent.hasExtra("PushType")
                            && (intent.hasExtra("ThirdPartyToken") || intent.hasExtra("UmengToken"))) {
                        String mPushType = intent.getStringExtra("PushType");
                        CommonHelper.setTag(mPushType);
                        manufacturer = CommonHelper.getTag();
                        if (intent.hasExtra("ThirdPartyToken")) {
                            thirdPartyToken = intent.getByteArrayExtra("ThirdPartyToken");
                            PushLog.getInstance().logError("PushService.onStartCommand use third party push"
                                    + ", manufacturer=" + manufacturer
                                    + ", token=" + (null == thirdPartyToken ? "null" : new String(thirdPartyToken)));
                        }
                        if (intent.hasExtra("UmengToken")) {
                            umengToken = intent.getByteArrayExtra("UmengToken");
                            PushLog.getInstance().logError("PushService.onStartCommand use umeng push"
                                    + ", mTokenNonSYs=" + (null == umengToken ? "null" : new String(umengToken))
                                    + ", mPushType=" + manufacturer);
                        }
                        dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));

                        // Falls back to the stored vendor token only when the tag is one of the
                        // five supported ones.
                        if (null == thirdPartyToken) {
                            String mThirdPartyPushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            if (null == mThirdPartyPushToken) {
                                PushLog.getInstance().logError("PushService.onStartCommand, mThirdPartyPushToken from db is null");
                            } else if (isThirdPartyPushSupported()) {
                                thirdPartyToken = mThirdPartyPushToken.getBytes();
                                PushLog.getInstance().logError("PushService.onStartCommand app register third party push failed, third party token from db = " + mThirdPartyPushToken);
                                // The prefixes match those chosen in onBind. For example, "Meizu"
                                // gives "meizu:" and any other supported tag, including "OPPO",
                                // gives "oppo:".
                                if (Build.MANUFACTURER != null) {
                                    if (manufacturer.equals("Xiaomi")) {
                                        mThirdPartyPushToken = "xiaomi:" + mThirdPartyPushToken;
                                    } else if (manufacturer.equals("HUAWEI")) {
                                        mThirdPartyPushToken = "huawei:" + mThirdPartyPushToken;
                                    } else if (manufacturer.equals("Meizu")) {
                                        mThirdPartyPushToken = "meizu:" + mThirdPartyPushToken;
                                    } else if (manufacturer.equals("Vivo")) {
                                        mThirdPartyPushToken = "vivo:" + mThirdPartyPushToken;
                                    } else {
                                        mThirdPartyPushToken = "oppo:" + mThirdPartyPushToken;
                                    }
                                }

                                Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
                                tokenIntent.setPackage(getApplicationContext().getPackageName());
                                tokenIntent.putExtra("ThirdPartyTokenFromDb", mThirdPartyPushToken);
                                sendBroadcast(tokenIntent);
                            }
                        }

                        // Same fallback for the second token, with no vendor check and the
                        // "upush:" prefix.
                        if (null == umengToken) {
                            String umengTokenFromDb = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            if (null == umengTokenFromDb) {
                                PushLog.getInstance().logError("PushService.onStartCommand, mTokenNonSys is null");
                            } else {
                                umengToken = umengTokenFromDb.getBytes();
                                PushLog.getInstance().logError("PushService.onStartCommand app register umeng pushfailed, umeng token from db = " + umengTokenFromDb);
                                umengTokenFromDb = "upush:" + umengTokenFromDb;
                                Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
                                tokenIntent.setPackage(getApplicationContext().getPackageName());
                                tokenIntent.putExtra("UmengTokenFromDb", umengTokenFromDb);
                                sendBroadcast(tokenIntent);
                            }
                        }
                    } else if (null != intent && intent.hasExtra("PushType")) {
                        String mPushType = intent.getStringExtra("PushType");
                        CommonHelper.setTag(mPushType);
                        manufacturer = CommonHelper.getTag();
                        if (mPushType != null) {
                            String umengTokenFromDb = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            String mThirdPartyPushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            PushLog.getInstance().logError("PushService.onStartCommand app register umeng push failed, umeng token from db=" + umengTokenFromDb);
                            PushLog.getInstance().logError("PushService.onStartCommand app register third party push failed, third party token from db=" + mThirdPartyPushToken);
                            if (mThirdPartyPushToken != null && isThirdPartyPushSupported()) {
                                thirdPartyToken = mThirdPartyPushToken.getBytes();
                                if (Build.MANUFACTURER != null) {
                                    switch (manufacturer) {
                                        case "HUAWEI":
                                            mThirdPartyPushToken = "huawei:" + mThirdPartyPushToken;
                                            break;
                                        case "Xiaomi":
                                            mThirdPartyPushToken = "xiaomi:" + mThirdPartyPushToken;
                                            break;
                                        default:
                                            mThirdPartyPushToken = "oppo:" + mThirdPartyPushToken;
                                            break;
                                        case "Vivo":
                                            mThirdPartyPushToken = "vivo:" + mThirdPartyPushToken;
                                            break;
                                        case "Meizu":
                                            mThirdPartyPushToken = "meizu:" + mThirdPartyPushToken;
                                            break;
                                    }
                                }

                                Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
                                tokenIntent.setPackage(getApplicationContext().getPackageName());
                                tokenIntent.putExtra("ThirdPartyTokenFromDb", mThirdPartyPushToken);
                                sendBroadcast(tokenIntent);
                            }
                            if (umengTokenFromDb != null) {
                                umengToken = umengTokenFromDb.getBytes();
                                umengTokenFromDb = "upush:" + umengTokenFromDb;
                                Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
                                tokenIntent.setPackage(getApplicationContext().getPackageName());
                                tokenIntent.putExtra("UmengTokenFromDb", umengTokenFromDb);
                                sendBroadcast(tokenIntent);
                            }
                            // With neither token found, saves the default channel as the app
                            // choice. Otherwise saves the given type as the choice.
                            if (thirdPartyToken == null && umengToken == null) {
                                PushLog.getInstance().logError("PushService.onStartCommand can't get third party token and umeng token from db, use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                                dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", "Yypush");
                            } else {
                                PushLog.getInstance().logError("PushService.onStartCommand use third party push=" + mPushType);
                                dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", mPushType);
                            }
                        } else {
                            PushLog.getInstance().logError("PushService.onStartCommand use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                        }
                    } else {
                        // Case three: no type extra, which includes a null intent from a restart.
                        // The saved choice is restored only if it is "true", names a type and has
                        // a token.
                        String mThirdPartyPushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                        // This local variable hides the field, so the field is written through
                        // this.umengToken.
                        String umengToken = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                        String mUseThirdPartyPushFromAppConfig = dbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                        String mThirdPartyPushType = dbHelper.getStrVal("DBKeyThirdPartyPushType");

                        if (null != mUseThirdPartyPushFromAppConfig && mUseThirdPartyPushFromAppConfig.equals("true")
                                && null != mThirdPartyPushType
                                && (mThirdPartyPushToken != null || umengToken != null)) {
                            PushLog.getInstance().logError("PushService.onStartCommand use third party push, config from db: third push config=" + mUseThirdPartyPushFromAppConfig
                                    + ", third push type=" + mThirdPartyPushType
                                    + ", third push token=" + mThirdPartyPushToken + ", umeng token=" + umengToken);
                            // On "HUAWEI" or "HONOR" devices, the vendor token needs the HMS check
                            // to return 0. Otherwise only the second token is restored, and the
                            // saved tag is still applied.
                            if (Build.MANUFACTURER != null && (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("HONOR"))) {
                                HuaweiApiAvailability instance = HuaweiApiAvailability.getInstance();
                                // 0 means Huawei mobile services are available
                                if (instance.isHuaweiMobileServicesAvailable(this) == 0) {
                                    if (mThirdPartyPushToken != null) {
                                        this.thirdPartyToken = mThirdPartyPushToken.getBytes();
                                    }
                                    if (umengToken != null) {
                                        this.umengToken = umengToken.getBytes();
                                    }
                                    CommonHelper.setTag(mThirdPartyPushType);
                                    manufacturer = CommonHelper.getTag();
                                } else {
                                    if (umengToken != null) {
                                        this.umengToken = umengToken.getBytes();
                                    }
                                    CommonHelper.setTag(mThirdPartyPushType);
                                    manufacturer = CommonHelper.getTag();
                                }
                            } else {
                                if (mThirdPartyPushToken != null) {
                                    thirdPartyToken = mThirdPartyPushToken.getBytes();
                                }
                                if (umengToken != null) {
                                    this.umengToken = umengToken.getBytes();
                                }
                                CommonHelper.setTag(mThirdPartyPushType);
                                manufacturer = CommonHelper.getTag();
                            }
                        } else {
                            PushLog.getInstance().logError("PushService.onStartCommand not use third party push, config from db: third push config=" + mUseThirdPartyPushFromAppConfig + ", third push type=" + mThirdPartyPushType);
                        }
                    }
                } catch (Exception e) {
                    // Errors in channel selection are only logged, and setup goes on with the
                    // state reached so far.
                    PushLog.getInstance().logError("PushService.onStartCommand in third party push config error: " + StringUtil.getExceptionMessage(e));
                }
            }

            // These run before the library check, so the wake-up alarm is scheduled even if setup
            // stops here.
            WakeUpHelper.getInstance().markInitialized();
            setWakeUpBroadcastReceiver();

            if (!libraryLoaded) {
                PushLog.getInstance().logError("PushService.onStartCommand load library failed");

                // Returns early, and initialized stays true, so this instance does not retry
                // setup.
                return START_NOT_STICKY;
            }

            boolean bHasConfigIP = false;
            String strConfigIP = ConfigLoader.loadConfig();
            if (strConfigIP != null) {
                if (StringUtil.isValidIpAddress(strConfigIP)) {
                    //有启用ip的配置文件，使用ip地址
                    bHasConfigIP = true;
                }
            }

            // The null check matters on this path because a restart can deliver a null intent.
            if ((intent != null && intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag", false)) || bHasConfigIP) {
                PushLog.getInstance().logError("PushService.onStartCommand bHasConfigIP=" + bHasConfigIP + ", test");
                CommonHelper.setDebugEnabled(true);
            }

            // A change in test mode since the last run resets the stored max broadcast id.
            boolean lastLoginIsTest = dbHelper.getTestFlag();
            if (lastLoginIsTest != CommonHelper.isDebugEnabled()) {
                PushLog.getInstance().logError("PushService.onStartCommand lastLoginIsTest=" + lastLoginIsTest + ", thisLoginIsTest="
                        + CommonHelper.isDebugEnabled() + ", should reset max broad id");

                PushConfig.getInstance().resetMaxBroad();
            }


            setKeepaliveMgr(new PushKeepaliveMgr(this));
            keepaliveMgr.startAlarm();

            PushLog.getInstance().logError("PushService.onStartCommand my deviceid is " + new String(deviceId == null ? "0".getBytes() : deviceId));
            PushLog.getInstance().logError("PushService.onStartCommand my maxbroad is " + PushConfig.getInstance().getMaxBroad());

            PushLog.getInstance().logError("PushService.onStartCommand my token is " + tokenId);

            PushLog.getInstance().logError("PushService.onStartCommand push service class name=" + PushService.class.getName()
                    + ", process name=" + AppPackageUtil.getProcessName(this));

            if (bHasConfigIP) {
                PushLog.getInstance().logError("PushService.onStartCommand onStartCommand use config ip");

                CommonHelper.setDebugEnabled(true);
            } else {
                if (CommonHelper.isDebugEnabled()) {
                    PushLog.getInstance().logError("PushService.onStartCommand onStartCommand use test flag");
                }
            }

            // Saved for comparison on the next start.
            dbHelper.saveTestFlag(CommonHelper.isDebugEnabled());

            // With no token or a changed test mode, the stored device info and token are removed.
            if (null == getTokenId()
                    || CommonHelper.isDebugEnabled() != lastLoginIsTest
            ) {
                dbHelper.removePushDeviceInfo();
                dbHelper.removeTokenId();
            }
        }

        // Every path returns START_NOT_STICKY, so the system does not recreate the service with a
        // null intent after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only logs; removing the task does not stop the service here.
        PushLog.getInstance().logError("PushService.onTaskRemoved");

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs the level and defers to the superclass.
        PushLog.getInstance().logError("PushService.onTrimMemory level=" + level);

        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind for later clients, which only logs,
        // instead of onBind.
        PushLog.getInstance().logError("PushService.onUnbind");
        return true;
    }

    /**
     * set wakeup broadcast receiver
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void setWakeUpBroadcastReceiver() {
        // Called on every full setup. With request code 0 and FLAG_UPDATE_CURRENT, each call
        // reuses the same PendingIntent, so the new alarm replaces the old one instead of adding
        // another.
        PushLog.getInstance().logError("PushService.setWakeUpBroadcastReceiver enter");

        // An explicit component intent, so only WakeUpReceiver gets the alarm. FLAG_IMMUTABLE
        // requires API 23, which matches the RequiresApi level.
        Intent intent = new Intent(getApplicationContext(), WakeUpReceiver.class);
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager aMgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        if (null == aMgr) {
            return;
        }

        // 5 × 60 × 1000 = 300,000 ms, or five minutes. This is both the first delay and the repeat
        // period.
        long interval = 5 * 60 * 1000;

        try {
            // RTC_WAKEUP can wake the device. On API 19 and later the system may batch repeating
            // alarms, so the five minutes is approximate.
            aMgr.setRepeating(AlarmManager.RTC_WAKEUP, interval + System.currentTimeMillis(), interval, pIntent);
        } catch (Throwable t) {
            // scheduling failures are ignored
        }
    }

    public void stopPushService() {
        // When libraryLoaded is true it writes begin and end log lines; otherwise it does nothing.
        if (libraryLoaded) {
            try {
                PushLog.getInstance().logError("PushService.stopPushService begin stop service");
                PushLog.getInstance().logError("PushService.stopPushService end stop service");
            } catch (Exception e) {
                PushLog.getInstance().logError("PushService.stopPushService NativeHelper lib error at destory");
            }
        }
    }

    public void unRegisterAllReceiver() {
        // Each field is set to null after its receiver is unregistered, so a repeated call does
        // nothing for that receiver.
        PushLog.getInstance().logError("PushService.unRegisterAllReceiver end unregister receiver");

        try {
            if (null != svcBroadcastReceiver) {
                unregisterReceiver(svcBroadcastReceiver);
                svcBroadcastReceiver = null;
            }
            if (null != screenChangedReceiver) {
                unregisterReceiver(screenChangedReceiver);
                screenChangedReceiver = null;
            }
        } catch (Exception e) {
            PushLog.getInstance().logError("PushService.onDestroy unregisterReceiver mSvcBroadcastReceiver error: " + StringUtil.getExceptionMessage(e));
        }
    }

}
