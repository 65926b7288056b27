/*
 * Receives Huya-channel pushes from HySignalListener and forwards them to one receiver.
 * setReceiver stores the receiver and registers this watcher for cast type 1025501, decoded as
 * PhonePushNotice. onCastPush reports each notice through HuyaPushHelper.addPushReport2, then
 * hands the converted PushEntity and the push id to the receiver.
 */
package com.dallevex.mtp.push;

import com.duowan.HUYA.PhonePushNotice;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.hychannellistener.HySignalListener;
import com.dallevex.mtp.push.hychannellistener.IPushWatcher;

public class HuyaPushWatcher implements IPushWatcher {

    public IPushReceiver receiver = null;

    private HuyaPushWatcher() {
    }

    public static HuyaPushWatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Class initialization creates the single instance the first time getInstance is called.
     */
    public static final class InstanceHolder {

        public final static HuyaPushWatcher instance = new HuyaPushWatcher();

        public static HuyaPushWatcher getInstance() {
            return instance;
        }
    }

    public void setReceiver(IPushReceiver receiver) {
        this.receiver = receiver;
        HySignalListener.getInstance().regCastProto(this, 1025501, PhonePushNotice.class);
    }

    @Override
    public void onCastPush(int type, Object msg) {
        PhonePushNotice phonePushNotice = null;
        // Both the type number and the runtime class must match; anything else is logged as an
        // error and dropped.
        if (type == 1025501 && msg instanceof PhonePushNotice) {
            phonePushNotice = (PhonePushNotice) msg;
            MTPApi.LOGGER.info("HuyaPushWatcher", "onCastPush,msg type:%s,PhonePushNotice:%s", type, msg);
        } else {
            MTPApi.LOGGER.error("HuyaPushWatcher", "onCastPush error, msg type:" + type);
            return;
        }
        // With no receiver the notice is dropped before reporting, so no push event is sent.
        if (null == receiver) {
            return;
        }

        HuyaPushHelper.addPushReport2(0, phonePushNotice.getLPushId(), 13);
        receiver.onPushReceived(HuyaPushHelper.toPushEntity(phonePushNotice), PushEnum.HUYA, phonePushNotice.getLPushId());
    }

    public static interface IPushReceiver {
        void onPushReceived(PushEntity pushEntity, PushEnum pushEnum, long pushId);
    }
}
