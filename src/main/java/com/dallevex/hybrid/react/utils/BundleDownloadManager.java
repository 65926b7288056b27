/*
 * Downloads one URL into a file on an AsyncTask background thread, reporting progress, failure and
 * success to a DownloadListener. doInBackground issues a GET with the configured timeouts and
 * treats any status other than 200 as failure. It then streams the body into the target file in 4
 * KB chunks, and its finally block closes both streams and disconnects. Every path returns the URL
 * it was given.
 */
package com.dallevex.hybrid.react.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Deprecated
public class BundleDownloadManager {


    /**
     * Only Log.ERROR produces output, and it goes to MTPApi.LOGGER. Any other level is silently
     * ignored.
     */
    private static  void logError(final int nLevel, final Object object, final String msg) {
        switch (nLevel) {
            case Log.ERROR:
                MTPApi.LOGGER.error(object, msg);
                break;
        }
    }



    static class DownloadAsyncTask extends AsyncTask<String, Integer, String> {

        private int connectTimeout ;

        private int readTimeout ;

        private DownloadListener listener;

        private File targetFile;

        /**
         * The parameter order puts readTimeout before connectTimeout, which is the reverse of the
         * field order, so callers must pass them in this order.
         */
        DownloadAsyncTask(File targetFile, DownloadListener listener, int readTimeout, int connectTimeout) {
            this.targetFile = targetFile;
            this.listener = listener;
            this.readTimeout = readTimeout;
            this.connectTimeout = connectTimeout;
        }

        @Override
        protected String doInBackground(String... params) {

            // -1 marks an unknown value. nRet stays -1 if an exception occurs before a response
            // code is read, and that -1 is what listener.onFailed receives.
            int totalLength = -1;
            int nRet = -1;
            int downloadLength = 0;

            // Signals start with unknown sizes before any connection is attempted.
            listener.onProgress(-1,-1);

            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {

                // Only the first parameter is used, and it is taken as the URL.
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setDoOutput(false);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("GET");
                // Both timeouts are in milliseconds, as HttpURLConnection defines them.
                urlConnection.setConnectTimeout(connectTimeout);
                urlConnection.setReadTimeout(readTimeout);


                urlConnection.connect();

                nRet = urlConnection.getResponseCode();
                // Any code but 200, such as 206 or 404, is a failure. The finally block still runs
                // after this early return and disconnects.
                if (HttpURLConnection.HTTP_OK != nRet) {
                    logError(Log.ERROR, "DownloadAsyncTask", "connect failed code " + nRet);
                    listener.onFailed(nRet,targetFile,1);
                    return params[0];
                }

                // getContentLength gives -1 when the length is unknown. In that case the per-chunk
                // listener.onProgress calls below are skipped.
                totalLength = urlConnection.getContentLength();
                inputStream = urlConnection.getInputStream();
                // The file is opened for overwrite, so earlier contents are replaced.
                outputStream = new FileOutputStream(targetFile);

                byte[] buffer = new byte[1024 * 4];
                int hasReadBytes = 0;

                while ((hasReadBytes = inputStream.read(buffer)) != -1) {
                    // Cancellation is checked once per chunk and raised as an exception so the
                    // catch reports it. At that point nRet is 200, so the call becomes
                    // onFailed(200, targetFile, 1).
                    if (isCancelled()) {
                        throw new Exception("download canceled");
                    }
                    outputStream.write(buffer, 0, hasReadBytes);
                    downloadLength += hasReadBytes;

                    // For a length of 10000, the calls are onProgress(4096, 10000), then (8192,
                    // 10000), then (10000, 10000).
                    if (totalLength > 0) {
                        listener.onProgress(downloadLength, totalLength);
                    }
                }


            } catch (Throwable e) {
                // Catching Throwable also covers Errors. The target file may be left partly
                // written.
                logError(Log.ERROR, "DownloadAsyncTask", "connect exception " + e.toString());
                listener.onFailed(nRet,targetFile,1);
                return params[0];

            } finally {
                // The output stream is closed before the input stream. A failed close is logged
                // and not rethrown, so cleanup goes on.
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException mE) {
                        logError(Log.ERROR, "DownloadAsyncTask", "file output stream close exception " + mE.toString());
                    }

                }

                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException mE) {
                        logError(Log.ERROR, "DownloadAsyncTask", "input stream connect exception " + mE.toString());
                    }

                }
                if (null != urlConnection) {
                    urlConnection.disconnect();
                }

            }

            // This is reached only when the read loop ends normally and the finally block has
            // already closed the file. Like every listener call here, it runs on the background
            // thread.
            listener.onSuccess(targetFile);
            return params[0];
        }

    }

}
