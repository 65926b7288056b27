/*
 * Forwards channel join and leave requests, group registration and dispatcher subscriptions to the
 * HySignalPushManager singleton. joinChannel passes a channel id and password, which the manager
 * turns into group names, while registerGroup passes explicit group ids. Only the two join paths
 * check ITransmitService's disable flag first. Leaving, unregistering and subscribing always go
 * straight to the manager.
 */
package com.dallevex.hysignal.biz;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.IDispatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.base.transmit.api.JoinChannelListener;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;

public class ChannelMsgPusher extends AbsXService implements IChannelMsgPusher {
    public static final String TAG = "ChannelMsgPusher";

    /**
     * In the disabled branch the listener is called directly, so it must not be null there; the
     * manager's own paths check for a null listener.
     */
    public void joinChannel(long channelId, String channelPwd, JoinChannelListener listener) {
        // subscribing is disabled: report the groups as joined without registering them
        if (ServiceCenter.getService(ITransmitService.class).isDisableSubscribe()) {
            listener.onJoinLiveSucceed();
            listener.onJoinSliveSucceed();
            return;
        }

        KLog.info(TAG, "joinChannel, pid:%d", channelId);
        // The manager rejects a channel id of 0 and reports onJoinLiveFailed instead of
        // registering.
        HySignalPushManager.getInstance().registerGroup(channelId, channelPwd, listener);
    }

    /**
     * The disable flag is not checked here, so the manager's unRegisterGroup is called even when
     * joinChannel skipped registration.
     */
    public void leaveChannel(long channelId) {
        KLog.info(TAG, "leaveChannel, pid:%d", channelId);
        HySignalPushManager.getInstance().unRegisterGroup(channelId);
    }

    public void registerGroup(ArrayList<String> groupIds, JoinChannelListener listener) {
        // subscribing is disabled: report the groups as joined without registering them
        if (ServiceCenter.getService(ITransmitService.class).isDisableSubscribe()) {
            listener.onJoinLiveSucceed();
            listener.onJoinSliveSucceed();
            return;
        }

        HySignalPushManager.getInstance().registerGroup(groupIds, listener);
    }

    @Override
    public void subscribe(IDispatcher dispatcher) {
        HySignalPushManager.getInstance().subscribe(dispatcher);
    }

    public void unRegisterGroup(ArrayList<String> groupIds) {
        HySignalPushManager.getInstance().unRegisterGroup(groupIds);
    }

    public void unSubscribe(IDispatcher dispatcher) {
        HySignalPushManager.getInstance().unSubscribe(dispatcher);
    }
}
