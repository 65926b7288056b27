/*
 * No-op DownloadListener adapter: every callback is empty, so subclasses override only the
 * callbacks they need.
 */
package com.dallevex.hybrid.react.utils;

import java.io.File;

public class SimpleDownloadListener implements DownloadListener {
    @Override
    public void onSuccess(File file) {
        // nothing
    }

    @Override
    public void onProgress(int total, int current) {
        // nothing
    }

    @Override
    public void onFailed(int retCode, File file, int retryTimes) {
        // nothing
    }
}
