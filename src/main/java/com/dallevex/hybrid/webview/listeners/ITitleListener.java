/*
 * Callback for a page title that has been received.
 */
package com.dallevex.hybrid.webview.listeners;

public interface ITitleListener {

    void onReceivedTitle(String title);
}
