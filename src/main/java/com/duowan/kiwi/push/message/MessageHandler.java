/*
 * Turns incoming push payloads into system notifications, in-app fore-notice dialogs, or route
 * navigation when the user taps one. handleMessageReceived checks the entity and runs
 * dispatchPushEntity on an AsyncTask thread. There the entity becomes a PushMessage, and pushType
 * chooses handleSubNotify, handleNotice or handleForeNotice. Those load an image and send a bitmap
 * or plain notification, or post a dialog to the main thread. Tapping a notification launches
 * PushTransferActivity carrying the message, and handleClick does the routing and click reporting.
 * Static state is shared across calls: requestCode, the alertShowing flag and the pendingMessages
 * queue, which holds fore-notices that arrive while a dialog is up.
 */
package com.duowan.kiwi.push.message;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.launch.LaunchProxyFactory;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.notification.KiwiNotificationChannel;
import com.duowan.kiwi.base.notification.Notify;
import com.duowan.kiwi.push.IPushReportHelper;
import com.duowan.kiwi.push.PushTransferActivity;
import com.duowan.kiwi.push.PushUtils;
import com.duowan.kiwi.push.bean.PushReportBean;
import com.duowan.kiwi.push.callbridge.AbsCallBridgeOfLiveInfoModule;
import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.push.fakepush.FakeNotificationManager;
import com.duowan.kiwi.push.impl.R;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.dallevex.fig.utils.UriHelper;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.raldavex.number.NumberEx;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageHandler {

    /**
     * Source-only int markers for click and channel types, so nothing enforces the values; callers
     * pass raw ints such as 0 for a notification tap and 3 for the dialog's positive button.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MSG_CLICK_TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MSG_CHANNEL_TYPE {
    }

    /**
     * FIFO queue of fore-notice messages that arrived while a dialog was already showing; the
     * dismiss listener takes index 0, and showForeNoticeAlert clears it when no live activity
     * exists.
     */
    public static final List<PushMessage> pendingMessages = new ArrayList<>(0);


    /**
     * Incremented on every PendingIntent built, so each notification gets its own request code; as
     * an int it wraps to negative after Integer.MAX_VALUE increments.
     */
    public static int requestCode = 0;

    /**
     * True if a fore-notice dialog is showing at the moment.
     */
    public static boolean alertShowing = false;


    /**
     * Entry point used by the background task in handleMessageReceived, so dispatch and everything
     * under it runs off the main thread.
     */
    public static void handlePushEntity(PushEntity pushEntity, @MSG_CHANNEL_TYPE int msgChannelType, Long pushID) {
        dispatchPushEntity(pushEntity, msgChannelType, pushID);
    }

    /**
     * Image-loader success path; the decoded bitmap is shown in the notification.
     */
    public static void onBitmapLoaded(Bitmap resource, String title, PushMessage message, KiwiNotificationChannel.Channel channel) {
        sendBitmapNotification(resource, title, message, channel);
    }

    /**
     * Image-loader failure path; it falls back to a text-only notification, so a bad image URL
     * still gives a notification.
     */
    public static void onBitmapLoadFailed(String title, PushMessage message, KiwiNotificationChannel.Channel channel) {
        sendNormalNotification(title, message, channel);
    }

    public static void dispatchForeNotice(PushMessage message) {
        showForeNoticeAlert(message);
    }

    /**
     * A Java assignment expression yields the assigned value, so this returns the argument it was
     * given.
     */
    public static boolean setAlertShowing(boolean alertShowing) {
        return MessageHandler.alertShowing = alertShowing;
    }

    /**
     * Returns the live static list rather than a copy, typed as a raw List, so callers must cast
     * elements to PushMessage as the dismiss listener does.
     */
    public static List getPendingMessages() {
        return pendingMessages;
    }

    /**
     * Starts the splash activity as a launcher intent; FLAG_ACTIVITY_NEW_TASK is required because
     * the start uses the application context rather than an activity.
     */
    public static void bringAppToFront() {
        KLog.info("MessageHandler", "bring current activity to front");

        final Intent intent = new Intent();
        intent.setClassName(BaseApp.gContext, "com.dallevex.fig.SplashActivity");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.gContext.startActivity(intent);
    }

    /**
     * The message travels both as the "notify_data" extra and as the data Uri, and requestCode++
     * keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not rewrite an earlier
     * notification's extras.
     */
    public static PendingIntent createClickIntent(final PushMessage message) {
        KLog.info("MessageHandler", "createIntent message size : " + message.toString().length());

        final Intent action = new Intent(BaseApp.gContext, PushTransferActivity.class);
        action.putExtra("notify_data", message);
        action.setData(PushMessage.toUri(message));
        action.setAction("com.duowan.kiwi.notify_click");
        return PendingIntent.getActivity(BaseApp.gContext, requestCode++, action, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Routes by the action prefix first and then reports. An empty or "default…" action only opens
     * the app. A "push-" action is routed with isFromPush false. Any other action is routed with
     * isFromPush true.
     */
    @MainThread
    public static void handleClick(final PushMessage message, @MSG_CLICK_TYPE int clickType) {
        if (message == null) {
            KLog.error("MessageHandler", "handleClick not work because message is null");
            return;
        }

        KLog.info("MessageHandler", "handleClick,click type:%s, message:%s pushid:%s", clickType, message, message.pushID);
        final String action = message.action;
        if (TextUtils.isEmpty(action) || action.startsWith("default")) {
            KLog.debug("MessageHandler", "handleClick,action is empty");
            // launchSplashIfNeeded returns false when the app is already up, so only then is the
            // existing task brought forward.
            if (!launchSplashIfNeeded(null)) {
                bringAppToFront();
            }
        } else if (action.startsWith("push-")) {
            KLog.debug("MessageHandler", "handleClick,action start with push-");
            // replace strips every occurrence, not just the prefix: "push-a?x=push-b" becomes
            // "a?x=b".
            openUriRoute(null, action.replace("push-", ""), false, "", null);
        } else {
            KLog.debug("MessageHandler", "handleClick,action is normal");
            openUriRoute(null, action, true, "", null);
        }

        // A pushID of 0 means there is no server push id, so the click start, flag and
        // "usr/click/pushmsg" event are skipped; the two PushReporter calls below still run.
        if (message.pushID != 0) {

            // An empty activity stack means this tap is starting the app cold, which is when the
            // click start is marked.
            if (BaseApp.gStack.top() == null) {
                ServiceCenter.getService(IPushReportHelper.class).markPushClickStart(message.pushID);
            }

            PushReportBean bean = new PushReportBean(message.pushID, message.pushType, message.catalog, message.title, message.alert, message.action, message.imageurl);
            ServiceCenter.getService(IPushReportHelper.class).setFlag(bean);
            ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/pushmsg", bean.toReportMap());
        }
        PushReporter.reportPushClicked(message, clickType);
        PushReporter.reportPushClick(message.traceid);
    }

    /**
     * Context may be null, as in every call here, and is passed straight to navigate; an empty
     * action logs and returns without navigating.
     */
    public static void openUriRoute(Context context, String action, boolean isFromPush, String pushTitle, String pushTraceId) {
        if (FP.empty(action)) {
            KLog.error("MessageHandler", "start uri null");
            return;
        }
        // Turns HTML-escaped "&amp;" separators back into "&" before the router parses the URI.
        if (action.contains("&amp;")) {
            action = UriHelper.unescapeAmp(action);
        }
        KRBuilder builder = KRouter.build(action);
        builder.putBoolean("krouter_from_push_boolean_key", isFromPush);
        builder.putString("krouter_title_string_key", pushTitle);
        builder.putString("krouter_trace_id_string_key", pushTraceId);
        builder.navigate(context);
    }

    /**
     * Drops the notice when the user is logged out, or when it targets the live room already open.
     * Otherwise it shows an in-app dialog if an activity is active and the
     * "show_forenotice_notification" setting (default true) allows it. Failing those, it sends a
     * plain notification.
     */
    public static void handleForeNotice(@NotNull final PushMessage message) {
        KLog.debug("MessageHandler", "[handleForeNotice] message=%s", message);
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.debug("MessageHandler", "[handleForeNotice] user is not login");
            return;
        }
        final String subStr = PushHelper.PushParamParser.getParamValue("subsid", message.action);
        long subId;
        try {
            // A missing subsid is parsed as "0", and 0 never counts as the current channel.
            subId = NumberEx.parseLong(FP.empty(subStr) ? "0" : subStr, 0l);
        } catch (NumberFormatException e) {
            KLog.error("MessageHandler", "[handleForeNotice] subStr = %s, error", subStr);
            return;
        }
        AbsCallBridgeOfLiveInfoModule callBridgeOfLiveInfoModule = AbsCallBridgeOfLiveInfoModule.getInstance();
        if (callBridgeOfLiveInfoModule == null) {
            ArkUtils.crashIfDebug("callBridgeOfLiveInfoModule is NULL!");
        }
        // A missing bridge is treated as live id 0, so no notice is suppressed as current-channel;
        // debug builds crash on it first.
        long currentSubId = callBridgeOfLiveInfoModule == null ? 0L : callBridgeOfLiveInfoModule.getLiveId();

        // Example: subsid=123 while room 123 is open suppresses the notice; subsid=123 while room
        // 456 is open shows it.
        boolean isCurrentChannel = subId == currentSubId && subId != 0;
        if (isCurrentChannel) {
            //is current channel will not notify
            KLog.debug("MessageHandler", "[handleForeNotice] isCurrentChannel");
            return;
        }

        boolean isForeground = ArkValue.getCurrentActiveActivity() != null;
        KLog.debug("MessageHandler", "[handleForeNotice] isForeground");
        boolean showForeNoticeDialog = Config.getInstance(BaseApp.gContext).getBoolean("show_forenotice_notification", true);

        if (isForeground && showForeNoticeDialog) {
            // Dispatch runs on the AsyncTask thread, so the dialog work is posted to the main
            // handler, where views may be created.
            BaseApp.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchForeNotice(message);
                }
            });
        } else {
            // Falls back to the fore-notice title string when the push has no title.
            String title = TextUtils.isEmpty(message.title) ? BaseApp.gContext.getString(R.string.title_forenotice_alert) : message.title;
            try {
                sendNormalNotification(title, message, new KiwiNotificationChannel.Channel(KiwiNotificationChannel.defaultChannelId,
                        BaseApp.gContext.getString(R.string.notification_channel_name_default),
                        BaseApp.gContext.getString(R.string.notification_channel_desc_default)));
                ServiceCenter.getService(IReportModule.class).event("PageView/Activity/Push");
            } catch (Throwable e) {
                KLog.error("MessageHandler", e);
            }
        }
    }

    /**
     * Rejects entities missing action or alert before any work is scheduled. The rest runs in
     * AsyncTask.doInBackground, where any Exception is printed and swallowed.
     */
    public static void handleMessageReceived(PushEntity pushEntity, @MSG_CHANNEL_TYPE final int msgChannelType, final long pushID) {
        if (pushEntity == null || pushEntity.getAction() == null || pushEntity.getAlert() == null) {
            KLog.error("MessageHandler", "handleMessageReceived error because push entity is empty");
            return;
        }

        KLog.info("MessageHandler", "handleMessageReceived,push type:" + msgChannelType);
        new AsyncTask<PushEntity, Void, Void>() {
            @Override
            public Void doInBackground(PushEntity... iDataEntities) {
                try {
                    // ArrayEx.get returns null when the array is empty, and dispatchPushEntity
                    // ignores a null entity.
                    MessageHandler.handlePushEntity(ArrayEx.get(iDataEntities, 0, null), msgChannelType, pushID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute(pushEntity);
    }

    /**
     * Official notices use the app name when the push has no title, then count a
     * "Times/receivePush" event even if the image load later fails.
     */
    public static void handleNotice(@NotNull PushMessage message) {
        String title = TextUtils.isEmpty(message.title) ? BaseApp.gContext.getString(R.string.app_name) : message.title;
        showNotificationWithImage(message, title, new KiwiNotificationChannel.Channel(KiwiNotificationChannel.defaultChannelId,
                BaseApp.gContext.getString(R.string.notification_channel_name_default),
                BaseApp.gContext.getString(R.string.notification_channel_desc_default)));
        ServiceCenter.getService(IReportModule.class).event("Times/receivePush", BaseApp.gContext.getResources().getString(R.string.push_official));
    }

    /**
     * Live-room notifications, unlike handleForeNotice, have no login check, and a parse failure
     * leaves subId at 0 and still notifies.
     */
    public static void handleSubNotify(final PushMessage message) {
        final String subStr = PushHelper.PushParamParser.getParamValue("subsid", message.action);
        long subId = 0;

        try {
            subId = NumberEx.parseLong(subStr, 0l);
        } catch (NumberFormatException e) {
            KLog.error("MessageHandler", e);
        }

        long currentSubId = 0L;
        AbsCallBridgeOfLiveInfoModule callBridgeOfLiveInfoModule = AbsCallBridgeOfLiveInfoModule.getInstance();
        if (callBridgeOfLiveInfoModule == null) {
            ArkUtils.crashIfDebug("callBridgeOfLiveInfoModule is NULL!");
        }
        currentSubId = callBridgeOfLiveInfoModule == null ? 0L : callBridgeOfLiveInfoModule.getLiveId();
        // Same current-room rule as fore-notices: a nonzero subsid equal to the open live id sends
        // nothing.
        if (subId == currentSubId && subId != 0) {
            //is current live channel will not notify again
            KLog.error("MessageHandler", "handleSubNotify not send because subId:%s equals currentSubId:%s", subId, currentSubId);
            return;
        }
        KLog.info("MessageHandler handleSubNotify sendNotification");
        // The fallback title is the "now live" string when the push carries none.
        String title = TextUtils.isEmpty(message.title) ? BaseApp.gContext.getString(R.string.notify_living) : message.title;
        showNotificationWithImage(message, title, new KiwiNotificationChannel.Channel(KiwiNotificationChannel.defaultChannelId,
                BaseApp.gContext.getString(R.string.notification_channel_name_default),
                BaseApp.gContext.getString(R.string.notification_channel_desc_default)));
    }

    /**
     * Applies the same null checks as handleMessageReceived, then handles the tap with click type
     * 0.
     */
    public static void handleNotificationClick(PushEntity pushEntity, long pushID) {
        if (pushEntity == null || pushEntity.getAction() == null || pushEntity.getAlert() == null) {
            KLog.error("MessageHandler", "handlerNotificationClick error because push entity is null");
            return;
        }

        KLog.info("MessageHandler", "handlerNotificationClick");
        final PushMessage message = PushHelper.pushEntityToPushMessage(pushEntity, pushID);
        handleClick(message, 0);
    }

    /**
     * The app counts as running only when an activity is on the stack and the important launch
     * stage has finished; a cold start with an empty stack always returns true.
     */
    public static boolean needLaunchApp() {
        boolean isLaunchDone = LaunchProxyFactory.getInstance().isImportantFinished();
        KLog.info("MessageHandler", "runAppIfNeed is launch done?" + isLaunchDone);
        if (BaseApp.gStack.top() != null && isLaunchDone) {
            return false;
        }

        return true;
    }

    /**
     * Push type mapping: 16 and 128 go to handleSubNotify, 1 and 256 to handleNotice, and 64 to
     * handleForeNotice.
     */
    public static void dispatchPushEntity(PushEntity pushEntity, @MSG_CHANNEL_TYPE int msgChannelType, Long pushID) {
        if (pushEntity == null) return;

        final PushMessage message = PushHelper.pushEntityToPushMessage(pushEntity, pushID);
        KLog.info("MessageHandler", "realHandler,push message:" + message);

        switch (message.pushType) {
            case 16:
                KLog.info("MessageHandler", " deliver to subNotify");
                handleSubNotify(message);
                break;
            case 1:
            case 256:
                KLog.info("MessageHandler", " deliver to handleNotice");
                handleNotice(message);
                break;
            case 64:
                KLog.info("MessageHandler", " deliver to handleForeNotice");
                handleForeNotice(message);
                break;
            case 128:
                KLog.info("MessageHandler", " deliver to subNotify");
                handleSubNotify(message);
                break;
            default:
                KLog.error("MessageHandler", "realHandler go error,not support this type:" + message.pushType);
                break;
        }

        // Reporting runs for every non-null entity, including unsupported types and notices
        // suppressed as current-channel or logged-out.
        PushReporter.reportPushReceived(message.traceid, message.catalog, pushEntity.getAction(), msgChannelType);
        PushReporter.reportPushShow(message.traceid);
    }

    /**
     * Returns true when it started the splash screen itself, passing srcIntent along under
     * "post_intent"; returns false and does nothing when the app is already running.
     */
    public static boolean launchSplashIfNeeded(Intent srcIntent) {
        if (needLaunchApp()) {
            KLog.info("MessageHandler", "run app if need?go to splash");
            // 目前主线尚未启动，直接启动主线，将获得的数据传输到主线
            final Intent intent = new Intent();
            intent.setClassName(BaseApp.gContext, "com.dallevex.fig.SplashActivity");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // CLEAR_TOP together with NEW_TASK lets the start work from the application context
            // and clears activities above the splash if one already exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("post_intent", srcIntent);
            BaseApp.gContext.startActivity(intent);
            return true;
        }

        return false;
    }

    public static void showNotificationWithImage(final PushMessage message, final String title, final KiwiNotificationChannel.Channel channel) {
        try {
            // The notification image is requested as a 64dp square, so the loader decodes it at
            // notification size.
            int w = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp64);
            int h = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp64);
            IImageLoaderStrategy.ImageDisplayConfigBuilder configBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            configBuilder.setResizeOptions(new ResizeOptions(w, h));
            IImageLoaderStrategy.ImageDisplayConfig baseConfig = configBuilder.build();
            ImageLoader.getInstance().loaderImage(message.imageurl, baseConfig, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(Bitmap resource) {
                    onBitmapLoaded(resource, title, message, channel);
                }

                @Override
                public void onLoadingFail(String imageUrl) {
                    onBitmapLoadFailed(title, message, channel);
                }
            });
        } catch (Exception e) {
            KLog.error("MessageHandler", e);
        }
    }

    public static void sendBitmapNotification(final Bitmap resource, final String title, final PushMessage message, final KiwiNotificationChannel.Channel channel) {
        // The unread count rises before the enabled check, so pushes that are only faked still
        // count as unread.
        PushHelper.addUnReadCount();
        KLog.debug("MessageHandler", "sendNotificationBitmap,title:%s,message:%s", title, message);
        // With system notifications turned off for the app, FakeNotificationManager is tried
        // instead.
        if (PushUtils.isNotificationEnabled(BaseApp.gContext)) {
            Notify.showSafeBitmapNotification(title, message.alert, resource, createClickIntent(message), channel);
        } else {
            FakeNotificationManager.getInstance().tryToSendFakeNotification(title, message);
        }
    }

    public static void sendNormalNotification(final String title, final PushMessage message, final KiwiNotificationChannel.Channel channel) {
        // Same counting and fallback rules as sendBitmapNotification, minus the image; each call
        // also builds a fresh click intent and bumps requestCode.
        PushHelper.addUnReadCount();
        KLog.debug("MessageHandler", "sendNotifyNormal, title:%s,message:%s", title, message);
        if (PushUtils.isNotificationEnabled(BaseApp.gContext)) {
            Notify.showSimpleNotification(title, message.alert, false,
                    createClickIntent(message), channel);
        } else {
            FakeNotificationManager.getInstance().tryToSendFakeNotification(title, message);
        }
    }

    /**
     * Shows at most one dialog at a time. Messages arriving meanwhile are queued. The dismiss
     * listener re-dispatches the oldest queued message, so queued notices appear one by one.
     */
    public static void showForeNoticeAlert(@NotNull final PushMessage message) {
        final Activity activity = ArkValue.getCurrentActiveActivity();
        // With no usable activity, the current message and every queued one are dropped.
        if (activity == null || activity.isFinishing()) {
            ListEx.clear(pendingMessages);
            return;
        }

        if (alertShowing) {
            // Alert is showing. Put the message in queue.
            ListEx.add(pendingMessages, message);
            return;
        }

        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        // The dialog is not cancelable, so it closes only through a button, and dismissal always
        // runs the drain below.
        builder.setCancelable(false);
        builder.setTitle(R.string.title_forenotice_alert);
        builder.setMessage(message.alert);
        builder.setNegativeButton(R.string.action_ignore);
        builder.setPositiveButton(R.string.action_see_it_right_now);

        builder.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Click type 3 marks a tap on the dialog's positive button, which routes
                    // exactly like a notification tap.
                    handleClick(message, 3);
                    ServiceCenter.getService(IReportModule.class).event("Activity/StartPop/Go");
                } else {
                    ServiceCenter.getService(IReportModule.class).event("Activity/StartPop/Cancel");
                }
            }
        });
        Dialog alert = builder.show();
        KLog.debug("MessageHandler", "[showForeNoticeAlert] isShowing=%s", alert.isShowing());
        ServiceCenter.getService(IReportModule.class).event("PageView/Activity/StartPop");
        // The flag is raised only after show() returns, and it is what makes later calls queue
        // instead of stacking dialogs.
        alertShowing = true;
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The flag must be cleared before the next message is dispatched, or that message
                // would just be queued again.
                setAlertShowing(false);
                if (!FP.empty(MessageHandler.getPendingMessages())) {
                    PushMessage pushMessage = (PushMessage) ListEx.removeAt(MessageHandler.getPendingMessages(), 0);
                    dispatchForeNotice(pushMessage);
                }
            }
        });
    }
}
