package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSLongLinkProtocol;

/**
 * The signal long link: listeners hear of its state and of each message the server pushes.
 */
@NSApi(NSLongLinkProtocol.class)
public interface NSLongLinkApi {

    void addPushListener(PushListener listener);

    void removePushListener(PushListener listener);

    /**
     * A call that sends the request over the long link.
     */
    Call newCall(Request request);

    /**
     * Listens for the raw data pushed on one link, such as the cloud-game link.
     */
    void addPushListener(LinkType linkType, PushDataListener listener);

    void removePushListener(LinkType linkType, PushDataListener listener);

    /**
     * The addresses the link of this type connects to, tried in order, all on one port.
     */
    void setCustomIPList(LinkType linkType, String[] ips, int port);

    /**
     * Opens the cloud-game link to the custom address list, over SSL or not, giving up after
     * timeout ms.
     */
    void createCldLink(boolean ssl, long timeout);

    void disconnectLongLink(LinkType linkType);

    /**
     * Connects the link again when it is not connected.
     */
    void makeSureLinkConnect(LinkType linkType);

    interface PushDataListener {
        void onPushData(PushData data);
    }

    /**
     * Raw data pushed on a link: sMsg is the message body.
     */
    class PushData {
        public final byte[] sMsg;

        public PushData(byte[] sMsg) {
            this.sMsg = sMsg;
        }
    }

    interface PushListener {
        /**
         * state 4 means the link is connected.
         */
        void onLinkStateChange(int state);

        void onPush(HySignalMessage message);
    }

    /**
     * One pushed message: its uri (message type), the group it was pushed to, and its JCE body.
     */
    class HySignalMessage {
        private final int uri;
        private final String groupId;
        private final byte[] data;

        public HySignalMessage(int uri, String groupId, byte[] data) {
            this.uri = uri;
            this.groupId = groupId;
            this.data = data;
        }

        public int getUri() {
            return uri;
        }

        public int getType() {
            return uri;
        }

        public String getGroupId() {
            return groupId;
        }

        public byte[] getData() {
            return data;
        }
    }
}
