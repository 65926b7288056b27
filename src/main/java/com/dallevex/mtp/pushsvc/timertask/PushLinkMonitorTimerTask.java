/*
 * Timer task that calls service.reconnect on every firing while a network is available and the
 * service is not in StateConnected. It keeps no state of its own, so the firing interval is its
 * only spacing between reconnect attempts.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * 保活推送基本链路用定时器任务
 */
public class PushLinkMonitorTimerTask extends PushTimerTask {

	public PushLinkMonitorTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService service) {
		//如果网络可用且链路没有处于连接状态，则尝试建立链路。
		if( NetUtil.isNetworkAvailable(service) 
				&& !(service.getState() instanceof StateConnected) /*不是已连接状态*/)
		{
			PushLog.getInstance().info("PushLinkMonitorTimerTask.run try reconnect");
			service.reconnect();
		}
	}
}
