/*
 * Waits after a connection error or network loss, leaving on three events only: channel state 1
 * moves to StateConnected, and a network-enabled event or the reconnect timer moves to a new
 * StateConnecting.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;
import java.util.Set;

public class StateConnectionBroken extends State{


    public StateConnectionBroken(){
        PushLog.getInstance().log("StateConnectionBroken push service connection is broken");
    }

    @Override
    public void handleEvent(PushService svc, int eventType, Object obj) {
        if(eventType == 99){
            PushChannelState _msg = (PushChannelState)obj;
            PushLog.getInstance().log("StateConnectionBroken.handleEvent msg.state == "+_msg.state);
            // Cared apps keyed 0 are skipped and the rest are split by whether they carry a value,
            // as in StateConnecting.
            if( _msg.state == 1){
                RegCaredApp _regCaredApp = new RegCaredApp();
                Set<Map.Entry<Integer, String>> set = svc.getCaredApps().entrySet();
                for(Map.Entry<Integer,String> sub : set){
                    if(sub.getKey() != 0){
                        if(sub.getValue()!=null)
                             _regCaredApp.appData.put(sub.getKey(), sub.getValue());
                        else
                            _regCaredApp.appIds.add(sub.getKey());
                    }
                }
                svc.setState(new StateConnected());
            }
        }
        //网络开关监听接口
        else if(eventType == 203){
            boolean b = (Boolean)obj;
            // Only the enabled (true) event acts; a disabled event keeps this state.
            if(b){
                svc.setState(new StateConnecting());
            }
        }
       else if(eventType == 202){
            SMTimerEvent _te = (SMTimerEvent)obj;
            // This is the timer key StateConnecting schedules after a failed login and forwards
            // here when it fires.
            if(_te.name.equals(RECONNECT_500_TIMER_KEY))
            {
                PushLog.getInstance().log("StateConnectionBroken.handleEvent timer fired in connecting state, try to login to push server again.");
                svc.setState(new StateConnecting());
            }
       }
        else{
            PushLog.getInstance().log("StateConnectionBroken.handleEvent event type="+eventType+" is not handled");
        }
    }

    @Override
    public String getKey() {
        return "StateConnectionBroken";
    }
}
