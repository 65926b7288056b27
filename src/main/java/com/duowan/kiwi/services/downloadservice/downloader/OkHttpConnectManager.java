/*
 * Supplies the download library's network layer with OkHttp. connect sends a HEAD request to learn
 * the length, range support and final URL, openStream sends a GET and hands back the body stream,
 * and closeStream closes that stream. Both requests carry the caller's header map and share one
 * client with 20-second connect and read timeouts.
 */
package com.duowan.kiwi.services.downloadservice.downloader;

import android.text.TextUtils;

import com.aspsine.multithreaddownload.config.connect.ConnectManager;
import com.aspsine.multithreaddownload.config.connect.ConnectResult;
import com.raldavex.number.NumberEx;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpConnectManager implements ConnectManager {

    public OkHttpClient client;


    public OkHttpConnectManager() {
        client = createClient();
    }

    @Override
    public ConnectResult connect(String url, Map<String, String> header) {
        Headers.Builder builder = new Headers.Builder();
        // The header map must not be null; each entry is added as a request header.
        Set<Map.Entry<String, String>> entries = header.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .url(url)
                .head()
                .headers(builder.build())
                .build();
        ConnectResult connectResult;
        // try-with-resources closes the HEAD response on every path.
        try (Response response = client.newCall(request).execute()) {
            int responseCode = response.code();
            // Only 200 and 206 count as success, and 206 is reported as range support; any other
            // code yields an error result naming that code.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                String contentLengthHeader = response.header("Content-Length");
                // A missing Content-Length is treated as "0".
                String contentLength = contentLengthHeader == null ? "0" : contentLengthHeader;
                // OkHttp's response.request() is the final request after any redirects, so this is
                // the URL that actually served the resource.
                String respondedUrl = response.request().url().url().toString();
                // The third value is null when the final URL equals the requested one, and the
                // final URL otherwise.
                connectResult = new ConnectResult(NumberEx.parseLong(contentLength,0L), responseCode == HttpURLConnection.HTTP_PARTIAL, TextUtils.equals(url, respondedUrl) ? null : respondedUrl);
            } else {
                connectResult = new ConnectResult("connect fail with error response code " + responseCode);
            }
        } catch (IOException | NumberFormatException e) {
            // Network failures and NumberFormatException become an error result instead of
            // propagating.
            connectResult = new ConnectResult(e);
        }
        return connectResult;
    }

    @Override
    public InputStream openStream(String url, Boolean isAcceptRangs, Map<String, String> header) throws Exception {
        Headers.Builder builder = new Headers.Builder();
        Set<Map.Entry<String, String>> entries = header.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .url(url)
                .get()
                .headers(builder.build())
                .build();
        // On success the response is not closed here: the returned stream owns it, so the caller
        // must close that stream, for example through closeStream, to release the connection.
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                return body.byteStream();
            }
            response.close();
            throw new IllegalStateException("download fail with body null !");
        } else {
            // Closed before throwing because no stream leaves this method to own the response.
            response.close();
            throw new IllegalStateException("download fail with error response code " + response.code());
        }
    }

    @Override
    public void closeStream(InputStream inputStream) {
        // A null stream is ignored, and any IOException on close is swallowed.
        if (inputStream == null){
            return;
        }
        try {
            inputStream.close();
        } catch (IOException e) {
        }
    }

    /**
     * Called once per instance from the constructor, so all calls through one manager share the
     * client's connection pool.
     */
    public final OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }


}
