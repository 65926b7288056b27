/*
 * Simplifies HttpHandler for text responses: success decodes the body into a String, and failure
 * logs the status, headers, body and exception after calling onRequestFailed.
 */
package com.duowan.ark.http;

import com.duowan.ark.util.KLog;

import java.util.List;
import java.util.Map;

public abstract class StringEasyHandler implements  HttpClient.HttpHandler {
    @Override
    public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] data) {
        // Decodes with the platform default charset; a null body becomes an empty string.
        String text = (data == null ? "" : new String(data));
        onStringSuccess(text);
    }

    @Override
    public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] data, Exception e) {
        onRequestFailed();
        KLog.error(this, "http failure: %d %s %s %s", statusCode, headers, (data == null ? "" : new String(data)), e);
    }

    public abstract void onRequestFailed();

    public abstract void onStringSuccess(String text);
}
