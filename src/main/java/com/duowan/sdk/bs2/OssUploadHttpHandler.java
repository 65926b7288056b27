/*
 * Turns the HTTP result of an upload into an IUploadHandler callback. The caller fills the public
 * fields before the request is sent, and both outcomes read them.
 */
package com.duowan.sdk.bs2;

import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public final class OssUploadHttpHandler implements HttpClient.HttpHandler {
    private static final String TAG = "OssClient";

    /**
     * Must be set before the request completes, since both callbacks call it without a null check.
     */
    public OssClient.IUploadHandler handler;
    public String accessKeyId;
    public String accessKeySecret;
    public String downloadUrl;
    public String uploadUrl;
    public String authorization;

    @Override
    public void onSuccess(int errorCode, Map<String, List<String>> headers, byte[] bytes) {
        KLog.info(TAG, "upload end!imgUrl=%s", downloadUrl);
        handler.onSuccess(downloadUrl);
    }

    @Override
    public void onFailure(int errorCode, Map<String, List<String>> headers, byte[] bytes, Exception e) {
        try {
            // credentials are masked so they never reach the log
            KLog.info(TAG,
                      "accessKeyId:%s, accessKeySecret:%s, host:%s, uploadUrl:%s, downloadUrl:%s, authorization:%s",
                      accessKeyId,
                      "***",
                      "pictures.example",
                      uploadUrl, downloadUrl, "***");

            // The body is decoded as UTF-8, and a missing body or exception prints as the text
            // null.
            KLog.error(TAG, String.format(
                    "errorCode:%s\n map:%s\n bytes:%s\n exception:%s",
                     errorCode, JsonUtils.toJson(headers), bytes == null ? "null" : new String(bytes, "UTF-8"), e == null ? "null" : e.toString()));
            KLog.error(TAG, e);
        } catch (UnsupportedEncodingException ex) {
            KLog.error(TAG, ex);
        }
        // Runs after the try block whether or not decoding failed, passing the exception message,
        // or null, after an http fail: prefix.
        handler.onFail("http fail:" + (e == null ? "null" :e.getMessage()));
    }
}
