/*
 * Stand-in for Tencent's Halley downloader SDK (not served by any registry): only the members the
 * project calls. A task that completed while history was kept.
 */
package com.tencent.halley.downloader;

public class HistoryTask {
    private final String url;

    HistoryTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
