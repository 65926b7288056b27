package com.duowan.biz.uploadLog.logautoanalyze;

/**
 * The JSON body of a UDB notify push that asks a device for its logs: the feedback entry and log
 * window it wants, whom it is for, and the largest log file the server takes.
 */
public class CollectLogPushMsg {
    private Detail details;
    private long maxFileSize;

    public Detail getDetails() {
        return details;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public static class Detail {
        /** The deviceType the app sends for Android, as QueryIsNeedUploadLog and AddFeedBack do. */
        private static final int DEVICE_TYPE_ANDROID = 2;

        private String fbId;
        private long logBeginTime;
        private long logEndTime;
        private long logDeadlineTime;
        private String appVersion;
        private int deviceType;

        public String getFbId() {
            return fbId;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public long getLogDeadlineTime() {
            return logDeadlineTime;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public boolean isAndroidDevice() {
            return deviceType == DEVICE_TYPE_ANDROID;
        }
    }
}
