/*
 * Implements the downloader interface on top of one Halley Downloader, identifying each task by a
 * tag string derived from the caller's URL-like tag. Most operations first normalise the tag with
 * toTaskTag, then find the live task by scanning getAllTasks for a task whose tag object equals
 * it. download either resumes that task or creates one carrying a HalleyDownloadListenerWrapper
 * and the normalised tag. isTaskExist also consults history tasks, which the constructor enables
 * with setSaveHistoryTasks. Global speed limits are not supported.
 */
package com.duowan.kiwi.services.downloadservice.downloader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.tencent.halley.HalleyAgent;
import com.tencent.halley.HalleyInitParam;
import com.tencent.halley.common.HalleyException;
import com.tencent.halley.downloader.Downloader;
import com.tencent.halley.downloader.DownloaderTask;
import com.tencent.halley.downloader.HistoryTask;

import java.util.List;

public class HalleyDownloader extends AbsDownloader{
    private static final String TAG = "HalleyDownloader";
    /**
     * Shared by every method and by each listener wrapper created in download.
     */
    public Downloader downloader;

    public HalleyDownloader(Context context) {
        HalleyInitParam halleyInitParam = new HalleyInitParam(context, 3024, "", "");
        HalleyAgent.init(halleyInitParam);
        downloader = HalleyAgent.getDownloader(halleyInitParam);
        // History must be saved for isTaskExist to match finished tasks through getHistoryTasks.
        downloader.setSaveHistoryTasks(true);
    }

    /**
     * Builds a tag from the scheme and path only, joined with no separator, so host and query are
     * dropped: scheme https with path /a/b.apk and any query gives https/a/b.apk. Empty input maps
     * to default_tag, so all such requests share one task.
     */
    public static String toTaskTag(String url) {
        if (FP.empty(url)) {
            return "default_tag";
        }
        Uri uri = Uri.parse(url);
        String schemePath = uri.getScheme() + uri.getPath();
        if (!FP.empty(schemePath)) {
            return schemePath;
        }
        return url;
    }

    @Nullable
    public final DownloaderTask findTask(String taskTag) {
        List<DownloaderTask> taskList = downloader.getAllTasks();
        for (DownloaderTask task : taskList) {
            String tag = getTaskTag(task);
            if (StringUtils.equal(taskTag, tag)) {
                return task;
            }
        }
        return null;
    }

    @NonNull
    public final String getTaskTag(DownloaderTask task) {
        if (task == null) {
            return "";
        }
        Object tag = task.getTag();
        if (tag instanceof String) {
            return (String) tag;
        }
        return "";
    }

    @Override
    public void cancel(final String tag,final DownloadCallBack callBack) {
        DownloaderTask task = findTask(toTaskTag(tag));
        if (task != null) {
            // Deletes with true; the onCanceled notice below is posted whether or not a task was
            // found.
            downloader.deleteTask(task, true);
        }
        // Posted to the main handler, so onCanceled runs later on the main thread, never inside
        // this call; a null callback is skipped there.
        BaseApp.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onCanceled();
                }
            }
        });
    }

    @Override
    public void cancelAll(final List<DownloadCallBack> list) {
        List<DownloaderTask> taskList =  downloader.getAllTasks();
        for (DownloaderTask task : taskList) {
            // Completed tasks are kept; only unfinished ones are deleted.
            if (!task.isCompleted()) {
                downloader.deleteTask(task, true);
            }
        }
        // Every callback in the list is told onCanceled on the main thread, including ones whose
        // task was already complete; the list must not be null.
        BaseApp.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadCallBack e : list) {
                    e.onCanceled();
                }
            }
        });
    }

    @Override
    public void download(DownloadRequest downloadRequest, String tag, CallBack callBack) {
        String taskTag = toTaskTag(tag);
        DownloaderTask task = findTask(taskTag);
        // An existing task with the same tag is resumed; the new request and callback are then
        // unused except to report a resume failure, and progress keeps going to the listener
        // created with that task.
        if (task != null) {
            try {
                task.resume();
            } catch (HalleyException e) {
                KLog.error(TAG,e);
                if (callBack != null) {
                    callBack.onFailed2(new DownloadException(e.getMessage(), e));
                }
            }
        }else {
            HalleyDownloadListenerWrapper downloadListener = new HalleyDownloadListenerWrapper(downloader,callBack);
            try {
                DownloaderTask downloaderTask = downloader.createNewTask(
                        downloadRequest.getUrl(),
                        downloadRequest.getDirectory().getAbsolutePath(),
                        downloadRequest.getFileName(),
                        downloadListener);
                // Setting the normalised tag is what lets findTask locate this task in later
                // calls.
                downloaderTask.setTag(taskTag);
                downloader.addNewTask(downloaderTask);
            } catch (HalleyException e) {
                KLog.error(TAG,e);
                if (callBack != null) {
                    callBack.onFailed2(new DownloadException(e.getMessage(), e));
                }
            }
        }

    }

    @Override
    public float getCurrentProgress(String tag) {
        DownloaderTask task = findTask(toTaskTag(tag));
        if (task != null) {
            // With no live task for the tag the result is 0.
            return task.getPercentage();
        }
        return 0;
    }

    @Override
    public boolean isTaskExist(String tag) {
        boolean isTaskExist = false;
        String taskTag = toTaskTag(tag);
        // A live task answers first; history is only scanned when none is found.
        if (findTask(taskTag) != null) {
            isTaskExist = true;
            return isTaskExist;
        }
        //查history中是否有
        List<HistoryTask> historyTasks = downloader.getHistoryTasks();
        for (HistoryTask historyTask : historyTasks) {
            // History entries are keyed by URL, so each URL is normalised the same way as the
            // caller's tag before comparing.
            if (StringUtils.equal(toTaskTag(historyTask.getUrl()), taskTag)) {
                isTaskExist = true;
                break;
            }
        }
        return isTaskExist;
    }

    @Override
    public boolean isTaskRunning(String tag) {
        boolean isRunning = false;
        DownloaderTask task = findTask(toTaskTag(tag));
        if (task != null) {
            isRunning = task.isRunning();
        }
        return isRunning;
    }

    @Override
    public void pause(String tag) {
        String taskTag = toTaskTag(tag);
        DownloaderTask task = findTask(taskTag);
        if (task != null) {
            KLog.debug(TAG,"pause,tag:" + taskTag);
            task.pause();
        }
    }

    @Override
    public void pauseAll() {
        KLog.debug(TAG,"pauseAll");
        downloader.pauseTasks(true,true);
    }

    @Override
    public void setGlobalSpeedLimit(long maxSpeed) {
        // Only reports that the call is unsupported; no limit is applied.
        ArkUtils.crashIfDebug("setGlobalSpeedLimit,halley downloader not support yet");
    }

    @Override
    public void setTaskSpeedLimit(String tag, long maxSpeed) {
        String taskTag = toTaskTag(tag);
        KLog.info(TAG,"setTaskSpeedLimit,url:%s,max speed:%s",taskTag,maxSpeed);
        List<DownloaderTask> taskList = downloader.getAllTasks();
        DownloaderTask downloadTask = null;
        // Same lookup as findTask, done inline.
        for (DownloaderTask task : taskList) {
            String currentTaskTag = getTaskTag(task);
            if (StringUtils.equal(taskTag, currentTaskTag)) {
                downloadTask = task;
                break;
            }
        }
        if (downloadTask != null) {
            // The int cast keeps only the low 32 bits, so a maxSpeed above Integer.MAX_VALUE does
            // not pass through unchanged.
            downloadTask.setTaskSpeedLimit((int) maxSpeed);
        }
    }

    @Override
    public void stopGlobalSpeedLimit() {
        // Like setGlobalSpeedLimit, nothing is changed here.
        ArkUtils.crashIfDebug("stopGlobalSpeedLimit,halley downloader not support yet");
    }

    @Override
    public void stopTaskSpeedLimit(String tag) {
        String taskTag = toTaskTag(tag);
        KLog.info(TAG,"stopTaskSpeedLimit,url:" + taskTag);
        List<DownloaderTask> taskList = downloader.getAllTasks();
        DownloaderTask downloadTask = null;
        for (DownloaderTask task : taskList) {
            String currentTaskTag = getTaskTag(task);
            if (StringUtils.equal(taskTag, currentTaskTag)) {
                downloadTask = task;
                break;
            }
        }
        if (downloadTask != null) {
            // Writes 0 as the task's limit, using the same lookup as setTaskSpeedLimit.
            downloadTask.setTaskSpeedLimit(0);
        }
    }
}
