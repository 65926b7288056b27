package com.dallevex.sdk.api;

import android.view.Surface;

/**
 * Plain stand-in for the media player SDK's player creation options (a renderer SDK, not
 * rebuilt).
 */
public class HYPlayerInitParam {
    public boolean enableHardwareDecoder;
    public boolean enableHevcHardwareDecoder;
    public boolean enableAudioMode;
    public boolean enablePluginFilter;
    public boolean enableLowdelayMode;
    public boolean enableDecodeAutoMode;
    public boolean enableVRMode;
    public HYConstant.VRStyle vrStyle;
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;
    public Surface externalSurface;
}
