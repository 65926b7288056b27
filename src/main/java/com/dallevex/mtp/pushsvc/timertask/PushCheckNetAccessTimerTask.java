/*
 * Timer task that, on each firing while the service is not in StateConnected and the device
 * reports a network, checks real internet reachability and dispatches the result to the service as
 * event 204. The check runs on a new thread for each qualifying firing, because PushTimerWorker
 * calls run on the main-looper thread. Any exception from the check is caught and logged, so the
 * thread ends without dispatching.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class PushCheckNetAccessTimerTask extends PushTimerTask {

	/**毫秒为单位，30 * 60 * 1000*/
	public static final long INTERVAL = 30 * 60 * 1000;
	
	public PushCheckNetAccessTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	/** 任务调度函数，
	 * @param service 推送服务
	 * @see com.dallevex.mtp.pushsvc.timertask.PushTimerTask#run(com.dallevex.mtp.pushsvc.PushService)
	 */
	@Override
	public void run(final PushService service) {
		PushLog.getInstance().info("PushCheckNetAccessTimerTask.run, current state=" 
				+ service.getState().getKey()
				+ ", net=" + NetUtil.isNetworkAvailable(service));
		
		// No check is made when already connected or when no network is present, since
		// reachability would then be known or impossible.
		if ( ! ( service.getState() instanceof StateConnected)
				&& NetUtil.isNetworkAvailable(service) )
		{
			Runnable fun = new Runnable()
			{
				@Override
				public void  run()
				{
					PushLog.getInstance().info("PushCheckNetAccessTimerTask.run thread run, ping internet start");
					
					//检查访问的结果
					try{
						// Naming the thread makes each check identifiable in thread dumps and
						// logs.
						Thread.currentThread().setName("YY_Push_CheckNet");
						
						NetUtil.ENetworkAccess access = NetUtil.checkNetAccess(service.getApplicationContext());
						
						//通知app网络状态
						service.dispatchEvent(204, access);
						
						PushLog.getInstance().info("PushCheckNetAccessTimerTask.run thread run, ping internet end, "
								+ "getAccessToCurrentNetwork=" + access.toString());
					}catch(Exception e)
					{
						PushLog.getInstance().info("PushCheckNetAccessTimerTask.run thread run, getAccessToCurrentNetwork has error: "
								+ StringUtil.stackTraceToString(e));
					}
				}
			};
			
			// The thread is not kept or joined, so a slow check can overlap the next firing's
			// check.
			new Thread(fun).start();
		}
	}
}
