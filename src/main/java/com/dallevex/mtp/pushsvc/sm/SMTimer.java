/*
 * Fires one named state-machine timer. When the shared Timer thread runs it, it removes its name's
 * entry from State's timer map, then posts its SMTimerEvent to the service with code 202.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;

import java.util.TimerTask;

public class SMTimer extends TimerTask {

    private PushService service;
    private SMTimerEvent event;

    public SMTimer(PushService service, SMTimerEvent event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public void run() {
        State.cancelTimer(event.name);
        service.postEvent(202, event);
    }
}
