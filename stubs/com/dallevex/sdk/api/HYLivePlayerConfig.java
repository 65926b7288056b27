package com.dallevex.sdk.api;

import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the media player SDK's live player settings (a device/renderer SDK, not
 * served and not rebuilt): it keeps what the app sets.
 */
public class HYLivePlayerConfig {

    private boolean enablePullMode;
    private int lineId;
    private int coderate;
    private long anchorUid;
    private long subSid;
    private HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
    private HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
    private boolean autoBitrate;
    private List<String> ipList;
    private Map<String, String> map;
    private boolean obStream;
    private boolean enableDecoderLowDelayMode;
    private boolean resetDecoderIfSizeChanged = true;
    private boolean enableVideoRender = true;
    private int loginModel;
    private int audioMinBuffer;
    private int videoMinBuffer;

    public void setEnablePullMode(boolean enablePullMode) {
        this.enablePullMode = enablePullMode;
    }

    public int getLineId() { return lineId; }
    public void setLineId(int lineId) { this.lineId = lineId; }
    public int getCoderate() { return coderate; }
    public void setCoderate(int coderate) { this.coderate = coderate; }
    public long getAnchorUid() { return anchorUid; }
    public void setAnchorUid(long anchorUid) { this.anchorUid = anchorUid; }
    public long getSubSid() { return subSid; }
    public void setSubSid(long subSid) { this.subSid = subSid; }
    public HYConstant.CODEC_MIME_TYPE getCodecType() { return codecType; }
    public void setCodecType(HYConstant.CODEC_MIME_TYPE codecType) { this.codecType = codecType; }
    public HYConstant.STREAM_MODE_TYPE getStreamType() { return streamType; }
    public void setStreamType(HYConstant.STREAM_MODE_TYPE streamType) { this.streamType = streamType; }
    public boolean getAutoBitrate() { return autoBitrate; }
    public void setAutoBitrate(boolean autoBitrate) { this.autoBitrate = autoBitrate; }
    public List<String> getIpList() { return ipList; }
    public void setIpList(List<String> ipList) { this.ipList = ipList; }
    public Map<String, String> getMap() { return map; }
    public void setMap(Map<String, String> map) { this.map = map; }
    public boolean isOBStream() { return obStream; }
    public void setIsOBStream(boolean obStream) { this.obStream = obStream; }
    public boolean isEnableDecoderLowDelayMode() { return enableDecoderLowDelayMode; }
    public void setEnableDecoderLowDelayMode(boolean on) { this.enableDecoderLowDelayMode = on; }
    public void setResetDecoderIfSizeChanged(boolean reset) { this.resetDecoderIfSizeChanged = reset; }
    public void setEnableVideoRender(boolean enable) { this.enableVideoRender = enable; }
    public void setLoginModel(int loginModel) { this.loginModel = loginModel; }
    public void setAudioMinBuffer(int ms) { this.audioMinBuffer = ms; }
    public void setVideoMinBuffer(int ms) { this.videoMinBuffer = ms; }
}
