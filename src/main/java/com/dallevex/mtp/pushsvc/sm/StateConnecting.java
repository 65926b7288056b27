/*
 * Handles events while the service is establishing its push connection and logging in. A
 * channel-state event or a successful login result moves to StateConnected, a channel error moves
 * to StateConnectionBroken, and a failed login schedules a 60-second reconnect timer. When that
 * timer fires here, control passes to StateConnectionBroken, which is given the same event and
 * switches to a fresh StateConnecting. Login outcomes are counted through PushReporter, the login
 * token is saved through the DB helper, and an auto-bind broadcast may be sent for a saved
 * account.
 */
package com.dallevex.mtp.pushsvc.sm;

import android.content.Intent;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.WakeUpHelper;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;
import java.util.Set;

public class StateConnecting extends State {
    /**
     * Every reconnect builds a new instance, so this line is logged on each attempt.
     */
    public StateConnecting(){
        PushLog.getInstance().log("StateConnecting push service is connecting...");
    }

    /**
     * Used only for the android Log calls in the login branch.
     */
    private static String TAG = "StateConnecting";

    @Override
    public void handleEvent(PushService svc, int eventType, Object obj) {
        if(eventType == 99){
            PushChannelState _msg = (PushChannelState)obj;
            PushLog.getInstance().log("StateConnecting.handleEvent channel changed. msg.state == "+_msg.state);
            // State 1 moves to StateConnected and state 2 to StateConnectionBroken; other values
            // are only logged.
            if( _msg.state == 1){
                PushLog.getInstance().log("StateConnecting.handleEvent channel changed.. register apps.");
                RegCaredApp _regCaredApp = new RegCaredApp();
                // Cared apps keyed 0 are skipped; an app with a non-null value goes into appData,
                // one with null into appIds.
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
            else if( _msg.state == 2){
                PushLog.getInstance().log("StateConnecting.handleEvent Received connection error from underlying network, in connecting state.");
                svc.setState(new StateConnectionBroken());
            }
        }
        //长连服务器的登陆结果
        else if(eventType == 1){

            PushLoginRes _res = (PushLoginRes)obj;
            // Only resultCode 200 counts as success; every other code takes the retry path below.
            if(_res.resultCode == 200){
                PushLog.getInstance().log("StateConnecting.handleEvent successfully login to push server, token = "+ (_res.cookie == null?"":"***"));
                if(_res.cookie==null)
                    Log.e(TAG, "handleEvent: tokenid = null");
                else {
                    Log.e(TAG, "handleEvent: tokenid = ***");
                }
                // The cookie is saved as a String, or as an empty string when absent, together
                // with the device id and app version.
                svc.getDBHelper().saveDeviceInfo(new PushDBHelper.PushDeviceInfo(_res.cookie==null?"":new String(_res.cookie),
                        svc.getDeviceId(),svc.getAppVersion()));
                PushReporter.getInstance().countEvent("LoginPushState", "LoginPushResSucCnt");
                if(_res.cookie!=null){
                    PushLog.getInstance().log("StateConnecting.handleEvent set tag to http task");
                    // The HTTP client id is set only when a cookie is present, prefixed with
                    // TOKEN-.
                    HttpTaskMgr.getInstance().setClientId("TOKEN-"+new String(_res.cookie));
                }
                PushReporter.getInstance().reportEvent(svc.getReportUid(),"LoginPushResEventId",svc.getReportExtra());
                PushLog.getInstance().log("StateConnecting.handleEvent RegCaredApp loginRes.resCode == 200");

                RegCaredApp _regCaredApp = new RegCaredApp();

                //服务是否被唤醒
                if(WakeUpHelper.getInstance().isWakedUp()){
                    // A set wake-up flag is cleared by this successful login; otherwise the flag
                    // is only logged.
                    PushLog.getInstance().log("StateConnecting.handleEvent service is waked up");
                    WakeUpHelper.getInstance().clearWakeUp();
                }
                else
                {
                    PushLog.getInstance().log("StateConnecting.handleEvent service is not waked up");
                }

                // Same key-0 filter and appData/appIds split as in the channel-state branch.
                Set<Map.Entry<Integer, String>> set = svc.getCaredApps().entrySet();
                for(Map.Entry<Integer,String> sub : set){
                    if(sub.getKey() != 0){
                        if(sub.getValue()!=null)
                            _regCaredApp.appData.put(sub.getKey(), sub.getValue());
                        else
                            _regCaredApp.appIds.add(sub.getKey());
                    }
                }

                //自动绑定
                if(svc.getDBHelper() != null && svc.getBoundAppCount()< 1)
                {
                    // Auto-bind needs a DB helper, no bound app and a saved account; a successful
                    // bind response in StateConnected can later remove that saved account.
                    String accountName = svc.getDBHelper().getSavedAccount();
                    if(accountName != null)
                    {
                        PushLog.getInstance().log("StateConnecting.handleEvent autoBind account = "+ accountName);
                        Intent intent = new Intent(CommonHelper.getAutoBindAction());
                        // setPackage limits delivery of the broadcast to this app's own package.
                        intent.setPackage(svc.getApplicationContext().getPackageName());
                        intent.putExtra("AutoAppBindAccount", accountName);
                        svc.sendBroadcast(intent);
                    }

                }
                // The switch comes last, after the token is saved and any auto-bind broadcast is
                // sent.
                svc.setState(new StateConnected());

            }else{
                PushReporter.getInstance().countEvent("LoginPushState", "LoginPushResFailCnt");
                PushReporter.getInstance().reportResult(svc.getReportUid(), "LoginPushResEventId", Integer.toString(_res.resultCode), null,svc.getReportExtra());
                PushReporter.getInstance().countEvent("YYTokenState",Integer.toString(_res.resultCode));
                PushReporter.getInstance().reportResult(svc.getReportUid(),"YyTokenResEventId",Integer.toString(_res.resultCode),null,svc.getReportExtra());
                svc.addLoginFailTimes();
                PushLog.getInstance().log("StateConnecting.handleEvent login to the push server failed, start a timer and try again later. times="+svc.getLoginFailTimes());

                // The count is incremented before this check, so every third consecutive failure
                // resets it: failures 1 and 2 only schedule a retry, failure 3 resets the count to
                // 0 and calls resetConnection, and failure 4 counts as 1 again.
                if(svc.getLoginFailTimes() == 3)
                {
                    svc.resetLoginFailTimes();
                    svc.resetConnection();
                }
                SMTimerEvent _te = new SMTimerEvent();
                _te.name = RECONNECT_500_TIMER_KEY;
                // This is scheduled on every failure, including the third. Here a firing hands over
                // to StateConnectionBroken, which reconnects when this key fires.
                this.scheduleTimer(svc, _te, 60000L);
            }
        }
        //网络开关在连接中不处理
        else if(eventType == 203){
        }
        //重连定时器
        else if(eventType == 202){
            SMTimerEvent _te = (SMTimerEvent)obj;
            // Timer events with any other name are ignored in this state.
            if(_te.name.equals(RECONNECT_500_TIMER_KEY))
            {
                PushLog.getInstance().log("StateConnecting.handleEvent timer fired in connecting state, try to login to push server again.");
                State _broken = new StateConnectionBroken();
                svc.setState(_broken);
                // setState runs before forwarding, so the switch StateConnectionBroken makes to a
                // new StateConnecting is the last one applied.
                _broken.handleEvent(svc, eventType, obj);
            }
        }
        else if(eventType == 24){
            PushEvtCtlInfo _msg = (PushEvtCtlInfo)obj;
            PushLog.getInstance().log("StateConnecting.handleEvent PushEvtCtlInfo ver=" + _msg.timestamp);
            svc.onCtlInfo(_msg.timestamp, _msg.params, _msg.enabled);
        }else if(eventType==50){
            // Counts login and token requests only; the state does not change.
            PushReporter.getInstance().countEvent("LoginPushState", "LoginPushReqCnt");
            PushReporter.getInstance().countEvent("YYTokenState","YYTokenReqCnt");
        } else if (eventType == 51){
            // A login timeout is reported as result 0 without a state change or a retry timer.
            PushReporter.getInstance().countEvent("LoginPushState", "LoginPushResTimeOutCnt");
            PushReporter.getInstance().reportResult(svc.getReportUid(), "LoginPushResEventId", "0", null, svc.getReportExtra());
            PushReporter.getInstance().countEvent("YYTokenState","520");
            PushReporter.getInstance().reportResult(svc.getReportUid(),"YyTokenResEventId","0",null,svc.getReportExtra());
        } else{
            PushLog.getInstance().log("StateConnecting.handleEvent event type="+eventType+" is not handled");
        }
    }

    @Override
    public String getKey() {
        return "StateConnecting";
    }
}
