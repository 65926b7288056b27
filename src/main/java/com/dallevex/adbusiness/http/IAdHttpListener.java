/*
 * Callback interface that reports a request's outcome, success or failure, with its URL.
 */
package com.dallevex.adbusiness.http;

public interface IAdHttpListener {
    void onSuccess(String url, String response);
    void onFailure(String url, String error);
}
