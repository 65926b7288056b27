package com.duowan.biz.uploadLog.logautoanalyze.Response;

/**
 * The server's answer to one uploaded log chunk: result 2 chunk stored, 1 whole file stored (at
 * url), 0 refused (see description).
 */
public class LogUploadRsp {
    private int result;
    private String url;
    private String description;

    public int getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
