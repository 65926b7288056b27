package com.duowan.biz.uploadLog.logautoanalyze.Response;

/**
 * The feedback server's answer to the device details sent for a feedback entry.
 */
public class AddDeviceDetailsRsp {
    private boolean addSucceed;
    private String description;

    public boolean isAddSucceed() {
        return addSucceed;
    }

    public String getDescription() {
        return description;
    }
}
