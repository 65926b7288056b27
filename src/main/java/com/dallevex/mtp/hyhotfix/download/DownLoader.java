/*
 * Runs each download on its own thread named hotfix-download and streams the body into the file in
 * 8 KB chunks. The connection is disconnected in every outcome. All listener calls arrive on that
 * worker thread, not on the caller's thread.
 */
package com.dallevex.mtp.hyhotfix.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one patch file over HTTP on a worker thread. The listener hears the progress, then
 * onSuccess with the written file, or onFailed with the HTTP status (-1 when no answer came).
 */
public class DownLoader {

    public interface DownLoaderListener {
        void onSuccess(File file);

        void onProgress(int current, int total);

        void onFailed(int errorCode, File file);
    }

    public static void download(final String url, final File file, final DownLoaderListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 until a status line has been read, so an exception while connecting
                // reports -1.
                int code = -1;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    code = connection.getResponseCode();
                    // Any status other than 200, even another 2xx code, fails before the file is
                    // opened.
                    if (code != HttpURLConnection.HTTP_OK) {
                        listener.onFailed(code, file);
                        return;
                    }
                    // This is -1 when the server sends no length, and onProgress then receives a
                    // total of -1.
                    int total = connection.getContentLength();
                    int current = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                            current += read;
                            // Progress is reported once per chunk read, so current grows by at
                            // most 8192 per call.
                            listener.onProgress(current, total);
                        }
                    }
                    listener.onSuccess(file);
                } catch (Exception e) {
                    // A failure after a 200 deletes the partial file and reports code 200, so the
                    // status alone does not tell a broken stream apart from success.
                    file.delete();
                    listener.onFailed(code, file);
                } finally {
                    // Disconnect runs even after an early return or an exception, which releases
                    // the connection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "hotfix-download").start();
    }
}
