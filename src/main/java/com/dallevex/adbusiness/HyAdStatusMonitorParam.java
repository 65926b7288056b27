package com.dallevex.adbusiness;

/**
 * One ad status event for the host's IHyAdMonitorDelegate: the event type, and for events with
 * a value, its key and value.
 */
public class HyAdStatusMonitorParam {

    private int eventType;
    private String key;
    private Object value;

    public static HyAdStatusMonitorParam create(int eventType) {
        HyAdStatusMonitorParam param = new HyAdStatusMonitorParam();
        param.eventType = eventType;
        return param;
    }

    public static HyAdStatusMonitorParam createWithExtra(int eventType, String key, Object value) {
        HyAdStatusMonitorParam param = create(eventType);
        param.key = key;
        param.value = value;
        return param;
    }
}
