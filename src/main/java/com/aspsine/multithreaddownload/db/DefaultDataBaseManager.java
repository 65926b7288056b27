/*
 * Forwards thread progress records for a download URL to a ThreadInfoDao that exists only after
 * init. Before init, every write does nothing and the reads return null or false, so init must run
 * before progress is saved or restored.
 */
package com.aspsine.multithreaddownload.db;

import android.content.Context;

import java.util.List;

/**
 * 对于数据库的增、删、改、查操作。
 *
 */
public class DefaultDataBaseManager implements DataBaseManager {

    /**
     * Null until init; every method checks it.
     */
    public ThreadInfoDao threadInfoDao = null;

    @Override
    public List<DownloadThreadInfo> getThreadInfos(String downloadUrl) {
        if(threadInfoDao!=null){
            return threadInfoDao.getThreadInfos(downloadUrl);
        }
        // The no-database case returns null, not an empty list.
        return null;
    }

    @Override
    public void saveThreadInfo(DownloadThreadInfo threadInfo) {
        if(threadInfoDao!=null){
            threadInfoDao.insert(threadInfo);
        }
    }

    @Override
    public boolean isThreadInfoExists(int threadId, String downloadUrl) {
        if(threadInfoDao!=null){
            // The DAO takes the URL first and the thread id second, the reverse of this method's
            // parameters.
            return threadInfoDao.exists(downloadUrl,threadId);
        }
        return false;
    }

    /**
     * 更新线程的下载进度
     */
    @Override
    public void updateThreadProgress(int threadId, String downloadUrl, long downloadInfo) {
        if(threadInfoDao!=null){
            threadInfoDao.update(downloadUrl,threadId,downloadInfo);
        }
    }
    @Override
    public void delete(String downloadUrl) {
        if(threadInfoDao!=null){
            threadInfoDao.delete(downloadUrl);
        }
    }



    @Override
    public boolean hasThreadInfos(String url) {
        if(threadInfoDao!=null){
            return threadInfoDao.hasThreadInfos(url);
        }
        return false;
    }

    @Override
    public void init(Context context) {
        // Each call creates a new DAO and replaces the previous one.
        threadInfoDao = new ThreadInfoDao(context);
    }
}
