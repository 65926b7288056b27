/*
 * Declares group registration, served by NSRegisterProtocol: register or unregister lists of group
 * ids, or a live room by its id, with listeners told of the outcome.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSRegisterProtocol;

import java.util.ArrayList;

/**
 * Joins and leaves the push groups of the long link; results come back per group.
 */
@NSApi(NSRegisterProtocol.class)
public interface NSRegisterApi {

    void registerGroup(ArrayList<String> groupIds, RegisterPushMsgListener listener);

    void unRegisterGroup(ArrayList<String> groupIds, UnRegisterPushMsgListener listener);

    /**
     * Joins a live room's group by its id and an extra string; the JoinChannelListener reports
     * start, success, failure and unregistration.
     */
    void registerLiveGroup(long liveId, String extra, JoinChannelListener listener);

    void unRegisterLiveGroup(long liveId, UnRegisterPushMsgListener listener);

    interface RegisterPushMsgListener {
        void onRegisterFailed(RegistResultInfo info);

        void onRegisterSucceed(RegistResultInfo info);
    }

    interface UnRegisterPushMsgListener {
        void onUnRegisterFailed(RegistResultInfo info);

        void onUnRegisterSucceed(RegistResultInfo info);
    }

    interface JoinChannelListener {
        void onRegisterStart();

        void onRegisterSuccess();

        void onRegisterFailure();

        void onUnregister();
    }

    /**
     * The outcome for one group: its id and the result code that the register and unregister
     * callbacks carry.
     */
    class RegistResultInfo {
        private final String groupId;
        private final int resultCode;

        public RegistResultInfo(String groupId, int resultCode) {
            this.groupId = groupId;
            this.resultCode = resultCode;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getResultCode() {
            return resultCode;
        }
    }
}
