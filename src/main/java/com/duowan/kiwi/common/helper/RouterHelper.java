/*
 * Static entry points that open app pages through KRouter by route path, each attaching its
 * arguments under fixed keys, plus a read of the foreground task. The login entry for other apps
 * can first report that task's package name, and the IM list copies a message session field by
 * field into a Bundle. Video detail navigation shares static state across calls, a 1.5 s debounce
 * timestamp and an optional interceptor, and it runs after a 50 ms main-thread delay.
 */
package com.duowan.kiwi.common.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.springboard.api.IStartActivity;
import com.duowan.kiwi.uiWhiteBoxTest.api.UiTestConfig;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

public class RouterHelper implements IStartActivity {
    private static final String TAG = "RouterHelper";
    /**
     * Uptime in milliseconds of the last accepted video-detail jump. It starts at 0, so the first
     * call is accepted once the device has been up for 1.5 s.
     */
    private static long lastDetailVideoTime = 0;
    /**
     * When non-null, this receives the video-detail navigation runnable in place of a direct
     * main-thread post.
     */
    private static GangUpInterceptor gangUpInterceptor = null;

    public static void openAgreement(Context context, String title) {
        KRouter.build("settings/license").putString("user_license_title", title).navigate(context, 22);
    }

    public static void openWeb(Context context, String title, String url) {
        KRouter.build("settings/license").putString("user_license_web_url", url).putString("user_license_title", title).navigate(context, 22);
    }

    public static void openLogin(Context context) {
        KRouter.build("login/newLoginPage").navigate(context, 5);

    }

    /**
     * Reads the base activity package of the first running task. It returns an empty string when
     * the lookup yields no task or anything throws, and it logs the exception.
     */
    public static String getTopPackageName(Context context) {
        String pkgName = "";
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo runningTaskInfo = ListEx.get(am.getRunningTasks(1), 0, null);
            if (runningTaskInfo == null) {
                return pkgName;
            }
            pkgName = runningTaskInfo.baseActivity.getPackageName();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

        return pkgName;
    }

    public static void openLoginWithReportType(Context context, String reportType) {
        KLog.debug(TAG, "start form " + context.getClass().getSimpleName());
        KRouter.build("login/newLoginPage").putString("reportType", reportType).navigate(context, 5);
    }

    /**
     * A null context is logged and ignored. The report event fires only when the package name is
     * non-empty, while the login page opens either way.
     */
    public static void startLoginFromOtherApp(Context context) {

        if (context == null) {
            KLog.error(TAG, "[login] context is null !");
            return;
        }
        KLog.debug(TAG, "start form " + context.getClass().getSimpleName());

        String pkgName = getTopPackageName(context);
        if (!TextUtils.isEmpty(pkgName)) {
            ServiceCenter.getService(IReportModule.class).eventByService("loginFromOtherApp", pkgName);
        }

        openLogin(context);
    }

    /**
     * Opens the web container with an empty title, the caller's own package name and isActivity
     * set to false.
     */
    public static void openUrl(Context context, String url) {
        openWebPage(context, "", url, context.getPackageName(), false);
    }

    public static void openWebWithAdConfigOnly(Context context, String huyaAdConfig) {
        openWebWithAdConfig(context, huyaAdConfig, "");
    }

    public static void openWebWithAdConfig(Context context, String huyaAdConfig, String url) {
        KRouter.build("web/web_container").putString("url", url).putString("huyaAdConfig", huyaAdConfig).putBoolean("allowRefresh", true).putBoolean("allowShare", true).putBoolean("isActivity", false).navigate(context, 38);
    }

    /**
     * Same as the scan variant, with isFromScan fixed to false.
     */
    public static void openWebPage(Context context, String title, String url, String packageName, boolean isActivity) {
        openWebPageWithScan(context, title, url, packageName, isActivity, false);
    }

    public static void openWebPageWithScan(Context context, String title, String url, String packageName, boolean isActivity, boolean isFromScan) {
        KRouter.build("web/web_container").putString("title", title).putString("url", url).putString("packageName", packageName).putBoolean("isActivity", isActivity).putBoolean("isFromScan", isFromScan).navigate(context, 38);
    }

    public static void openFeedback(Context context, String url) {
        KRouter.build("feedbackui/feedBack").putString("url", url).putBoolean("isActivity", false).putBoolean("allowShare", false).navigate(context, 38);
    }

    public static void openVerification(Context context, String url) {
        KRouter.build("login/verification").putString("url", url).putBoolean("isActivity", false).putBoolean("allowShare", false).navigate(context, 38);
    }

    /**
     * The session title travels twice: as the route title and as session_title in the Bundle.
     * Starting an activity from a non-Activity context, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK, hence the check before launch.
     */
    public static void openImMessageList(final Context context, IImModel.MsgSession msgSession) {
        final KRBuilder builder = KRouter.build("im/im_message_list_activity").putString("title", msgSession.getMsgTitle()).putBoolean("from_notification", true);

        Bundle bundle = new Bundle();
        bundle.putLong("session_id", (msgSession).getMsgSessionId());
        bundle.putString("session_title", (msgSession).getMsgTitle());
        bundle.putInt("session_type", (msgSession).getSessionType());
        bundle.putString("session_icon", (msgSession).getMsgIcon());
        bundle.putInt("session_new_msg_count", (msgSession).getNewMsgCount());
        bundle.putLong("session_latest_msg_id", (msgSession).getLatestMsgId());
        bundle.putLong("session_latest_msg_time", (msgSession).getRecentMsgTime());
        bundle.putInt("session_notify_switch", (msgSession).getNotifySwitch());
        bundle.putInt("session_user_relation", (msgSession).getUserRelation());
        bundle.putString("session_user_draft", (msgSession).getMsgDraft());
        builder.addExtras(bundle);

        if (!(context instanceof Activity)) {
            builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        builder.navigate(context);
    }

    /**
     * The page title is the fixed literal, while the title argument goes under key_im_share_title.
     */
    public static void shareToIm(Context context, String title, String content, String iconUrl, String sendUrl, long presenterUid, boolean finish) {
        KRouter.build("im/IMShare").putHeader("fragment_class", "im/IMShareFragment").putString("title", "选择联系人").putBoolean("show_back", true).putString("key_im_share_icon_url", iconUrl).putString("key_im_share_jump_url", sendUrl).putString("key_im_share_title", title).putString("key_im_share_content", content).putLong("key_im_presenter_uid", presenterUid).navigate(context);
    }

    public static void openRecordRank(Context context, long presenterUid, String gameId, int reportEvent) {
        KRouter.build("gameliveroom/recordRank").putLong("extra_uid", presenterUid).putString("extra_nickname", gameId).putInt("extra_source", reportEvent).putBoolean("show_back", true).navigate(context);
    }

    public static void openVideoDetail(Context context, VideoJumpParam param) {
        gotoDetailVideo(context, param, null, null);
    }
    /**
     * Rejects a null context or any call within 1500 ms of the last accepted one, measured on
     * uptime so wall-clock changes do not matter. For example, with the last call at 10,000 ms, a
     * call at 11,000 is dropped and one at 11,600 proceeds. Navigation itself runs after 50 ms.
     */
    public static void gotoDetailVideo(final Context content, final VideoJumpParam param, View mask, String animation) {
        // ignore repeated jumps within 1.5 s
        if (content == null || SystemClock.uptimeMillis() - lastDetailVideoTime < 1500) {
            KLog.info(TAG, "gotoDetailVideo failed, " + "SystemClock.uptimeMillis() - sLastDetailVideo = " + (SystemClock.uptimeMillis() - lastDetailVideoTime));
            return;
        }

        // Stamped before the delayed post, so a second tap during the 50 ms wait is already
        // rejected.
        lastDetailVideoTime = SystemClock.uptimeMillis();

        // jump() runs at once, before the delay; a null param is allowed and simply skips this
        // step.
        if (param != null) {
           param.jump();
        }

        // Route building and setProgress happen here, just before launch, so the progress value is
        // wall-clock time at navigation rather than at the tap.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                KRBuilder krBuilder = buildVideoDetailRouter(content, param);
                if (param != null) {
                    param.setProgress(System.currentTimeMillis());
                }
                krBuilder.navigate(content);
            }
        };

        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // With an interceptor set, it alone decides when, or whether, the runnable runs;
                // otherwise the runnable is posted to the main thread.
                if (gangUpInterceptor != null) {
                    gangUpInterceptor.execute(runnable);
                } else {
                    BaseApp.runOnMainThread(runnable);
                }
            }
        }, 50);
    }

    /**
     * The param, possibly null, is attached under KEY_VIDEO_JUMP_PARAM.
     */
    @NonNull
    private static KRBuilder buildVideoDetailRouter(Context content, VideoJumpParam param) {
        KRBuilder krBuilder = KRouter.build("video/videoFeedDetail");
        krBuilder.putParcelable("KEY_VIDEO_JUMP_PARAM", param);
        return krBuilder;
    }

    public static void openHyadVideo(Context context, String videoUrl, String webId) {
        KRouter.build("ad/HyadVideo").putString("HyadVideo_playUrl", videoUrl).putString("HyadVideo_WebId", webId).navigate(context);
    }

    /**
     * Implementations own running the navigation runnable; if they never call run(), the video
     * page never opens.
     */
    public interface GangUpInterceptor {
        void execute(Runnable runnable);
    }

    /**
     * Does nothing while UiTestConfig.getEnabled() returns true.
     */
    public static void openFillNick(Context context) {
        if (UiTestConfig.getEnabled()) {
            return;
        }
        KRouter.build("userinfo/fill_nick").setFlags(603979776).navigate(context);
    }

    /**
     * The given intent is passed along under key_post_intent.
     */
    public static void openTransfer(Context context, Intent intent) {
        KRouter.build("login/transfer").putParcelable("key_post_intent", intent).navigate(context);
    }

    /*
     * Message-session callback: status 200 opens the IM message list for the returned session, and any
     * other status only logs the sessionId and userNick, so no page opens.
     */
    static final class OpenImMessageListCallback extends IImModel.MsgCallBack<IImModel.MsgSession> {
        /**
         * sessionId and userNick serve only the log lines; context is what the message list opens
         * from.
         */
        long sessionId;
        String userNick;
        Context context;

        @Override
        public void onResult(int statusCode, IImModel.MsgSession msgSession) {
            if (statusCode == 200) {
                KLog.info("RouterHelper", "obtainImConversationById, sessionId=%d, userNick=%s", new Object[]{Long.valueOf(this.sessionId), this.userNick});
                RouterHelper.openImMessageList(this.context, msgSession);
            } else {
                KLog.error("[startIMMessageList]", "error, sessionId=%d, userNick=%s", new Object[]{Long.valueOf(this.sessionId), this.userNick});
            }

        }
    }
}
