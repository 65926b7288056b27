package com.aspsine.multithreaddownload.db;

import android.content.Context;

import java.util.List;

/**
 * The stored progress of each task's ranges, kept by task key.
 */
public interface DataBaseManager {
    void init(Context context);

    List<DownloadThreadInfo> getThreadInfos(String downloadUrl);

    void saveThreadInfo(DownloadThreadInfo threadInfo);

    boolean isThreadInfoExists(int threadId, String downloadUrl);

    void updateThreadProgress(int threadId, String downloadUrl, long finished);

    void delete(String downloadUrl);

    boolean hasThreadInfos(String url);
}
