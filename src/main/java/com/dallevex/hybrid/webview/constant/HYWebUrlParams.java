/*
 * Declares string key constants for a URL and a title.
 */
package com.dallevex.hybrid.webview.constant;

public interface HYWebUrlParams {
    String KEY_URL = "url";

    String KEY_TITLE = "title";
}
