package com.aspsine.multithreaddownload.architecture;

import com.aspsine.multithreaddownload.CallBack;

/**
 * One download task: started once, paused or canceled while it runs, destroyed when it ends.
 */
public interface Downloader {

    interface OnDownloaderDestroyedListener {
        void onDestroyed(String key, Downloader downloader);
    }

    boolean isRunning();

    void start();

    void pause();

    void cancel();

    void attachCallBack(CallBack callBack);
}
