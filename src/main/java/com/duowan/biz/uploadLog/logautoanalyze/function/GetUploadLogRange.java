/*
 * Request that asks the server for the remote file range of a feedback id's upload, sending only
 * fbId as a form parameter; subclasses supply the response handling.
 */
package com.duowan.biz.uploadLog.logautoanalyze.function;

import com.duowan.biz.uploadLog.logautoanalyze.Response.LogUploadRangeRsp;

import java.util.HashMap;

public abstract class GetUploadLogRange extends KiwiJsonFunction<LogUploadRangeRsp> {
    public GetUploadLogRange(String fbId) {
        super(new HashMap<String, String>());
        getParams().put("fbId", fbId);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getServerUrl() {
        // Routed through feedbackUrl, so with a proxy set the last path segment is appended to the
        // proxy's /feedback path.
        return feedbackUrl("https://upload.example/getRemoteFileRange");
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
    public String toString() {
      return GetUploadLogRange.class.toString();
    }
}
