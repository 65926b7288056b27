/*
 * Handles events while the push channel is logged in, dispatching on the integer event type.
 * Server responses are unpacked and passed to PushService callbacks, acknowledged message-stat
 * rows are deleted through its DB helper, and broadcast IDs are kept in PushConfig. A notification
 * event records the server's broadcast ID and arrival time in fields that the later fetch-result
 * event reads back, so the two are expected in that order. Channel-state, network and forced-out
 * events replace this state through svc.setState with StateConnecting, StateConnectionBroken or
 * StateForcedOut; all other branches leave the state unchanged, and several only feed PushReporter
 * counters.
 */
package com.dallevex.mtp.pushsvc.sm;

import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushConfig;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsg;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsgAck;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsgRes;
import com.dallevex.mtp.pushsvc.msg.InternalRegCaredAppKey;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushDeviceInfoRes;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushEvtDelTagRes;
import com.dallevex.mtp.pushsvc.msg.PushEvtRegPushAppResV2;
import com.dallevex.mtp.pushsvc.msg.PushEvtSetTagRes;
import com.dallevex.mtp.pushsvc.msg.PushEvtUnRegPushAppResV2;
import com.dallevex.mtp.pushsvc.msg.PushEvtUploadTypeStatesRes;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.msg.PushMsgDirect;
import com.dallevex.mtp.pushsvc.msg.PushMsgStatAck;
import com.dallevex.mtp.pushsvc.msg.PushMsgStateInfo;
import com.dallevex.mtp.pushsvc.msg.PushNewMsgStatAck;
import com.dallevex.mtp.pushsvc.msg.PushNotification;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.RegCaredAppRes;
import com.dallevex.mtp.pushsvc.msg.RegPushAppV2Req;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.msg.UnRegPushAppV2Req;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class StateConnected extends State {

    //通知带的最大的可见广播id
    private int notifyBroadId;
    //收到服务器推来的通知的时间
    private long notifyTime =-1L;
    /**
     * Tag for android.util.Log, used only by the device-info branch; every other branch logs
     * through PushLog.
     */
    private static String TAG = "StateConnected";
    //没用
    private long lastFetchTime = 0L;
    //没用
    private long lastAckTime = 0L;

    /**
     * Each transition into this state builds a new instance, so this line is logged on every entry
     * and each instance starts with notifyBroadId 0 and notifyTime -1.
     */
    public StateConnected(){
        PushLog.getInstance().log("StateConnected push service is connected to the server.");
    }

    /**
     * One if/else chain, so exactly one branch runs per event; obj must be of the type the chosen
     * branch casts to, otherwise a ClassCastException is thrown, and unknown types are only logged
     * at the end.
     */
    @Override
    public void handleEvent(PushService svc, int eventType, Object obj) {
        //设备信息的返回
        if(eventType == 52){
            // Version, info and result code are passed through unchanged; the result code is also
            // logged at error level whatever its value.
            PushDeviceInfoRes _res =(PushDeviceInfoRes)obj;
            Log.e(TAG, "handleEvent: rescode = "+_res.resultCode );
            svc.onDeviceInfoRes(_res.version,_res.info,_res.resultCode);
        }
        else if(eventType == 18)
        {
            //if we received a pushstatack, clear the message stat info in the local db
            PushLog.getInstance().log("StateConnected.handleEvent received msg stat ack");
            // Each (key, value) entry of acks is removed one call at a time through removeMsgStat;
            // a null acks map skips the loop.
            PushMsgStatAck _msgstatack = (PushMsgStatAck) obj;
            if(_msgstatack.acks!=null)
            {
                Set<Map.Entry<Long, Long>> _set = _msgstatack.acks.entrySet();
                PushLog.getInstance().log("StateConnected.handleEvent msg stat size = " + _set.size());
                for(Map.Entry<Long, Long> _ss:_set)
                {
                    PushLog.getInstance().log("StateConnected.handleEvent key = " + _ss.getKey() + ", value = " + _ss.getValue());
                    svc.getDBHelper().removeMsgStat(_ss.getKey(), _ss.getValue());
                }
            }
            // clearMsgStats runs after the per-entry removals and also when acks is null, so every
            // stat-ack event ends with this call.
            svc.getDBHelper().clearMsgStats();
        }
        //新的msg ack
        else if(eventType == 54)
        {
            PushLog.getInstance().log("StateConnected.handleEvent received new msg stat ack");
            PushNewMsgStatAck _msgstatack = (PushNewMsgStatAck) obj;
            // A null stateInfos clears nothing, and unlike the older stat ack no bulk clear
            // follows.
            if(_msgstatack.stateInfos!=null)
            {
                Vector<PushMsgStateInfo> _stateinfos = _msgstatack.stateInfos;
                PushLog.getInstance().log("StateConnected.handleEvent msgstatinfo size = " + _stateinfos.size());
                for(int k = 0; k<_stateinfos.size(); k++)
                {
                    PushMsgStateInfo _state = _stateinfos.elementAt(k);
                    PushLog.getInstance().log("StateConnected.handleEvent clearMsgStateInfos, msgid = " + _state.msgId + ", pushchannel = " + (int) _state.type + ",state = " + _state.expireTime);
                    // Rows are matched by msgId and expireTime; the log above prints expireTime
                    // under the label state and type under pushchannel.
                    svc.getDBHelper().clearMsgStateInfo(_state.msgId,_state.expireTime);
                }
            }
        }
        else if(eventType == 200)
        {
            InternalRegCaredAppKey _app =(InternalRegCaredAppKey)obj;
            // An appId of 0 gets only a log line, the same key-0 filter the other states apply to
            // cared apps.
            if(_app.appId != 0) {
                PushLog.getInstance().log("StateConnected.handleEvent RegCaredApp req.mTicket=" + (_app.appKey == null ? "null" : "***"));
                RegCaredApp _regCaredApp = new RegCaredApp();
                // An app with a key goes into appData keyed by appId; one without goes into
                // appIds.
                if(_app.appKey !=null)
                {
                    PushLog.getInstance().log("StateConnected.handleEvent InternalRegCaredAppKey has ticket");
                    _regCaredApp.appData.put(_app.appId,_app.appKey);
                }
                else
                {
                    PushLog.getInstance().log("StateConnected.handleEvent InternalRegCaredAppKey has no ticket");
                    _regCaredApp.appIds.add(_app.appId);
                }
            }else
            {
                PushLog.getInstance().log("StateConnected.handleEvent RegCaredApp appkey=0");
            }
        }
        //长连服务器的通知消息
        else if(eventType == 7){
            PushNotification _notice = (PushNotification)obj;
            //服务器发过来的最大可见广播
            this.notifyBroadId = _notice.flags;
            // Kept so the fetch-result branch can report elapsed time; until a notification
            // arrives in this instance it stays -1.
            this.notifyTime = System.currentTimeMillis();

            FetchPushMsg _msg = new FetchPushMsg();
            // flag is the notification type plus the FetchPushMsg's own defaultCount; seq copies
            // the notification level.
            _msg.flag = _notice.type+ _msg.defaultCount;
            _msg.msgId=PushConfig.getInstance().getMaxBroadId();//自己存的最大可见广播
            _msg.seq = _notice.level;
            _msg.payload = _notice.payload;//通知的消息具体内容
            PushLog.getInstance().log("StateConnected.handleEvent received notification from push server, we have messages, max-local-broad:" + _msg.msgId);
        }
        //从业务服拉取消息后返回
        else if(eventType == 9){
            FetchPushMsgAck _ack =new FetchPushMsgAck();
            FetchPushMsgRes _res = (FetchPushMsgRes)obj;
            // The response's timestamp field is what this branch logs and then stores as the max
            // broadcast ID, so the next notification's fetch starts from it.
            PushLog.getInstance().log("StateConnected.handleEvent fetched "+ _res.getMessages().size()+" messages from server. max-broad-id="+_res.timestamp);
            //传进去的服务器推送通知消息里的maxid notifyBroadId

            _ack.resultCode = this.notifyBroadId;
            _ack.status =_res.resultCode;
            // Time from notification to fetch result, narrowed to int: notification at 1,000,000
            // ms and result at 1,000,250 ms gives 250.
            _ack.version = (int)(System.currentTimeMillis()-notifyTime);
            // Messages are delivered to onPushMessage in response order, each one before its id is
            // added to the ack.
            for(PushMessage _msg : _res.getMessages()){
                svc.onPushMessage(_msg);
                //收集收到的消息id
                _ack.addAckId(_msg.msgId);
            }
            //设置推送通知里服务端给的广播消息最大id
            PushConfig.getInstance().setMaxBroadId(_res.timestamp);
        }
        else if(eventType == 99){
            //连接状态的改变
            PushChannelState _msg = (PushChannelState)obj;
            PushLog.getInstance().log("StateConnected.handleEvent channel changed state to "+_msg.state);
            // States 0 and 3 reconnect through StateConnecting, 2 moves to StateConnectionBroken,
            // and any other value keeps this state.
            if( _msg.state == 3|| _msg.state == 0){
                svc.setState(new StateConnecting());//关闭直接重连
            }
            else if( _msg.state == 2){
                svc.setState(new StateConnectionBroken());
            }
        }
        else if(eventType == 12)
        {
            RegCaredAppRes _res = (RegCaredAppRes)obj;
            PushLog.getInstance().log("StateConnected.handleEvent got reg cared app res, rescode = "+ _res.result);
            // appMap (key to result) and appIds may each be null independently; each present
            // collection is only logged, nothing is stored.
            if(_res.appMap!=null)
            {
                for(Map.Entry<Integer, Integer> s : _res.appMap.entrySet())
                {
                    PushLog.getInstance().log("StateConnected.handleEvent RegCaredAppRes auth appKey="+ s.getKey() +", res=" + s.getValue());
                }
            }
            if(_res.appIds!=null)
            {
                for(Integer key:_res.appIds)
                {
                    PushLog.getInstance().log("StateConnected.handleEvent RegCaredAppRes appKey="+ key);
                }
            }
        }
        //服务端发过来的从服务端取广播消息后的返回
        else if(eventType == 14){
            PushMsgDirect _msg = (PushMsgDirect)obj;
            // messages is used without a null check, so this event requires a non-null list.
            int _size = _msg.messages.size();
            PushLog.getInstance().log("StateConnected.handleEvent received "+ _size+" broadcast messages from server. max-broad-id="+_msg.msgId);
            for(PushMessage _sub : _msg.messages){
                svc.onPushMessage(_sub);
            }
            // The stored max broadcast ID comes from the envelope's msgId and is written only
            // after every message has been delivered.
            PushConfig.getInstance().setMaxBroadId(_msg.msgId);
        }
        else if(eventType == 5){
            PushLog.getInstance().log("StateConnected.handleEvent service is forced out by server.");
            SMTimerEvent _te = new SMTimerEvent();
            _te.name = FORCED_OUT_TIMER_KEY;
            //这个notify下来后开启30S重连
            this.scheduleTimer(svc, _te, 30000L);
            // The timer is scheduled by this instance before the switch; StateForcedOut moves to
            // StateConnecting when the FORCED_OUT_TIMER_KEY timer event arrives, or cancels it if
            // the network goes off first.
            svc.setState(new StateForcedOut());
        }
        //现网关掉
        else if(eventType == 203){
            // obj must be a non-null Boolean, since unboxing null throws; false moves to
            // StateConnectionBroken, true only logs.
            boolean b = (Boolean)obj;
            if(!b){
                PushLog.getInstance().log("StateConnected.handleEvent We received a system event indicating the network is disabled.");
                svc.setState(new StateConnectionBroken());
            }
            else
            {
                PushLog.getInstance().log("StateConnected.handleEvent We received a system event indicating the network is enable.");
            }
        } else if (eventType == 19) {
            RegPushAppV2Req regPushAppV2Req = (RegPushAppV2Req) obj;
            // Tokens and signature appear in the log only as null or masked; the request itself is
            // only counted here.
            PushLog.getInstance().log("StateConnected.handleEvent RegPushAppV2Req appid=" + regPushAppV2Req.appId + ", account=" + regPushAppV2Req.packageName+
                ", msg.mAppVer=" + regPushAppV2Req.version + ", msg.mSdkVer=" + regPushAppV2Req.sdkVersion+
                ", msg.mThirdTokenForNonSys="+ (regPushAppV2Req.extra == null ? "null" : "***") +
                ", msg.mTokenTypeMask=" + regPushAppV2Req.platform + ", msg.mToken = " + (regPushAppV2Req.signature == null ? "null" : "***"));
            PushReporter.getInstance().countEvent("AppBindState", "appBindReqCnt");
        } else if (eventType == 21) {
            UnRegPushAppV2Req unRegPushAppReq = (UnRegPushAppV2Req) obj;
            PushLog.getInstance().log("StateConnected.handleEvent UnRegPushAppV2Req appid=" + unRegPushAppReq.appId + ", account=" + unRegPushAppReq.packageName);
            PushReporter.getInstance().countEvent("AppUnBindState", "appUnBindReqCnt");
        }else if (eventType == 20) {
            PushEvtRegPushAppResV2 regPushAppRes = (PushEvtRegPushAppResV2)obj;
            PushLog.getInstance().log("StateConnected.handleEvent PushEvtRegPushAppResV2 appid=" + regPushAppRes.resultCode + ", account=" + regPushAppRes.token + ", rescode=" + regPushAppRes.status+
                        ", mTokenNonSys from PushService = "+ (svc.mTokenNonSys == null ? "null" : "***") +", mThirdPartyPushToken from PushService = " + (svc.mThirdPartyPushToken == null ? "null" : "***"));
            // Status 200 forwards the values logged as appid and account to onAppBindRes; any
            // other status is counted as a failure, its code reported, and onAppBindFailed gets
            // the same id as a string.
            if (regPushAppRes.status == 200) {
                svc.onAppBindRes(regPushAppRes.resultCode, regPushAppRes.token, regPushAppRes.status);
            }

            if (regPushAppRes.status == 200) {
                PushReporter.getInstance().countEvent("AppBindState", "appBindResSucCnt");
                PushReporter.getInstance().reportEvent(svc.getReportUid(), "AppBindResEventId", svc.getReportExtra());
            }
            else
            {
                PushReporter.getInstance().countEvent("AppBindState", "appBindsResFailCnt");
                PushReporter.getInstance().reportResult(svc.getReportUid(), "AppBindResEventId", Integer.toString(regPushAppRes.status), null, svc.getReportExtra());

                svc.onAppBindFailed(String.valueOf(regPushAppRes.resultCode), regPushAppRes.token);
            }

            // Saved-account cleanup needs a saved account for this token and status 200. Tag
            // Yypush removes nothing; the five listed vendor tags remove it only when
            // mThirdPartyPushToken is set; any other tag only when mTokenNonSys is set. E.g. tag
            // OPPO with a third-party token removes it, while an unlisted tag with mTokenNonSys
            // null keeps it.
            if (svc.getDBHelper().hasSavedAccount(regPushAppRes.token)) {
                    if(regPushAppRes.status == 200) {

                     if(!CommonHelper.getSysTag().equals("Yypush")) {
                            if (CommonHelper.getSysTag().equals("Xiaomi") || CommonHelper.getSysTag().equals("HUAWEI")
                                || CommonHelper.getSysTag().equals("OPPO")||CommonHelper.getSysTag().equals("Meizu")||CommonHelper.getSysTag().equals("Vivo")) {
                            if (svc.mThirdPartyPushToken != null) {
                                PushLog.getInstance().log("StateConnected.handleEvent PushEvtRegPushAppResV2, the phone is manufacture phone, appBind thirdparty token success, remove the saveaccount, account = " + regPushAppRes.token);
                                svc.getDBHelper().removeSavedAccount(regPushAppRes.token);
                            } else {
                                PushLog.getInstance().log("StateConnected.handleEvent PushEvtRegPushAppResV2, mThirdPartyPushToken == null, mTokenNonSys \uff01= null.");
                            }
                        } else {
                            if(svc.mTokenNonSys != null){
                                PushLog.getInstance().log("StateConnected.handleEvent PushEvtRegPushAppResV2, the phone is not manufacture phone, appBind NonSystoken success, remove the saveaccount, account = " + regPushAppRes.token);
                                svc.getDBHelper().removeSavedAccount(regPushAppRes.token);
                            }else{
                                PushLog.getInstance().log("StateConnected.handleEvent PushEvtRegPushAppResV2, the phone is not xiaomi or huawei, mTokenNonSys == null.");
                            }
                        }
                    }
                }
            }
        } else if (eventType == 22) {
            PushEvtUnRegPushAppResV2 unRegPushAppV2Res = (PushEvtUnRegPushAppResV2) obj;
            PushLog.getInstance().log("StateConnected.handleEvent PushEvtUnRegPushAppResV2 appid=" +
                    unRegPushAppV2Res.resultCode + ", account=" + unRegPushAppV2Res.token + ", rescode=" + unRegPushAppV2Res.status);
            // Only status 200 is counted, reported and forwarded to onAppUnbindRes; other statuses
            // are only logged above.
            if (unRegPushAppV2Res.status == 200) {
                PushReporter.getInstance().countEvent("AppUnBindState", "appUnBindResSucCnt");
                PushReporter.getInstance().reportEvent(svc.getReportUid(), "AppUnBindResEventId", svc.getReportExtra());
                svc.onAppUnbindRes(unRegPushAppV2Res.resultCode, unRegPushAppV2Res.token, unRegPushAppV2Res.status);
            }
        }else if(eventType == 24){
            PushEvtCtlInfo _msg = (PushEvtCtlInfo)obj;
            PushLog.getInstance().log("StateConnected.handleEvent PushEvtCtlInfo ver=" + _msg.timestamp);
            // StateConnecting handles this event the same way, so control info is applied before
            // and after login.
            svc.onCtlInfo(_msg.timestamp, _msg.params, _msg.enabled);
        } else if (eventType == 27 || eventType == 29) {
            //这两类事件不处理
        } else if (eventType == 26) {
            PushEvtSetTagRes _msg = (PushEvtSetTagRes)obj;
            PushLog.getInstance().log("StateConnected.handleEvent PushEvtSetTagRes appid=" + _msg.resultCode + ", resCode=" + _msg.status);
            // resultCode and status are forwarded unchanged; the delete-tag branch below has the
            // same shape and calls onDelTagRes.
            svc.onSetTagRes(_msg.resultCode, _msg.status);
        } else if (eventType == 28) {
            PushEvtDelTagRes _msg = (PushEvtDelTagRes)obj;
            PushLog.getInstance().log("StateConnected.handleEvent UnRegPushAppV2Req appid=" + _msg.resultCode + ", resCode=" + _msg.status);
            svc.onDelTagRes(_msg.resultCode, _msg.status);
        } else if(eventType == 36) {
            PushLog.getInstance().log("StateConnected.handleEvent receive upload state res");

            PushEvtUploadTypeStatesRes statesRes = (PushEvtUploadTypeStatesRes)obj;
            // All five removals receive the same states list from the response.
            svc.getDBHelper().removeAppRunningStatus(statesRes.states);
            svc.getDBHelper().removeNetworkStatus(statesRes.states);
            svc.getDBHelper().removeSvcRunningTime(statesRes.states);
            svc.getDBHelper().removeTcpStatus(statesRes.states);
            svc.getDBHelper().removeMsgStates(statesRes.states);

            //库里为空时补一条当前状态
            long ts = PushTimeCalculator.getCurrentTime();
            // After pruning, each of four tables that is now empty (check returns 1) gets one row
            // for the current moment with ts as both timestamps; message states are not reseeded.
            if(svc.getDBHelper().checkAppRunningStatusEmpty() == 1) {
                PushLog.getInstance().log("StateConnected.handleEvent AppRunningStatus empty in db");
                svc.getDBHelper().addAppRunningStatus(AppPackageUtil.getAppRunningState(svc), ts, ts);
            }
            if(svc.getDBHelper().checkNetworkStatusEmpty() == 1) {
                PushLog.getInstance().log("StateConnected.handleEvent NetworkStatus empty in db");
                NetUtil.ENetworkState eis = NetUtil.getNetworkState(svc);
                // Stored as the enum ordinal, so reordering ENetworkState constants changes what
                // the stored values mean.
                svc.getDBHelper().addNetworkStatus(eis.ordinal(), ts, ts);
            }
            if(svc.getDBHelper().checkSvcRunningTimeEmpty() == 1) {
                PushLog.getInstance().log("StateConnected.handleEvent SvcRunningTime empty in db");
                svc.getDBHelper().addSvcRunningTime(ts, ts);
            }
            if(svc.getDBHelper().checkTcpStatusEmpty() == 1) {
                PushLog.getInstance().log("StateConnected.handleEvent TcpStatus empty in db");
                // TCP status is recorded as true; this branch only runs in the connected state.
                svc.getDBHelper().addTcpStatus(true, ts, ts);
            }
            // Called only after the tables have been pruned and reseeded.
            svc.onUploadTypeStatesRes();
        }
        //登录超时
        else if (eventType == 51){
            // Same four reporting calls as the timeout branch in StateConnecting, with result "0"
            // and token counter "520"; the state does not change.
            PushReporter.getInstance().countEvent("LoginPushState", "LoginPushResTimeOutCnt");
            PushReporter.getInstance().reportResult(svc.getReportUid(), "LoginPushResEventId", "0", null, svc.getReportExtra());
            PushReporter.getInstance().countEvent("YYTokenState","520");
            PushReporter.getInstance().reportResult(svc.getReportUid(),"YyTokenResEventId","0",null,svc.getReportExtra());
        }else{
            PushLog.getInstance().log("StateConnected.handleEvent event type="+eventType+" is not handled");
        }
    }

    @Override
    public String getKey() {
        return "StateConnected";
    }
}
