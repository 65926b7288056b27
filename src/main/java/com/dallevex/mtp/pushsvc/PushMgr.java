/*
 * Sets up push delivery for the app. It picks at most one vendor push SDK by device maker and
 * manifest credentials, or else waits for the Umeng token, and then starts or binds PushService
 * with the collected tokens. init loads credentials and installs the activity tracker and message
 * database, and initAllPush then runs a worker thread that schedules a time-of-day job, watches
 * connectivity and calls registerThirdPartyPush. That method arms a one-shot timer whose task
 * decides after the delay whether to call initYYPush, and initYYPush sets mInit so that later
 * checks stop. The volatile fields are shared by the main thread, these workers and timer threads,
 * and the service intents built from them.
 */
package com.dallevex.mtp.pushsvc;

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
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.Time;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.report.PushTokenState;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.thirdparty.PushOppoRegisterCallBack;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.NotificationUtils;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PushMgr {
	/**
	 * Holds the object getInstance creates on first use.
	 */
	public static PushMgr _instance;
	public static String TAG = "PushMgr";
	/**
	 * Application context set in init or startPushService. The service intents and timers read it,
	 * and registerThirdPartyPush returns false while it is still null.
	 */
	public volatile Context context = null;
	/**
	 * Both tokens are sent to PushService only when pushType is not "Yypush". A non-null
	 * thirdPartyToken is what lets checkThirdPartyPushLater go on to initYYPush.
	 */
	public volatile byte[] umengToken = null;
	public volatile byte[] thirdPartyToken = null;
	/**
	 * Filled by addAppReceiver, with duplicates kept. The list is passed as the AppReceiverList
	 * extra only when it is non-empty.
	 */
	public ArrayList<ComponentName> mReceiverList = new ArrayList<ComponentName>();//应用的广播接收组件列表
	/** 小米推送开关 */
	public volatile boolean m_third_switch = true;
	/** HUAWEI推送开关 */
	public volatile boolean hw_switch = true;
	/**
	 * Used as the JobInfo id and incremented on each scheduleJob call, so every call in one
	 * process schedules a job under a new id, starting from 0.
	 */
	public int m_jobId = 0; // job id
	public volatile PushDBHelper m_DBHelper = null;
	/**
	 * Cleared by setSchedulerTime when it is given an out-of-range time. scheduleJob then
	 * schedules nothing.
	 */
	public volatile boolean mIsUseJobSchedulerFlag = true;
	/**
	 * Count of activities that are started and not yet stopped, changed only by
	 * AppLifecycleTracker.
	 */
	public int mAppCount = 0;

	/**
	 * Target time of day in 24-hour form. calculateDelayMinutes overwrites both values with its
	 * jittered result each time it runs.
	 */
	public static int s_SchedulerHour = 20;
	public static int s_SchedulerMinute = 10;

	/**
	 * Zero until init fills it from getDefaultAppId, so a startPushService call before init sends
	 * no AppID extra.
	 */
	public int defaultAppId = 0;
	/**
	 * Set to an empty array by initYYPush and put into the service intents whenever it is
	 * non-null.
	 */
	public byte[] appTicket = null;
	/**
	 * init drops the first seven characters of whatever value sits here, whether it came from the
	 * setter or the manifest.
	 */
	public volatile String xiaomiAppId = null;
	public volatile String xiaomiAppKey = null;

	/**
	 * These are static and are read by the support checks. init fills each pair from the manifest
	 * only when either half is empty, while vivo is always read from the manifest.
	 */
	public static volatile String oppoAppKey = null;
	public static volatile String oppoAppSecret = null;
	public static volatile String meizuAppId = null;
	public static volatile String meizuAppKey = null;
	public static volatile String vivoAppId = null;
	public static volatile String vivoAppKey = null;
	public volatile String yyAppId = null;
	public volatile String huaweiAppId = null;

	/**
	 * Delay in milliseconds for the check timers. It is 5000 by default and 18000 once a vendor
	 * branch is chosen, and the timers never use less than 5000.
	 */
	public long thirdPartyTokenTimeout = 5000;
	/**
	 * Set by initYYPush's worker. Once it is true, init, initYYPush and both delayed checks return
	 * at their first test.
	 */
	public volatile boolean mInit = false;
	/**
	 * Set by the initAllPush worker just before it registers the network receiver. init tests it
	 * first, so an init call after that point returns at once.
	 */
	public volatile boolean mIsRegReConnMonitor = false;
	/**
	 * Tested and set under synchronized(this) in init, so only one caller gets past it. It is
	 * never reset, even if init throws later.
	 */
	private boolean mInitStarted = false;

	/**
	 * Stays "Yypush" until registerThirdPartyPush picks a vendor. It is sent as the PushType extra
	 * and, while unchanged, keeps both token extras out of the service intents.
	 */
	public volatile String pushType = "Yypush";

	/**
	 * One connection object is shared by every bindService call here. On disconnect it reconnects
	 * the same way initYYPush does: start plus bind before Android O, and a background bind from O
	 * on.
	 */
	public ServiceConnection mConnectionManager = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder pushService) {
			// A null binder is only logged, and no reconnect is tried for it.
			if (pushService == null) {
				PushLog.getInstance().logError("PushMgr ServiceConnection.onServiceConnected unable to conn to svc");
			} else {
				PushLog.getInstance().logError("PushMgr ServiceConnection.onServiceConnected");
			}
		}

		public void onServiceDisconnected(ComponentName className) {
			if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				doStartService(defaultAppId);
				doBindService();
			} else {
				doNewBindService();
			}

			PushLog.getInstance().logError("PushMgr ServiceConnection.onServiceDisconnected");
		}
	};

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static PushMgr getInstance() {
		if (_instance == null) {
			_instance = new PushMgr();
		}
		return _instance;
	}

	/**
	 * Reset to an empty array by initYYPush.
	 */
	public byte[] registrationToken;

	/**
	 * When set, it is passed to the service as the PushLogDir extra by every start and bind.
	 */
	public volatile String m_pushLogDir = null;

	/**
	 * 当前进程是否为 :channel 进程
	 */
	public static boolean isChannelProcess(Context context) {
		// Compares the current process name with "<package>:channel", so the main process and any
		// other named process give false.
		return (context.getPackageName()+":channel").equals(AppPackageUtil.getProcessName(context));
	}

	public static boolean isPushServiceProcess2(Context context) {
		BufferedReader cmdlineReader = null;
		try {
			// /proc/<pid>/cmdline ends its arguments with NUL bytes. trim removes them because
			// they fall below the space character, which leaves the bare process name.
			File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
			cmdlineReader = new BufferedReader(new FileReader(cmdlineFile));
			// An empty file makes readLine return null. The resulting NullPointerException is
			// caught below, and the method returns false.
			String cmdline = cmdlineReader.readLine().trim();
			cmdlineReader.close();
			return (context.getPackageName()+":pushservice").equals(cmdline);
		} catch (Exception e) {
			if (cmdlineReader != null) {
				try {
					cmdlineReader.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			e.printStackTrace();
		}
		// Any read failure is treated as not being the push service process.
		return false;
	}


	/**
	 * Only close can throw the declared IOException, because failures to open or load go to the
	 * catch block.
	 */
	public static boolean isMiUi() throws IOException {
		InputStream is = null;
		try {
			Properties prop = new Properties();
			is = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
			prop.load(is);
			// Any one of the three MIUI properties being present is enough.
			return prop.getProperty("ro.miui.ui.version.code", null) != null || prop.getProperty("ro.miui.ui.version.name", null) != null
					|| prop.getProperty("ro.miui.internal.storage", null) != null;
		} catch (Exception readException) {
            // When build.prop cannot be read, the exact maker name "Xiaomi" alone decides.
            if(android.os.Build.MANUFACTURER != null && android.os.Build.MANUFACTURER.equals("Xiaomi")) {
                PushLog.getInstance().logError(TAG + ".isMiUi xiaomiphone exception:" + readException);
                return true;
            }
			PushLog.getInstance().logError(TAG + ".isMiUi not xiaomiphone exception:" + readException);
			return false;
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}

	public final boolean isHuaweiOrHonor(){
		String brand = android.os.Build.MANUFACTURER;
		// This is an exact, case-sensitive match, so a maker reported as "Huawei" would not count.
		return brand != null && (brand.equals("HUAWEI") || android.os.Build.MANUFACTURER.equals("HONOR"));
	}

	public boolean isOppoSupported(Context context) {
		boolean isSupport = false;
		try {
			// All three conditions are needed: an OPPO, OnePlus or realme brand, either message
			// permission granted (0 is PackageManager.PERMISSION_GRANTED), and both credentials
			// set. Any exception, such as a null brand, gives false.
			if ((SystemInfoUtils.getBrand().equals("OPPO") || SystemInfoUtils.getBrand().equals("OnePlus") || SystemInfoUtils.getBrand().equals("realme"))
					&&((context.checkCallingOrSelfPermission("com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE") == 0)
						|| (context.checkCallingOrSelfPermission("com.heytap.mcs.permission.RECIEVE_MCS_MESSAGE") == 0))
					&& oppoAppKey != null && oppoAppSecret != null) {
				isSupport = true;
			}
		} catch (Exception e) {
			PushLog.getInstance().logError(TAG + ".isSupportOpush exception:" + e);
		}
		return isSupport;
	}

	public boolean isMeizuSupported(Context context) {
		// A Meizu device and both credentials are required.
		if (MzSystemUtils.isMeizu(context) && meizuAppId != null && meizuAppKey != null){
			return true;
		}
		return false;
	}

	public boolean isHmsSupported(Context context) {
		boolean supportFlag = false;
		// Only a result of 0 from the availability check counts as supported, and every other code
		// gives false.
		if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0) {
			supportFlag = true;
		}

		PushLog.getInstance().logError("isSuppportHms: " + supportFlag);
		return supportFlag;
	}

	public boolean isVivoSupported(Context context) {
		boolean isSupport = false;
		try{
			// The maker check ignores case. A null manufacturer throws here and is caught, which
			// gives false.
			if(android.os.Build.MANUFACTURER.equalsIgnoreCase("Vivo") && PushClient.getInstance(context).isSupport() && vivoAppId != null && vivoAppKey !=null){
				PushLog.getInstance().logError(TAG + ".isSupportVivoPush is support vivo push");
				isSupport = true;
			}else{
				PushLog.getInstance().logError(TAG + ".isSupportVivoPush is not support vivo push, appId:" + vivoAppId + ", appkey:" + vivoAppKey + ", isSupport:" + PushClient.getInstance(context).isSupport());
			}
		}catch (Exception e){
			PushLog.getInstance().logError(TAG + ".isSupportVivoPush exception:" + e);
		}
		return isSupport;
	}

	public void addAppReceiver(ComponentName cName) {
		PushLog.getInstance().logError("PushService.addAppReceiver enter");
		// Receivers added here reach the service only through intents built afterwards.
		if (mReceiverList != null && cName != null) {
			PushLog.getInstance().logError("PushService.addAppReceiver add " + cName.toString());
			mReceiverList.add(cName);
		}
	}

	public void setSchedulerTime(int schedulerHour, int schedulerMinute) {
		// An out-of-range time keeps the previous time and turns job scheduling off, and nothing
		// here turns it back on. For example, (24, 0) disables it and (7, 30) sets 07:30. Call
		// this before init, because scheduleJob runs in init's worker.
		if (schedulerHour > 23 || schedulerHour < 0 || schedulerMinute > 59 || schedulerMinute < 0) {
			mIsUseJobSchedulerFlag = false;
		} else {
			s_SchedulerHour = schedulerHour;
			s_SchedulerMinute = schedulerMinute;
		}
	}

	/**
	 * Loads vendor credentials, installs the lifecycle tracker and the message database, then
	 * hands off to initAllPush; coverData is not read. The vendor fields must be settled before
	 * initAllPush, because its worker reads them to choose a push path.
	 */
	public void init(final Context c, final String coverData) {
		if (mIsRegReConnMonitor) {
			PushLog.getInstance().logError("PushMgr.init already Init");
			return;
		}

		if (mInit) {
			PushLog.getInstance().logError("PushMgr.init mInit=" + mInit);
			return;
		}

		synchronized (this) {
			if (mInitStarted) {
				PushLog.getInstance().logError("PushMgr.init already Init");
				return;
			}
			mInitStarted = true;
		}

		// Records whether the user currently allows notifications before any registration starts.
		HuyaPushHelper.setPushEnabled(NotificationUtils.isNotificationAllowed(c));
		readPushSdkVersion(c);
		PushLog.getInstance().logError("PushMgr.init, begin register push.");

		// Values given through the setters win. If either half is empty, both are replaced from
		// the manifest.
		if (!TextUtils.isEmpty(xiaomiAppId) && !TextUtils.isEmpty(xiaomiAppKey)) {
			PushLog.getInstance().logError("xiaomi -- key:" + xiaomiAppKey + ", appid:" + xiaomiAppId);
		}else{
			xiaomiAppId = getMetaString( c, "HY_XIAOMI_PUSH_APPID", null);
			xiaomiAppKey = getMetaString(c, "HY_XIAOMI_PUSH_APPKEY", null);
		}

		// A value shorter than seven characters makes substring throw
		// StringIndexOutOfBoundsException out of init, with mInitStarted already set.
		if(xiaomiAppId != null)
			xiaomiAppId = xiaomiAppId.substring(7);

		if(xiaomiAppKey != null)
			xiaomiAppKey = xiaomiAppKey.substring(7);

		// As with Xiaomi, a half-set pair is replaced as a whole from the manifest, but without
		// stripping any characters.
		if (!TextUtils.isEmpty(oppoAppKey) && !TextUtils.isEmpty(oppoAppSecret)) {
			PushLog.getInstance().logError("oppo -- key:" + oppoAppKey);
		}else{
			oppoAppKey = getOppoAppKey(c);
			oppoAppSecret = getOppoAppSecret(c);
		}

		if (!TextUtils.isEmpty(meizuAppKey) && !TextUtils.isEmpty(meizuAppId)) {
			PushLog.getInstance().logError("meizu -- key:" + meizuAppKey + ", appid:" + meizuAppId);
		}else{
			meizuAppId = getMeizuAppId(c);
			meizuAppKey = getMeizuAppKey(c);
		}

		vivoAppId = getVivoAppId(c);
		vivoAppKey = getVivoAppKey(c);

		// The cast below requires getApplicationContext to return the Application object;
		// otherwise a ClassCastException ends init here.
		context = c.getApplicationContext();
		AppLifecycleTracker tracker = new AppLifecycleTracker();
		tracker.pushMgr = this;
		tracker.appContext = context;
		((Application) context).registerActivityLifecycleCallbacks(tracker);
		m_DBHelper = new PushDBHelper(c);
		// Cleared here, so initYYPush takes the start/bind branch unless something sets the flag
		// back to true.
		mUseBindFlag = false;

		// Must be set before initAllPush, because the service intents carry it as the AppID extra.
		defaultAppId = getDefaultAppId();

		initAllPush(c);
	}

	public final void initAllPush(final Context context) {
		PushLog.getInstance().logError("PushMgr.initAllPush, android version = " + Build.VERSION.SDK_INT);
		// Does nothing in the :pushservice process, so that process never registers vendor SDKs or
		// schedules the job itself.
		if (isPushServiceProcess2(context)) {
			return;
		}
		// Everything below runs on a new thread, so init returns before any registration finishes.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (isHuaweiOrHonor()) {
					prepareContext(context);
				}
				PushTokenState.getInstance().scheduleReportToken();
				scheduleJob(context);
				// Set before the receiver is registered, so from here on a repeated init returns
				// at its first check.
				mIsRegReConnMonitor = true;
				registerNetworkReceiver(context);
				PushLog.getInstance().logError("PushMgr.initAllPush manufacturer=" + Build.MANUFACTURER);
				// registerThirdPartyPush returns true whenever the manufacturer is known and
				// leaves initYYPush to its timers. The direct call below runs only when context or
				// the manufacturer is null.
				if (registerThirdPartyPush()) {
					return;
				}
				initYYPush();
			}
		}).start();
	}

	/**
	 * 在子线程中初始化YY推送，并启动或绑定push service
	 */
	public synchronized void initYYPush() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Later calls, for example from a timer that fires after another path finished,
				// stop here once mInit is set.
				if(mInit){
					PushLog.getInstance().logError("PushMgr.initYYPush already init");
					return;
				}

				PushLog.getInstance().logError("PushMgr.initYYPush");
				appTicket = "".getBytes();
				registrationToken = "".getBytes();

				// Set before the service calls, so a failed start or bind is not retried through
				// this method.
				mInit = true;
				// shouldInit is true only in the main process. Because init clears mUseBindFlag,
				// this branch is taken only if the flag is set true again.
				if (shouldInit(context) && mUseBindFlag) {
					PushLog.getInstance().logError("PushMgr.init bind service");
					doBindService();
				} else {
					PushLog.getInstance().logError("PushMgr.init start and bindservice");
					// Before Android O the service is started and then bound. From O on it is only
					// bound, with the intent marked BackGroundStartService.
					if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
						doStartService(defaultAppId);
						doBindService();
					} else {
						doNewBindService();
					}
				}
			}
		}).start();
	}

	public synchronized boolean hasThirdPartyToken() {
		return thirdPartyToken != null ? true : false;
	}

	public final void registerNetworkReceiver(final Context context) {
		PushLog.getInstance().logError(TAG + ".registerNetWorkChangeReceiver");
		// Each call registers a new NetworkChangeReceiver for connectivity broadcasts on the given
		// context.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		NetworkChangeReceiver receiver = new NetworkChangeReceiver();
		context.registerReceiver(receiver, filter);
	}

	/**
	 * 按机型注册第三方推送服务
	 * @return MANUFACTURER 为空时返回 false
	 */
	public final boolean registerThirdPartyPush() {
		// It also returns false when context is still null. Branches are tried in order and only
		// the first match registers: Xiaomi, Huawei/Honor, the OPPO family, Meizu, vivo, and
		// otherwise the Umeng wait.
		if(context == null){
			PushLog.getInstance().logError("PushMgr.registerThirdPartyPush context is null");
			return false;
		}

		if (Build.MANUFACTURER != null) {
			Set<String> SupportThirdPush = new HashSet<String>();
			boolean isMiUi = false;
			try {
				isMiUi = isMiUi();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Xiaomi needs the exact maker name, both ids, a MIUI system and m_third_switch.
			if (android.os.Build.MANUFACTURER.equals("Xiaomi")
                    && xiaomiAppId != null && xiaomiAppKey != null && isMiUi && m_third_switch) {
				PushLog.getInstance().logError("PushMgr.registerThirdPartyPush, register xiaomi push, manufacturer="
                        + Build.MANUFACTURER);
				pushType = "Xiaomi";
				CommonHelper.setTag("Xiaomi");
				MiPushClient.registerPush(context, xiaomiAppId, xiaomiAppKey);
				// The timeout is raised before checkThirdPartyPushLater reads it, so this check
				// fires after 18 s rather than 5 s, and every vendor branch follows the same
				// order.
				thirdPartyTokenTimeout = 18000;
				checkThirdPartyPushLater();
				SupportThirdPush.add("Xiaomi");
				SupportThirdPush.add("Umeng");
			} else if (isHuaweiOrHonor() && hw_switch && isHmsSupported(context)) {
				PushLog.getInstance().logError("PushMgr.registerThirdPartyPush register huawei push, manufacturer="
                        + Build.MANUFACTURER);
				pushType = "HUAWEI";
				CommonHelper.setTag("HUAWEI");
				// Fetches the token synchronously on this worker thread. On success the token is
				// stored in thirdPartyToken before the timer fires.
				fetchHuaweiToken();
				thirdPartyTokenTimeout = 18000;
				checkThirdPartyPushLater();
				SupportThirdPush.add("HUAWEI");
				SupportThirdPush.add("Umeng");
			} else if (isOppoSupported(context) && !getDbValue("oppo", m_DBHelper).equals("off")) {
				PushLog.getInstance().logError("PushMgr.registerThirdPartyPush register oppo push, manufacturer="
                        + Build.MANUFACTURER);
				registerOppoPush(context);
				pushType = "OPPO";
				CommonHelper.setTag("OPPO");
				thirdPartyTokenTimeout = 18000;
				checkThirdPartyPushLater();
				// Unlike the other vendor branches, OPPO adds no Umeng entry to the set of types
				// to check.
				SupportThirdPush.add("OPPO");
			} else if (isMeizuSupported(context)) {
				PushLog.getInstance().logError("PushMgr.registerThirdPartyPush register meizu push, manufacture="
                        + Build.MANUFACTURER);
				PushManager.enableCacheRequest(context, false);
				PushManager.register(context, meizuAppId, meizuAppKey);
				pushType = "Meizu";
				CommonHelper.setTag("Meizu");
				thirdPartyTokenTimeout = 18000;
				checkThirdPartyPushLater();
				SupportThirdPush.add("Meizu");
				SupportThirdPush.add("Umeng");
			} else if (isVivoSupported(context)) {
				try {
					PushLog.getInstance().logError("PushMgr.registerThirdPartyPush register vivo push, manufacture=" + Build.MANUFACTURER);
					PushClient.getInstance(context).initialize();
					PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
						@Override
						public void onStateChanged(int state) {
							PushLog.getInstance().logError(TAG + ".registerThirdPartyPush register vivo push, onStateChanged:" + state);
							// Codes above 10000 are reported as vivo init failures, and lower
							// states are only logged.
							if(state > 10000){
								MTPApi.ERROR_REPORTER.report("vivo push init error, errcode=" + state);
								HuyaPushHelper.reportPushPrivilege2(12, false, "errcode=" + state);
                            }
						}
					});
					pushType = "Vivo";
					CommonHelper.setTag(pushType);
					thirdPartyTokenTimeout = 18000;
					checkThirdPartyPushLater();
					SupportThirdPush.add("Vivo");
					SupportThirdPush.add("Umeng");

					// A registration id the SDK already holds is dispatched and stored at once, so
					// the timer armed above finds a token and goes on to initYYPush.
					String registerId = PushClient.getInstance(context).getRegId();
					if(!TextUtils.isEmpty(registerId)){
						TokenRegisterState.getInstance().addRegisterTokenState("Vivo", true, null, null, "700");
						NotificationDispatcher.getInstance().dispatchToken(context, "Vivo", registerId);
						thirdPartyToken = registerId.getBytes();
						HuyaPushHelper.reportPushPrivilege2(12, true, "");
					}
				}catch (Exception e){
					PushLog.getInstance().logError(TAG + ".registerThirdPartyPush register vivo push exception:" + e);
					HuyaPushHelper.reportPushPrivilege2(12, false, e.getMessage());
				}

			} else {
				// No vendor matched, so pushType stays "Yypush". checkUmengPushLater then calls
				// initYYPush after at least 5 s, whether or not an Umeng token has arrived.
				String msg = "PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER;
				msg +=", before checkUmengPushInitFinishedLater, mThirdTokenForNonSys = " +
						new String(umengToken == null?"null".getBytes():umengToken);
				PushLog.getInstance().logError(msg);
				checkUmengPushLater();
				SupportThirdPush.add("Umeng");
			}
			// Tells TokenRegisterState which token types to expect, for example {"Xiaomi",
			// "Umeng"} on a MIUI device.
			TokenRegisterState.getInstance().addNeedCheckTypes(SupportThirdPush);
			return true;
		} else {
			PushLog.getInstance().logError("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER);
			return false;
		}
	}

	public final void fetchHuaweiToken() {
		try {
			// The app id comes from the AGConnect services config, and "HCM" is passed to getToken
			// as the scope.
			String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
			String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");

			PushLog.getInstance().logError("PushMgr get token: " + token);
			// An empty token counts as a failure and nothing is stored, so the delayed check later
			// broadcasts a token request instead of starting the service.
			if (!TextUtils.isEmpty(token)) {
				thirdPartyToken  = token.getBytes();
				PushLog.getInstance().logError("PushMgr dispatcherToken");
				NotificationDispatcher.getInstance().dispatchToken(MTPApi.CONTEXT.getApplicationContext(), "HUAWEI", token);
				HuyaPushHelper.reportPushPrivilege2(2, true, "");
			} else {
				PushLog.getInstance().logError("getHuaweiToken empty");
				HuyaPushHelper.reportPushPrivilege2(2, false, "getHuaweiToken empty");
			}
		} catch (ApiException e) {
			PushLog.getInstance().logError("PushMgr get token failed, " + e);
			HuyaPushHelper.reportPushPrivilege2(2, false, e.getMessage());
		}
	}

	public final void registerOppoPush(Context context) {
		try {
			// Any SDK exception is only logged. The registration result arrives through
			// PushOppoRegisterCallBack, not here.
			HeytapPushManager.init(context, true);
			HeytapPushManager.register(context, oppoAppKey, oppoAppSecret,
					new PushOppoRegisterCallBack());
		} catch (Exception e) {
			PushLog.getInstance().logError("PushMgr.registerOPushSdk, exception:" + e.toString());
		}
	}

	/**
	 * Starts the push service from the given context (KeepAliveActivity's keep-alive start),
	 * taking its application context when init has not run; coverData is unused, as in init.
	 */
	public final int startPushService(Context c, String coverData) {
		if (context == null) {
			context = c.getApplicationContext();
		}
		return doStartService(defaultAppId);
	}

	public final void prepareContext(Context context) {
		// 不做任何处理
	}

	/**
	 * 延时检查友盟token，之后初始化YY推送
	 */
	public final void checkUmengPushLater() {
		// Arms no timer once initYYPush has run.
		if(mInit){
			PushLog.getInstance().logError("PushMgr.checkUmengPushInitFinishedLater already init");
			return;
		}

		// Each call creates its own Timer thread. The cancel call inside run lets that thread end
		// after this single task.
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				Thread.currentThread().setName("YY_Push_ChkuPush");

				// Checked again when the timer fires, because another path may have set mInit
				// during the delay.
				if(mInit){
					PushLog.getInstance().logError("PushMgr.checkUmengPushInitFinishedLater in run already init");
					return;
				}

				try {
					// With no network the check re-arms itself with the same delay and repeats
					// until the network is up. A null umengToken is only logged and is no reason
					// to wait.
					if (NetUtil.isNetworkAvailable(context)) {
						PushLog.getInstance().logError("PushMgr.checkUmengPushInitFinishedLater in run, mThirdTokenForNonSys = " +
								new String(umengToken == null?"null".getBytes():umengToken));
						if (umengToken == null) {
							PushLog.getInstance().logError("PushMgr.checkUmengPushInitFinishedLater in run, get umeng token timeout, begin to registerUmengSdk again!");
						}
						initYYPush();
					} else {
						PushLog.getInstance().logError("PushMgr.checkUmengPushInitFinishedLater in run, net is disable, check later");
						checkUmengPushLater();
					}
				} catch (Exception e) {
					PushLog.getInstance().logError("PushMgr.checkUmengPushInitFinishedLater in run, error: " + StringUtil.getExceptionMessage(e));
				}
			}
		};

		long timeout = thirdPartyTokenTimeout;
		// Sets a floor of 5000 ms: the default 5000 stays 5000, 18000 stays 18000, and any lower
		// value becomes 5000.
		if (timeout <= 5000) {
			timeout = 5000;
		}
		PushLog.getInstance().logError("PushMgr.checkUmengPushInitFinishedLater register timeout=" + timeout);
		timer.schedule(task, timeout);
	}


	/**
	 * 检查是否初始化完成，如果超过timeout时间没有拿到token，需要跳转
	 */
	public final void checkThirdPartyPushLater() {
		if(mInit){
			PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater already init");
			return;
		}

		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Uses the same one-shot timer pattern as the Umeng check.
				timer.cancel();
				Thread.currentThread().setName("YY_Push_ChkPush");

				if(mInit){
					if(umengToken == null){
						PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout!");
					}
					PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater in run already init");
					return;
				}

				try{
					// With a network but no vendor token, it only broadcasts the token-receiver
					// action; it neither starts the service nor re-arms itself. With a token it
					// calls initYYPush.
					if (NetUtil.isNetworkAvailable(context)){
						PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
						if(thirdPartyToken == null){//如果第三方token没有拿到，就尝试办法拿Token
							PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
							Intent tokenIntent = new Intent(CommonHelper.getTokenReceiverAction());
							// setPackage limits delivery of the broadcast to receivers in this
							// app.
							tokenIntent.setPackage(context.getPackageName());
							context.sendBroadcast(tokenIntent);
						}else{
							PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty and umeng token success, begin initYYPush!");
							initYYPush();
						}
					}else{
						PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater in run, net is disable, check later");
						checkThirdPartyPushLater();
					}

				}catch (Exception e){
					PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater in run, error: " + StringUtil.getExceptionMessage(e));
				}
			}
		};

		long timeout = thirdPartyTokenTimeout;
		if(timeout <= 5000){
			timeout = 5000;
		}
		PushLog.getInstance().logError("PushMgr.checkThirdPartyPushInitFinishedLater register timeout=" + timeout);
		timer.schedule(task, timeout);
	}

	public String getDbValue(String key, PushDBHelper dbHelper) {

		// Returns "" when the helper is null or the key is absent, never null.
		if (dbHelper != null && dbHelper.hasStrKey(key) ) {
			return dbHelper.getStrVal(key);
		}
		return "";
	}

	public PushDBHelper getDbHelper() {
		return m_DBHelper;
	}

	/**
	 * Binds with the manifest's PushServiceAction, or the default action when that entry is
	 * missing, and BIND_AUTO_CREATE creates the service if it is not running. Always returns 0,
	 * and errors are only logged.
	 */
	public final int doBindService() {
		try {
			PushLog.getInstance().logError("PushMgr.doBindService");
			String action = getPushServiceAction();
			if (action == null) {
				action = "com.dallevex.mtp.pushsvc.IPushSvc";
			}

			// The intent names PushService explicitly, so the action only labels the binding and
			// does not pick the target.
			Intent svcIntent = new Intent(context, PushService.class);
			svcIntent.setAction(action);
			if (m_pushLogDir != null) {
				svcIntent.putExtra("PushLogDir", m_pushLogDir);
			}
			context.bindService(svcIntent, mConnectionManager, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			PushLog.getInstance().logError("PushMgr.doBindService error: " + StringUtil.getExceptionMessage(e));
		}
		return 0;
	}

	/**
	 * 启动push service
	 * @param appId	不为0时随intent传给service
	 * @return 总是返回0
	 */
	public final int doStartService(int appId) {
		try {
			PushLog.getInstance().logError("PushMgr.doStartService");
			// The intent is built from the current shared state, so tokens, ticket and receivers
			// must be set before the call to be sent.
			Intent svcIntent = new Intent(context, PushService.class);
			if (appId != 0) {
				svcIntent.putExtra("AppID", appId);
			}

			if (appTicket != null) {
				svcIntent.putExtra("AppTicket", appTicket);
			}

			if (m_pushLogDir != null) {
				svcIntent.putExtra("PushLogDir", m_pushLogDir);
			}

			if (mReceiverList != null && mReceiverList.size() > 0) {
				svcIntent.putExtra("AppReceiverList", mReceiverList);
			}

			svcIntent.putExtra("TestFlag", CommonHelper.isDebugEnabled());

			// Tokens are sent only after a vendor branch has replaced "Yypush", so in the Umeng
			// fallback neither token is sent.
			if (thirdPartyToken != null && !pushType.equals("Yypush")) {
				svcIntent.putExtra("ThirdPartyToken", thirdPartyToken);
			}

			if (umengToken != null && !pushType.equals("Yypush")) {
				svcIntent.putExtra("UmengToken", umengToken);
			}

			svcIntent.putExtra("PushType", pushType);
			svcIntent.putExtra("BackGroundStartService", false);
			// startService returns null when the service cannot be found; otherwise a
			// running-state check follows 5 s later.
			ComponentName componentName = context.startService(svcIntent);
			if (componentName == null) {
				PushLog.getInstance().logError(TAG + ".doStartService return null");
			} else {
				PushLog.getInstance().logError(TAG + ".doStartService return not null, start timer to check service running");
				final Context appContext = context;
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						try {
							Thread.currentThread().setName("YY_Push_StartSvc");
							if (appContext == null) {
								PushLog.getInstance().logError("PushMgr.doStartService start service, context is null");
								return;
							}
							String packageName = appContext.getPackageName();
							if(null != appContext && null != packageName) {
								int isRunning = AppPackageUtil.getServiceRunningState(appContext, packageName, PushService.class.getName());
								// A running state of 0 is logged as a failed start. This check
								// only logs and never retries.
								if (0 == isRunning) {
									PushLog.getInstance().logError("PushMgr.doStartService start service failed");
								} else {
									PushLog.getInstance().logError("PushMgr.doStartService start service success");
								}
							} else {
								PushLog.getInstance().logError("PushMgr.doStartService start service success");
							}
						} catch (Exception e) {
							PushLog.getInstance().logError("PushMgr.doStartService start service failed: " + StringUtil.getExceptionMessage(e));
						}
					}
				};

				Timer timer = new Timer();
				timer.schedule(task, 5000);
			}
		} catch (Exception e) {
			PushLog.getInstance().logError("PushMgr.doStartService start service error: " + StringUtil.getExceptionMessage(e));
		}
		return 0;
	}

	/**
	 * 以后台启动方式绑定push service
	 */
	public final void doNewBindService() {
		// Carries the same extras as doStartService, with defaultAppId as the AppID, but binds
		// instead of starting and sets BackGroundStartService to true.
		try {
			PushLog.getInstance().logError("PushMgr.doNewBindService");
			String action = getPushServiceAction();
			if (action == null) {
				action = "com.dallevex.mtp.pushsvc.IPushSvc";
			}

			Intent svcIntent = new Intent(context, PushService.class);
			svcIntent.setAction(action);
			if (defaultAppId != 0) {
				svcIntent.putExtra("AppID", defaultAppId);
			}

			if (appTicket != null) {
				svcIntent.putExtra("AppTicket", appTicket);
			}

			if (m_pushLogDir != null) {
				svcIntent.putExtra("PushLogDir", m_pushLogDir);
			}

			if (mReceiverList != null && mReceiverList.size() > 0) {
				svcIntent.putExtra("AppReceiverList", mReceiverList);
			}

			svcIntent.putExtra("TestFlag", CommonHelper.isDebugEnabled());

			if (thirdPartyToken != null && !pushType.equals("Yypush")) {
				svcIntent.putExtra("ThirdPartyToken", thirdPartyToken);
			}

			if (umengToken != null && !pushType.equals("Yypush")) {
				svcIntent.putExtra("UmengToken", umengToken);
			}

			svcIntent.putExtra("PushType", pushType);
			if (m_pushLogDir != null) {
				svcIntent.putExtra("PushLogDir", m_pushLogDir);
			}
			svcIntent.putExtra("BackGroundStartService", true);
			context.bindService(svcIntent, mConnectionManager, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			PushLog.getInstance().logError("PushMgr.doNewBindService error: " + StringUtil.getExceptionMessage(e));
		}
	}

	public final void scheduleJob(Context context) {
		try {
			PushLog.getInstance().logError(TAG + ".schedulerJob mIsUseJobSchedulerFlag = " + mIsUseJobSchedulerFlag +
					", schedulerHour = " + s_SchedulerHour + ", schedulerMinute = " + s_SchedulerMinute);
			// Requires the flag to be on and API 21 or later, because JobScheduler exists only
			// from Lollipop.
			if (mIsUseJobSchedulerFlag && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// 设置Job
				ComponentName serviceComponent = new ComponentName(context, JobSchedulerService.class);
				JobInfo.Builder builder = new JobInfo.Builder(m_jobId++, serviceComponent);
				// calculateDelayMinutes returns minutes: times 60 gives seconds, and times 1000
				// below gives milliseconds. For example, 104 minutes gives a minimum latency of
				// 6240000 ms and a deadline 150 s later, at 6390000 ms.
				long timeout = calculateDelayMinutes() * 60;
				builder.setMinimumLatency(timeout * 1000); //任务被调度的等待最小时间（毫秒）
				builder.setOverrideDeadline((timeout + 150) * 1000); //最大等待时间
				builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY); //网络类型
				builder.setRequiresDeviceIdle(false);//设备空闲时
				builder.setRequiresCharging(false); // 是否在充电状态
				JobScheduler tm = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
				tm.schedule(builder.build());
			}
		} catch (Exception e) {
			PushLog.getInstance().logError("PushMgr.schedulerJob exception:" + e);
		}
	}


	/**
	 * 为 true 时在主进程中直接绑定service
	 */
	public volatile boolean mUseBindFlag = true;


	/** 小米推送中的app id 和 app key，请务必进行初始化！*/
	public void setXiaomiAppId(String xiaomiAppId) {
		// Counts only if called before init, which then strips the first seven characters of the
		// value.
		this.xiaomiAppId = xiaomiAppId;
	}

	public void setXiaomiAppKey(String xiaomiAppKey) {
		this.xiaomiAppKey = xiaomiAppKey;
	}

	/** oppo推送中的app key 和 app secret，请务必进行初始化if您希望启用oppo的推送！*/
	public void setOppoAppKey(String key) {
		// Counts only if set before init, which keeps the key and secret as given when both are
		// non-empty.
		oppoAppKey = key;
	}
	public void setOppoAppSecret(String id) {
		oppoAppSecret = id;
	}


	/** meizu推送中的app id 和 app key，请务必进行初始化if您希望启用meizu的推送！*/
	/**
	 * Kept only until init, which always reads the vivo credentials from the manifest.
	 */
	public void setVivoAppKey(String key) {
		vivoAppKey = key;
	}

	public void setYYAppId(String appId) {
		yyAppId = appId;
	}

	public void setHuaweiAppId(String appId) {
		huaweiAppId = appId;
	}

	public void setMeizuAppId(String appId) {
		// Read by isMeizuSupported. If either half is empty when init runs, init replaces both
		// from the manifest.
		meizuAppId = appId;
	}

	public void setMeizuAppKey(String key) {
		meizuAppKey = key;
	}

	public final void readPushSdkVersion(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A null metaData makes containsKey throw, and the catch turns that into a log entry.
			// A found version is handed to CommonHelper.setToken.
			if(applicationInfo.metaData.containsKey("pushsdkversion")){
				String value = applicationInfo.metaData.getString("pushsdkversion");
				CommonHelper.setToken(value);
			}else{
				PushLog.getInstance().logError("AppPackageUtil.getPushSdkVersion metaData has no pushsdkversion");
			}
		} catch (Exception e) {
			PushLog.getInstance().logError("AppPackageUtil.getPushSdkVersion error: " + StringUtil.getExceptionMessage(e));
		}
	}

	public void setThirdPartyToken(byte[] thirdPartyToken){
		this.thirdPartyToken = thirdPartyToken;
	}

	public void onMsgReceived(long msgId) {
		// 在状态存储中记录该消息的状态
		if(m_DBHelper != null)
		{
			try {
				PushLog.getInstance().logError("PushMgr.onMsgReceived, msgid=" + msgId);
				m_DBHelper.addMsgState(msgId, 2L);
			}catch (Exception e){
				PushLog.getInstance().logError("PushMgr.onMsgReceived: " + StringUtil.getExceptionMessage(e));
			}
		}
		else
		{
			PushLog.getInstance().logError("PushMgr.onMsgReceived mDBHelper == null");
		}


	}

	/**
	 * 做消息状态存储相关的操作
	 *
	 * @param PushMsgBody 推送来的消息体
	 */
	public void recordMsg(byte[] PushMsgBody, long msgId, boolean bSavePayload) {

		if (m_DBHelper != null) {
			try {
				// Wraps the body and id in a PushMessage and hands bSavePayload to the helper
				// unchanged.
				PushMessage msg = new PushMessage();
				msg.msgId = msgId;
				msg.payload = PushMsgBody;

				m_DBHelper.recordMsg(msg, bSavePayload);
			}catch (Exception e){
				PushLog.getInstance().logError("PushMgr.recordMsg " + StringUtil.getExceptionMessage(e));
			}

		} else {
			PushLog.getInstance().logError("PushMgr.recordMsg recordMsg == null");
		}
	}


	/**
	 * 检查消息id是否有效
	 * @param msgId
	 */
	public synchronized boolean isValidMsgId(long msgId) {
		// Only a false answer from acceptNewMsg rejects an id; a missing helper or an exception
		// accepts it. The method is synchronized, so concurrent checks are answered one after
		// another.
		if (m_DBHelper != null) {
			try {
				if(!m_DBHelper.acceptNewMsg(msgId))
				{
					PushLog.getInstance().logError("PushMgr.checkValidMsgId " + msgId + " is not valid");
					return false;
				}
				PushLog.getInstance().logError("PushMgr.checkValidMsgId " + msgId + " is valid");
				return true;
			}catch (Exception e){
				PushLog.getInstance().logError("PushMgr.checkValidMsgId " + StringUtil.getExceptionMessage(e));
			}
		}
		else
		{
			PushLog.getInstance().logError("PushMgr.checkValidMsgId mDBHelper == null");
		}

		return true;//mDBHelper == null 返回true ，容错处理
	}



	public final int getDefaultAppId() {
		return 18;
	}

	public final boolean shouldInit(Context context) {
		try {
			// True only when a running process has this pid and the bare package name as its
			// process name, which makes this the main process. An error or an empty list gives
			// false.
			ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
			List<ActivityManager.RunningAppProcessInfo> processInfos = SystemInfoUtils.getRunningAppProcesses(am);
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
		}catch (Exception e){
			PushLog.getInstance().logError("PushMgr.shouldInit error: " + StringUtil.getExceptionMessage(e));
			return false;
		}

		return false;
	}

	public final String getMetaString(Context context, String metaKey, String defaultValue) {
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key or null metaData returns defaultValue. A present entry that is not a
			// string yields null from getString.
			if(applicationInfo.metaData.containsKey(metaKey)){
				String value = applicationInfo.metaData.getString(metaKey);
				PushLog.getInstance().logError("AppPackageUtil.getMetaString -- key:" + metaKey);
				return value;
			}else{
				PushLog.getInstance().logError("AppPackageUtil.getMetaString has no key:" + metaKey);
			}
		} catch (Exception e) {
			PushLog.getInstance().logError("AppPackageUtil.getMetaString error: " + StringUtil.getExceptionMessage(e));
		}
		return defaultValue;
	}

	public final String getOppoAppSecret(Context context){
		return getMetaString(context, "OPUSH_APPSECRET", null);
	}

	public final String getOppoAppKey(Context context){
		return getMetaString(context, "OPUSH_APPKEY", null);
	}

	public final String getMeizuAppKey(Context context){
		return getMetaString(context, "MEIZU_APPKEY", null);
	}

	public final String getMeizuAppId(Context context){
		return getMetaIntAsString(context, "MEIZU_APPID", null);
	}

	public final String getVivoAppKey(Context context){
		return getMetaString(context, "com.vivo.push.api_key", null);
	}

	public final String getVivoAppId(Context context){
		return getMetaIntAsString(context, "com.vivo.push.app_id", null);
	}

	/**
	 * Reads an integer entry and turns it into text, so 12345 becomes "12345". An entry stored as
	 * a string makes getInt return 0, which gives "0" rather than the default.
	 */
	public final String getMetaIntAsString(Context context, String metaKey, String defaultValue) {
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if(applicationInfo.metaData.containsKey(metaKey)){
				int intValue = applicationInfo.metaData.getInt(metaKey);
				String value = String.valueOf(intValue);
				PushLog.getInstance().logError("AppPackageUtil.getMetaString -- key:" + metaKey + ", value:" + value);
				return value;
			}else{
				PushLog.getInstance().logError("AppPackageUtil.getMetaString has no key:" + metaKey);
			}
		} catch (Exception e) {
			PushLog.getInstance().logError("AppPackageUtil.getMetaString error: " + StringUtil.getExceptionMessage(e));
		}
		return defaultValue;
	}

	public final String getPushServiceAction() {
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Yields null when the entry is absent, and a null metaData throws and also yields
			// null. The callers then use the default action.
			String action = applicationInfo.metaData.getString("PushServiceAction");
			return action;
		} catch (Exception e) {
			PushLog.getInstance().logError("PushMgr.getPushAction error: " + StringUtil.getExceptionMessage(e));
		}
		return null;
	}

	/**
	 * 计算定时任务执行时间，使用jobschedule定时做action
	 * @return 距离下次执行的分钟数
	 */
	public final long calculateDelayMinutes() {
		Time currentTime = new Time();
		currentTime.setToNow();
		int currentHour = currentTime.hour;
		int currentMinute = currentTime.minute;
		int jitterHour = 0;
		int jitterMinute = 0;

		// 在设定的分钟之后随机推迟至多30分钟
		Random random = new Random();
		// With the minute at 10 the range is 40, so randomValue is 0..39, and jitterNetworkRange
		// is 40 - 10 + 1 = 31, so randomValue % 31 adds 0..30 minutes. For example, randomValue 35
		// adds 4, turning 20:10 into 20:14. At 23:50 plus 15 the sum 65 carries one hour, and 24
		// wraps to 00:05.
		int randomNetworkRange = s_SchedulerMinute + 30;
		int randomValue = Math.abs(random.nextInt(randomNetworkRange));
		jitterHour = s_SchedulerHour;
		jitterMinute = s_SchedulerMinute;
		int jitterNetworkRange = randomNetworkRange - jitterMinute + 1;
		jitterHour = jitterHour + (randomValue % jitterNetworkRange + jitterMinute)
				/ 60;
		jitterMinute = (randomValue % jitterNetworkRange + jitterMinute) % 60;

		jitterHour %= 24;

		// The result replaces the stored time, so the next call jitters from 20:14 rather than
		// from the time first set.
		s_SchedulerHour = jitterHour;
		s_SchedulerMinute = jitterMinute;

		PushLog.getInstance().logError("currentHour = " + currentHour + ", currentMinute = "
				+ currentMinute + ", schedulerHour = "
				+ s_SchedulerHour + ", schedulerMinute = "
				+ s_SchedulerMinute);

		// Returns minutes until the next occurrence. At 18:30 with a target of 20:14 it is 2*60 -
		// 30 + 14 = 104. At 20:20 the time has passed, so it is (24-20)*60 - 20 + 20*60 + 14 =
		// 1434, which lands tomorrow.
		if (currentHour >= 0 && currentHour < s_SchedulerHour) {
			return (s_SchedulerHour - currentHour) * 60 - currentMinute
					+ s_SchedulerMinute;
		} else if (currentHour == s_SchedulerHour) {
			// An equal minute counts as passed, so at exactly 20:14 the result is a full day of
			// 1440 minutes.
			if (currentMinute < s_SchedulerMinute) {
				return s_SchedulerMinute - currentMinute;
			} else {
				return (24 - currentHour) * 60 - currentMinute + s_SchedulerHour * 60
						+ s_SchedulerMinute;
			}
		} else {
			return (24 - currentHour) * 60 - currentMinute + s_SchedulerHour * 60
					+ s_SchedulerMinute;
		}
	}

}
