/*
 * Reports event code 6 for key to AdConversionManager.reportEvent, together with videoParam, on
 * the running thread.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.toolbox.video.AdConversionManager;

final class VideoConversionSixTask implements Runnable {
    String key;
    HyAdVideoParam videoParam;

    @Override
    public void run() {
        AdConversionManager.reportEvent(key, 6, videoParam);
    }
}
