/*
 * Forwards key and videoParam to AdConversionManager.reportPlayProgress on the running thread,
 * instead of calling reportEvent with a fixed code.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.toolbox.video.AdConversionManager;

final class VideoConversionTask implements Runnable {
    String key;
    HyAdVideoParam videoParam;

    @Override
    public void run() {
        AdConversionManager.reportPlayProgress(key, videoParam);
    }
}
