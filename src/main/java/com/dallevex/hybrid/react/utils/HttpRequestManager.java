/*
 * Runs asynchronous HTTP GET requests on one lazily built OkHttp client that every call shares,
 * and reports the outcome through a small callback interface. The request is enqueued, so the
 * callback runs on an OkHttp dispatcher thread and not on the caller's thread. A status from 200
 * to 399 with a body gives the body bytes, and anything else gives an error.
 */
package com.dallevex.hybrid.react.utils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequestManager {

    /**
     * Null until getClient first runs, then reused for every request.
     */
    private static OkHttpClient httpClient;

    /**
     * Double-checked lazy creation: the second null test inside the lock stops two threads that
     * both saw null from building two clients.
     */
    private static OkHttpClient getClient() {
        if (httpClient == null) {
            synchronized (HttpRequestManager.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient.Builder()
                            .build();
                }
            }
        }
        return httpClient;
    }

    /**
     * Builds a GET request for url and enqueues it. A null callback still sends the request but
     * drops the result. An invalid url makes the Request builder throw on the calling thread.
     */
    public static void get2(String url, final Callback callback) {
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        Call call = getClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    // Network failures report code -1, which no HTTP status uses.
                    callback.onError(-1, e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    if (callback != null) {
                        final int code = response.code();
                        ResponseBody body = response.body();
                        // Statuses 200 through 399 count as success, so a 304 with a body reaches
                        // onSuccess. A 404 or 500 reports its status with an IOException that has
                        // no message.
                        if (code < 200 || code >= 400 || body == null) {
                            callback.onError(code, new IOException());
                            return;
                        }

                        callback.onSuccess(code, body.bytes());
                    }
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return and an exception thrown by bytes() or by the callback.
                    response.close();
                }
            }
        });
    }

    public interface Callback {

        void onSuccess(int code, byte[] data);

        void onError(int code, Throwable error);

    }

}
