package com.dallevex.hybrid.webview.interceptor;

import com.dallevex.hybrid.webview.IHYWebView;

public class JsSdkInterceptor implements IWebInterceptor {

    @Override
    public boolean shouldIntercept(IHYWebView webView, String url) {
        if ("kiwi://DOMContentLoaded".equals(url)) {
            webView.getWebViewClient().handleDomContentLoaded(webView, url);
            return true;
        } else {
            return false;
        }
    }
}
