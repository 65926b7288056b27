/*
 * Delivers push service events to the hosting app: system notifications, the token, custom
 * messages and the results of register, unregister, tag and device-info requests. Result
 * broadcasts use an action derived from the given app id and, when the application context gives a
 * package name, are limited to this app's package. Custom messages first re-enable any registered
 * receiver component the package manager reports as disabled, then are rebroadcast under the
 * action derived from the app's own key. Notifications share the one pending broadcast intent made
 * in the constructor and take increasing IDs, so each is posted beside earlier ones.
 */
package com.yy.pushsvc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.impl.SerializableHashMap;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

// 将注册push服务 注销push服务 反馈结果发给应用
public class Push2AppMsgSender {
	// 表示push服务所在进程
	private PushService mPushSvc = null;
	/**
	 * Obtained once from the service in the constructor and used both to register the channel and
	 * to post notifications.
	 */
	private NotificationManager mMsgNotifyMgr = null;
	/**
	 * ID for the next notification; it starts at 1 and grows by one after each post, so a new
	 * notification does not replace an earlier one from this instance.
	 */
	private int messageNotificationID = 1;
	/**
	 * Shared by every notification this instance posts, so tapping any of them sends the same
	 * broadcast.
	 */
	private PendingIntent messagePendingIntent = null;
	private boolean mSendMsgSavely = false;
	/**
	 * Receiver components to re-enable before custom messages go out; the TreeSet orders by
	 * ComponentName, so adding the same component twice keeps one entry.
	 */
	private Set<ComponentName> mAppReceiverList = new TreeSet<ComponentName> ();

	public Push2AppMsgSender(PushService pushSvcIns) {
		mPushSvc = pushSvcIns;
		mMsgNotifyMgr = (NotificationManager) mPushSvc.getSystemService(Context.NOTIFICATION_SERVICE);

		// 点击通知后, 拉起消息的广播action
		Intent intent2 = new Intent(CommonHelper.getBroadcastFilterStr());
		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for the same
		// action and replaces it, so only this one stays valid.
		messagePendingIntent = PendingIntent.getBroadcast(mPushSvc, 0,
				intent2, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	public void addAppReceivers(ArrayList<ComponentName> list) {
		// Null or empty lists are ignored; entries are merged into the set, so repeated calls
		// accumulate components rather than replacing them.
		if (null != list && list.size() > 0) {
			mAppReceiverList.addAll(list);
		}
	}

	public void setMsgSavely() {
		mSendMsgSavely = true;
	}

	/**
	 * Bytes are decoded as UTF-8; malformed sequences are replaced rather than raising an error. A
	 * null title or content becomes an empty string.
	 */
	public void sendNotification(Context context, byte[] title, byte[] content) {
		try {
			String msgTitle = "";
			String msgContent = "";
			if (null != title) {
				msgTitle = new String(title, "UTF-8");
			}
			if (null != content) {
				msgContent = new String(content, "UTF-8");
			}
			
			Notification notification = null;
			Notification.Builder builder;

            /* android 8.0必须设置channelId，否则通知是无效果的*/
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// On Android 8.0 and later the builder is bound to this channel ID, and the
				// channel is registered with high importance before use.
				String channelId = "default";
				String channelName = "自建通道";
                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                builder = new Notification.Builder(context, channelId);
                //注册通道，注册后除非卸载再安装否则不改变
                if (mMsgNotifyMgr != null) {
                    mMsgNotifyMgr.createNotificationChannel(mChannel);
                }
            } else {
				builder = new Notification.Builder(context);
            }
            builder.setContentTitle(msgTitle);
            builder.setContentText(msgContent);
            builder.setSmallIcon(R.drawable.ic_launcher);
            //设置PendingIntent
            builder.setContentIntent(messagePendingIntent);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);//打开程序后图标消失

            notification = builder.getNotification();

			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// Assigning rather than OR-ing leaves sound as the only default, so no default
			// vibration or lights are added.
			notification.defaults = Notification.DEFAULT_SOUND;

			PushLog.inst().log("Push2AppMsgSender start notify notification");
			mMsgNotifyMgr.notify(messageNotificationID, notification);
			// Reached only after a post; an encoding exception above skips both the post and the
			// increment.
			++messageNotificationID;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void sendToken(int appid, byte[] token) {
		if (AppPackageUtil.isPackageRunning(mPushSvc, mPushSvc.getPackageName())) {
			PushLog.inst().log("Push2AppMsgSender.sendToken");
			// The token bytes become a string with the platform default charset and go to the
			// dispatcher under the type yypush; when the package is not reported running the token
			// is only logged and dropped.
			NotificationDispatcher.getInstance().dispatcherToken(mPushSvc, "yypush", new String(token));
		}else {
			PushLog.inst().log("Push2AppMsgSender.sendToken app not running");
		}

	}

	// 分发消息给其他进程
	public void sendCustomMsg(int appid, long yyid, long msgid, byte[] msg) {
		// This action only names the target in the logs; sendBroadcastToMyReceiver copies just the
		// extras into a new intent with its own action.
		String key = CommonHelper.getAppKeyStringByAppID(appid);
		Intent intent = new Intent(key);
		intent.putExtra("payload", msg);
		intent.putExtra("uid", yyid);
		intent.putExtra("MsgID", msgid);
        intent.putExtra("MsgType", "yypush");
		// Runs before the send so a receiver that was left disabled can get this broadcast.
		tryEnableAppReceivers();
		try {
			PushLog.inst().log(
					"Push2AppMsgSender.sendCustomMsg send msg savely to " + key);
			sendBroadcastToMyReceiver(intent);
		} catch (Exception e) {
			PushLog.inst().log(
					"Push2AppMsgSender.sendCustomMsg send msg savely to " + key + " failed, used normal broadcast exception:" + e);
		}
	}

	// 发送注册push应用结果给接入方
	public void sendRegPushAppRes(int appid, String account, int resCode) {
		PushLog.inst().log("Push2AppMsgSender.sendRegPushAppRes res=" + resCode);
		String key = CommonHelper.getAppKeyStringByAppID(appid);
		Intent intent = new Intent(key);
		// setPackage is applied only when the application context and its package name are both
		// non-null; otherwise the intent stays implicit and any receiver registered for this
		// action can get it.
		if (mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null) {
			intent.setPackage(mPushSvc.getApplicationContext().getPackageName());
		}
		intent.putExtra("RegPushAppRes", resCode);
		intent.putExtra("account", account);
		mPushSvc.sendBroadcast(intent);
	}

	// 发送注销push应用结果给接入方
	public void sendUnregPushAppRes(int appid, String account, int resCode) {
		PushLog.inst().log("Push2AppMsgSender.sendUnregPushAppRes res=" + resCode);
		String key = CommonHelper.getAppKeyStringByAppID(appid);
		// Same delivery as the register result, carrying resCode under UnregPushAppRes plus the
		// account.
		Intent intent = new Intent(key);
		if (mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null) {
			intent.setPackage(mPushSvc.getApplicationContext().getPackageName());
		}
		intent.putExtra("UnregPushAppRes", resCode);
		intent.putExtra("account", account);
		mPushSvc.sendBroadcast(intent);
	}

	// 发送"设置标签"结果给接入方
	public void sendSetTagRes(int appid, int resCode) {
		PushLog.inst().log("Push2AppMsgSender.sendSetTagRes appid=" + appid + ", res=" + resCode);
		String key = CommonHelper.getAppKeyStringByAppID(appid);
		// Same package scoping as the other result broadcasts; only the code under SetTagRes is
		// sent, with no account.
		Intent intent = new Intent(key);
		if (mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null) {
			intent.setPackage(mPushSvc.getApplicationContext().getPackageName());
		}
		intent.putExtra("SetTagRes", resCode);
		mPushSvc.sendBroadcast(intent);
	}

	// 发送"删除标签"结果给接入方
	public void sendDelTagRes(int appid, int resCode) {
		PushLog.inst().log("Push2AppMsgSender.sendDelTagRes appid=" + appid + ", res=" + resCode);
		String key = CommonHelper.getAppKeyStringByAppID(appid);
		// Same scoping as the set-tag result, with the code under DelTagRes.
		Intent intent = new Intent(key);
		if (mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null) {
			intent.setPackage(mPushSvc.getApplicationContext().getPackageName());
		}
		intent.putExtra("DelTagRes", resCode);
		mPushSvc.sendBroadcast(intent);
	}

	// 发送PUSH上报结果给接入方
	public void sendPushDeviceInfoRes(int appid, Map<String, String> tokenMap, int resCode) {
		PushLog.inst().log("Push2AppMsgSender.sendPushDeviceInfoRes appid = " + appid + ", res = " + resCode + ", reportSuccess token size = " + tokenMap.size());
		String key = CommonHelper.getAppKeyStringByAppID(appid);
		Intent intent = new Intent(key);
		if (mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null) {
			intent.setPackage(mPushSvc.getApplicationContext().getPackageName());
		}
		intent.putExtra("PushDeviceInfoRes", resCode);
		// The map is wrapped in SerializableHashMap so it can go into a Bundle under the key map,
		// since putSerializable needs a Serializable value.
		SerializableHashMap serializableMap = new SerializableHashMap() ;
		serializableMap.setMap(tokenMap) ;
		Bundle bundle = new Bundle() ;
		bundle.putSerializable("map", serializableMap) ;
		intent.putExtras(bundle) ;
		mPushSvc.sendBroadcast(intent);
		// Only a code of exactly 200 counts as success; any other code, for example 500, is
		// reported as a failure with the string 500.
		if(resCode == 200)
			PushReporter.getInstance().newReportSucEvtToHiido(mPushSvc.getAccoutFromDB(), "PushDeviceInfoResEventId", mPushSvc.getTokenID());
		else
			PushReporter.getInstance().newReportFailEvtToHiido(mPushSvc.getAccoutFromDB(), "PushDeviceInfoResEventId", String.valueOf(resCode), null, mPushSvc.getTokenID());
	}


//******************************** 内部绑定接收器维护 ********************************//
	// 系统是否允许该componentName的receiver接收广播
	// 返回: -1: 未能探测 0:请求的receiver被禁用 1:请求的receiver被启用
	private int checkAppReceiverIsDisable(ComponentName componentName) {
		if (null == mPushSvc || null == componentName) {
			PushLog.inst().log(
					"Push2AppMsgSender.checkAppReceiverIsDisable invalid");
			return -1;
		}

		// DEFAULT and ENABLED both give 1; DISABLED gives 0 and also records the once-only
		// ReceiverDisable event; any other state, like a null service or component, gives -1.
		int reciverState = mPushSvc.getApplicationContext().getPackageManager()
				.getComponentEnabledSetting(componentName);
		switch (reciverState) {
		case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
		case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
			// 被设置为使用在应用中所声明的启用/禁用状态
			return 1;
		case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
			PushLog.inst().log("Push2AppMsgSender.checkAppReceiverIsDisable "+componentName.toString()+" is disabled");
			// 组件已被禁用
			PushInfoCollector.instance().receiverBeDisabled();
			return 0;
		default:
			break;
		}
		PushLog.inst().log("Push2AppMsgSender.checkAppReceiverIsDisable setting unknown");
		return -1;
	}

	private void tryEnableAppReceiver(ComponentName componentName) {
		try {
			// Only components of this app's own package are changed; others are logged and
			// skipped.
			if (null == componentName || null == mPushSvc
					|| !(mPushSvc.getApplicationContext().getPackageName().equals(componentName.getPackageName()))) {
				PushLog.inst()
						.log("Push2AppMsgSender.tryEnableAppReceiver invalid");
				return ;
			}
			// DEFAULT restores the enabled state declared in the manifest, and DONT_KILL_APP keeps
			// the process running after the change.
			mPushSvc.getApplicationContext().getPackageManager()
			.setComponentEnabledSetting(componentName,
					PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
					PackageManager.DONT_KILL_APP);
		} catch (Exception e) {
			PushLog.inst().log("Push2AppMsgSender.tryEnableAppReceiver error: "+((e!=null)?e.toString():""));
		}
	}

	private void tryEnableAppReceivers() {
		if(null == mAppReceiverList || mAppReceiverList.size() <= 0) {
			return ;
		}

		Iterator<ComponentName> iterator = mAppReceiverList.iterator();
		while (iterator.hasNext()) {
			ComponentName componentName = iterator.next();
			if (null != componentName) {
				// Only components that read as disabled (0) are touched; unknown states (-1) are
				// left as they are.
				if (checkAppReceiverIsDisable(componentName) == 0) {
					tryEnableAppReceiver(componentName);
				}
			}
		}
	}

	private void sendBroadcastToMyReceiver(Intent intent) {
		PushLog.inst().log("Push2AppMsgSender.sendBroadcastToMyReceiver pkg name="
				+mPushSvc.getApplicationContext().getPackageName()+", action="+CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(mPushSvc.getApplicationContext())));
		// A fresh intent whose action comes from the app key of the application context, not from
		// the incoming intent; it is limited to this package and receives all of the incoming
		// extras.
		Intent requestIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(mPushSvc.getApplicationContext())));
        requestIntent.setPackage(mPushSvc.getApplicationContext().getPackageName());
        requestIntent.putExtras(intent);
		mPushSvc.getApplicationContext().sendBroadcast(requestIntent);
	}

}
