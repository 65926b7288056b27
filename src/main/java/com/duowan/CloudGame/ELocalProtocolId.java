/*
 * Builds a fixed table of sixteen named protocol labels at class load. Each label is stored in
 * __values at the index given as the first constructor argument. toString returns the label, so
 * callers can fetch an entry by index and print its name.
 */
package com.duowan.CloudGame;

public final class ELocalProtocolId {
    public static ELocalProtocolId[] __values = new ELocalProtocolId[16];
    public String __T = new String();

    static {
        new ELocalProtocolId(0, 1, "LOCAL_INTERACT_STOP");
        new ELocalProtocolId(1, 2, "LOCAL_INTERACT_CHANGE_PROXY");
        new ELocalProtocolId(2, 3, "LOCAL_INTERACT_REFRESH_LIST");
        new ELocalProtocolId(3, 4, "LOCAL_INTERACT_START_RECEIVED");
        new ELocalProtocolId(4, 5, "LOCAL_INTERACT_START_FAILED");
        new ELocalProtocolId(5, 6, "LOCAL_INTERACT_STOP_ACK");
        new ELocalProtocolId(6, 7, "LOCAL_INTERACT_CHANGE_PROXY_ACK");
        new ELocalProtocolId(7, 8, "LOCAL_INTERACT_START_RECEIVED_ACK");
        new ELocalProtocolId(8, 9, "LOCAL_INTERACT_RECONNECT_REQURIE");
        new ELocalProtocolId(9, 10, "LOCAL_INTERACT_RECONNECT_REQURIE_ACK");
        new ELocalProtocolId(10, 100, "LOCAL_PROTOCOL_LOGIN");
        new ELocalProtocolId(11, 101, "LOCAL_PROTOCOL_LOGIN_RES");
        new ELocalProtocolId(12, 102, "LOCAL_PROTOCOL_STARTGAME");
        new ELocalProtocolId(13, 103, "LOCAL_PROTOCOL_STARTGAME_RES");
        new ELocalProtocolId(14, 104, "LOCAL_PROTOCOL_STOPGAME");
        new ELocalProtocolId(15, 105, "LOCAL_PROTOCOL_STOPGAME_RES");
    }

    /**
     * Registers itself in __values[i]. A second instance with the same index replaces the first,
     * and an index outside 0 to 15 throws ArrayIndexOutOfBoundsException.
     */
    public ELocalProtocolId(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }

    public String toString() {
        return this.__T;
    }
}
