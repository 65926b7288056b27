/*
 * Singleton entry point that turns a tag into a key and keeps at most one Downloader per key in a
 * concurrent map. init must run first, since it builds the database manager, the priority thread
 * pool and the status delivery that every new DownloaderImpl receives. download creates and starts
 * a task, or attaches a callback to the one already running. pause and cancel look the task up by
 * the tag's key. Finished downloaders report back through onDestroyed, which removes them so the
 * same tag can start again. Progress and "downloaded" queries read the stored thread records, not
 * the live tasks.
 */
package com.aspsine.multithreaddownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aspsine.multithreaddownload.architecture.DownloadStatusDelivery;
import com.aspsine.multithreaddownload.architecture.Downloader;
import com.aspsine.multithreaddownload.config.DownloadConfiguration;
import com.aspsine.multithreaddownload.core.DownloadResponseImpl;
import com.aspsine.multithreaddownload.core.DownloadStatusDeliveryImpl;
import com.aspsine.multithreaddownload.core.DownloaderImpl;
import com.aspsine.multithreaddownload.core.PriorityExecutorWrapper;
import com.aspsine.multithreaddownload.db.DataBaseManager;
import com.aspsine.multithreaddownload.db.DownloadThreadInfo;
import com.aspsine.multithreaddownload.speedlimit.SpeedLimitManager;
import com.aspsine.multithreaddownload.util.L;
import com.aspsine.multithreaddownload.util.StringUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager implements Downloader.OnDownloaderDestroyedListener {
    /**
     * Key is toKey(tag). Entries are added only in download and removed only in onDestroyed.
     */
    private Map<String, Downloader> downloaders = new ConcurrentHashMap<>();
    private DownloadStatusDelivery statusDelivery;
    private DataBaseManager dataBaseManager;
    private SpeedLimitManager speedLimitManager;
    private PriorityExecutorWrapper executor;
    private DownloadConfiguration configuration;

    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        private static DownloadManager instance = new DownloadManager();

        private InstanceHolder() {
        }
    }

    private DownloadManager() {
    }

    /**
     * Must run before download, pause or the speed-limit methods, which use the fields set here.
     * Calling it again replaces the executor and delivery for later tasks only.
     */
    public synchronized void init(Context context, DownloadConfiguration configuration) {
        this.configuration = configuration;
        this.dataBaseManager = configuration.getDataBaseManager();
        this.dataBaseManager.init(context);
        this.speedLimitManager = SpeedLimitManager.getInstance();
        this.executor = createExecutor(configuration);
        // Status is delivered through a Handler bound to the main looper, not the calling thread.
        this.statusDelivery = new DownloadStatusDeliveryImpl(new Handler(Looper.getMainLooper()));
        L.setDebug(configuration.isDebug());
        L.setLogger(configuration.getLogger());
    }

    @Override
    public synchronized void onDestroyed(String key, Downloader downloader) {
        L.logDebug("onDestroyed key:" + key);
        if (downloaders.containsKey(key)) {
            L.logDebug("onDestroyed contain key");
            downloaders.remove(key);
        }
    }

    /**
     * A null request is ignored. A null tag throws NullPointerException from toKey. A null
     * callback is replaced by DummyCallBack, so downloaders never receive null.
     */
    public synchronized void download(DownloadRequest request, String tag, CallBack callBack) {
        if (request == null) {
            return;
        }

        if (callBack == null) {
            callBack = new DummyCallBack();
        }

        L.logInfo("new download url " + request.getUrl() + " tag " + tag + " priority " + request.getPriority());

        String key = toKey(tag);

        DownloadResponseImpl response = new DownloadResponseImpl(statusDelivery, callBack);

        Downloader downloader = downloaders.get(key);

        if (downloader == null) {

            // Order matters: with overwrite on, the temp file is deleted first. cleanUpRecord then
            // finds it missing and drops the stored record, so the new task does not resume from
            // old ranges.
            deleteOldFiles(request);

            cleanUpRecord(request, key);

            downloader = new DownloaderImpl(request, response, executor, dataBaseManager, key, configuration, this);

            downloaders.put(key, downloader);

            downloader.start();
        } else {
            // The task already runs: this call's request, including its URL and priority, is not
            // used, and only the callback is attached.
            downloader.attachCallBack(callBack);
            L.logInfo("tag " + tag + " task is already begin, callback is attached to running task");
        }
    }

    /**
     * A task that is not running is left alone.
     */
    public synchronized void pause(String tag) {
        String key = toKey(tag);
        if (downloaders.containsKey(key)) {
            Downloader downloader = downloaders.get(key);
            if (downloader != null && downloader.isRunning()) {
                downloader.pause();
            }
        }
    }

    /**
     * Unlike cancelAll, this cancels the task whether or not it is running.
     */
    public synchronized void cancel(String tag) {
        String key = toKey(tag);
        if (downloaders.containsKey(key)) {
            Downloader downloader = downloaders.get(key);
            if (downloader != null) {
                downloader.cancel();
            }
        }
    }

    public synchronized void pauseAll() {
        for (Downloader downloader : downloaders.values()) {
            if (downloader != null && downloader.isRunning()) {
                downloader.pause();
            }
        }
    }

    /**
     * Only running tasks are cancelled here. Paused tasks stay in the map.
     */
    public synchronized void cancelAll() {
        for (Downloader downloader : downloaders.values()) {
            if (downloader != null && downloader.isRunning()) {
                downloader.cancel();
            }
        }
    }

    /**
     * Not synchronized, and reads only the database. It returns null before init, or when no
     * records exist. Example: records spanning 0–500 with 250 finished and 500–1000 with 100
     * finished give finished 350, length 1000 and progress 35. Length is end minus start per
     * record, and the product is computed in long before the cast.
     */
    public DownloadInfo getDownloadInfo(String tag) {
        String key = toKey(tag);

        List<DownloadThreadInfo> downloadThreadInfos = null;

        if (dataBaseManager != null) {
            downloadThreadInfos = dataBaseManager.getThreadInfos(key);
        }

        if (downloadThreadInfos == null || downloadThreadInfos.isEmpty()) {
            return null;
        }

        long finished = 0;
        long length = 0;

        for (DownloadThreadInfo threadInfo : downloadThreadInfos) {
            finished += threadInfo.getFinished();
            length += (threadInfo.getEnd() - threadInfo.getStart());
        }

        // The length check avoids dividing by zero when every record has end equal to start.
        int progress = length == 0 ? 0 : (int) (100 * finished / length);

        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setFinished(finished);
        downloadInfo.setLength(length);
        downloadInfo.setProgress(progress);

        return downloadInfo;
    }

    public synchronized boolean isDownloading(String tag) {
        String key = toKey(tag);
        if (downloaders.containsKey(key)) {
            Downloader downloader = downloaders.get(key);
            if (downloader != null && downloader.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True whenever thread records exist for the tag's key. It does not check for the file on
     * disk. Returns false before init.
     */
    public boolean isDownloaded(String tag) {
        String key = toKey(tag);

        if (dataBaseManager != null) {
            return dataBaseManager.hasThreadInfos(key);
        }
        return false;
    }

    /**
     * Needs init first, because speedLimitManager is assigned there.
     */
    public void setSpeedLimit(long speedLimit) {
        speedLimitManager.setGlobalSpeedLimit(speedLimit);
    }

    public void disableSpeedLimit() {
        speedLimitManager.removeGlobalSpeedLimit();
    }

    public void setTagSpeedLimit(String tag, long speedLimit) {
        speedLimitManager.setSpeedLimit(tag, speedLimit);
    }

    public void removeTagSpeedLimit(String tag) {
        speedLimitManager.removeSpeedLimit(tag);
    }

    private PriorityExecutorWrapper createExecutor(DownloadConfiguration configuration) {
        // 128 is only the initial capacity, since PriorityBlockingQueue is unbounded. Because that
        // queue never fills, ThreadPoolExecutor never creates threads beyond the core size.
        BlockingQueue<Runnable> deliveryQueue = new PriorityBlockingQueue<>(128);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                configuration.getCorePoolSize(),
                configuration.getMaximumPoolSize(),
                configuration.getKeepAliveTime(),
                TimeUnit.SECONDS,
                deliveryQueue,
                configuration.getThreadFactory());
        // The wrapper also receives the core pool size.
        return new PriorityExecutorWrapper(threadPoolExecutor, configuration.getCorePoolSize());
    }

    /**
     * With overwrite, deletes this download's file and temp file from the request's directory;
     * other entries stay. listFiles returns null for a missing or non-directory path.
     */
    private void deleteOldFiles(DownloadRequest request) {
        if (request != null && request.isOverwrite() && request.getDirectory() != null) {
            File[] fileArr = request.getDirectory().listFiles();
            if (fileArr == null) {
                return;
            }

            for (File file : fileArr) {
                if (file != null && (file.getName().equals(request.getFileName()) || file.getName().equals(request.getTempFileName()))) {
                    file.delete();
                }
            }
        }
    }

    // Drops the stored record of a task whose temp file no longer exists.
    private void cleanUpRecord(DownloadRequest request, String key) {

        // No file name means an empty temp name. The check stops here, and the record is kept.
        if (request == null || request.getDirectory() == null || StringUtils.isEmpty(request.getTempFileName()))
            return;

        File file = new File(request.getDirectory(), request.getTempFileName());

        // An existing temp file keeps its record, so the download can continue from it.
        if (!file.exists() && dataBaseManager != null) {
            boolean contains = dataBaseManager.hasThreadInfos(key);
            if (contains) {
                dataBaseManager.delete(key);
            }
        }
    }

    /**
     * The key is the decimal form of tag.hashCode(). Two tags with the same hash share one key,
     * and so one task and one set of records.
     */
    private static String toKey(String tag) {
        if (tag == null) {
            throw new NullPointerException("Tag can't be null!");
        }
        return String.valueOf(tag.hashCode());
    }
}
