/*
 * Service that refreshes the message notice list whenever a cloud-game message-center push
 * arrives. onStart registers it with the transmit push service for that notice type, and
 * onCastPush filters incoming pushes by URI. A matching push goes to onCloudGameMsgNotice, which
 * ignores the notice contents and asks FigMessageNoticeModule to refetch. onStop unregisters the
 * watcher before stopping.
 */
package com.dallevex.fig.home.message.push;

import com.duowan.HUYA.CloudGameMsgCenterNotice;
import com.duowan.HUYA.SecPackType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.fig.home.game.module.FigMessageNoticeModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class MessageCenterModel extends AbsXService implements IMessageCenterModel, IPushWatcher {
    public static final String TAG = "MessageCenterModel";

    public final void onCloudGameMsgNotice(CloudGameMsgCenterNotice tNotice) {
        KLog.info(TAG, "onReceiveMessage");
        // The refetch is handed to KHandlerThread.runAsync instead of running inside the push
        // callback; the notice payload itself is never read.
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                FigMessageNoticeModule.INSTANCE.fetchMessageNoticeList(null, false);
            }
        });
    }

    @Override
    public void onCastPush(int iUri, Object pushData) {
        // Only this URI is handled and any other is ignored; the cast assumes the payload for this
        // URI is a CloudGameMsgCenterNotice.
        if (iUri == 1032007) {
            onCloudGameMsgNotice((CloudGameMsgCenterNotice) pushData);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceCenter.getService(ITransmitService.class).pushService().register(this, SecPackType.cloudGameMsgCenterNoticeType.getCode(), CloudGameMsgCenterNotice.class);
    }

    @Override
    public void onStop() {
        // Mirrors the registration in onStart so no pushes are delivered to a stopped service.
        ServiceCenter.getService(ITransmitService.class).pushService().unregister(this);
        super.onStop();
    }
}
