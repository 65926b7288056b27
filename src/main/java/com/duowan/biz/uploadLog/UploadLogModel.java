/*
 * Listens for server pushes asking this device to upload its logs for a feedback entry, and starts
 * the upload when the request applies to this build. onStart registers the service with the
 * transmit push service for two push types and onStop unregisters it; onCastPush forwards matching
 * messages to onReceiveUploadUdbNotify. That method parses the JSON payload on a background thread
 * and checks it with isUploadDetailValid. It then registers this device's details with
 * AddDeviceDetails, and only after a successful add runs UploadLogTask over the requested time
 * range with the pushed maximum file size.
 */
package com.duowan.biz.uploadLog;

import android.text.TextUtils;

import com.duowan.HUYA.HuYaUdbNotify;
import com.duowan.HUYA.SecPackType;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.uploadLog.api.IUploadLogModel;
import com.duowan.biz.uploadLog.logautoanalyze.CollectLogPushMsg;
import com.duowan.biz.uploadLog.logautoanalyze.Response.AddDeviceDetailsRsp;
import com.duowan.biz.uploadLog.logautoanalyze.function.AddDeviceDetails;
import com.duowan.biz.uploadLog.logautoanalyze.function.UploadLogTask;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class UploadLogModel extends AbsXService implements IUploadLogModel, IPushWatcher {
    private static final String TAG = "UploadLogModel";

    /**
     * A request is accepted only if its deadline has not passed, it targets Android, and it either
     * names no app version or names this build's version ignoring case; a request for "1.2.0" is
     * accepted by build "1.2.0" but not by "1.3.0", and a null detail is rejected.
     */
    private boolean isUploadDetailValid(CollectLogPushMsg.Detail detail) {
        if (detail == null) {
            return false;
        }

        boolean isDeadLineTimeValid = System.currentTimeMillis() <= detail.getLogDeadlineTime();
        boolean isAndroidDevice = detail.isAndroidDevice();
        boolean isVersionValid = TextUtils.isEmpty(detail.getAppVersion()) ||
                ArkValue.versionName().equalsIgnoreCase(detail.getAppVersion());
        return isDeadLineTimeValid && isAndroidDevice && isVersionValid;
    }

    private void onReceiveUploadUdbNotify(final HuYaUdbNotify udbNotify) {
        KLog.info(TAG, "onReceiveUploadUdbNotify");
        // Parsing and the network calls run off the push-delivery thread; a null parse result is
        // dropped without any request.
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                final CollectLogPushMsg msg = JsonUtils.parseJson(udbNotify.getSMsg(), CollectLogPushMsg.class);
                if(msg==null) return;
                final CollectLogPushMsg.Detail details = msg.getDetails();
                if (details != null && isUploadDetailValid(details)) {
                    new AddDeviceDetails(details.getFbId()) {

                        @Override
                        public void onResponse(AddDeviceDetailsRsp response, boolean fromCache) {
                            // The log upload depends on a successful add; a null or failed
                            // response is only logged and no upload happens.
                            if(response != null && response.isAddSucceed()){
                                new UploadLogTask(details.getFbId(), details.getLogBeginTime(),
                                        details.getLogEndTime(), msg.getMaxFileSize()).execute2();
                            }else{
                                KLog.info(TAG, response == null ? "NULL" : response.getDescription());
                            }

                        }
                    }.execute();
                }
            }
        });
    }

    @Override
    public void onCastPush(int msgType, Object message) {
        // Only messages whose type equals this constant are handled, and the cast relies on such
        // pushes carrying the notify class registered in onStart.
        if (msgType == 10220051) {
            onReceiveUploadUdbNotify((HuYaUdbNotify) message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceCenter.getService(ITransmitService.class).pushService().register(this, SecPackType.hyudbNotifyType.getCode(), HuYaUdbNotify.class);
        ServiceCenter.getService(ITransmitService.class).pushService().register(this, SecPackType.uploadLogType.getCode(), HuYaUdbNotify.class);
    }

    @Override
    public void onStop() {
        // Undoes the registrations made in onStart before the base class stops.
        ServiceCenter.getService(ITransmitService.class).pushService().unregister(this);
        super.onStop();
    }
}
