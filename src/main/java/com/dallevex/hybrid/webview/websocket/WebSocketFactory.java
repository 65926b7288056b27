/*
 * Gives page JavaScript a way to create WebSocket bridges for one WebView. Each getInstance call
 * builds a socket with a fresh id, queues its connection on the factory's shared pool and
 * remembers it as mSocket. stopConnection closes only that most recent socket. destroy shuts the
 * pool down, after which getInstance returns null because execute rejects the task.
 */
package com.dallevex.hybrid.webview.websocket;

import android.webkit.JavascriptInterface;

import com.dallevex.hybrid.webview.proguard.NoProguard;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.tencent.smtt.sdk.WebView;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.drafts.Draft;

import ryxq.fqq;

/**
 * This class implements the functionality of the WebSocket object for WebView.
 */
public class WebSocketFactory implements NoProguard {

    public static final String TAG = "WebSocket";

    /**
     * Connection starts and queued sends from every socket of this factory share these five
     * threads.
     */
    private static final int MAX_FIX_THREAD_POOL_SIZE = 5;

    /**
     * Static, so ids stay unique across every factory in the process.
     */
    private static final AtomicInteger sNextSocketId = new AtomicInteger();

    private final ExecutorService mExecutorService;

    WebView mAppView;

    WebSocket mSocket;

    public WebSocketFactory(WebView view) {
        this.mAppView = view;
        mExecutorService = Executors.newFixedThreadPool(MAX_FIX_THREAD_POOL_SIZE);
    }

    public void destroy() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
    }

    /**
     * Uses a new fqq instance as the draft.
     */
    @JavascriptInterface public WebSocket getInstance(String uri) {
        return getInstance(uri, new fqq());
    }

    /**
     * A malformed URI or a rejected task is caught and logged, and the method returns null; the
     * page must check for that.
     */
    @JavascriptInterface public WebSocket getInstance(String uri, Draft draft) {
        WebLog.info(TAG, "getInstance for url %s", uri);
        try {
            WebSocket webSocket = new WebSocket(mAppView, new URI(uri), draft, getRandomUniqueId(),
                mExecutorService);
            mExecutorService.execute(webSocket);
            // Only the latest socket is kept here; earlier ones stay open until they are closed
            // themselves.
            mSocket = webSocket;
            return webSocket;
        } catch (Exception e) {
            WebLog.error(TAG, "e: %s", e);
        }
        return null;
    }

    @JavascriptInterface public String getRandomUniqueId() {
        // Produces ids "WEBSOCKET.0", "WEBSOCKET.1" and so on, distinct for each call.
        return "WEBSOCKET." + sNextSocketId.getAndIncrement();
    }

    public void stopConnection() {
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }

}
