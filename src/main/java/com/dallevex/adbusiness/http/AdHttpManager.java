/*
 * Every public entry point funnels into execute, which does one blocking HttpURLConnection
 * exchange. request, get, post and sendRequest submit that exchange to AdThreadPoolManager, while
 * getSimple with async false runs it in place. Results go to an optional IAdHttpListener:
 * onFailure with "http" and the code for statuses of 400 and up, or with the exception's message,
 * and onSuccess otherwise. post and sendRequest pass no listener, so their outcome shows only in
 * the log, and only when an exception is thrown.
 */
package com.dallevex.adbusiness.http;

import com.dallevex.adbusiness.toolbox.AdThreadPoolManager;
import com.dallevex.adbusiness.util.AdLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * HTTP client of the ad module's tracking and report calls. Requests run on the ad thread pool;
 * a status below 400 counts as success. With redirects followed, the answer handed on is the
 * final URL rather than the body.
 */
public class AdHttpManager {

    private static final String TAG = "AdHttpManager";
    /**
     * Used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * GET with the given request headers.
     */
    public static void request(final String url, final Map<String, String> headers, final boolean followRedirect,
                               final IAdHttpListener listener) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                execute("GET", url, headers, null, followRedirect, listener);
            }
        });
    }

    /**
     * GET with the values added to the URL's query.
     */
    public static void get(String url, Map<String, String> params, boolean followRedirect, IAdHttpListener listener) {
        request(AdRequestUtil.buildUrl(url, params), null, followRedirect, listener);
    }

    /**
     * Like get; with async false the call runs on the caller's thread.
     */
    public static void getSimple(String url, Map<String, String> params, boolean async, boolean followRedirect,
                                 IAdHttpListener listener) {
        if (async) {
            get(url, params, followRedirect, listener);
        } else {
            // Synchronous: blocks the caller until execute returns, and the listener is called on
            // the caller's thread.
            execute("GET", AdRequestUtil.buildUrl(url, params), null, null, followRedirect, listener);
        }
    }

    /**
     * POST of a form body to url.
     */
    public static void post(final String url, final String body) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Redirects are followed and no listener is given; only an exception reaches the
                // log.
                execute("POST", url, null, body, true, null);
            }
        });
    }

    /**
     * GET of the whole link built from url and its parameters.
     */
    public static void sendRequest(String url, String wholeLink) {
        request(wholeLink, null, true, null);
    }

    private static void execute(String method, String url, Map<String, String> headers, String body,
                                boolean followRedirect, IAdHttpListener listener) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // When redirects are not followed, a 3xx answer is below 400, so it counts as success
            // and its body is handed on.
            conn.setInstanceFollowRedirects(followRedirect);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                // The form content type is set only when a body is sent.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Sends the request (and any body written above) and waits for the status line.
            int code = conn.getResponseCode();
            if (code >= 400) {
                if (listener != null) {
                    listener.onFailure(url, "http " + code);
                }
                return;
            }
            // After following redirects, getURL is the final address; without a redirect it is the
            // requested URL itself.
            String answer = followRedirect ? conn.getURL().toString() : readBody(conn.getInputStream());
            if (listener != null) {
                listener.onSuccess(url, answer);
            }
        } catch (Exception e) {
            AdLogUtil.logInfo(TAG, method + " " + url + " failed: " + e);
            if (listener != null) {
                // String.valueOf turns a null message into the text "null", so the listener never
                // gets a null reason.
                listener.onFailure(url, String.valueOf(e.getMessage()));
            }
        } finally {
            if (conn != null) {
                // Runs on every path, including the early return for failure codes.
                conn.disconnect();
            }
        }
    }

    /**
     * Reads the body to its end into memory.
     */
    private static String readBody(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        // Decoding the whole buffer at once keeps UTF-8 characters that were split across
        // 4096-byte chunks intact.
        return buffer.toString("UTF-8");
    }
}
