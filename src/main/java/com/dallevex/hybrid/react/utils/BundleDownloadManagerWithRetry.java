/*
 * Downloads a URL with HTTP GET into a given local file on an AsyncTask, retrying failed attempts.
 * download builds a DownloadAsyncTask and runs it on HYReact's downloader executor, or on
 * AsyncTask's shared pool when that is null. doInBackground wraps tryDownload in a Retryer that
 * makes at most three attempts 50 ms apart and retries only on DownloadExceptionInternal. Each
 * attempt reports progress and success to the listener itself. After the retries end in an error,
 * the task reports one failure with a status code and an attempt count.
 */
package com.dallevex.hybrid.react.utils;

import android.os.AsyncTask;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.utils.IOUtils;
import com.viper.android.mega.retry.RetryException;
import com.viper.android.mega.retry.Retryer;
import com.viper.android.mega.retry.RetryerBuilder;
import com.viper.android.mega.retry.StopStrategies;
import com.viper.android.mega.retry.WaitStrategies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class BundleDownloadManagerWithRetry {

    public static DownloadAsyncTask download(String url, File downloadFile, DownloadListener listener) {
        // Zero timeouts are turned into the 60-second defaults by the DownloadAsyncTask
        // constructor.
        return download(url, downloadFile, listener, 0, 0);
    }

    public static DownloadAsyncTask download(final String url, File downloadFile, DownloadListener listener, int readTimeOut, final int connectTimeOut) {
        DownloadAsyncTask task = new DownloadAsyncTask(downloadFile, listener, readTimeOut, connectTimeOut);
        Executor executor = HYReact.getReactDownloaderExecutor();
        if (executor != null) {
            task.executeOnExecutor(executor, url);
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
        return task;
    }

    public static final class DownloadExceptionInternal extends Exception {

        /**
         * Encodes where an attempt failed. -1 means opening or connecting failed, 1000 plus the
         * HTTP code means a non-200 reply, and -2 means the body read failed.
         */
        public int statusCode;

        public DownloadExceptionInternal(String message, Throwable cause, int statusCode) {
            super(message, cause);
            this.statusCode = statusCode;
        }
    }

    public static class DownloadAsyncTask extends AsyncTask<String, Integer, Void> {

        public final static String TAG = "DownloadAsyncTask";

        /**
         * Milliseconds: 60 000, or one minute.
         */
        public static final int TIMEOUT_READ = 60 * 1000;
        public static final int TIMEOUT_CONNECT = 60 * 1000;
        public static final int BufferSize = 4096;

        public final File mFile;
        public final DownloadListener mListener;
        public final int mReadTimeOut;
        public final int mConnectTimeOut;

        public DownloadAsyncTask(File mFile, DownloadListener mListener, int readTimeOut, int connectTimeOut) {
            this.mListener = mListener;
            this.mFile = mFile;
            // Only exactly 0 selects the default; any other value is used as given.
            this.mReadTimeOut = readTimeOut == 0 ? TIMEOUT_READ : readTimeOut;
            this.mConnectTimeOut = connectTimeOut == 0 ? TIMEOUT_CONNECT : connectTimeOut;
        }

        private int getConnectTimeOut() {
            return mConnectTimeOut;
        }

        private File getDownloadFile() {
            return mFile;
        }

        private DownloadListener getDownloadListener() {
            return mListener;
        }

        private int getReadTimeOut() {
            return mReadTimeOut;
        }

        /**
         * times is the retryer's count of failed attempts, or -1 when the error carried none.
         */
        private void onFailedInternal(int statusCode, File file, int times) {
            DownloadListener listener = getDownloadListener();
            if (listener != null) {
                listener.onFailed(statusCode, file, times);
            }
        }

        private void onProgressInternal(int progress, int total) {
            DownloadListener listener = getDownloadListener();
            if (listener != null) {
                listener.onProgress(progress, total);
            }
        }

        private void onSuccessInternal(File file) {
            DownloadListener listener = getDownloadListener();
            if (listener != null) {
                listener.onSuccess(file);
            }
        }

        /**
         * Performs one download attempt and returns null on success; a cancelled task throws
         * CancellationException, any other failure DownloadExceptionInternal. Listener callbacks
         * run on the thread executing it, not through onProgressUpdate or onPostExecute.
         */
        private Integer tryDownload(String url) throws DownloadExceptionInternal {
            // (-1, -1) marks the start of each attempt, before the content length is known, so
            // listeners see it once per attempt.
            onProgressInternal(-1, -1);
            HttpURLConnection con = null;
            InputStream is = null;
            FileOutputStream fos = null;
            Throwable throwable = null;
            // Stays -1 if creating the URL, opening the connection or connecting fails, for
            // example on a timeout.
            int statusCode = -1; // http status code
            try {
                con = (HttpURLConnection) new URL(url).openConnection();
                con.setDoOutput(false);
                con.setDoInput(true);
                con.setRequestMethod("GET");
                con.setConnectTimeout(getConnectTimeOut());
                con.setReadTimeout(getReadTimeOut());
                con.connect();
                int respCode = con.getResponseCode();
                if (HttpURLConnection.HTTP_OK != respCode) {
                    // For example, a 404 reply becomes 1404.
                    statusCode = 1000 + respCode;
                    ReactLog.error(TAG, "connect failed,respCode=%s", respCode);
                    throw new Exception("statusCode is not 200 ok");
                }
                // failures while reading the response body
                statusCode = -2;
                int progress = 0;
                // getContentLength gives -1 when the length is unknown. In that case no progress
                // is reported while reading, only the initial (-1, -1).
                int total = con.getContentLength();
                is = con.getInputStream();
                // Opening the stream truncates the file, so each retry rewrites it from the start.
                fos = new FileOutputStream(getDownloadFile());
                byte[] buf = new byte[BufferSize];
                int len = 0;
                while (-1 != (len = is.read(buf))) {
                    // Cancellation is checked only between reads and ends the download without
                    // another attempt.
                    if (isCancelled()) {
                        throw new Exception("download is canceled");
                    }
                    fos.write(buf, 0, len);
                    if (total > 0) {
                        progress += len;
                        onProgressInternal(progress, total);
                    }
                }
            } catch (Throwable e) {
                ReactLog.error(TAG,"download exception => %s", e);
                throwable = e;
            } finally {
                // Cleanup runs before success or failure is reported, so the file is fully written
                // and closed when onSuccess fires.
                IOUtils.closeSilent(fos, is);
                if (con != null) {
                    con.disconnect();
                }
            }
            if (throwable == null) {
                ReactLog.debug(TAG, "download success");
                onSuccessInternal(getDownloadFile());
                return null;
            }
            // Checked after cleanup. CancellationException is not in retryIfExceptionOfType, so
            // the retryer does not repeat a cancelled attempt.
            if (isCancelled()) {
                throw new CancellationException("download is canceled");
            }
            throw new DownloadExceptionInternal(
                    "download failed", throwable, statusCode);
        }

        @Override
        public Void doInBackground(final String... strings) {
            String url = strings[0];
            // Only the first URL passed to execute is used.
            Callable<Integer> callable = () -> tryDownload(url);
            Retryer<Integer> retryer = RetryerBuilder.<Integer>newBuilder()
                    .withWaitStrategy(WaitStrategies.randomWait(50L, TimeUnit.MILLISECONDS, 50l, TimeUnit.MILLISECONDS)) // just sleep
                    .withStopStrategy(StopStrategies.stopAfterAttempt(3))
                    .retryIfExceptionOfType(DownloadExceptionInternal.class)
                    .build();
            try {
                // The null result is discarded, because success was already reported inside
                // tryDownload.
                retryer.call(callable);
            } catch (Throwable throwable) {
                ReactLog.error(TAG,"error when retry => n%s", throwable);
                int extraParam = -1;
                int statusCode = -1;
                // Only a RetryException caused by DownloadExceptionInternal carries a status code
                // and attempt count. Any other throwable, such as a cancellation, reports -1 and
                // -1.
                if (throwable instanceof RetryException
                        && throwable.getCause() instanceof DownloadExceptionInternal) {
                    DownloadExceptionInternal cause = (DownloadExceptionInternal) (throwable.getCause());
                    statusCode = cause.statusCode;
                    extraParam = ((RetryException) throwable).getNumberOfFailedAttempts();
                }
                // For example, three 404 replies in a row give onFailed(1404, file, 3).
                onFailedInternal(statusCode, getDownloadFile(), extraParam);
            }
            return null;
        }
    }
}
