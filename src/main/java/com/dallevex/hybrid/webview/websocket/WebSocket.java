/*
 * Bridges one Java-side WebSocket client to page JavaScript. The factory builds an instance and
 * queues it on an executor, whose run starts the connection; page script then calls send, close,
 * getId and getReadyState through the JavaScript interface. Client callbacks update the shared
 * volatile readyState and post javascript: URLs to the WebView that invoke WebSocket.onopen,
 * onclose, onerror or __onmessage, tagging each with this socket's id as _target. Outgoing sends
 * run on the same executor and only go out while readyState is OPEN.
 */
package com.dallevex.hybrid.webview.websocket;

import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.dallevex.hybrid.webview.proguard.NoProguard;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.nio.channels.NotYetConnectedException;
import java.util.concurrent.ExecutorService;

import org.java_websocket.drafts.Draft;

import ryxq.dfq;

/**
 * This class implements the functionality of the WebSocket object for JS.
 */
public class WebSocket implements NoProguard, Runnable, dfq.a {

    private static String BLANK_MESSAGE = "";
    private static String EVENT_ON_MESSAGE = "onmessage";
    private static String EVENT_ON_CLOSE = "onclose";
    private static String EVENT_ON_ERROR = "onerror";
    private static String EVENT_ON_OPEN = "onopen";
    public static final int DEFAULT_PORT = 80;


    /**
     * The values follow the browser WebSocket readyState numbering (0 connecting, 1 open, 2
     * closing, 3 closed), so page script can compare getReadyState against them directly.
     */
    public static final int WEBSOCKET_STATE_CONNECTING = 0;

    public static final int WEBSOCKET_STATE_OPEN = 1;

    public static final int WEBSOCKET_STATE_CLOSING = 2;

    public static final int WEBSOCKET_STATE_CLOSED = 3;

    private int port;

    private String id;

    /**
     * Held weakly so an open socket does not keep the WebView alive; once it is collected, every
     * event posted to the page is dropped.
     */
    private final WeakReference<WebView> appView;

    private URI uri;

    private Draft draft;

    private ExecutorService mExecutorService;

    private dfq mClient;

    /**
     * Volatile because it is written from client callbacks and close, and read from JavaScript
     * bridge calls and executor tasks.
     */
    private volatile int readyState = WEBSOCKET_STATE_CONNECTING;

    protected WebSocket(WebView view, URI uri, Draft draft, String id, ExecutorService executorService) {
        this.appView = new WeakReference<>(view);
        this.uri = uri;
        this.draft = draft;
        this.mExecutorService = executorService;
        this.port = uri.getPort();
        if (this.port == -1) {
            this.port = DEFAULT_PORT;
        }
        this.id = id;
    }

    /**
     * Executed by the factory on its pool; a socket that is already open is left alone, so running
     * it again does not reconnect.
     */
    @Override public void run() {
        if (readyState != WEBSOCKET_STATE_OPEN) {
            startConnection();
        }
    }

    /**
     * Any previous client is torn down first, so each call leaves at most one client in mClient; a
     * failure while building or starting the client is only logged.
     */
    private void startConnection() {
        try {
            closeConnection();
            mClient = new dfq(uri, draft, this) {
                // A Throwable escaping the client's run closes this wrapper and reaches the page
                // as an onerror event, instead of ending the thread silently.
                @Override public void run() {
                    try {
                        super.run();
                    } catch (Throwable e) {
                        WebSocket.this.close();
                        WebSocket.this.onError(e);
                        Log.e("WebSocket", "start connect error");
                    }
                }
            };
            mClient.f();
        } catch (Exception e) {
            Log.e("WebSocket", "start connect error");
        }
    }

    private void closeConnection() {
        // A client still connecting, or one that failed before opening, is closed and cleared too.
        if (mClient != null) {
            mClient.b();
            mClient.c();
            mClient = null;
        }
    }

    /**
     * A null payload is logged and sent as an empty frame; nothing is sent unless mClient is set
     * and its a() returns true.
     */
    private void sendMessage(byte[] bytes) {
        if (bytes == null) {
            WebLog.error("WebSocket", "try to send null bytes");
            bytes = new byte[0];
        }
        if (mClient != null && mClient.a()) {
            mClient.a(bytes);
        }
    }

    private void sendMessage(String text) {
        if (text == null) {
            WebLog.error("WebSocket", "try to send null string");
            text = "";
        }
        if (mClient != null && mClient.a()) {
            mClient.b(text);
        }
    }

    /**
     * Marks the socket as closing before tearing the client down; the move to CLOSED happens only
     * when onClose arrives.
     */
    @JavascriptInterface public void close() {
        readyState = WEBSOCKET_STATE_CLOSING;
        closeConnection();
    }

    /**
     * The send is handed to the executor, so this JavaScript call returns at once; with no
     * executor the data is dropped.
     */
    @JavascriptInterface public void send(final String data, final String type) {

        if (mExecutorService != null) {
            mExecutorService.execute(new Runnable() {
                @Override public void run() {
                    // readyState is read when the task runs, not when send was called, so a close
                    // issued in between turns the send into an onerror event.
                    if (WebSocket.this.readyState == WEBSOCKET_STATE_OPEN) {
                        try {
                            // Only "string" is sent as text; any other type is Base64-decoded, and
                            // a null type or invalid Base64 throws into the catch and is reported
                            // through onError.
                            if (type.equals("string")) {
                                sendMessage(data);
                            } else {
                                sendMessage(Base64.decode(data, Base64.DEFAULT));
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    } else {
                        onError(new NotYetConnectedException());
                    }
                }
            });
        }
    }

    /**
     * post queues the script injection on the view's thread rather than running it on the thread
     * that delivered the message.
     */
    @Override public void onMessage(final String message) {
        final WebView view = appView.get();
        if (view != null) {
            view.post(new Runnable() {
                @Override public void run() {
                    loadUrl(buildJavaScriptOnMessageData(message, "string"));
                }
            });
        }
    }

    private void loadUrl(String url) {
        WebView view = appView.get();
        if (view != null) {
            view.loadUrl(url);
        }
    }

    /**
     * Binary frames reach the page Base64-encoded with NO_WRAP, so the text has no line breaks and
     * is tagged "bytes" for __onmessage.
     */
    @Override public void onMessage(final byte[] message) {
        final WebView view = appView.get();
        if (view != null) {
            view.post(new Runnable() {
                @Override public void run() {
                    String base64Data = Base64.encodeToString(message, Base64.NO_WRAP);
                    loadUrl(buildJavaScriptOnMessageData(base64Data, "bytes"));
                }
            });
        }
    }

    /**
     * readyState becomes OPEN before the event is posted, so a send queued by the page's onopen
     * handler already sees the open state.
     */
    @Override public void onOpen() {
        readyState = WEBSOCKET_STATE_OPEN;
        final WebView view = appView.get();
        if (view != null) {
            view.post(new Runnable() {
                @Override public void run() {
                    loadUrl(buildJavaScriptData(EVENT_ON_OPEN, BLANK_MESSAGE));
                }
            });
        }
    }

    @Override public void onClose() {
        readyState = WEBSOCKET_STATE_CLOSED;
        final WebView view = appView.get();
        if (view != null) {
            view.post(new Runnable() {
                @Override public void run() {
                    loadUrl(buildJavaScriptData(EVENT_ON_CLOSE, BLANK_MESSAGE));
                }
            });
        }
    }

    /**
     * A null throwable, or one whose message is null, reaches the page as empty data because
     * buildJavaScriptData replaces null with "".
     */
    @Override public void onError(final Throwable throwable) {
        final WebView view = appView.get();
        if (view != null) {
            view.post(new Runnable() {
                @Override public void run() {
                    loadUrl(buildJavaScriptData(EVENT_ON_ERROR, throwable == null ? "" : throwable.getMessage()));
                }
            });
        }
    }

    @JavascriptInterface public String getId() {
        return this.id;
    }

    @JavascriptInterface public int getReadyState() {
        return this.readyState;
    }

    /**
     * For id "WEBSOCKET.0" and an empty message, onopen builds
     * javascript:WebSocket.onopen({"_target":"WEBSOCKET.0","data":''}); the data sits in single
     * quotes, which escaping keeps from being closed early.
     */
    private String buildJavaScriptData(String event, String data) {
        if (data == null) {
            data = "";
        }
        String template = "javascript:WebSocket.%s({\"_target\":\"%s\",\"data\":\'%s\'});";
        return String.format(template, event, this.id, escapeJavaScriptString(data));
    }

    /**
     * Unlike other events, data goes in double quotes and the type ("string" or "bytes") is passed
     * as a second argument.
     */
    private String buildJavaScriptOnMessageData(String data, String type) {
        String template = "javascript:WebSocket.__onmessage({\"_target\":\"%s\",\"data\":\"%s\"},\"%s\");";
        return String.format(template, this.id, escapeJavaScriptString(data), type);
    }

    private static String escapeJavaScriptString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c >= 0x7f || c == '"' || c == '\'' || c == '\\' || c == '%' || c == '<' || c == '>'
                || c == '&') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
