/*
 * Builds and sends push reports over the NS long link: per-token push events, token privilege
 * results, and foreground or background changes of the main process. Each sender checks
 * NS.isInitialized(NSLongLinkApi.class) and builds a request whose BizUserId combines the
 * HuyaPushSdk app key with the static uid, deviceId and pushToken. It then enqueues the request
 * through NS.get(PushWupUi.class) with callbacks that only log. The setters must run before
 * reporting, or requests carry the initial empty token and id and uid 0. It also turns JSON
 * payloads and PhonePushNotice objects into PushEntity.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.duowan.HUYA.PhonePushNotice;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportBackgroundedRsp;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.ReportForegroundedRsp;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.duowan.HYMP.ReportTokenResult;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.push.wup.AddPushReport;
import com.dallevex.mtp.push.wup.PushWupUi;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;

public class HuyaPushHelper {

    /**
     * Read when each request is built; every BizUserId takes a snapshot, so a later setter call
     * affects only requests built after it.
     */
    public static volatile String pushToken  = "";

    public static volatile String deviceId = "";

    public static volatile long uid = 0;

    /**
     * Read here only by reportPushPrivilege2 to choose the privilege level; false until
     * setPushEnabled(true).
     */
    public static boolean pushEnabled ;



    public static String getPushToken() {
        return pushToken;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static long getUid() {
        return uid;
    }


    /**
     * Sends a single event for one token. When NS.isInitialized(NSLongLinkApi.class) is false, the event is
     * logged and dropped, not queued or retried. The callbacks only log.
     */
    public static void addPushReport2(final int tokenType, final long token, int iTokenType) {
        if (!NS.isInitialized(NSLongLinkApi.class)) {
            PushLog.getInstance().log("YYPushReceiver NS not init");
            return;
        }
        // The list always holds exactly this one event, although the request builder accepts a
        // list.
        ArrayList<PushReportEvent> pushReportEvents = new ArrayList<>();
        PushReportEvent pushEvent = new PushReportEvent();
        // tokenType fills IType, iTokenType fills ITokenType and token becomes the push id;
        // HuyaPushWatcher, for example, calls this with (0, pushId, 13).
        pushEvent.setIType(tokenType);
        pushEvent.setLPushId(token);
        pushEvent.setITokenType(iTokenType);
        pushReportEvents.add(pushEvent);
        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstance().getAppKey(), getUid(), getDeviceId(), getPushToken(), new AuthToken());
        // The method returns once the call is enqueued, and the outcome reaches only the log.
        NS.get(PushWupUi.class).addPushReportEvent(AddPushReport.buildAddPushReportEventReq(pushReportEvents, bizUserId)).enqueue(new NSCallback<AddPushReportEventRsp>() {
            @Override
            public void onResponse(NSResponse<AddPushReportEventRsp> nsResponse) {
                MTPApi.LOGGER.info("HuyaPushHelper", "addPushReportEventAction success,token type:%s,token:%s,message:%s", tokenType, token, nsResponse.getData().getSMessage());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error("HuyaPushHelper", "addPushReportEventAction error,token type:" + tokenType + ",token:" + token, e);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error("HuyaPushHelper", "addPushReportEventAction cancelled,token type:%s,token:%s", tokenType, token);
            }
        });
    }

    /**
     * Reports one token's registration result together with the pushEnabled flag. iPrivilege comes
     * from pushEnabled, not from isPrivilege: 2 when enabled and 1 otherwise. isPrivilege sets
     * iResult to 1 on success and 2 on failure. Example: pushEnabled true and isPrivilege false
     * gives iPrivilege 2 with iResult 2 and the reason attached.
     */
    public static void reportPushPrivilege2(final int tYYPush, final boolean isPrivilege, final String reason) {
        if (!NS.isInitialized(NSLongLinkApi.class)) {
            PushLog.getInstance().log("reportPushPrivilegeEvent YYPushReceiver NS not init");
            return;
        }

        PushLog.getInstance().log("reportPushPrivilegeEvent tokenType: " + tYYPush + " isSuccess : " + isPrivilege + " failReason: " + reason);
        ReportPushPrivilegeReq reportPushPrivilegeReq = new ReportPushPrivilegeReq();
        reportPushPrivilegeReq.setTId(getBizUserId());
        if (pushEnabled) {
            reportPushPrivilegeReq.setIPrivilege(2);
        } else {
            reportPushPrivilegeReq.setIPrivilege(1);
        }
        ReportTokenResult reportTokenResult = new ReportTokenResult();
        reportTokenResult.setITokenType(tYYPush);
        if (isPrivilege) {
            reportTokenResult.setIResult(1);
        } else {
            reportTokenResult.setIResult(2);
        }
        // The reason is set whether the result is success or failure.
        reportTokenResult.setSFailReason(reason);
        ArrayList<ReportTokenResult> reportTokenResults = new ArrayList<>();
        reportTokenResults.add(reportTokenResult);
        reportPushPrivilegeReq.setVTokenResult(reportTokenResults);

        NS.get(PushWupUi.class).reportPushPrivilege(reportPushPrivilegeReq).enqueue(new NSCallback<ReportPushPrivilegeRsp>() {
            @Override
            public void onResponse(NSResponse<ReportPushPrivilegeRsp> nsResponse) {
                MTPApi.LOGGER.info("HuyaPushHelper", "reportPushPrivilegeEvent ", nsResponse.getData());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error("HuyaPushHelper", "reportPushPrivilegeEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error("HuyaPushHelper", "reportPushPrivilegeEvent cancel");
            }
        });


    }


    /**
     * Does nothing outside the app's main process. The request is built before the NS
     * check, so it is discarded when that check fails.
     */
    public static void reportForegroundEvent(Context context) {
        // Checked first, so calls from other processes return without building anything or
        // logging.
        if (!AppPackageUtil.isMainProcess(context)) {
            return;
        }
        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstance().getAppKey(), getUid(), getDeviceId(), getPushToken(), new AuthToken());
        ReportForegroundedReq req = new ReportForegroundedReq();
        req.tId = bizUserId;

        if (!NS.isInitialized(NSLongLinkApi.class)) {
            PushLog.getInstance().log("reportForegroundEvent  NS not init");
            return;
        }
        NS.get(PushWupUi.class).reportForegrounded(req).enqueue(new NSCallback<ReportForegroundedRsp>() {
            @Override
            public void onResponse(NSResponse<ReportForegroundedRsp> nsResponse) {
                MTPApi.LOGGER.info("HuyaPushHelper", "reportForegroundEvent ", nsResponse.getData());
            }


            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error("HuyaPushHelper", "reportForegroundEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info("HuyaPushHelper", "reportForegroundEvent cancelled");
            }
        });

    }

    /**
     * Like reportForegroundEvent, it does nothing outside the main process. The request is built
     * before the NS check and is discarded when that check fails.
     */
    public static void reportBackgroundEvent(Context context) {
        if (!AppPackageUtil.isMainProcess(context)) {
            return;
        }


        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstance().getAppKey(), getUid(), getDeviceId(), getPushToken(), new AuthToken());
        ReportBackgroundedReq req = new ReportBackgroundedReq();
        req.tId = bizUserId;

        // Logs the same text as addPushReport2, so the log line alone does not tell the two apart.
        if (!NS.isInitialized(NSLongLinkApi.class)) {
            PushLog.getInstance().log("YYPushReceiver NS not init");
            return;
        }


        NS.get(PushWupUi.class).reportBackgrounded(req).enqueue(new NSCallback<ReportBackgroundedRsp>() {
            @Override
            public void onResponse(NSResponse<ReportBackgroundedRsp> nsResponse) {
                MTPApi.LOGGER.info("HuyaPushHelper", "reportBackgroundEvent ", nsResponse.getData());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error("HuyaPushHelper", "reportBackgroundEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info("HuyaPushHelper", "reportBackgroundEvent cancelled");
            }
        });

    }


    /**
     * Never returns null. When JsonUtils.parseJson returns null, the error is logged and an empty
     * PushEntity is returned, so a failed parse and an empty payload cannot be told apart by
     * nullness.
     */
    public static PushEntity parsePushEntity(String content) {
        PushEntity entity = JsonUtils.parseJson(content, PushEntity.class);
        if (entity == null) {
            MTPApi.LOGGER.error("HuyaPushHelper", "getPushEntity error");
            entity = new PushEntity();
        }
        return entity;
    }

    /**
     * Decodes the bytes with the platform default charset through new String(byte[]) before
     * parsing; a null array throws NullPointerException.
     */
    public static PushEntity parsePushEntityBytes(byte[] content) {
        return parsePushEntity(new String(content));
    }

    /**
     * Copies action, alert, image URL, title, trace id and notice type. The push id is not copied,
     * so HuyaPushWatcher passes it to the receiver as a separate argument.
     */
    public static PushEntity toPushEntity(PhonePushNotice phonePushNotice) {
        PushEntity entity = new PushEntity();
        entity.setAction(phonePushNotice.sAction);
        entity.setAlert(phonePushNotice.getSAlert());
        entity.setImageUrl(phonePushNotice.getSImageUrl());
        entity.setTitle(phonePushNotice.getSTitle());
        entity.setTraceid(phonePushNotice.getSTraceId());
        entity.setType(phonePushNotice.getINoticeType());
        return entity;
    }

    /**
     * setPushToken, setDeviceId and setUid assign without validation. Because those fields are
     * volatile, a value set on one thread is seen by requests built afterwards on any thread.
     */
    public static void setPushToken(String token) {
        HuyaPushHelper.pushToken = token;
    }

    public static void setDeviceId(String deviceId) {
        HuyaPushHelper.deviceId = deviceId;
    }


    public static void setPushEnabled(boolean pushEnabled) {
        HuyaPushHelper.pushEnabled = pushEnabled;
    }

    public static void setUid(long uid) {
        HuyaPushHelper.uid = uid;
    }


    /**
     * Returns a new BizUserId on every call, each with a fresh AuthToken.
     */
    public static BizUserId getBizUserId() {
        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstance().getAppKey(), getUid(), getDeviceId(), getPushToken(), new AuthToken());
        return bizUserId;
    }

}
