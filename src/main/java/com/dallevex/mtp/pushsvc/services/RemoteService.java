/*
 * Started service that handles three kinds of start intent, chosen by which extra is present. A
 * notification tap carries the real target intent; it is reported to this package as a
 * ClickedNotificationMsgID broadcast, the type PushServiceBroadcastReceiver handles, and then the
 * target activity is launched. A notification command builds a target intent for its command type,
 * hands it to the notification creator and announces a NotificationArrived broadcast. A custom
 * push message is relayed as a broadcast. Each broadcast uses the action derived from the app id
 * and is restricted to this package.
 */
package com.dallevex.mtp.pushsvc.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.IBinder;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushNotificationCreator;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

/**
 * Notification processor
 */

public class RemoteService extends Service {

    /**
     * Created in onCreate. The command branches of onStartCommand depend on it.
     */
    public PushNotificationCreator notificationCreator = null;

    @Override
    public final void onCreate() {
        super.onCreate();
        notificationCreator = new PushNotificationCreator(this.getApplicationContext());
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        PushLog.getInstance().logError("Notification test remote service onStartCommand");
        // The checks run in order, so an intent with several of these extras is handled only by
        // the first branch that matches.
        if (intent != null && intent.hasExtra("PushNotificationRealIntent")) {
            PushLog.getInstance().logError("Notification test remote service onStartCommand has real intent");
            Intent extraIntent = intent.getParcelableExtra("PushNotificationExtraIntent");
            // -1 marks a missing message id. Without a valid id, neither the click broadcast nor
            // the activity start happens.
            long msgId = -1;
            if (extraIntent != null) {
                msgId = extraIntent.getLongExtra("PushNotificationMsgID", -1);
            }
            if (msgId != -1) {
                Intent intent2 = new Intent();
                intent2.setPackage(getApplicationContext().getPackageName());
                intent2.putExtra("PushBroadcastType", "ClickedNotificationMsgID");
                intent2.putExtra("MsgID", msgId);

                // The action depends on the app id, so receivers must register for the same
                // derived action to get this broadcast.
                intent2.setAction(CommonHelper.getActionWithId(AppPackageUtil.getAppId(getApplicationContext())));

                byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                if (payload != null) {
                    intent2.putExtra("NotificationPayload", payload);
                }

                // The click broadcast is sent before the target activity starts.
                sendBroadcast(intent2);

                Intent startActivityIntent = intent.getParcelableExtra("PushNotificationRealIntent");
                if (startActivityIntent != null) {
                    // Clears the four URI-grant flags so that launching does not pass URI
                    // permissions carried by the incoming intent. For example, NEW_TASK|GRANT_READ
                    // becomes NEW_TASK.
                    startActivityIntent.setFlags(startActivityIntent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    // Starts the activity only if the intent resolves to an exported activity.
                    if (isExportedActivity(startActivityIntent)) {
                        startActivity(startActivityIntent);
                    } else {
                        PushLog.getInstance().logError("RemoteService.onStartCommand real intent target not exported");
                    }
                }
            }
        } else if (intent != null && intent.hasExtra("PushNotificationCmdType")) {
            String cmdType = intent.getStringExtra("PushNotificationCmdType");
            Intent extraIntent = intent.getParcelableExtra("PushNotificationExtraIntent");
            PushLog.getInstance().logError("Notification test remote service onStartCommand has intent ntfType="+cmdType+", intent="+intent.toString());
            // A switch on a null String throws NullPointerException, so cmdType must be a string.
            // An unknown value matches no case and falls through to stopSelf.
            switch (cmdType) {
                case "PushNotificationCmdOnly": {
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String text = intent.getStringExtra("PushNotificationArgText");
                    // The id defaults to -1 and is sent as is in the arrived broadcast, which does
                    // not check it.
                    long msgId = intent.getLongExtra("PushNotificationMsgID", -1);
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    // Ticker and payload may be null; title, text and the extra intent are
                    // required. On failure, nothing is shown or broadcast.
                    if (StringUtil.isEmpty(title)
                            || StringUtil.isEmpty(text)
                            || extraIntent == null) {
                        PushLog.getInstance().logError("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_ONLY");
                        break;
                    }

                    // This command passes no target intent to the creator.
                    notificationCreator.popUpNotification(ticker, title, text, null, payload, extraIntent);
                    sendNotificationArrivedBroadcast(msgId, payload);
                    break;
                }
                case "PushNotificationCmdOpenURL": {
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String text = intent.getStringExtra("PushNotificationArgText");
                    String url = intent.getStringExtra("PushNotificationArgURL");
                    long msgId = intent.getLongExtra("PushNotificationMsgID", -1);
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    if (StringUtil.isEmpty(title)
                            || StringUtil.isEmpty(text)
                            || StringUtil.isEmpty(url)
                            || extraIntent == null) {
                        PushLog.getInstance().logError("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_OPEN_URL");
                        break;
                    }
                    // Opens the URL with whatever handles ACTION_VIEW for it. NEW_TASK is required
                    // for an activity started from outside an activity context.
                    Intent activityIntent = new Intent(Intent.ACTION_VIEW);
                    activityIntent.setData(Uri.parse(url));
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    notificationCreator.popUpNotification(ticker, title, text, activityIntent, payload, extraIntent);
                    sendNotificationArrivedBroadcast(msgId, payload);
                    break;
                }
                case "PushNotificationCmdStartApp": {
                    PushLog.getInstance().logError("Notification test remote service onStartCommand to start app");
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String text = intent.getStringExtra("PushNotificationArgText");
                    String pkgName = intent.getStringExtra("PushNotificationArgPkgName");
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    long msgId = intent.getLongExtra("PushNotificationMsgID", -1);
                    if (StringUtil.isEmpty(title)
                            || StringUtil.isEmpty(text)
                            || StringUtil.isEmpty(pkgName)
                            || extraIntent == null) {
                        PushLog.getInstance().logError("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_APP");
                        break;
                    }

                    // Returns null when the package is missing or has no launcher activity. The
                    // notification is still posted, with a null target.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pkgName);

                    if (payload != null && launchIntent != null) {
                        launchIntent.putExtra("NotificationPayload", payload);
                    }

                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    notificationCreator.popUpNotification(ticker, title, text, launchIntent, payload, extraIntent);
                    sendNotificationArrivedBroadcast(msgId, payload);
                    break;
                }
                case "PushNotificationCmdStartActivity": {
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String text = intent.getStringExtra("PushNotificationArgText");
                    String activity = intent.getStringExtra("PushNotificationArgActivity");
                    String pkgName = intent.getStringExtra("PushNotificationArgPkgName");
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    long msgId = intent.getLongExtra("PushNotificationMsgID", -1);
                    if (StringUtil.isEmpty(title)
                            || StringUtil.isEmpty(text)
                            || StringUtil.isEmpty(activity)
                            || StringUtil.isEmpty(pkgName)
                            || extraIntent == null) {
                        PushLog.getInstance().logError("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_ACTIVITY");
                        break;
                    }
                    Intent activityIntent = new Intent();
                    // The activity extra must be a fully qualified class name for the
                    // ComponentName to resolve.
                    activityIntent.setComponent(new ComponentName(pkgName, activity));

                    if (payload != null) {
                        activityIntent.putExtra("NotificationPayload", payload);
                    }

                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    notificationCreator.popUpNotification(ticker, title, text, activityIntent, payload, extraIntent);
                    sendNotificationArrivedBroadcast(msgId, payload);
                    break;
                }
            }
            // The command branch stops the service after handling a single request.
            stopSelf();
        } else if (intent != null && intent.hasExtra("PushMessageType")) {
            String msgType = intent.getStringExtra("PushMessageType");
            PushLog.getInstance().logError("RemoteService.onStartCommand has intent msgType="+msgType+", intent="+intent.toString());
            // getStringExtra returns null when the extra's value is null or not a String, even
            // though hasExtra passed.
            if (msgType == null) {
                PushLog.getInstance().logError("RemoteService.onStartCommand has intent msgType == null");
            } else if (msgType.equals("PushCustomMessage")) {
                // 发送广播到自定义消息receiver
                sendBroadcastToMyReceiver(intent);
            }
            stopSelf();
        }
        // Android will not recreate the service with these intents if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is not supported.
        return null;
    }

    private boolean isExportedActivity(Intent target) {
        // Flags of 0 resolve without extra metadata. The result is null when nothing handles the
        // intent.
        ActivityInfo info = target.resolveActivityInfo(getPackageManager(), 0);
        return info != null && info.exported;
    }

    public final void sendBroadcastToMyReceiver(Intent intent) {
        PushLog.getInstance().logError("RemoteService.sendBroadcastToMyReceiver pkg name=" +getPackageName() + ", action="+CommonHelper.getActionWithId(AppPackageUtil.getAppId(getApplicationContext())));
        Intent intent2 = new Intent(CommonHelper.getActionWithId(AppPackageUtil.getAppId(getApplicationContext())));
        intent2.setPackage(getPackageName());
        // Copies every extra of the incoming intent, including PushMessageType, into the relayed
        // broadcast.
        intent2.putExtras(intent);
        getApplicationContext().sendBroadcast(intent2);
    }

    /**
     * msgId may be -1 when the command carried no id. The payload is attached only when present.
     */
    public final void sendNotificationArrivedBroadcast(long msgId, byte[] payload) {
        Intent intent = new Intent(CommonHelper.getActionWithId(AppPackageUtil.getAppId(getApplicationContext())));
        intent.setPackage(getPackageName());
        intent.putExtra("PushBroadcastType", "NotificationArrived");
        intent.putExtra("MsgID", msgId);
        if (payload != null) {
            intent.putExtra("NotificationPayload", payload);
        }
        getApplicationContext().sendBroadcast(intent);
    }
}
