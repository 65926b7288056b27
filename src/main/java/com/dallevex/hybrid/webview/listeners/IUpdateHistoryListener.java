/*
 * Callback for a visited-history update, with the URL and whether it was a reload.
 */
package com.dallevex.hybrid.webview.listeners;

public interface IUpdateHistoryListener {

    void doUpdateVisitedHistory(String url, boolean isReload);
}
