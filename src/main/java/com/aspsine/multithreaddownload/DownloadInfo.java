/*
 * Snapshot of one download: the public constructor fills the identifying fields, and the length,
 * finished bytes and percentage are set afterwards through setters.
 * DownloadManager.getDownloadInfo adds these up from the stored thread records.
 */
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadInfo {
    private String tag;
    private String url;
    private String title;
    private String fileName;
    private File file;
    /**
     * Whole percentage. DownloadManager derives it as 100 * finished / length, or 0 when length is
     * 0.
     */
    private int progress;
    private long length;
    private long finished;
    private boolean paused;

    /**
     * Package-private. DownloadManager.getDownloadInfo uses it and fills only finished, length and
     * progress, leaving url, title, tag, fileName and file null.
     */
    DownloadInfo() {
    }

    public DownloadInfo(String url, String title, String tag, String fileName, File file) {
        this.url = url;
        this.title = title;
        this.tag = tag;
        this.fileName = fileName;
        this.file = file;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
