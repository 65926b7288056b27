package com.duowan.biz.uploadLog.logautoanalyze.Response;

import java.util.Arrays;

/**
 * The feedback server's answer to "does this device owe logs": whether logs are wanted, the
 * largest log file it takes, and the feedback entries that want them.
 */
public class IsNeedUploadLogRsp {
    private boolean requireLog;
    private long maxFileSize;
    private FeedbackData[] feedback;

    public boolean isRequireLog() {
        return requireLog;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public FeedbackData[] getFeedback() {
        return feedback;
    }

    /**
     * One feedback entry: its id and the time window of the logs it wants. A supplementary entry
     * wants the device details sent before the logs.
     */
    public static class FeedbackData {
        private String fbId;
        private long logBeginTime;
        private long logEndTime;
        private boolean requireSupplementary;

        public String getFbId() {
            return fbId;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public boolean isRequireSupplementary() {
            return requireSupplementary;
        }

        @Override
        public String toString() {
            return "FeedbackData{fbId=" + fbId + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime
                    + ", requireSupplementary=" + requireSupplementary + "}";
        }
    }

    @Override
    public String toString() {
        return "IsNeedUploadLogRsp{requireLog=" + requireLog + ", maxFileSize=" + maxFileSize + ", feedback="
                + Arrays.toString(feedback) + "}";
    }
}
