/*
 * Carries the options for starting a live player on top of the base SDK config: stream URL and
 * origin bitrate, view and VR rendering choices, filter and decode rule flags, cloud game details,
 * weak-network test address and ports, and link-mic type. All fields are public, so callers may
 * assign them directly instead of through setters. The constructor turns on pull mode before any
 * caller changes the config.
 */
package com.dallevex.fig.gamingroom.impl.player;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayerConfig;

import java.util.Arrays;

/**
 * <p>Description: 播放器配置</p>
 */
public class FigLivePlayerConfig extends HYLivePlayerConfig {

    public String url;

    /**
     * Has no setter here; callers assign the public field and read it through getOriginBitrate.
     */
    public int originBitrate;

    public boolean useTextureView = false;
    /**
     * Like originBitrate, assigned directly and read through isSeamlessPattern; defaults to false.
     */
    public boolean seamlessPattern;
    // 对应VR视频加载不同的播放器模式
    public int vrStyle = 0;

    // 是否按照规则加载渲染滤镜
    public boolean enablePluginFilter = true;
    // 是否按照规则判断解码模式
    public boolean enableDecodeAutoMode = true;
    /**
     * Null until setCloudGameInfo builds one.
     */
    public HYConstant.HYCloudGameInfo cloudGameInfo;

    //弱网测试开关
    public boolean localPattern;
    public String ip;
    /**
     * Stored and returned by reference without copying, so later changes to the caller's array
     * show through here.
     */
    public int[] ports;
    public HYConstant.LINK_MIC_TYPE mLinkMicType;

    public FigLivePlayerConfig() {
        setEnablePullMode(true);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOriginBitrate() {
        return originBitrate;
    }

    public boolean isSeamlessPattern() {
        return seamlessPattern;
    }


    public boolean isUseTextureView() {
        return useTextureView;
    }

    public void setUseTextureView(boolean useTextureView) {
        this.useTextureView = useTextureView;
    }

    public int getVrStyle() {
        return vrStyle;
    }

    public void setVrStyle(int vrStyle) {
        this.vrStyle = vrStyle;
    }

    public boolean isEnablePluginFilter() {
        return enablePluginFilter;
    }

    /**
     * enable 是否启动渲染滤镜.
     */
    public void setEnablePluginFilter(boolean enable) {
        this.enablePluginFilter = enable;
    }

    public boolean isEnableDecodeAutoMode() {
        return enableDecodeAutoMode;
    }

    /**
     * Each call replaces any earlier info with a new object holding these four values.
     */
    public void setCloudGameInfo(String cloudGameId, String gameType, int bitRate, int frameRate) {
        this.cloudGameInfo = new HYConstant.HYCloudGameInfo();
        this.cloudGameInfo.mCloudGameId = cloudGameId;
        this.cloudGameInfo.mGameType = gameType;
        this.cloudGameInfo.mBitRate = bitRate;
        this.cloudGameInfo.mVideoFrameRate = frameRate;
    }

    public HYConstant.HYCloudGameInfo getCloudGameInfo() {
        return cloudGameInfo;
    }

    public boolean isLocalPattern() {
        return localPattern;
    }

    /**
     * 弱网测试，默认关闭
     *
     * @param localPattern 弱网测试开关. true:打开, false:关闭
     */
    public void setLocalPattern(boolean localPattern) {
        this.localPattern = localPattern;
    }

    public String getIp() {
        return ip;
    }

    /**
     * 弱网测试用的IP地址，默认无
     *
     * @param ip 弱网测试IP地址
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public int[] getPorts() {
        return ports;
    }

    /**
     * 弱网测试用的端口，默认无
     *
     * @param ports 弱网测试端口
     */
    public void setPorts(int[] ports) {
        this.ports = ports;
    }

    public HYConstant.LINK_MIC_TYPE getLinkMicType() {
        return mLinkMicType;
    }

    public void setLinkMicType(HYConstant.LINK_MIC_TYPE linkMicType) {
        this.mLinkMicType = linkMicType;
    }

    /**
     * Labels use m-prefixed names that differ from the field names; ports print element by element
     * through Arrays.toString, or as null, and the base class text is appended after the closing
     * brace.
     */
    @Override
    public String toString() {
        return "FigLivePlayerConfig{" +
                "mUrl='" + url + '\'' +
                ", mOriginBitrate=" + originBitrate +
                ", mUseTextureView=" + useTextureView +
                ", mSeamlessPattern=" + seamlessPattern +
                ", mVrStyle=" + vrStyle +
                ", mEnablePluginFilter=" + enablePluginFilter +
                ", mEnableDecodeAutoMode=" + enableDecodeAutoMode +
                ", mHYCloudGameInfo=" + cloudGameInfo +
                ", mLocalPattern=" + localPattern +
                ", mIP='" + ip + '\'' +
                ", mPorts=" + Arrays.toString(ports) +
                ", mLinkMicType=" + mLinkMicType +
                '}' + super.toString();
    }
}
