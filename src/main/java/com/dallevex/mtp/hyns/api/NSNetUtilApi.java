package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSNetUtilProtocol;

/**
 * State of the signal long links: whether a link is connected, where it is connected to, and
 * listeners told when that changes.
 */
@NSApi(NSNetUtilProtocol.class)
public interface NSNetUtilApi {

    boolean addConnStateChangeListener(LinkType linkType, LinkStatusInfoListener listener);

    boolean removeConnStateChangeListener(LinkType linkType, LinkStatusInfoListener listener);

    boolean addLinkStatusListener(int linkType, LinkStatusListener listener);

    boolean removeLinkStatusListener(int linkType, LinkStatusListener listener);

    /**
     * The endpoint the link is connected to, or null while it is not connected.
     */
    SignalLinkInfo getLinkInfo(LinkType linkType);

    int getLinkStatus(int linkType);

    HySignalIPStack getLocalIPStack();

    String getNetStatusDesc();

    Boolean isICMPConnect();

    Boolean isInterNetConnect();

    boolean isLongLinkConnected(int longLinkType);

    boolean isLongLinkConnected(LinkType longLinkType);

    interface LinkStatusListener {
        void onLinkStatusChanged(int linkType, boolean result);
    }

    interface LinkStatusInfoListener {
        void onLinkStatusInfoChanged(LinkType linkType, boolean connected, SignalLinkInfo info);
    }

    /**
     * The server address and port of a link's current connection.
     */
    class SignalLinkInfo {
        public final String ip;
        public final int port;

        public SignalLinkInfo(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }
    }

    /**
     * Which IP versions this device can reach; getLocalIPStack indexes it by the client's int.
     */
    enum HySignalIPStack {
        NONE, IPV4, IPV6, DUAL
    }
}
