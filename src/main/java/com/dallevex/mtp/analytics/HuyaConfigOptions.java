package com.dallevex.mtp.analytics;

/**
 * The options that HuyaAnalyticsAPI.initSensorsData hands to the Sensors SDK, one field each.
 */
public class HuyaConfigOptions {
    /** The auto-tracked event types, as a bit set of the Sensors SDK's types. */
    public int autoTrackEventType;
    public boolean enableJavascriptBridge;
    public boolean enableTrackScreenOrientation;
    public boolean enableHeatMap;
    public boolean enableAutoAddChannelCallbackEvent;
    public boolean enableVisualizedAutoTrack;
    public boolean enableVisualizedAutoTrackConfirmDialog;
    public boolean enableLog;
}
