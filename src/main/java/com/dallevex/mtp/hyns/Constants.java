/*
 * Groups link types: allowedLinkTypes lists four kinds, and requestLinkTypes lists the same kinds
 * without the push link. The cloud game and unknown links appear in neither list.
 */
package com.dallevex.mtp.hyns;

public class Constants {
    public static final LinkType[] allowedLinkTypes = new LinkType[]{
            LinkType.DEF_PUSH_LONG_LINK, LinkType.DEF_REQUEST_LONG_LINK, LinkType.DEF_QUIC_LINK, LinkType.IA_GAME_LONG_LINK
    };

    public static final LinkType[] requestLinkTypes = new LinkType[]{
            LinkType.DEF_REQUEST_LONG_LINK, LinkType.DEF_QUIC_LINK, LinkType.IA_GAME_LONG_LINK
    };

    public static class HySignalWsStatus {
    }

    public static class HySignalQuicStatus {

    }
}
