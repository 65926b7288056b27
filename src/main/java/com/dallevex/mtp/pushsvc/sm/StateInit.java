/*
 * Drives the push service while it is still logging in, dispatching on numeric event ids passed to
 * handleEvent. A login response with result code 200 records success, tags HTTP tasks with the
 * returned cookie, stores device info, moves the service to StateConnecting and then runs any
 * pending wake-up. Any other code reports the failure, asks for a fresh login once the retry count
 * reaches 3, and arms a one-minute reconnect timer. Config-control events are applied, and login
 * requests and timeouts only feed report counters.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.WakeUpHelper;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * 初始化状态
 * 处理登录应答：成功后保存设备信息并进入连接中状态，失败则启动定时器重试。
 */
public class StateInit extends State {

	public StateInit()
	{
		PushLog.getInstance().info("StateInit PushService is initializing.");
	}
	@Override
	public void handleEvent(PushService service, int id, Object arg1) {
		//登录应答
		if (id == 1)
		{
			// The cast is unchecked, so id 1 must always carry a PushLoginRes or a
			// ClassCastException is thrown.
			PushLoginRes res = (PushLoginRes)arg1;
			PushLog.getInstance().info("StateInit.handleEvent push service received login response, in init state. rescode = " 
					+ res.resultCode + ", and token= " + (res.cookie == null ? null : new String(res.cookie)));
			if (res.resultCode == 200)
			{
				PushReporter.getInstance().countEvent("LoginPushState", "LoginPushResSucCnt");
				
				//更新HttpTaskMgr中的tag
				if( res.cookie != null  ){
					PushLog.getInstance().info("StateInit.handleEvent set tag to http task");
					// The cookie bytes are decoded with the platform default charset, so a cookie
					// "abc" becomes the client id "TOKEN-abc".
					HttpTaskMgr.getInstance().setClientId("TOKEN-" + new String(res.cookie));
				}
				
				// A null cookie is stored as an empty token, so the device row never gets a null
				// token column.
				service.getDbHelper().insertDeviceInfo(new PushDBHelper.PushDeviceInfo(
						res.cookie == null ? "" : new String(res.cookie), service.getDeviceId(), service.getAppId()));
				
				service.onLoginSuccess();
				PushReporter.getInstance().reportEvent(service.getUid(), "LoginPushResEventId", service.getAppVersion());
				// The state is switched before wake-up handling, so handleWakeUp already runs with
				// the service in StateConnecting.
				service.setState(new StateConnecting());
				if(WakeUpHelper.getInstance().isWakeUp())
				{
					PushLog.getInstance().info("StateInit.handleEvent service is waked up");
					WakeUpHelper.getInstance().handleWakeUp();
				}
				else
				{
					PushLog.getInstance().info("StateInit.handleEvent service is not waked up");
				}
			}
			else
			{
				PushReporter.getInstance().countEvent("LoginPushState", "LoginPushResFailCnt");
				
				PushReporter.getInstance().reportResult(service.getUid(), "LoginPushResEventId", 
						Integer.toString(res.resultCode), null, service.getAppVersion());
				
				PushReporter.getInstance().countEvent("YYTokenState", Integer.toString(res.resultCode));
				PushReporter.getInstance().reportResult(service.getUid(), "YyTokenResEventId", 
						Integer.toString(res.resultCode), null, service.getAppVersion());
				
				service.onLoginFailed();
				
				PushLog.getInstance().info("StateInit.handleEvent push service login failed, start a timer to login again. times="
						+ service.getLoginRetryCount());
				
				//如果三次token失败，则需要重新申请新的token
				if (service.getLoginRetryCount() == 3)
				{
					service.resetLoginRetryCount();
					service.relogin();
				}
				
				
				SMTimerEvent evt = new SMTimerEvent();
				evt.name = RECONNECT_500_TIMER_KEY;
				// 60 * 1000 is 60,000 ms, so the retry timer fires one minute after the failed
				// response.
				scheduleTimer(service, evt, 60 * 1000);
			}
		}
		//定时器事件
		else if (id == 202)
		{
			SMTimerEvent evt = (SMTimerEvent)arg1;
			// Only the reconnect timer key is recognised here; a timer event with any other name
			// is dropped without a log line.
			if( evt.name.equals(RECONNECT_500_TIMER_KEY) )
			{
				PushLog.getInstance().info("StateInit.handleEvent timer fired, try to login again.");
			}
		}
		else if (id == 52 || id == 203)
		{
			//初始状态下不处理这些事件
		}
		else if (id == 24)
		{
			PushEvtCtlInfo evtCtlInfo = (PushEvtCtlInfo)arg1;
			
			PushLog.getInstance().info("StateInit.handleEvent PushEvtCtlInfo ver=" + evtCtlInfo.timestamp);
			
			// Config is applied even before login succeeds, so control info received in this state
			// is not lost.
			service.applyConfig(evtCtlInfo.timestamp, evtCtlInfo.params, evtCtlInfo.enabled);
		}
		//登录请求
		else if( id == 50 )
		{
			PushReporter.getInstance().countEvent("LoginPushState", "LoginPushReqCnt");
			PushReporter.getInstance().countEvent("YYTokenState", "YYTokenReqCnt");
		}
		//登录请求超时
		else if( id == 51 )
		{
			PushReporter.getInstance().countEvent("LoginPushState", "LoginPushResTimeOutCnt");
			
			PushReporter.getInstance().reportResult(service.getUid(), "LoginPushResEventId", 
					"0" /*0代表timeout*/, null, service.getAppVersion());
			
			// The token counter records a timeout as "520", while the matching reportResult uses
			// "0".
			PushReporter.getInstance().countEvent("YYTokenState", "520");
			PushReporter.getInstance().reportResult(service.getUid(), "YyTokenResEventId", 
					"0" /*0代表timeout*/, null, service.getAppVersion());
		}
		else 
		{
			PushLog.getInstance().info("StateInit.handleEvent event type=" + id + " is not handled");
		}
	}

	@Override
	public String getKey() {
		return "StateInit";
	}
}
