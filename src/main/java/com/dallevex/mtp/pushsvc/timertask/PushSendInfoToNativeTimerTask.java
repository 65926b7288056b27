/*
 * Timer task that samples the network state on each run, remembering its enum ordinal and counting
 * runs since the last reset. The count restarts when the state differs from the previous sample or
 * reaches 60.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.NetUtil;

public class PushSendInfoToNativeTimerTask extends PushTimerTask {

	//毫秒为单位，1000 * 60
	public static final long INTERVAL = 60 * 1000;
	
	/**
	 * -1 matches no ordinal, so the first run always counts as a change and resets the counter.
	 */
	private int mLastNetState = -1;
	private int mCheckNetCount = 0;
	
	public PushSendInfoToNativeTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	/** 任务调度函数，参考 Timer
	 * @param service 推送服务
	 * @see com.dallevex.mtp.pushsvc.timertask.PushTimerTask#run(com.dallevex.mtp.pushsvc.PushService)
	 */
	@Override
	public void run(PushService service) {
		//检测网络情况，记录网络变化
		NetUtil.ENetworkState stateNet = NetUtil.getNetworkState(service.getApplicationContext());
		int netVal = stateNet.ordinal();
		
		mCheckNetCount++;
		// At the default 60-second interval, reaching 60 runs without a change means roughly one
		// hour.
		if( netVal != mLastNetState || mCheckNetCount == 60 )
		{
			mCheckNetCount = 0;
		}
		
		mLastNetState = netVal;
	}
}
