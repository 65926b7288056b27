package com.dallevex.sdk.api;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the media SDK's engine (a stream player/renderer SDK, not served and not
 * rebuilt). It keeps the settings the app hands it; there is no engine behind it, so it has no
 * encoder presets and no radio readings.
 */
public class HYSDK {
    private static final HYSDK sInstance = new HYSDK();

    private final Map<Integer, Integer> mGlobalConfig = new HashMap<>();
    private Context mContext;
    private HYLiveGlobalListenerAdapter mGlobalListener;
    private String mSignalGuid;
    private long mUid;
    private String mToken;
    private boolean mBackground;
    private HYConstant.AudioLoudspeakerStatusStrategy mLoudspeakerStatus;
    private final List<HYPluginFilter> mFilters = new ArrayList<>();
    private String mSmartCardName;
    private boolean mPlaybackAudioRecording;
    private int mAecType;
    private int mMicVolume = 100;
    private HYConstant.HardDecoderStaffMode mHardDecoderStaff;

    public static HYSDK getInstance() {
        return sInstance;
    }

    public boolean init(Context context, int appId, String logPath, HYConstant.SignalClientInfo signalClientInfo,
                        HYConstant.MonitorReportInfo monitorReportInfo) {
        mContext = context;
        return context != null;
    }

    public void setGlobalConfig(int key, int value) {
        mGlobalConfig.put(key, value);
    }

    public void setGlobalListener(HYLiveGlobalListenerAdapter listener) {
        mGlobalListener = listener;
    }

    public String getSignalGuid() {
        return mSignalGuid;
    }

    public void setSignalGuid(String guid) {
        mSignalGuid = guid;
    }

    public void setUserInfo(long uid, String token) {
        mUid = uid;
        mToken = token;
    }

    public HYVideoEncConfig[] getEncConfigs(Map<String, String> vars) {
        return new HYVideoEncConfig[0];
    }

    public int getWifiFrequency() {
        return 0;
    }

    public int getWifiLinkSpeed() {
        return 0;
    }

    public int getRssi() {
        return 0;
    }

    public int getRsrp() {
        return 0;
    }

    public int getSinr() {
        return 0;
    }

    public int getSinrType() {
        return 0;
    }

    public void onAppBackground(boolean background) {
        mBackground = background;
    }

    public void setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy strategy) {
        mLoudspeakerStatus = strategy;
    }

    public void unInit() {
        mContext = null;
        mGlobalListener = null;
        mFilters.clear();
    }

    /** Filters are kept; with no renderer behind the stand-in, none is ever called to draw. */
    public void addFilter(HYPluginFilter filter) {
        if (!mFilters.contains(filter)) {
            mFilters.add(filter);
        }
    }

    public void setSmartCardName(String name) {
        mSmartCardName = name;
    }

    public void startPlaybackAudioRecord() {
        mPlaybackAudioRecording = true;
    }

    public void stopPlaybackAudioRecord() {
        mPlaybackAudioRecording = false;
    }

    public void setAecType(int aecType) {
        mAecType = aecType;
    }

    public void adjustMicVolume(int volume) {
        mMicVolume = volume;
    }

    public void setHardDecoderStaff(HYConstant.HardDecoderStaffMode mode) {
        mHardDecoderStaff = mode;
    }

    /**
     * The machine's IP stacks: 1 with IPv4 only, 2 with IPv6 only, 3 with both, 0 with neither
     * (loopback and link-local addresses aside).
     */
    public int getIpStackType() {
        int type = 0;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    type |= address instanceof Inet6Address ? 2 : 1;
                }
            }
        } catch (SocketException | NullPointerException e) {
            return 0;
        }
        return type;
    }
}
