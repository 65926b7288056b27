/*
 * Sends a POST whose body comes from the params. Raw body bytes, when present, replace the form
 * parameters, and a non-empty content type overrides Volley's default.
 */
package com.duowan.ark.http;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;

import java.util.Map;

/**
 * a post-request maker
 */
@Deprecated
public class PostTask extends HttpTask {
    public byte[] bodyBytes;
    public String contentType;
    public Map<String, String> bodyParams;

    public PostTask(String url, HttpClient.RequestParams requestParams, HttpClient.HttpHandler handler) {
        super(Method.POST, url, requestParams, handler);

        contentType = requestParams.getContentType();

        // post body
        bodyParams = requestParams.getBodyParams();
        bodyBytes = requestParams.getBodyBytes();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // With no raw bytes, Volley's base getBody encodes the map returned by getParams, here
        // bodyParams, as a form body.
        return null != bodyBytes ? bodyBytes : super.getBody();
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return bodyParams;
    }

    @Override
    public String getBodyContentType() {
        // An empty or null content type falls back to Volley's form-encoded default.
        return TextUtils.isEmpty(contentType) ? super.getBodyContentType() : contentType;
    }
}
