/*
 * Holds one signal message: its type, body, topic, timestamp, ack flag and sender. The constructor
 * sets defaults and then overwrites each of them through its setter except offline, which stays
 * false.
 */
package com.dallevex.hysignal.core;

@Deprecated
public final class HySignalMessage
{
    int     type;

    long    timestamp;

    byte[]  body;

    String  topic;

    boolean ack;

    boolean offline;

    String sender;

    public HySignalMessage(
            int type,
            byte[] body,
            String topic,
            long timestamp,
            boolean ack,
            String sender)
    {

        // These defaults never survive construction except offline. A null argument replaces its
        // default, so a null sender stays null.
        this.type = 0;
        this.timestamp = 0L;
        this.body = null;
        this.topic = "";
        this.ack = false;
        this.offline = false;
        this.sender = "Unknown";

        setType(type);
        setBody(body);
        setTopic(topic);
        setTimestamp(timestamp);
        setAck(ack);
        setSender(sender);
    }

    public void setSender(String sender)
    {
        this.sender = sender;
    }

    void setType(int type)
    {
        this.type = type;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    void setBody(byte[] body)
    {
        this.body = body;
    }

    void setTopic(String topic)
    {
        this.topic = topic;
    }

    public void setAck(boolean ack)
    {
        this.ack = ack;
    }

}
