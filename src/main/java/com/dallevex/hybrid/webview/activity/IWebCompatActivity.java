/*
 * Combines the navigation-bar, title, history and page-load callbacks so one activity can be
 * registered for all of them on an HYWebFragment.
 */
package com.dallevex.hybrid.webview.activity;

import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;

public interface IWebCompatActivity extends IWebActivity, ITitleListener, IUpdateHistoryListener, IWebViewLoadListener {

}
