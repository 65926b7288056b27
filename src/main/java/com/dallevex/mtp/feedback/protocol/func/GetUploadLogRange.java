/*
 * Posts one feedback id to the upload host's "/getRemoteFileRange" address and parses the JSON
 * reply into LogUploadRangeRsp. fbId is the only form field, and the empty path leaves the URL as
 * built by getServerUrl. Being abstract, it is used through a subclass.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.android.volley.Request;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

public abstract class GetUploadLogRange extends
        FeedbackJsonFunction<LogUploadRangeRsp> {
    public String appKey;

    public GetUploadLogRange(String appKey, String fbId) {
        super(new HashMap<String, String>());
        this.appKey = appKey;
        getParams().put("fbId", fbId);
    }

    @Override
    public String getServerUrl() {
        // Unlike the other requests here, this one is built from the upload host rather than the
        // app host.
        return FeedbackUtils.getUploadHost(this.appKey) + "/getRemoteFileRange";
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
    public String toString() {
        // Returns the Class text, e.g. "class
        // com.dallevex.mtp.feedback.protocol.func.GetUploadLogRange".
        return GetUploadLogRange.class.toString();
    }
}
