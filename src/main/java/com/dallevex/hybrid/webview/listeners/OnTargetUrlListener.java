/*
 * Single-method callback that is handed a target URL string.
 */
package com.dallevex.hybrid.webview.listeners;

import ryxq.ak;

public interface OnTargetUrlListener {

    void onTargetUrl(@ak String targetUrl);
}
