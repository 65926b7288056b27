/*
 * Asks the feedback server whether this device owes logs for any feedback entries, then uploads
 * them together with any upload tasks saved earlier. The constructor fills uid, device id,
 * deviceType, app id and app version. onResponse moves handling onto a background thread, where
 * uploadLogIfNeed reads the saved task shadows from UploadLogTaskSerializationMgr, adds or
 * refreshes a shadow for each requested fbId, then turns every shadow into an UploadLogTask and
 * runs it. Entries needing supplementary data take a separate path, where device details are added
 * first and the log upload follows only if that succeeds.
 */
package com.duowan.biz.uploadLog.logautoanalyze.function;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.uploadLog.logautoanalyze.FeedbackHelper;
import com.duowan.biz.uploadLog.logautoanalyze.Response.AddDeviceDetailsRsp;
import com.duowan.biz.uploadLog.logautoanalyze.Response.IsNeedUploadLogRsp;
import com.duowan.biz.uploadLog.logautoanalyze.function.UploadLogTaskSerializationMgr.UploadLogTaskShadow;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.HashMap;

public class QueryIsNeedUploadLog extends KiwiJsonFunction<IsNeedUploadLogRsp> {

    public QueryIsNeedUploadLog() {
        super(new HashMap<String, String>());
        // 判断是否登录
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("uid", String.valueOf(ServiceCenter.getService(ILoginModule.class).getUid()));
        } else {
            getParams().put("uid", String.valueOf(ServiceCenter.getService(ILoginModule.class).getAnonymousUid()));
        }
        getParams().put("gid", DeviceUtils.getImei(BaseApp.gContext));
        getParams().put("deviceType", "2");
        getParams().put("appId", FeedbackHelper.INSTANCE.getAppId());
        // The version name is read from the package manager here, not ArkValue; if the package
        // lookup fails, appVersion is left out and the request still goes out.
        try {
            PackageInfo packageInfo = BaseApp.gContext.getPackageManager().getPackageInfo(BaseApp.gContext.getPackageName(), 0);
            String version = packageInfo.versionName;
            getParams().put("appVersion", version);
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error("AddQuestion", "AddQuestion %s", e);
        }
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getServerUrl() {
        return feedbackUrl("https://feedback.example/isNeedUploadLog");
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }


    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public void onResponse(final IsNeedUploadLogRsp rsp, boolean b) {
        // Response handling, which reads and saves tasks and starts uploads, runs on
        // KHandlerThread instead of the delivery thread.
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                handleResponseOnThread(QueryIsNeedUploadLog.this, rsp);
            }
        });
    }

    private static void handleResponseOnThread(QueryIsNeedUploadLog queryIsNeedUploadLog, IsNeedUploadLogRsp rsp) {
        queryIsNeedUploadLog.uploadLogIfNeed(rsp);
    }

    private void uploadLogIfNeed(IsNeedUploadLogRsp rsp) {
        // The instance is kept in a local variable before it is released, and all reads and saves
        // below go through that local reference.
        UploadLogTaskSerializationMgr mgr = UploadLogTaskSerializationMgr.getsInstance();
        UploadLogTaskSerializationMgr.freeInstance();
        ArrayList<UploadLogTaskShadow> taskShadowArrayList = mgr.getAllTask();
        // A null feedback array or a false isRequireLog skips the loop, but shadows saved earlier
        // are still run below.
        IsNeedUploadLogRsp.FeedbackData[] feedbackDatas = rsp.getFeedback();
        boolean need = feedbackDatas != null && rsp.isRequireLog();
        KLog.debug("QueryIsNeedUploadLog", "uploadLogIfNeed, need:%s | taskShadowCnt:%s", need, taskShadowArrayList.size());
        if (need) {
            for (IsNeedUploadLogRsp.FeedbackData feedbackData : feedbackDatas) {
                KLog.debug("QueryIsNeedUploadLog", "uploadLogIfNeed, feedbackData : %s", feedbackData);
                if (feedbackData != null) {
                    String fbId = feedbackData.getFbId();
                    // Supplementary entries go straight to uploadDeviceDetails and are not added
                    // to the shadow list here.
                    if (feedbackData.isRequireSupplementary()) {
                        KLog.debug("QueryIsNeedUploadLog", "uploadLogIfNeed, fdId:%s , just uploadDeviceDetails");
                        uploadDeviceDetails(rsp, feedbackData, fbId);
                        continue;
                    }
                    // Deduplicates by fbId: a new fbId gets a shadow built from the entry's begin
                    // and end time and the response's maximum file size, saved and appended so it
                    // runs in this pass; a known fbId keeps its shadow with the retried count set
                    // to 0. With saved shadows A and B and a response asking for B and C, B is
                    // reset, C is added, and A, B and C all run.
                    boolean alreadyRecord = hasTaskRecord(fbId, taskShadowArrayList);
                    KLog.debug("QueryIsNeedUploadLog", "uploadLogIfNeed, fdId:%s , need re-upload! alreadyRecord=", alreadyRecord);
                    if (!alreadyRecord) {
                        UploadLogTaskShadow taskShadow = new UploadLogTaskShadow(
                                fbId,
                                feedbackData.getLogBeginTime(),
                                feedbackData.getLogEndTime(),
                                rsp.getMaxFileSize(),
                                null,
                                0);
                        mgr.saveOrUpdate(taskShadow);
                        taskShadowArrayList.add(taskShadow);
                    } else {
                        resetTaskRetryCount(fbId, taskShadowArrayList);
                    }
                }
            }
        }

        //execute all upload functions
        for (UploadLogTaskShadow shadow : taskShadowArrayList) {
            if (shadow == null) {
                continue;
            }
            KLog.info("QueryIsNeedUploadLog", "start retry upload log task, fdId:%s, retriedCnt:%s", shadow.getFbId(), shadow.getRetriedCnt());
            // A shadow that converts to null is skipped, and the remaining shadows still run.
            UploadLogTask uploadLogTask = UploadLogTaskSerializationMgr.convertShadow2UploadLogTask(shadow);
            if (uploadLogTask == null) {
                continue;
            }
            uploadLogTask.execute2();
        }
    }

    /**
     * Returns true at the first shadow with an equal fbId; an empty list or an empty fbId counts
     * as not recorded, so an empty fbId gets a new shadow every time.
     */
    private boolean hasTaskRecord(String fbId, ArrayList<UploadLogTaskShadow> taskShadowArrayList) {
        if (FP.empty(taskShadowArrayList)) {
            return false;
        }
        if (TextUtils.isEmpty(fbId)) {
            return false;
        }

        for (UploadLogTaskShadow taskShadow : taskShadowArrayList) {
            if (taskShadow == null) {
                continue;
            }
            if (TextUtils.equals(fbId, taskShadow.getFbId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasTaskRecord, this does not stop at the first match, so every shadow with a matching
     * fbId is reset.
     */
    private void resetTaskRetryCount(String fbId, ArrayList<UploadLogTaskShadow> taskShadowArrayList) {
        if (FP.empty(taskShadowArrayList)) {
            return;
        }
        if (TextUtils.isEmpty(fbId)) {
            return;
        }

        for (UploadLogTaskShadow taskShadow : taskShadowArrayList) {
            if (taskShadow == null) {
                continue;
            }
            if (TextUtils.equals(fbId, taskShadow.getFbId())) {
                taskShadow.setRetriedCnt(0);
            }
        }
    }

    /**
     * Returns without any request when fbId is empty or either object is null.
     */
    private void uploadDeviceDetails(final IsNeedUploadLogRsp uploadRsp, final IsNeedUploadLogRsp.FeedbackData feedbackData, final String fbId) {
        if (TextUtils.isEmpty(fbId) || feedbackData == null || uploadRsp == null) {
            return;
        }
        new AddDeviceDetails(fbId){
            @Override
            public void onResponse(AddDeviceDetailsRsp response, boolean fromCache) {
                // The log upload, using the entry's time range and the response's maximum file
                // size, starts only after the server confirms the device details; a null or failed
                // response is only logged.
                if (response == null || !response.isAddSucceed()){
                    KLog.info("QueryIsNeedUploadLog", "uploadDeviceDetails Err!, info:",response == null ? "NULL" : response.getDescription());
                    return;
                }

                new UploadLogTask(fbId,
                        feedbackData.getLogBeginTime(),
                        feedbackData.getLogEndTime(),
                        uploadRsp.getMaxFileSize()).execute2();
            }
        }.execute();
    }
}
