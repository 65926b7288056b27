/*
 * Stand-in for Tencent's Halley downloader SDK (not served by any registry): only the members the
 * project calls. Keeps the tasks added to it and, when asked, the URLs of those that completed.
 */
package com.tencent.halley.downloader;

import com.tencent.halley.common.HalleyException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Downloader {
    private final List<DownloaderTask> tasks = new CopyOnWriteArrayList<>();
    private final List<HistoryTask> history = new CopyOnWriteArrayList<>();
    private volatile boolean saveHistoryTasks;

    public void setSaveHistoryTasks(boolean save) {
        saveHistoryTasks = save;
    }

    public DownloaderTask createNewTask(String url, String saveDir, String fileName, DownloaderTaskListener listener)
            throws HalleyException {
        if (url == null || url.isEmpty() || saveDir == null || fileName == null || fileName.isEmpty()) {
            throw new HalleyException("url, folder and file name are needed");
        }
        return new DownloaderTask(this, url, new File(saveDir, fileName), listener);
    }

    public void addNewTask(DownloaderTask task) throws HalleyException {
        if (tasks.contains(task)) {
            throw new HalleyException("task already added");
        }
        tasks.add(task);
        task.start();
    }

    public List<DownloaderTask> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    public List<HistoryTask> getHistoryTasks() {
        return new ArrayList<>(history);
    }

    /** Removes the task, stopping it first; with deleteFile its file goes too. */
    public void deleteTask(DownloaderTask task, boolean deleteFile) {
        tasks.remove(task);
        task.pause();
        if (deleteFile) {
            task.getFile().delete();
        }
    }

    public void pauseTasks(boolean running, boolean waiting) {
        for (DownloaderTask task : tasks) {
            task.pause();
        }
    }

    void onCompleted(DownloaderTask task) {
        if (saveHistoryTasks) {
            history.add(new HistoryTask(task.getUrl()));
        }
    }
}
