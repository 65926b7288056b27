package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSPushControlProtocol;

import java.util.Map;

/**
 * Frequency-control and experiment settings that steer the long link's pushes.
 */
@NSApi(NSPushControlProtocol.class)
public interface NSPushControlApi {

    void updateFrequencyConfig(Map<String, String> configs);

    void updateExperimentConfig(Map<String, String> configs);
}
