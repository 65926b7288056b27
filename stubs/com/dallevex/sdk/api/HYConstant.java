package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media player SDK's constants (a device/renderer SDK, not served and not
 * rebuilt): only the types its callers name.
 */
public class HYConstant {

    public enum LINK_MIC_TYPE {
        LINK_MIC_JIAOYOU,
        LINK_MIC_PURE_AUDIO,
        LINK_MIC_CLOUDGAME_LIVE
    }

    /**
     * The cloud game a stream belongs to, as the player config carries it.
     */
    public static class HYCloudGameInfo {
        public String mCloudGameId;
        public String mGameType;
        public int mBitRate;
        public int mVideoFrameRate;
    }

    public enum CODEC_MIME_TYPE { CODEC_MIME_H264, CODEC_MIME_H265 }

    public enum STREAM_MODE_TYPE { HY_PRIVATE, FLAC_IN_FLV_STREAM, FLAC_IN_P2P_STREAM, P2P_STREAM }

    public enum PRODUCT_TYPE {
        HUYA(0), YU_YIN_JIAO_YOU(1), GANGUP(2);

        public final int value;

        PRODUCT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PUBLISH_PROTOCOL { UDP_PUBLISH }

    public enum PlayerType { LIVE_PLAYER, OB_PLAYER }

    public enum HardDecoderStaffMode { SIMPLIFIED, GPURENDER }

    public enum PUBLISH_SOURCE { AUDIO_SOURCE_MIC }

    public enum PULL_STREAM_REASON { DEFAULT_PULL_STREAM }

    public enum PlayerViewType { SurfaceView, TextureView }

    public enum ScaleMode { AspectFit, ClipToBounds, FillParent }

    public enum VRStyle {
        panoramic180, panoramic180_3d_leftright, panoramic180_3d_topbottom,
        panoramic360, panoramic360_3d_leftright, panoramic360_3d_topbottom
    }

    public enum LivePlayerError {
        CODEC_EXCEPTION, HARD_DECODE_ERROR, HARD_DECODE_NOSUPPORT, HARD_HEVC_DECODE_AFTER_ERROR,
        HARD_HEVC_DECODE_BEFORE_ERROR, HARD_HEVC_DECODE_ERROR, HARD_HEVC_DECODE_NOSUPPORT,
        SOFT_DECODE_NOSUPPORT, SOFT_HEVC_DECODE_NOSUPPORT
    }

    public enum LivePlayerPlayEventType { VIDEO_RENDER_START, VIDEO_RENDER_STOP, AUDIO_STREAM_ARRIVE, AUDIO_STREAM_STOP, VIDEO_STREAM_START, VIDEO_STREAM_ARRIVE }

    public enum AudioLoudspeakerStatusStrategy { KStatusFollowSystem, KStatusForceOn, KStatusForceOff, KStatusOnIfUsingBuildInDevice }

    public enum VodPlayState { Stop, Start, Ready, Buffering, Playing, Paused, Ended, Error }

    public enum VodErrorCode { HardwareDecode, CodecException }

    public enum VodStatisticsKey { VodVideoFirstDelta, VodVideoSmoothness, VodVideoNoPicture }

    public enum VodLiveM3u8UpdateDuration { VODLIVE_UPDATE_FULL, VODLIVE_UPDATE_APPEND }

    public enum RunEnvType { domesticDebug, domesticOfficial }

    /** Who the signal client is, as the app hands it to init. */
    public static class SignalClientInfo {
        public final String ua;
        public final String appSrc;
        public final RunEnvType runEnv;
        public final boolean useIpv6;

        public SignalClientInfo(String ua, String appSrc, RunEnvType runEnv, boolean useIpv6) {
            this.ua = ua;
            this.appSrc = appSrc;
            this.runEnv = runEnv;
            this.useIpv6 = useIpv6;
        }
    }

    /** Where the engine would send its monitor reports. */
    public static class MonitorReportInfo {
        public final String appName;
        public final String reportUrl;
        public final String configUrl;

        public MonitorReportInfo(String appName, String reportUrl, String configUrl) {
            this.appName = appName;
            this.reportUrl = reportUrl;
            this.configUrl = configUrl;
        }
    }
}
