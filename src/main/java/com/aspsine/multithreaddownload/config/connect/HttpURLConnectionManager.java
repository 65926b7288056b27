/*
 * Implements the connection contract over HttpURLConnection. connect sends a HEAD request to learn
 * the file size and whether the response was partial, follows a 302 by calling itself with the
 * Location URL, and always disconnects before returning a success or failure result. openStream
 * sends a GET, accepts only 200 or 206, and keeps the connection open, storing it in the map keyed
 * by the returned stream. closeStream closes that stream and uses the map to disconnect its
 * connection, so every openStream needs a matching closeStream to release the connection and its
 * map entry.
 */
package com.aspsine.multithreaddownload.config.connect;

import com.aspsine.multithreaddownload.util.IOCloseUtils;
import com.aspsine.multithreaddownload.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 默认的HttpURLConnection管理类实现：
 * 1. 跟踪获取文件的总长度
 * 2. 获取文件流
 * 3. 关闭文件流
 *
 */
public class HttpURLConnectionManager implements ConnectManager {
    /**
     * Keyed by stream so closeStream can find the connection to disconnect; the concurrent map
     * allows opens and closes from several threads without extra locking.
     */
    public Map<InputStream, HttpURLConnection> map = new ConcurrentHashMap<InputStream,HttpURLConnection>();
    @Override
    public ConnectResult connect(String url, Map<String, String> headers) {
        URL httpUrl;
        try {
            // A malformed URL is returned as a failed result instead of being thrown.
            httpUrl = new URL(url);
        } catch (MalformedURLException e) {
            return new ConnectResult(e);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            // HEAD requests only the headers, so no body is transferred while probing the size.
            connection.setRequestMethod("HEAD");//只请求头部信息
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            //处理响应结果
            int code = connection.getResponseCode();
            // A 200 is reported as a whole file and a 206 as a partial one; any other code,
            // including 301, falls through to an unsupported result.
            if (code == HttpURLConnection.HTTP_OK) {
                return buildResult(connection, false);
            } else if (code == HttpURLConnection.HTTP_PARTIAL) {
                return buildResult(connection, true);
            } else if (code == HttpURLConnection.HTTP_MOVED_TEMP) {
                // Each redirect hop is a fresh connect call with the same headers; this connection
                // is still disconnected by the finally block after the nested call returns.
                return handleRedirect(connection, headers);
            } else {
                return new ConnectResult("UnSupported response code:" + code);
            }
        } catch (Exception e) {
            // Any failure, including a response-code read error or a non-numeric Content-Length,
            // becomes a failed result rather than an exception.
            return new ConnectResult(e);
        } finally {
            if (connection != null) {
                // The return value is computed before finally runs, so buildResult has already
                // read the headers when the connection is disconnected.
                connection.disconnect();//只需要头部信息，用完即断开
            }
        }
    }


    @Override
    public InputStream openStream(String url, Boolean isPartial, Map<String, String> headers) throws Exception {


        HttpURLConnection connection = null;
        // Unlike connect, URL and connection errors here are thrown to the caller.
        URL httpUrl = new URL(url);
        connection = (HttpURLConnection) httpUrl.openConnection();
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(30 * 1000);
        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        // Headers are applied before getResponseCode, which sends the request; they cannot be
        // added afterwards.
        setRequestHeaders(headers, connection);

        //处理响应结果
        int code;
        try {
            code = connection.getResponseCode();
        } catch (IOException e) {
            // Disconnect before rethrowing, because no stream is returned and closeStream would
            // never release this connection.
            connection.disconnect();
            throw e;
        }
        // Both 200 and 206 are accepted whatever isPartial says; isPartial is only used in the
        // error message.
        if (code != HttpURLConnection.HTTP_PARTIAL && code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new RuntimeException("UnSupported response code, downloadPartedFile : " + isPartial + " code : " + code);
        }

        InputStream inputStream = connection.getInputStream();
        // Registering the pair is what lets closeStream disconnect this connection later.
        map.put(inputStream,connection);
        return inputStream;//连接保留到关闭流时再断开
    }


    @Override
    public void closeStream(InputStream is) {
        if(is == null){
            return;
        }
        // A failure to close is ignored, but finally still removes the map entry and disconnects;
        // a stream not opened here is just closed.
        try{
            IOCloseUtils.close(is);
        }catch (IOException exception){
            //忽略关闭异常
        }finally {
            HttpURLConnection connection = map.remove(is);
            if(connection != null){
                connection.disconnect();
            }
        }
    }

    public final ConnectResult buildResult(HttpURLConnection connection, boolean isPartFile) {
        /*
        Step 1, we should parse headerField
         */
        String headerField = connection.getHeaderField("Content-Length");
        long fileSize = 0;
        // An empty, "0" or "-1" header falls back to getContentLength, which gives -1 when the
        // length is unknown or above the int range. For example "1048576" is parsed to 1048576,
        // while "-1" uses getContentLength.
        if (StringUtils.isEmpty(headerField)|| headerField.equals("0") || headerField.equals("-1")) {
            fileSize = connection.getContentLength();//头部无效时使用 getContentLength
        }else{
            fileSize = Long.parseLong(headerField);
        }
        // A zero or negative size is a failed result, so a server that reports no length cannot be
        // downloaded.
        if (fileSize <= 0) {
            return new ConnectResult(new RuntimeException("contentLength <= 0"));
        }
        // The eTag is always empty.
        String eTag = "";
        return new ConnectResult(fileSize, isPartFile, eTag);
    }

    public final ConnectResult handleRedirect(HttpURLConnection connection, Map<String, String> headers) {
        // A missing or empty Location ends the redirect chain with a failed result.
        String redirectUrl = connection.getHeaderField("Location");
        if (redirectUrl == null || redirectUrl.isEmpty()) {
            return new ConnectResult("redirect url is empty");
        }
        return connect(redirectUrl, headers);
    }


    /**
     * 设置请求头信息
     */
    public final void setRequestHeaders(Map<String, String> headers, URLConnection connect) {
        if (headers != null) {
            Set<String> headerKeys = headers.keySet();
            for (String key : headerKeys) {
                connect.setRequestProperty(key, headers.get(key));
            }
        }
    }
}
