/*
 * Holds one subscription report's event and position names, the logged-in and subscribed user ids,
 * and a trace id, with a readable toString.
 */
package com.duowan.kiwi.basesubscribe.api.model;

public class SubscribeReportParam {

    public String eventId;

    public String position;

    public long loginUid;

    public long presenterUid; // 被订阅的主播id

    public String traceId;

    /**
     * Private, so only code in this class, such as the nested Builder, which is empty, can
     * construct an instance.
     */
    private SubscribeReportParam() {
    }

    @Override
    public String toString() {
        return "SubscribeReportParam{" +
                "eventId='" + eventId + '\'' +
                ", position='" + position + '\'' +
                ", loginUid=" + loginUid +
                ", presenterUid=" + presenterUid +
                ", traceId='" + traceId + '\'' +
                '}';
    }

    public static class Builder {

    }

}
