package com.duowan.biz.uploadLog.logautoanalyze.Response;

import java.util.List;

/**
 * The byte ranges of a log file the server already holds, each "start-end"; status 1 means the
 * query failed.
 */
public class LogUploadRangeRsp {
    private int status;
    private List<String> range;

    public int getStatus() {
        return status;
    }

    public List<String> getRange() {
        return range;
    }

    @Override
    public String toString() {
        return "LogUploadRangeRsp{status=" + status + ", range=" + range + "}";
    }
}
