/*
 * Routes each incoming request object to three HTTP workers, one each for downloads, queries and
 * form submissions, which share the daemon's looper. getInstance calls start on the single shared
 * instance before returning it. doStart then builds and starts the three YyHttpServiceImpl
 * workers, each keyed to one schedule class and one cancel class. onHandleRequest offers every
 * request to all three workers, and each one acts only on its own two classes.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.util.Log;

import com.dallevex.mtp.utils.FP;

public class YyHttpService extends YyDaemonService {

    private final static String TAG = "YyHttpService";

    private final static YyHttpService singleHttpService = new YyHttpService();

    private YyHttpServiceImpl mDownloadService = null;
    private YyHttpServiceImpl mQueryService = null;
    private YyHttpServiceImpl mFormSubmitService = null;

    public static YyHttpService getInstance() {
        singleHttpService.start();
        return singleHttpService;
    }

    public static String getDownloadTempPath(String path) {
        // The temp path is the target plus ".tmp", so "/a/b.apk" becomes "/a/b.apk.tmp". A path
        // that FP.empty reports as empty gives null.
        if (FP.empty(path)) {
            return null;
        } else {
            return path + ".tmp";
        }
    }

    @Override
    protected void onHandleRequest(Object request) {
        try {
            mDownloadService.handleRequest(request);
            mQueryService.handleRequest(request);
            mFormSubmitService.handleRequest(request);
        } catch (Exception e) {
            Log.e(TAG, "onHandleRequest exception:" + e);
        }
    }

    @Override
    protected void doStart() {
        Log.v(TAG, "doStart");
        mDownloadService = new YyHttpServiceImpl(mServiceLooper, YyHttpRequestWrapper.ScheduleDownloadRequest.class, YyHttpRequestWrapper.CancelDownloadRequest.class);
        mDownloadService.start();
        mQueryService = new YyHttpServiceImpl(mServiceLooper, YyHttpRequestWrapper.ScheduleQueryRequest.class, YyHttpRequestWrapper.CancelQueryRequest.class);
        mQueryService.start();
        mFormSubmitService = new YyHttpServiceImpl(mServiceLooper, YyHttpRequestWrapper.FormSubmitRequest.class, YyHttpRequestWrapper.CancelFormSubmitRequest.class);
        mFormSubmitService.start();
    }
}
