/*
 * Callback for one image upload request. On success it logs the target URL and hands it to the
 * upload handler. On failure it logs the request settings and the response details, then reports a
 * message to the handler. The fields are read only inside the callbacks, so they must be assigned
 * before the request completes.
 */
package com.duowan.sdk.bs2;

import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

final class OssClient$1 implements HttpClient.HttpHandler {
    /**
     * URL reported to the handler on success; on failure it is also logged as the download URL.
     */
    String imgUrl;

    OssClient.IUploadHandler handler;

    String accessKeyId;
    String accessKeySecret;
    String uploadUrl;

    String authorization;

    @Override
    public void onSuccess(int i, Map<String, List<String>> headers, byte[] body) {
        KLog.info("OssClient", "upload end!imgUrl=%s", imgUrl);
        handler.onSuccess(imgUrl);
    }

    @Override
    public void onFailure(int errorCode, Map<String, List<String>> headers, byte[] body, Exception e) {

        // The constructor new String(bytes, "UTF-8") throws the checked
        // UnsupportedEncodingException, which is why this try exists.
        try {
            KLog.info("OssClient", "accessKeyId:%s, accessKeySecret:%s, host:%s, uploadUrl:%s, downloadUrl:%s, authorization:%s",
                    accessKeyId, "***", "upload.example", uploadUrl, imgUrl, "***");
            KLog.error("OssClient", String.format("errorCode:%s\n map:%s\n bytes:%s\n exception:%s", errorCode,
                    JsonUtils.toJson(headers), null == body ? "null" : new String(body, "UTF-8"),
                    null == e ? "null" : e.toString()));

            KLog.error("OssClient", e);
        } catch (UnsupportedEncodingException ee) {
            KLog.error("OssClient", ee);
        }

        // This runs after the try, so the handler hears of the failure even if logging throws;
        // with no exception the message is "http fail:null".
        handler.onFail("http fail:" + (null == e ? "null" : e.getMessage()));
    }
}
