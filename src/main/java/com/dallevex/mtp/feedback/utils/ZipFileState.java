/*
 * Holds the zip and upload outcome of a feedback and reports it through MTPApi.MONITOR as the
 * metric "mtp.feedback.upload.metric".
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;

public class ZipFileState {

    /**
     * These four values are static, so the instance setters write values shared by every
     * ZipFileState and the last write wins. Only reason belongs to each instance.
     */
    public static int uploadResult = 1;//上传结果
    public static long cost = 0;//上传耗时
    public static int zipFileState = 1;//压缩文件状态
    public static int subZipFileState = 1;//压缩状态
    public String reason;

    public class FileState {
        /**
         * makeLogZip stores this state when building the zip throws.
         */
        public static final int SDK_ZIP_FILE_ERROR = 2;
    }

    /**
     * Sends reason, the current time and cost as string dimensions. The two states, the upload
     * result, the parsed fbId and the is_debug flag go as fields.
     */
    public void reportMetric(String fbId) {
        MTPApi.LOGGER.info("reportFeedkbackMetric", "fbId = " + fbId);

        MonitorReqData data = new MonitorReqData();
        data.sMetricName = "mtp.feedback.upload.metric";

        data.vDimension.add(new MonitorReqData.DimensionWrapper("reason", reason));
        data.vDimension.add(new MonitorReqData.DimensionWrapper("report_time", String.valueOf(System.currentTimeMillis())));
        data.vDimension.add(new MonitorReqData.DimensionWrapper("cost", String.valueOf(cost)));

        data.vField.add(new MonitorReqData.FieldWrapper("zip_file_state", zipFileState));
        data.vField.add(new MonitorReqData.FieldWrapper("sub_zip_file_state", subZipFileState));
        data.vField.add(new MonitorReqData.FieldWrapper("upload_result", uploadResult));
        data.vField.add(new MonitorReqData.FieldWrapper("_bid", FeedbackUtils.parseLongOrDefault(fbId, 0)));
        // 测试环境标记
        if (FeedbackUtils.isLogUploadEnabled(null)) {
            data.vField.add(new MonitorReqData.FieldWrapper("is_debug", 1.0));
        } else {
            data.vField.add(new MonitorReqData.FieldWrapper("is_debug", 2.0));
        }
        MTPApi.MONITOR.report(data);
    }

    public void setUploadResult(int result) {
        uploadResult = result;
    }

    public void setCost(long time) {
        cost = time;
    }

    public void setZipFileState(int state) {
        zipFileState = state;
    }

    public void setSubZipFileState(int subZipFileState) {
        ZipFileState.subZipFileState = subZipFileState;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
