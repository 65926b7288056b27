/*
 * Submits a new feedback entry. The constructor starts from the caller's map, or an empty one for
 * null, and adds user, device, channel, app id and version fields. As a POST with an empty path,
 * it sends these form fields in the body to the app host plus "/addFeedBack". Being abstract, it
 * is used through a subclass.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.android.volley.Request;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AddFeedBack extends
        FeedbackJsonFunction<AddFeedBackRsp> {

    public String appKey;

    public AddFeedBack(String appKey, Map<String, String> params) {
        super(params == null ? new HashMap<String, String>() : params);
        this.appKey = appKey;
        // These puts run after the caller's entries are in place, so a caller value under any of
        // these keys is replaced.
        getParams().put("uid", FeedbackUtils.getUidOrDefault(this.appKey));
        getParams().put("gid", FeedbackUtils.getDeviceIdOrGuid(this.appKey));
        // Same "brand model/release" form as AddDeviceDetails, e.g. "Foo Bar/12".
        getParams().put("device",
                SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + "/" + Build.VERSION.RELEASE);
        getParams().put("deviceType", FeedbackUtils.getChannel(this.appKey));
        getParams().put("appId", FeedbackUtils.getAppKey(this.appKey));
        getParams().put("appVersion", FeedbackUtils.getVersionName());
        getParams().put("appVersionCode", FeedbackUtils.getVersionCode());
    }

    @Override
    public String getServerUrl() {
        return FeedbackUtils.getAppHost(this.appKey) + "/addFeedBack";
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
}
