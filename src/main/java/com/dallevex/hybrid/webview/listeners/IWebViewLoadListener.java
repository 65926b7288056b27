/*
 * Callbacks for load progress, page start and finish, DOM content loaded, and load errors with
 * code, description and failing URL.
 */
package com.dallevex.hybrid.webview.listeners;

import android.graphics.Bitmap;

import com.dallevex.hybrid.webview.IHYWebView;

public interface IWebViewLoadListener {

    void onProgressChanged(int progress);

    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onDomContentLoaded(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);


}
