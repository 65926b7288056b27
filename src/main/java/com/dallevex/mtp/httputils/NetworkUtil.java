/*
 * Wraps the shared network check and a blocking HTTP POST. post opens a connection with the
 * config's timeouts and writes the whole body. It returns the response bytes only on status 200,
 * and on any other status or any exception it logs and returns null.
 */
package com.dallevex.mtp.httputils;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP for the SDKs that post their own packets.
 */
public final class NetworkUtil {

    private static final String TAG = "NetworkUtil";

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** Posts the body; the response body on HTTP 200, else null. */
    public static byte[] post(String url, byte[] body, NetConfig config) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeoutMs);
            connection.setReadTimeout(config.readTimeoutMs);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/multipart-formdata");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // Any status other than 200, even another 2xx, gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                MTPApi.LOGGER.error(TAG, "post %s: HTTP %d", url, connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                // A buffer size below 1024, including zero or a negative one, is raised to 1024,
                // while the default 4096 stays as it is.
                byte[] buffer = new byte[Math.max(1024, config.bufferSize)];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    response.write(buffer, 0, n);
                }
                return response.toByteArray();
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL, a timeout, or a null body or config, ends here with
            // null.
            MTPApi.LOGGER.error(TAG, "post %s: %s", url, e);
            return null;
        } finally {
            // Runs on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
