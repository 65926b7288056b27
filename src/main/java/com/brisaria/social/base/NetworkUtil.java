/*
 * Runs HTTP GET requests on a new background thread per call and hands the outcome to a CallBack
 * on that thread. requestAsync reads the body as text through HttpsURLConnection.
 * requestBytesAsync selects the byte mode, which reads the raw body and follows 302 redirects
 * itself. Failures on either path reach onError with the exception message and are logged through
 * MTPApi.LOGGER. Callbacks run on the worker thread, so receivers that update UI have to post back
 * to the main thread.
 */
package com.brisaria.social.base;

import com.dallevex.mtp.api.MTPApi;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class NetworkUtil {
    private static String TAG = "SocialSDK";

    /**
     * Any requestMode other than RequestGetBytes takes the text path; only the value 5 selects
     * bytes.
     */
    public static void  requestAsync(CallBack callBack,String url, int requestMode) {
        new HttpsThread(callBack, url, requestMode).start();
    }

    public static void requestBytesAsync(CallBack callBack,String url) {
        new HttpsThread(callBack, url, HttpsThread.RequestGetBytes).start();
    }

    public interface CallBack {
        /**
         * http request success callback
         *
         * @param str the result of string
         */
        void onSuccess(String str);

        /**
         * http request success callback
         *
         * @param data the result of bytes array
         */
        void  onBytesReceived(byte[] data);

        /**
         * http error callback
         *
         * @param reason return the info/reason why request failed
         */
        void onError(String reason);
    }

    /**
     * One thread is used per request. Its fields are set once in the constructor and read only in
     * run.
     */
    static class HttpsThread extends Thread {
        // 请求返回byte数组
        public static final int RequestGetBytes = 5;
        private CallBack callBack = null;
        private String url = "";
        private int requestMode;

        public HttpsThread(CallBack callBack, String url, int requestMode) {
            this.callBack = callBack;
            this.url = url;
            this.requestMode = requestMode;
        }

        @Override
        public void run() {
            // In byte mode, onBytesReceived receives null when fetchBytes ends on a status that is
            // neither below 300 nor a usable 302.
            if(requestMode == RequestGetBytes){
                try {
                    byte[] data = fetchBytes(this.url);
                    this.callBack.onBytesReceived(data);
                }catch (Exception e){
                    this.callBack.onError(e.getMessage());
                    MTPApi.LOGGER.error(TAG, e.getMessage());
                }
            }else {
                HttpsURLConnection httpConnection = null;
                try {
                    // A non-https URL makes this cast throw, and the catch below reports that
                    // through onError.
                    httpConnection = (HttpsURLConnection) new URL(
                            this.url).openConnection();
                    httpConnection.setAllowUserInteraction(false);
                    httpConnection.setInstanceFollowRedirects(true);
                    httpConnection.setRequestMethod("GET");
                    httpConnection.connect();
                    int responseCode = httpConnection.getResponseCode();
                    // Only 200 counts as success. Any other code, including other 2xx codes, goes
                    // to onError as "errorCode:" followed by the code.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = httpConnection.getInputStream();
                        // ISO-8859-1 maps each byte to one char, so UTF-8 text arrives as its raw
                        // byte values. Each line gets "\n" appended, so CRLF becomes LF and the
                        // result always ends with a newline.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                                inputStream, "iso-8859-1"), 8);
                        StringBuilder result = new StringBuilder();
                        String line = null;

                        while ((line = bufferedReader.readLine()) != null) {
                            result.append(line).append("\n");
                        }
                        inputStream.close();
                        String resultStr = result.toString();
                        if (this.callBack != null) {
                            this.callBack.onSuccess(resultStr);
                        }
                    } else {
                        this.callBack.onError("errorCode:"+responseCode);
                    }

                } catch (Exception e) {
                    MTPApi.LOGGER.error(TAG, e.getMessage());
                    this.callBack.onError(e.getMessage());
                } finally {
                    // The connection is closed here on both success and failure.
                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }
                }
            }
        }

        /**
         * Any status below 300 returns the whole body. A 302 with a non-empty Location header
         * starts a fresh recursive request to that URL, one call per hop. Any other status, or a
         * 302 without Location, returns null.
         */
        private static byte[] fetchBytes(String pageURL) throws Exception {
            HttpURLConnection conn = (HttpURLConnection) new URL(pageURL).openConnection();
            if (conn == null) {
                MTPApi.LOGGER.info(TAG, "open connection failed.");
            }

            int code = conn.getResponseCode();
            if (code < 300) {
                byte[] data = readAllBytes(conn.getInputStream());
                conn.disconnect();
                return data;
            }
            // 302 重定向时按 Location 重新请求
            if (code == 302) {
                String location = conn.getHeaderField("Location");
                if (location != null && location.length() > 0) {
                    MTPApi.LOGGER.info(TAG, "302:" + location);
                    conn.disconnect();
                    return fetchBytes(location);
                }
            }
            conn.disconnect();
            MTPApi.LOGGER.warn(TAG,"dz[httpURLConnectionGet 300]");
            return null;
        }

        /**
         * Reads 1024-byte blocks until end of stream, then closes the input; the caller still
         * disconnects the connection.
         */
        private static byte [] readAllBytes(InputStream input) throws IOException {
            int len;
            byte[] block = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((len = input.read(block)) != -1) {
                baos.write(block, 0, len);
            }
            byte[] data = baos.toByteArray();
            baos.close();
            input.close();
            return data;
        }
    }
}
