/*
 * Names each kind of long link with a short text name and a numeric id, and maps an id back to its
 * constant.
 */
package com.dallevex.mtp.hyns;

public enum LinkType {
    DEF_REQUEST_LONG_LINK("websocket", 2),
    DEF_QUIC_LINK("quic", 4),
    DEF_PUSH_LONG_LINK("push", 5),
    IA_GAME_LONG_LINK("iagame", 6),
    CLOUD_GAME_LONG_LINK("cloudgame", 7),
    UNKNOWN_LINK("unknown", -1);

    /**
     * This is a separate field from Enum.name(): DEF_QUIC_LINK.name is "quic", while
     * DEF_QUIC_LINK.name() returns "DEF_QUIC_LINK".
     */
    public final String name;
    public final int id;

    LinkType(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * The ids 2, 4, 5, 6 and 7 map to their constants. Any other id, such as 3 or -1, returns
     * UNKNOWN_LINK.
     */
    public static LinkType fromId(int id) {
        switch (id) {
            case LinkTypeId.DEF_REQUEST_LONG_LINK:
                return DEF_REQUEST_LONG_LINK;
            case LinkTypeId.DEF_QUIC_LINK:
                return DEF_QUIC_LINK;
            case LinkTypeId.DEF_PUSH_LONG_LINK:
                return DEF_PUSH_LONG_LINK;
            case LinkTypeId.IA_GAME_LONG_LINK:
                return IA_GAME_LONG_LINK;
            case LinkTypeId.CLOUD_GAME_LONG_LINK:
                return CLOUD_GAME_LONG_LINK;
            default:
                return UNKNOWN_LINK;
        }
    }

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Repeats the enum ids as compile-time constants, because fromId's case labels need constants;
     * each value must match its constant's id or fromId breaks.
     */
    public static class LinkTypeId {
        public static final int DEF_REQUEST_LONG_LINK = 2;
        public static final int DEF_PUSH_LONG_LINK = 5;
        public static final int DEF_QUIC_LINK = 4;
        public static final int IA_GAME_LONG_LINK = 6;
        public static final int CLOUD_GAME_LONG_LINK = 7;
    }

    public static class LongLinkName {
    }

    public static class LongLinkGroup {
    }
}
