/*
 * Declares starting and cancelling a download, each keyed by one string.
 */
package com.duowan.kiwi.download;

public interface IGameCenterDownload {
    void cancelDownload(String str);

    void startDownload(String str);
}
