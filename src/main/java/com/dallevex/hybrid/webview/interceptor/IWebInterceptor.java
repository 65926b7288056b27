/*
 * Contract for URL handlers: implementations return true when they have handled the URL
 * themselves.
 */
package com.dallevex.hybrid.webview.interceptor;

import com.dallevex.hybrid.webview.IHYWebView;

public interface IWebInterceptor {

    boolean shouldIntercept(IHYWebView webView, String url);
}
