package com.aspsine.multithreaddownload.db;

/**
 * One range of a task: bytes start..end of the file (end inclusive) and how many of them are
 * written.
 */
public class DownloadThreadInfo {
    private final int id;
    private final String tag;
    private final String uri;
    private final long start;
    private final long end;
    private long finished;

    public DownloadThreadInfo(int id, String tag, String uri, long start, long end, long finished) {
        this.id = id;
        this.tag = tag;
        this.uri = uri;
        this.start = start;
        this.end = end;
        this.finished = finished;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getUri() {
        return uri;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }
}
