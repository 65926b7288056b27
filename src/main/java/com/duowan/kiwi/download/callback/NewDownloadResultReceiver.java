/*
 * Carries download events through an Android ResultReceiver. The NewDownloadCallback methods pack
 * their arguments into a Bundle under a result code and pass it to doSend. onReceiveResult unpacks
 * the Bundle and dispatches to the callback that is registered in NewDownloadCallbackManager under
 * callbackId. The Handler constructor registers a proxy for the caller's callback and receives the
 * events. The wrapping constructor registers nothing and forwards every event to the given
 * receiver. Success, failure, pause and cancel end the registration.
 */
package com.duowan.kiwi.download.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.duowan.ark.util.KLog;

public class NewDownloadResultReceiver extends ResultReceiver implements NewDownloadCallback {
    /**
     * These codes and the key strings are the contract between the send methods and
     * onReceiveResult; both sides must match.
     */
    public static final int CODE_ON_CANCEL = 5;
    public static final int CODE_ON_FAIL = 2;
    public static final int CODE_ON_PAUSE = 4;
    public static final int CODE_ON_PROGRESS = 3;
    public static final int CODE_ON_START = 6;
    public static final int CODE_ON_SUCCESS = 1;
    public static final String KEY_CODE = "key_code";
    public static final String KEY_CURRENT = "key_current";
    public static final String KEY_DOWNLOAD_DIR_PATH = "key_download_dir_path";
    public static final String KEY_DOWNLOAD_FILE_NAME = "key_download_file_name";
    public static final String KEY_REASON = "key_reason";
    public static final String KEY_TOTAL = "key_total";
    public static final String KEY_URL = "key_url";
    /**
     * Minimum gap in milliseconds between forwarded intermediate progress events.
     */
    public static final int ON_PROGRESS_INTERVAL_MS = 4;
    public static final String TAG = "DownloadResultReceiver";
    /**
     * -1 means nothing is registered; only the Handler constructor assigns a real id.
     */
    public int callbackId;
    public long lastOnProgressCallbackTime;
    public ResultReceiver resultReceiver;

    public NewDownloadResultReceiver(Handler handler, NewDownloadCallback newDownloadCallback) {
        super(handler);
        this.callbackId = -1;
        this.resultReceiver = null;
        this.lastOnProgressCallbackTime = 0;
        // The manager holds the proxy until a final event removes it, so this instance keeps only
        // the id.
        int register = NewDownloadCallbackManager.getInstance().register(new NewDownloadCallbackProxy(newDownloadCallback));
        this.callbackId = register;
        KLog.debug(TAG, "client : add download callback id %d", register);
    }

    // Drops intermediate progress updates that arrive too soon after the previous one.
    private boolean abandonOnProgressCallback(long current, long total) {
        // The first event (current 0) and the last (current == total) always pass; with the last
        // send at 1000 ms, 50/100 arriving at 1002 is dropped and at 1004 is sent.
        if (current == 0 || current == total || System.currentTimeMillis() - this.lastOnProgressCallbackTime >= 4) {
            return false;
        }
        return true;
    }

    private void doSend(int resultCode, Bundle bundle) {
        // A wrapping instance forwards to its target; otherwise send() on this instance delivers
        // to onReceiveResult through its handler.
        ResultReceiver resultReceiver = this.resultReceiver;
        if (resultReceiver != null) {
            resultReceiver.send(resultCode, bundle);
        } else {
            send(resultCode, bundle);
        }
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onCancel(String url) {
        Bundle bundle = new Bundle();
        // The literal "key_url" is the same string as KEY_URL.
        bundle.putString("key_url", url);
        doSend(CODE_ON_CANCEL, bundle);
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onFailed(String url, int code, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putInt("key_code", code);
        bundle.putString("key_reason", reason);
        doSend(CODE_ON_FAIL, bundle);
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onPause(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        doSend(CODE_ON_PAUSE, bundle);
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onProgress(String url, long current, long total) {
        if (abandonOnProgressCallback(current, total)) {
            return;
        }
        // Only events that are actually sent move the timestamp, so dropped events do not extend
        // the gap.
        this.lastOnProgressCallbackTime = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putLong("key_current", current);
        bundle.putLong("key_total", total);
        doSend(CODE_ON_PROGRESS, bundle);
    }

    @Override // android.os.ResultReceiver
    public void onReceiveResult(int resultCode, Bundle bundle) {
        // true once the download reached a final state and the callback can be released
        boolean finished;
        super.onReceiveResult(resultCode, bundle);
        // For a wrapping instance, id -1 finds nothing, and events that arrive after a final event
        // find nothing too; both are logged and ignored.
        NewDownloadCallback callback = NewDownloadCallbackManager.getInstance().getCallback(this.callbackId);
        if (callback == null) {
            KLog.info(TAG, "stop callback due to callback null, callback id %d, resultCode %d", this.callbackId, resultCode);
            return;
        }
        if (resultCode == CODE_ON_SUCCESS) {
            String url = bundle.getString("key_url");
            String downloadDirPath = bundle.getString(KEY_DOWNLOAD_DIR_PATH);
            String downloadFileName = bundle.getString(KEY_DOWNLOAD_FILE_NAME);
            KLog.debug(TAG, "callback onSuccess url %s downloadDirPath %s downloadFileName %s", url, downloadDirPath, downloadFileName);
            callback.onSuccess(url, downloadDirPath, downloadFileName);
            finished = true;
        } else if (resultCode == CODE_ON_FAIL) {
            String url = bundle.getString("key_url");
            int code = bundle.getInt("key_code");
            String reason = bundle.getString("key_reason");
            KLog.debug(TAG, "callback onFailed url %s code %d reason %s", url, code, reason);
            callback.onFailed(url, code, reason);
            finished = true;
        } else if (resultCode != CODE_ON_PROGRESS) {
            // Pause counts as final, so the callback is released and later events for this
            // receiver are dropped.
            if (resultCode == CODE_ON_PAUSE) {
                callback.onPause(bundle.getString("key_url"));
                finished = true;
            } else if (resultCode == CODE_ON_CANCEL) {
                callback.onCancel(bundle.getString("key_url"));
                finished = true;
            } else if (resultCode == CODE_ON_START) {
                callback.onStart(bundle.getString("key_url"));
                finished = false;
            } else {
                // Unknown codes are ignored and keep the registration.
                finished = false;
            }
        } else {
            callback.onProgress(bundle.getString("key_url"), bundle.getLong("key_current"), bundle.getLong("key_total"));
            finished = false;
        }
        // Unregistering after dispatch lets the callback see the final event before it is removed.
        if (finished) {
            NewDownloadCallbackManager.getInstance().unregister(this.callbackId);
            KLog.debug(TAG, "remove download callback id %d", this.callbackId);
        }
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onStart(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        doSend(CODE_ON_START, bundle);
    }

    @Override // com.duowan.kiwi.download.callback.NewDownloadCallback
    public void onSuccess(String url, String downloadDirPath, String downloadFileName) {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putString(KEY_DOWNLOAD_DIR_PATH, downloadDirPath);
        bundle.putString(KEY_DOWNLOAD_FILE_NAME, downloadFileName);
        doSend(CODE_ON_SUCCESS, bundle);
    }

    /**
     * No handler and no registration; events sent through this instance go to the given receiver.
     */
    public NewDownloadResultReceiver(ResultReceiver resultReceiver) {
        super(null);
        this.callbackId = -1;
        this.resultReceiver = null;
        this.lastOnProgressCallbackTime = 0;
        this.resultReceiver = resultReceiver;
    }
}
