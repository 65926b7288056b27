/*
 * Posts extra device details for an existing feedback id. The constructor fills the form map with
 * the feedback id, a device id, a user id and a "brand model/release" string. Because the method
 * is POST and the path is empty, the URL is exactly the app host plus "/addDeviceDetails" and the
 * fields travel in the body. It is abstract, so callers such as QueryIsNeedUploadLog subclass it
 * anonymously to handle the reply.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.android.volley.Request;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

public abstract class AddDeviceDetails extends
        FeedbackJsonFunction<AddDeviceDetailsRsp> {
    public String appKey;

    public AddDeviceDetails(String appKey, String fbId) {
        super(new HashMap<String, String>());
        this.appKey = appKey;
        getParams().put("fbId", fbId);
        getParams().put("gid", FeedbackUtils.getDeviceIdOrGuid(this.appKey));
        getParams().put("uid", FeedbackUtils.getUidOrDefault(this.appKey));
        // Brand Foo, model Bar and release 12 give "Foo Bar/12".
        getParams().put("device",
                SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + "/" + Build.VERSION.RELEASE);
    }

    @Override
    public void onError(DataException error, boolean isFirstCallback) {
        super.onError(error, isFirstCallback);
        MTPApi.LOGGER.error("AddDeviceDetails", "AddDeviceDetails onFail msg="+ error.toString());
    }

    @Override
    public String getServerUrl() {
        return FeedbackUtils.getAppHost(this.appKey) + "/addDeviceDetails";
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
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
        // Replaces JsonFunction's form type, which names utf-8, with one that names no charset.
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public String getCgi() {
        return null;
    }
}
