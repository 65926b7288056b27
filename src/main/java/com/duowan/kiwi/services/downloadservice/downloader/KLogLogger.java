/*
 * Routes the download library's debug, info and error messages to KLog under the fixed
 * MultiThreadDownloader tag, one method per level.
 */
package com.duowan.kiwi.services.downloadservice.downloader;

import com.aspsine.multithreaddownload.config.ILogger;
import com.duowan.ark.util.KLog;

public class KLogLogger implements ILogger {

    public static final String TAG ="MultiThreadDownloader";

    @Override
    public void d(String msg) {
        KLog.debug(TAG,msg);
    }

    @Override
    public void i(String msg) {
        KLog.info(TAG,msg);
    }

    @Override
    public void e(String msg) {
        KLog.error(TAG,msg);
    }

}
