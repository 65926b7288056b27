/*
 * Waits after the server forces the service out, until the 30-second FORCED_OUT_TIMER_KEY timer
 * set by StateConnected moves it to StateConnecting, or a network-off event cancels that timer and
 * moves to StateConnectionBroken.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class StateForcedOut extends State {


    @Override
    public void handleEvent(PushService svc, int eventType, Object obj) {
        //被踢30秒后再连
        if(eventType == 202){
            SMTimerEvent _te = (SMTimerEvent)obj;
            if(_te.name.equals(FORCED_OUT_TIMER_KEY)){
                svc.setState(new StateConnecting());
            }
        }
        //网络开关监听接口
        else if(eventType == 203){
            boolean b = (Boolean)obj;
            if(!b){
                // Cancelled before leaving, so the pending timer is not left running once this
                // state is gone.
                cancelTimer(FORCED_OUT_TIMER_KEY);
                svc.setState(new StateConnectionBroken());
            }
        }
        else
        {
            PushLog.getInstance().log("StateForcedOut.handleEvent event type="+eventType+" is not handled");
        }
    }

    @Override
    public String getKey() {
        return "StateForcedOut";
    }
}
