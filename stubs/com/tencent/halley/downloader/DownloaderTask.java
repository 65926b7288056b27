/*
 * Stand-in for Tencent's Halley downloader SDK (not served by any registry): only the members the
 * project calls. One file fetched over HTTP on its own thread, resumed from the bytes already on
 * disk when the server serves ranges, at most taskSpeedLimit bytes a second when one is set.
 */
package com.tencent.halley.downloader;

import android.os.Handler;
import android.os.Looper;

import com.tencent.halley.common.HalleyException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Downloader downloader;
    private final String url;
    private final File file;
    private final DownloaderTaskListener listener;

    private volatile Object tag;
    private volatile boolean running;
    private volatile boolean completed;
    private volatile boolean paused;
    private volatile long totalLength;
    private volatile long receivedLength;
    private volatile int taskSpeedLimit;
    private volatile int failCode;
    private volatile String failInfo;

    DownloaderTask(Downloader downloader, String url, File file, DownloaderTaskListener listener) {
        this.downloader = downloader;
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    File getFile() {
        return file;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isCompleted() {
        return completed;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getReceivedLength() {
        return receivedLength;
    }

    /** Percent done, 0 while the length is unknown. */
    public int getPercentage() {
        return totalLength <= 0 ? 0 : (int) (receivedLength * 100 / totalLength);
    }

    public int getFailCode() {
        return failCode;
    }

    public String getFailInfo() {
        return failInfo;
    }

    /** Bytes a second; 0 lifts the limit. */
    public void setTaskSpeedLimit(int bytesPerSecond) {
        taskSpeedLimit = bytesPerSecond;
    }

    public void pause() {
        paused = true;
    }

    public void resume() throws HalleyException {
        if (completed) {
            throw new HalleyException("task already completed");
        }
        start();
    }

    synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        paused = false;
        post(() -> listener.onTaskPendingMainloop(this));
        new Thread(this::fetch, "halley-" + file.getName()).start();
    }

    private void post(Runnable event) {
        MAIN.post(event);
    }

    private void fetch() {
        HttpURLConnection connection = null;
        try {
            post(() -> listener.onTaskStartedMainloop(this));
            listener.onTaskStartedSubloop(this);
            long offset = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                fail(code, "http " + code);
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            receivedLength = append ? offset : 0;
            long length = connection.getContentLengthLong();
            totalLength = length < 0 ? -1 : receivedLength + length;
            post(() -> listener.onTaskDetectedMainloop(this));
            listener.onTaskDetectedSubloop(this);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                long windowStart = System.currentTimeMillis();
                long windowBytes = 0;
                int read;
                while (!paused && (read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    receivedLength += read;
                    post(() -> listener.onTaskReceivedMainloop(this));
                    listener.onTaskReceivedSubloop(this);
                    windowBytes += read;
                    int limit = taskSpeedLimit;
                    long elapsed = System.currentTimeMillis() - windowStart;
                    if (limit > 0 && windowBytes >= limit && elapsed < 1000) {
                        Thread.sleep(1000 - elapsed);
                    }
                    if (elapsed >= 1000 || (limit > 0 && windowBytes >= limit)) {
                        windowStart = System.currentTimeMillis();
                        windowBytes = 0;
                    }
                }
            }
            running = false;
            if (paused) {
                post(() -> listener.onTaskPausedMainloop(this));
                listener.onTaskPausedSubloop(this);
            } else {
                completed = true;
                downloader.onCompleted(this);
                post(() -> listener.onTaskCompletedMainloop(this));
                listener.onTaskCompletedSubloop(this);
            }
        } catch (Exception e) {
            fail(-1, String.valueOf(e));
        } finally {
            running = false;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(int code, String info) {
        running = false;
        failCode = code;
        failInfo = info;
        post(() -> listener.onTaskFailedMainloop(this));
        listener.onTaskFailedSubloop(this);
    }
}
