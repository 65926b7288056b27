/*
 * Mirrors a web view's load lifecycle as plain callbacks: start, title, progress percent, finish,
 * and an error carrying code, description and failing URL; every callback except the progress one
 * receives the IHYWebView it concerns.
 */
package com.dallevex.hybrid.webview.listeners.internal;

import android.graphics.Bitmap;

import com.dallevex.hybrid.webview.IHYWebView;

/**
 * WebView 回调，内部使用，外层不应该调用
 */
public interface InnerWebViewLoadListener {

    void onReceivedTitle(IHYWebView webView, String title);

    void onPageStarted(IHYWebView view, String url, Bitmap favicon);

    void onPageFinished(IHYWebView view, String url);

    void onReceivedError(IHYWebView view, int errorCode, String description, String failingUrl);

    void onProgressChanged(int percent);
}
