/*
 * Forwards each message's what and obj to the owning PushService's sendHandlerMessage, on the
 * thread of the Looper this Handler uses.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.os.Handler;
import android.os.Message;

import com.dallevex.mtp.pushsvc.PushService;

public class PushEventHandler extends Handler {
    public PushService service;

    public PushEventHandler(PushService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        service.sendHandlerMessage(msg.what, msg.obj);
    }
}
