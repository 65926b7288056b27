/*
 * Asks the app host whether logs should be uploaded and acts on the reply. processResponse only
 * logs when there is no feedback list or no log is required. Otherwise it starts an UploadLogTask
 * for each feedback entry with the entry's id, time window and the reply's maximum file size. An
 * entry flagged for supplementary data first sends AddDeviceDetails and uploads only if that reply
 * reports success; if not, a ZipFileState metric is reported instead. The request passes null
 * params, and appKey selects the host.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.android.volley.Request;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.IsNeedUploadLogRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.ZipFileState;

public class QueryIsNeedUploadLog extends
        FeedbackJsonFunction<IsNeedUploadLogRsp> {

    /**
     * Read by getServerUrl and passed to every AddDeviceDetails and UploadLogTask this query
     * starts.
     */
    public String appKey;

    protected QueryIsNeedUploadLog() {
        super(null);
    }

    @Override
    public void onResponse(IsNeedUploadLogRsp response, boolean shouldReport) {
        processResponse(response);
    }

    public final void processResponse(final IsNeedUploadLogRsp response) {
        // The null check comes first so the loop never sees a null list; an empty list with
        // isRequireLog true starts nothing.
        if (response.getFeedback() == null || !response.isRequireLog()) {
            MTPApi.LOGGER.info("QueryIsNeedUploadLog", "QueryIsNeedUploadLog sucess need not upload");
        } else {

            // Entries are handled one by one, so a failed device-details call for one entry does
            // not stop uploads for the others.
            for (final IsNeedUploadLogRsp.FeedbackData data : response.getFeedback()) {
                MTPApi.LOGGER.info("QueryIsNeedUploadLog", "QueryIsNeedUploadLog onSuccess feedbackData : %s", data);
                if (data.isRequireSupplementary()) {
                    // 需要补充设备信息，补充成功后再上传日志
                    new AddDeviceDetails(appKey, data.getFbId()) {
                        @Override
                        public void onResponse(AddDeviceDetailsRsp detailsRsp, boolean shouldReport) {
                            if (detailsRsp.isAddSucceed()) {
                                // QueryIsNeedUploadLog.this is needed because inside this
                                // AddDeviceDetails subclass a bare appKey would resolve to the
                                // inherited AddDeviceDetails field.
                                new UploadLogTask(QueryIsNeedUploadLog.this.appKey, data.getFbId(), data.getLogBeginTime(), data.getLogEndTime(), response.getMaxFileSize()).start();
                            } else {
                                MTPApi.LOGGER.info("QueryIsNeedUploadLog", detailsRsp.getDescription());
                                ZipFileState state = new ZipFileState();
                                // The state records result -1 and the server's description, and is
                                // reported under the entry's feedback id; no upload starts for it.
                                state.setUploadResult(-1);
                                state.setReason(detailsRsp.getDescription());
                                state.reportMetric(data.getFbId());
                            }
                        }
                    }.execute();
                } else {
                    // With no supplementary data needed, the upload starts at once with the same
                    // arguments as the success path.
                    new UploadLogTask(appKey, data.getFbId(), data.getLogBeginTime(), data.getLogEndTime(), response.getMaxFileSize()).start();
                }
            }
        }
    }

    @Override
    public String getServerUrl() {
        return FeedbackUtils.getAppHost(this.appKey) + "/isNeedUploadLog";
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public void onError(DataException error, boolean isFirstCallback) {
        // super runs first, then the failure is logged with the error text.
        super.onError(error, isFirstCallback);
        MTPApi.LOGGER.error("QueryIsNeedUploadLog", "QueryIsNeedUploadLog onFail msg="+ error.toString());
    }
}
