package com.dallevex.mtp.hyns.api;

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
