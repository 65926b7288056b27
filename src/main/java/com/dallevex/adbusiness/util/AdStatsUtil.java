/*
 * Forwards monitoring events to the delegate registered in HyAdManagerInner. The event type, and
 * optionally one key-value extra, is wrapped in a HyAdStatusMonitorParam.
 */
package com.dallevex.adbusiness.util;

import com.dallevex.adbusiness.HyAdStatusMonitorParam;
import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

public class AdStatsUtil {

    public static void sendEvent(int eventType) {
        IHyAdMonitorDelegate monitorDelegate = HyAdManagerInner.getMonitorDelegate();
        // If no delegate is set, the event is dropped and no param object is built.
        if (monitorDelegate != null) {
            HyAdStatusMonitorParam monitorParam = HyAdStatusMonitorParam.create(eventType);
            monitorDelegate.onEvent(monitorParam);
        }
    }

    public static void sendEventWithArgs(int eventType, String key, Object value) {
        IHyAdMonitorDelegate monitorDelegate = HyAdManagerInner.getMonitorDelegate();
        if (monitorDelegate != null) {
            HyAdStatusMonitorParam monitorParam = HyAdStatusMonitorParam.createWithExtra(eventType, key, value);
            monitorDelegate.onEvent(monitorParam);
        }
    }
}
