/*
 * Stand-in for Tencent's Halley downloader SDK (not served by any registry): only the members the
 * project calls. Hands out one downloader per process.
 */
package com.tencent.halley;

import com.tencent.halley.downloader.Downloader;

public final class HalleyAgent {
    private static Downloader downloader;

    private HalleyAgent() {
    }

    public static synchronized void init(HalleyInitParam param) {
        if (downloader == null) {
            downloader = new Downloader();
        }
    }

    public static synchronized Downloader getDownloader(HalleyInitParam param) {
        init(param);
        return downloader;
    }
}
