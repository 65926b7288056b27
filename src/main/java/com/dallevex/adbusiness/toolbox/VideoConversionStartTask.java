/*
 * Reports event code 4 for key to AdConversionManager.reportEvent, passing null where the other
 * codes pass a video parameter.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.toolbox.video.AdConversionManager;

final class VideoConversionStartTask implements Runnable {
    String key;

    @Override
    public void run() {
        AdConversionManager.reportEvent(key, 4, null);
    }
}
