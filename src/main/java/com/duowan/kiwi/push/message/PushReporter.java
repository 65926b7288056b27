/*
 * Builds a map of string properties for each push event and hands it, under a fixed event id, to
 * the IReportModule found through ServiceCenter. The received, shown and trace-click events key on
 * the trace id. The click-type event keys on the push id and carries the message's catalog and
 * action.
 */
package com.duowan.kiwi.push.message;

import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each push's way through the app to the statistics service: received (with its catalog,
 * action and the channel it came by), shown, and clicked (with how it was clicked).
 */
public class PushReporter {

    public static void reportPushReceived(String traceId, String catalog, String action, int channelType) {
        Map<String, String> props = new HashMap<>();
        props.put("traceid", traceId);
        props.put("catalog", catalog);
        props.put("action", action);
        // The channel type goes in as its decimal string, so a channel of 2 is reported as "2".
        props.put("channel", String.valueOf(channelType));
        report("sys/receive/pushmsg", props);
    }

    public static void reportPushShow(String traceId) {
        Map<String, String> props = new HashMap<>();
        props.put("traceid", traceId);
        report("sys/pageshow/pushmsg", props);
    }

    public static void reportPushClicked(PushMessage message, int clickType) {
        Map<String, String> props = new HashMap<>();
        props.put("pushid", String.valueOf(message.pushID));
        props.put("catalog", message.catalog);
        props.put("action", message.action);
        props.put("clicktype", String.valueOf(clickType));
        report("usr/click/pushmsg/type", props);
    }

    public static void reportPushClick(String traceId) {
        Map<String, String> props = new HashMap<>();
        props.put("traceid", traceId);
        report("usr/click/pushmsg/trace", props);
    }

    /**
     * The service is looked up again on every report, and null property values are passed on as
     * they are.
     */
    private static void report(String eventId, Map<String, String> props) {
        ServiceCenter.getService(IReportModule.class).eventWithProps(eventId, props);
    }
}
