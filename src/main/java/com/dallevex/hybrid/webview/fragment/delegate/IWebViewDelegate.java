/*
 * Lets a host answer web-view policy questions, some per URL and some global, and map a URL to
 * another string through fillUrl.
 */
package com.dallevex.hybrid.webview.fragment.delegate;

public interface IWebViewDelegate {

    boolean isSupport304(String url);

    boolean isCacheDisabled();

    String fillUrl(String url);

    boolean isAllowMixedContent();

    boolean isJsAlertEnabled(String url);
}
