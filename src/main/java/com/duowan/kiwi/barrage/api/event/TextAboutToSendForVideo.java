/*
 * Mutable holder of outgoing text with its send type, source id, extra info and timestamp;
 * sendType is boxed and may be null.
 */
package com.duowan.kiwi.barrage.api.event;

public class TextAboutToSendForVideo {
    public Integer sendType;
    public String sourceId;
    public String text;
    public String extraInfo;
    public long timestamp;
}
