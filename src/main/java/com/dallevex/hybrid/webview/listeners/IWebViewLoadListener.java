package com.dallevex.hybrid.webview.listeners;

import android.graphics.Bitmap;

import com.dallevex.hybrid.webview.IHYWebView;

/**
 * Page load callbacks for an IHYWebView. onReceivedError carries the code, description and failing
 * url.
 */
public interface IWebViewLoadListener {

    void onProgressChanged(int progress);

    void onPageStarted(IHYWebView hyWebView, String url, Bitmap favicon);

    void onPageFinished(IHYWebView hyWebView, String url);

    void onDomContentLoaded(IHYWebView hyWebView, String url);

    void onReceivedError(IHYWebView hyWebView, int errorCode, String description, String failingUrl);


}
