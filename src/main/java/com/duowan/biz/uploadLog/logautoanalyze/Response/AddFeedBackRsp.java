package com.duowan.biz.uploadLog.logautoanalyze.Response;

/**
 * The feedback server's answer to a new feedback: "1" results mean accepted and logs wanted; it
 * names the feedback and the log time window and size it takes.
 */
public class AddFeedBackRsp {
    private String result;
    private String isRequireLog;
    private String fbId;
    private long logBeginTime;
    private long logEndTime;
    private long maxFileSize;
    private String description;

    public String getResult() {
        return result;
    }

    public String getIsRequireLog() {
        return isRequireLog;
    }

    public String getFbId() {
        return fbId;
    }

    public long getLogBeginTime() {
        return logBeginTime;
    }

    public long getLogEndTime() {
        return logEndTime;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getDescription() {
        return description;
    }
}
