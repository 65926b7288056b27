package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.toolbox.video.AdVideoConversionManager;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;

/**
 * Fields are read only when run executes, so all three must be set before the instance is
 * submitted.
 */
public final class HyAdManagerInner$16 implements Runnable {
    public String adId;
    public AdVideoStateEnum videoState;
    public HyAdVideoParam videoParam;

    @Override
    public void run() {
        AdVideoConversionManager.reportVideoState(adId, videoState, videoParam);
    }
}
