package com.dallevex.sdk.api;

import android.content.Context;

import java.util.HashMap;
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

    public HYVideoEncConfig[] getEncConfigs(HashMap<String, String> vars) {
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
}
