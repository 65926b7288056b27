package com.duowan.kiwi.player;

import com.duowan.ark.util.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLinkMic;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.List;

public class MicPlayerModule$9 implements Runnable {
    public List<String> streamNames;
    public int mode;
    public MicPlayerModule module;

    @Override
    public void run() {
        // Playback goes on only when the stream set changed. An empty list has already stopped
        // everything, and returns here.
        if (!MicPlayerModule.doUpdateStreamNames(this.module, this.streamNames)) {
            KLog.debug("MicPlayerModule", "startPlay streamNameListChanged=false");
            return;
        }
        // linkMic is created lazily, once, in audio mode. HEVC hardware decoding follows the same
        // switch as general hardware decoding.
        if (MicPlayerModule.getLinkMic(this.module) == null) {
            HYPlayerInitParam initParam = new HYPlayerInitParam();
            initParam.enableHardwareDecoder = LiveOMXConfig.isSwitchOn();
            initParam.enableHevcHardwareDecoder = initParam.enableHardwareDecoder;
            initParam.enableAudioMode = true;
            MicPlayerModule.setLinkMic(this.module, HYLinkMic.create(initParam));
        }
        HYLivePlayerConfig playerConfig = new HYLivePlayerConfig();
        playerConfig.setEnablePullMode(true);
        playerConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        playerConfig.setLoginModel(1);
        playerConfig.setAudioMinBuffer(4000);
        playerConfig.setVideoMinBuffer(4000);
        HashMap globalConfig = new HashMap();
        MapEx.put(globalConfig, Integer.valueOf(406), Integer.valueOf(1));
        MapEx.put(globalConfig, Integer.valueOf(337), Integer.valueOf(0));
        // Modes 0–2 use play mode 1 and mode 3 uses 0. Any other mode leaves playMode from the
        // previous call and adds no product type.
        if (this.mode == 0)
        {
            MicPlayerModule.setPlayMode(this.module, 1);
            MapEx.put(globalConfig, Integer.valueOf(404), Integer.valueOf(HYConstant.PRODUCT_TYPE.YU_YIN_JIAO_YOU.getValue()));
        } else if (this.mode == 1) {
            MicPlayerModule.setPlayMode(this.module, 1);
            MapEx.put(globalConfig, Integer.valueOf(404), Integer.valueOf(HYConstant.PRODUCT_TYPE.HUYA.getValue()));
        } else if (this.mode == 2) {
            MicPlayerModule.setPlayMode(this.module, 1);
            MapEx.put(globalConfig, Integer.valueOf(404), Integer.valueOf(HYConstant.PRODUCT_TYPE.GANGUP.getValue()));
            MapEx.put(globalConfig, Integer.valueOf(300), Integer.valueOf(2));
        } else if (this.mode == 3) {
            MicPlayerModule.setPlayMode(this.module, 0);
            MapEx.put(globalConfig, Integer.valueOf(404), Integer.valueOf(HYConstant.PRODUCT_TYPE.HUYA.getValue()));
        }
        // The global config is applied before the player config and startPlay.
        ServiceCenter.getService(IPlayerModule.class).setGlobalConfig(globalConfig);
        MicPlayerModule.getLinkMic(this.module).setConfig(playerConfig);
        // The whole updated list is passed, including streams that were already playing.
        MicPlayerModule.getLinkMic(this.module).startPlay(ListEx.toArray(MicPlayerModule.getStreamNames(this.module), new String[0], new String[0]), MicPlayerModule.getPlayMode(this.module), MicPlayerModule.getLinkMicListener(this.module), "");
    }
}
