package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

/**
 * Sends one metric of the MTP SDKs to the app's monitor; registered with
 * {@link MTPApi#setMonitorApi(MonitorApi)}.
 */
public interface MonitorApi {
    void request(MonitorReqData data);
}
