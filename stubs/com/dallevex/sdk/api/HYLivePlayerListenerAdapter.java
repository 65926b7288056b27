package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;

import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the media SDK's player event listener (a renderer SDK, not rebuilt): every
 * callback does nothing unless overridden.
 */
public class HYLivePlayerListenerAdapter {
    public void onStatistic(String streamType, String[] keys, String[] values) {}
    public void onPlayStatus(HYLivePlayer player, int status) {}
    public void onPrivateVideoStageTime(Map<Integer, Long> eventMap) {}
    public void onVideoStageTime(int extra1, long extra2) {}
    public void onError(HYLivePlayer player, HYConstant.LivePlayerError error) {}
    public void onAudioRenderVolume(long mpUid, int volume) {}
    public void onLanPlayerLoginStatus(HYLivePlayer player, String ip, int port,
                                       IHYLivePlayerEventHandler.LanPlayerLoginStatus status, long code) {}
    public void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType type) {}
    public void onFlvOverHttpStatus(int delayTimeMs, int flvId, int status, int errorCode, byte[] extendData, int extendDataLen) {}
    public void onForceIFrame() {}
    public void onStartAutoStreamSwitch(HYLivePlayer player, int preBitrate, int curBitrate) {}
    public void onSetVpListResult(int code, String roomId) {}
    public void onNoVideoInfo(int notifyReason) {}
    public void onSwitchStreamResult(HYLivePlayer player, boolean isSucc, YCMessage.SwitchStreamResult.ErrorCode errorCode,
                                     boolean autoBitrate, int newRate) {}
    public void onVideoMetaInfoNotify(int width, int height) {}
    public void onVideoSendAbnormality(int type, long totalSend, long totalRecv, int avgSendBitrate, int avgRecvBitrate,
                                       Map<Byte, Integer> sendErrDetails, Map<Byte, String> sendErrCustomDetails) {}
    public void onNetworkStatus(boolean isDelay, int rtt, int loss) {}
    public void onHYStreamTotalDelayReport(int totalDelay) {}
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> statics) {}
    public void onRecvFrameStableInfo(HYLivePlayer player, int duration, int average, int stableFrames) {}
    public void onVideoFrameLossNotify(int extra1, int extra2, int extra3, int extra4, int extra5, int extra6) {}
    public void onVideoCodeType(int type) {}
    public void onVideoDecodeSlowNotify(int bitRate, int reason, int costTime, int videoPoolSize, int videoPts) {}
    public void onMixAudioVolume(Map<Long, Integer> mpUidsVolume) {}
    public void onVideoViewerStat(long delayTimeMs, Map<Integer, Integer> usCostTime, Map<Long, YCMessage.StreamStatInfo> speedInfo,
                                  String transportMsgId, String streamMsgId, int streamSpeed, int netDelay, String index) {}
    public void onVideoP2PStatInfo(int totalVideoCount, int totalReqCount, int totalSuccessReqCount, long totalReqCost,
                                   int totalAudioCount, int totalReqAudioCount, int totalReqAudioCost,
                                   Map<String, Integer> videoDomainSchedCostTime, Map<String, Integer> audioDomainSchedCostTime,
                                   Map<Integer, Long> audioStageMap, Map<String, String> contentIdMap) {}
}
