/*
 * start queues a PriorityTask on the executor that runs download on a pool thread; pause and
 * cancel only set volatile flags, which fetch checks between reads and download checks between
 * ranges. download connects, reloads or builds the ranges through rangesOf, fetches them one by
 * one into the temp file, and then picks the ending: cancel, pause, requeue after a priority
 * interrupt, or completion. Its finally block clears running, removes the task and tells the
 * listener this downloader is destroyed, except when the task was handed back to the executor.
 */
package com.aspsine.multithreaddownload.core;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.aspsine.multithreaddownload.architecture.DownloadResponse;
import com.aspsine.multithreaddownload.architecture.Downloader;
import com.aspsine.multithreaddownload.config.DownloadConfiguration;
import com.aspsine.multithreaddownload.config.connect.ConnectManager;
import com.aspsine.multithreaddownload.config.connect.ConnectResult;
import com.aspsine.multithreaddownload.db.DataBaseManager;
import com.aspsine.multithreaddownload.db.DownloadThreadInfo;
import com.aspsine.multithreaddownload.speedlimit.SpeedLimitManager;
import com.aspsine.multithreaddownload.util.L;
import com.aspsine.multithreaddownload.util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One download: connects, splits the file into the ranges the thread-count adapter asks for (one
 * range when the server serves no ranges), fetches the ranges one after another into the temp
 * file while the database keeps each range's progress, and renames the temp file to the file
 * name when all are done. Speed limits apply by the request's URL, the tag the app downloads it under. A paused or failed task resumes from the stored progress next time; a
 * canceled one drops its temp file and progress.
 */
public class DownloaderImpl implements Downloader {
    private final DownloadRequest request;
    private final DownloadResponse response;
    private final PriorityExecutorWrapper executor;
    private final DataBaseManager dataBaseManager;
    private final String key;
    private final DownloadConfiguration configuration;
    private final OnDownloaderDestroyedListener listener;

    /**
     * Guards start against a second launch; it stays true while the task is requeued and is
     * cleared only when download really ends.
     */
    private volatile boolean running;
    /**
     * Set from the caller's thread and read on the pool thread, hence volatile; neither this flag
     * nor canceled is cleared anywhere in this class.
     */
    private volatile boolean paused;
    private volatile boolean canceled;
    /**
     * The task of the current start; download receives it as self to read and clear its
     * interrupted mark.
     */
    private PriorityTask task;

    public DownloaderImpl(DownloadRequest request, DownloadResponse response, PriorityExecutorWrapper executor,
                          DataBaseManager dataBaseManager, String key, DownloadConfiguration configuration,
                          OnDownloaderDestroyedListener listener) {
        this.request = request;
        this.response = response;
        this.executor = executor;
        this.dataBaseManager = dataBaseManager;
        this.key = key;
        this.configuration = configuration;
        this.listener = listener;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Synchronized together with the running check, so two concurrent starts cannot both queue a
     * task.
     */
    @Override
    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        // Posted from the caller's thread before the task is queued, so it is delivered ahead of
        // onConnecting from the pool thread.
        response.onStarted();
        task = new PriorityTask(request.getPriority()) {
            @Override
            protected void runTask() {
                download(this);
            }
        };
        // addTask registers the task with the wrapper; removeTask in download's finally block
        // undoes this.
        executor.addTask(task);
        executor.execute(task, true);
    }

    @Override
    public void pause() {
        // The running fetch stops after its current read, and download then reports onPaused while
        // keeping the temp file and the stored progress.
        paused = true;
    }

    @Override
    public void cancel() {
        // download then deletes the temp file and the stored ranges before reporting onCanceled.
        canceled = true;
    }

    @Override
    public void attachCallBack(CallBack callBack) {
        response.attachCallBack(callBack);
    }

    private void download(PriorityTask self) {
        // Tells the finally block that the task went back to the executor, so the downloader must
        // stay running and registered.
        boolean requeued = false;
        try {
            response.onConnecting();
            ConnectManager connectManager = configuration.getConnectManager();
            // Asking for the whole file as a range tells whether the server serves ranges (206).
            Map<String, String> probe = new HashMap<>();
            probe.put("Range", "bytes=0-");
            ConnectResult connected = connectManager.connect(request.getUrl(), probe);
            if (!connected.isSuccess()) {
                throw new DownloadException("connect failed: " + request.getUrl(), connected.getError());
            }
            // A redirect seen by the connect replaces the URL for range requests, but speed limits
            // stay keyed by the request URL.
            String url = StringUtils.isEmpty(connected.getRedirectUrl()) ? request.getUrl() : connected.getRedirectUrl();
            long length = connected.getLength();
            // A server that claims range support but reports no positive length is handled as one
            // unranged stream, because rangesOf splits by length.
            boolean rangeSupport = connected.isRangeSupport() && length > 0;
            response.onConnected(length, rangeSupport);

            File directory = request.getDirectory();
            if (!directory.exists() && !directory.mkdirs()) {
                throw new DownloadException("cannot create " + directory);
            }
            File temp = new File(directory, request.getTempFileName());
            List<DownloadThreadInfo> ranges = rangesOf(url, length, rangeSupport, temp);
            // Starts from the bytes already written by stored ranges; for example, ranges with 1
            // MB and 2 MB done make progress start at 3 MB.
            long finished = 0;
            for (DownloadThreadInfo range : ranges) {
                finished += range.getFinished();
            }
            try (RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                for (DownloadThreadInfo range : ranges) {
                    // Skips a range whose next byte lies past its end. For example, start 0, end
                    // 999 and finished 1000 give 1000 > 999, so the range is done. An end of -1
                    // (no range support) is never skipped.
                    if (range.getEnd() >= 0 && range.getStart() + range.getFinished() > range.getEnd()) {
                        continue;
                    }
                    finished = fetch(connectManager, url, range, rangeSupport, out, finished, length, self);
                    // Checked after each range, so a pause, cancel or priority interrupt stops
                    // before the next range's stream is opened.
                    if (stopRequested() || self.isInterrupted()) {
                        break;
                    }
                }
            }
            // Cancel is tested before pause, so a task that is both paused and canceled is
            // canceled.
            if (canceled) {
                temp.delete();
                dataBaseManager.delete(key);
                response.onCanceled();
            } else if (paused) {
                response.onPaused();
            } else if (self.isInterrupted()) {
                self.setInterrupted(false);
                requeued = true;
                executor.execute(self, false);
            } else {
                File target = new File(directory, request.getFileName());
                // Any existing file under the target name is removed first, since File.renameTo
                // can fail onto an existing file.
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new DownloadException("cannot rename " + temp + " to " + target);
                }
                // Stored progress is dropped only after the rename succeeds, so a failed rename
                // leaves it for a resume.
                dataBaseManager.delete(key);
                response.onCompleted();
            }
        } catch (DownloadException e) {
            response.onFailed(e);
        } catch (Exception e) {
            // DownloadExceptions are passed on as they are; any other exception is wrapped with
            // the request URL.
            response.onFailed(new DownloadException("download failed: " + request.getUrl(), e));
        } finally {
            if (!requeued) {
                running = false;
                executor.removeTask(self);
                listener.onDestroyed(key, this);
            }
        }
    }

    private boolean stopRequested() {
        return paused || canceled;
    }

    /**
     * The stored ranges when they and the temp file are still there, else new ones.
     */
    private List<DownloadThreadInfo> rangesOf(String url, long length, boolean rangeSupport, File temp) {
        List<DownloadThreadInfo> stored = dataBaseManager.getThreadInfos(key);
        // Stored ranges are reused only with range support and an existing temp file. Otherwise
        // the stored rows and any temp file are removed and the download starts over from byte 0.
        if (rangeSupport && temp.exists() && stored != null && !stored.isEmpty()) {
            return stored;
        }
        dataBaseManager.delete(key);
        temp.delete();
        List<DownloadThreadInfo> ranges = new ArrayList<>();
        int count = rangeSupport ? configuration.getThreadCountAdapter().getThreadCount(length) : 1;
        // A length of 10,000,000 in 3 ranges gives size 3,333,333 and the ranges 0–3,333,332,
        // 3,333,333–6,666,665 and 6,666,666–9,999,999, with the last range taking the remainder.
        // Without range support the single range starts at 0 with end -1.
        long size = length / count;
        for (int i = 0; i < count; i++) {
            long start = i * size;
            long end = !rangeSupport ? -1 : i == count - 1 ? length - 1 : start + size - 1;
            DownloadThreadInfo range = new DownloadThreadInfo(i, key, url, start, end, 0);
            // Each new range is saved before any byte is fetched, so a stop during the first range
            // still leaves rows to resume from.
            dataBaseManager.saveThreadInfo(range);
            ranges.add(range);
        }
        return ranges;
    }

    private long fetch(ConnectManager connectManager, String url, DownloadThreadInfo range, boolean rangeSupport,
                       RandomAccessFile out, long finished, long length, PriorityTask self) throws Exception {
        Map<String, String> headers = new HashMap<>();
        // The resume offset: the range's first byte not yet written.
        long from = range.getStart() + range.getFinished();
        if (rangeSupport) {
            // The end is inclusive, as in DownloadThreadInfo; without ranges no header is sent and
            // the whole stream is read.
            headers.put("Range", "bytes=" + from + "-" + range.getEnd());
        }
        InputStream in = connectManager.openStream(url, rangeSupport, headers);
        try {
            // All ranges share one file, so each range seeks to its own offset before writing.
            out.seek(from);
            byte[] buffer = new byte[8192];
            int read;
            SpeedLimitManager speedLimit = SpeedLimitManager.getInstance();
            // The loop ends on pause, cancel or interrupt, or when read returns 0 or -1.
            while (!stopRequested() && !self.isInterrupted() && (read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
                range.setFinished(range.getFinished() + read);
                finished += read;
                // Saved after every write, so the stored progress never runs ahead of the bytes in
                // the file.
                dataBaseManager.updateThreadProgress(range.getId(), key, range.getFinished());
                // A positive delay from the limiter is slept only after the progress report, which
                // carries the limiter's current speed for this URL.
                long delay = speedLimit.limitSpeed(request.getUrl(), read);
                response.onProgress(finished, length, speedLimit.getSpeed(request.getUrl()));
                if (delay > 0) {
                    Thread.sleep(delay);
                }
            }
        } finally {
            // The stream is closed even when a read, write or sleep throws.
            connectManager.closeStream(in);
        }
        L.logDebug("range " + range.getId() + " of " + key + " at " + range.getFinished());
        return finished;
    }
}
