/*
 * Timer task that queues an HTTP task with command 10000 and no body on every run. Only when the
 * network state is Wi-Fi does it also run all queued HTTP tasks and record the "PushCmdUploadLog"
 * command time with server time.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

public class PushUploadLogTimerTask extends PushTimerTask {

	public PushUploadLogTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	/** 任务调度函数，
	 * @param service 推送服务
	 * @see com.dallevex.mtp.pushsvc.timertask.PushTimerTask#run(com.dallevex.mtp.pushsvc.PushService)
	 */
	@Override
	public void run(PushService service) {
		//添加http任务，只在wifi下执行所有任务
		PushMessage msg = new PushMessage();
		msg.cmd = 10000;
		msg.body = null;
		
		HttpTaskMgr.getInstance().addTask(msg);
		
		// Any state other than WIFI, including mobile data, only queues and logs.
		if( NetUtil.getNetworkState(service) != NetUtil.ENetworkState.WIFI )
		{
			PushLog.getInstance().info("PushUploadLogTimerTask.run, not wifi now");
		}
		else
		{
			PushLog.getInstance().info("PushUploadLogTimerTask.run, wifi now");
			HttpTaskMgr.getInstance().handleAllTasks();
			
			// The command time is saved only after the queued tasks have been handed to
			// handleAllTasks on Wi-Fi.
			long timeNow = PushTimeCalculator.getServerTimeMillis();
            //写入数据库
            service.getDbHelper().saveCmdTime("PushCmdUploadLog", timeNow, timeNow);
		}
	}
}
