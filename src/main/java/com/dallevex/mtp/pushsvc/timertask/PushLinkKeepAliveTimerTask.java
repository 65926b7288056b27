/*
 * Heartbeat task that sends a ping request (event 2) to the service once the configured ping
 * interval has passed since the last ping. The interval comes from PushPingMgr when it is positive
 * and otherwise falls back to 30 seconds. It also writes that interval back as its own task
 * interval, so PushTimerWorker fires it at the heartbeat rate.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushPingMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

public class PushLinkKeepAliveTimerTask extends PushTimerTask {

	/**毫秒为单位，30 * 1000*/
	public static final long INTERVAL = 30 * 1000;
	
	/**
	 * Set at construction, so the first ping waits a full interval after the task is created, not
	 * after the first firing.
	 */
	public long mLastPingTime = 0;
	
	public PushLinkKeepAliveTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
		
		mLastPingTime = PushTimeCalculator.getTimeMillis();
	}

	/** 任务调度函数，
	 * @param service 推送服务
	 * @see com.dallevex.mtp.pushsvc.timertask.PushTimerTask#run(com.dallevex.mtp.pushsvc.PushService)
	 */
	@Override
	public void run(PushService service) {
		long currentTime = PushTimeCalculator.getTimeMillis();
		
		long pingInterval = PushLinkKeepAliveTimerTask.INTERVAL;
		// A zero or negative value from PushPingMgr falls back to the 30,000 ms default.
		if( PushPingMgr.getInstance().getPingInterval() > 0)
		{
			//pingInterval进行异常处理
			pingInterval = PushPingMgr.getInstance().getPingInterval();
		}
		
		PushLog.getInstance().info("PushLinkKeepAliveTimerTask.run before send ping, currentTime=" + currentTime
				+ ", mLastPingTime=" + mLastPingTime
				+ ", real excute run interval=" + (currentTime - mLastPingTime)
				+ ", current ping interval=" + PushPingMgr.getInstance().getPingInterval());
		//距离上次心跳已超过心跳间隔才发送
		if( currentTime - mLastPingTime >= pingInterval )
		{
			// Syncing the task interval lets PushTimerWorker.getTaskInterval(2) refill the
			// heartbeat slot with the current ping interval.
			setInterval(pingInterval);
			
			PushLog.getInstance().info("PushLinkKeepAliveTimerTask.run will send ping, currentTime=" + currentTime
				+ ", mLastPingTime=" + mLastPingTime
				+ ", real ping interval=" + (currentTime - mLastPingTime)
				+ ", current ping interval=" + PushPingMgr.getInstance().getPingInterval());
			
			service.dispatchEvent(2, null);
			
			// The time captured before dispatch is stored, so time spent in dispatchEvent does not
			// push the next ping later.
			mLastPingTime = currentTime;
		}
	}
}
