/*
 * Base for push-service states, each named by getKey and driven by handleEvent. Subclasses
 * schedule named one-shot timers through a static map shared by every state, and all of them run
 * on one daemon thread. At most one timer per name is pending. Scheduling the same name again
 * cancels and replaces the earlier timer, and both firing and cancelTimer remove the entry.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;

import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

public abstract class State {

    /**
     * Every access synchronizes on this map. A TreeMap with String keys rejects a null key, so
     * cancelTimer needs a non-null name.
     */
    private static volatile Map<String, SMTimer> timers = new TreeMap<>();

    private static final Timer scheduler = new Timer(true);

    protected static String FORCED_OUT_TIMER_KEY = "SM_FORCED_OUT_TIMER";

    // 500 类错误的重连的Timer
    protected static String RECONNECT_500_TIMER_KEY = "SM_500_RECONNECT_TIMER";

    public abstract String getKey();

    public abstract void handleEvent(PushService service, int what, Object data);

    /**
     * Returns false without scheduling when the event has no name. The delay is in milliseconds
     * and must not be negative, because Timer.schedule rejects a negative delay.
     */
    protected boolean scheduleTimer(PushService service, SMTimerEvent event, long delay) {
        if (event.name == null) {
            return false;
        }
        synchronized (timers) {
            SMTimer smTimer = new SMTimer(service, event);
            SMTimer previous = timers.put(event.name, smTimer);
            if (previous != null) {
                previous.cancel();
            }
            // All calls share one daemon Timer thread, which never keeps the process alive.
            scheduler.schedule(smTimer, delay);
            return true;
        }
    }

    public static void cancelTimer(String name) {
        synchronized (timers) {
            SMTimer timer = timers.remove(name);
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
