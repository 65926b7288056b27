/*
 * Receives each tracked event name and its JSON properties before they are renamed.
 */
package com.dallevex.mtp.analytics;

import org.json.JSONObject;

public interface HuyaDataTrackEventCallBack {

    public void onTrackEvent(String eventName, JSONObject eventProperties);
}
