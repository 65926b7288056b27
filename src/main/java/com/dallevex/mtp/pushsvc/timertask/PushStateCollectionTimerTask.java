/*
 * Timer task that keeps four status tables in the service database up to date: app running state,
 * network state, service running time and TCP connection state. All rows written in one run share
 * a single server-time stamp. An empty table gets a new row whose start and end are both now;
 * otherwise the last row's end time is moved forward. Only the app-state table opens a new row
 * when the value changes. The whole run sits in one try block, so a failure in one table skips the
 * tables after it until the next firing.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class PushStateCollectionTimerTask extends PushTimerTask {

	//毫秒为单位，1000 * 60
	public static final long INTERVAL = 60 * 1000;
	
	public PushStateCollectionTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	/** 任务调度函数，
	 * @param service 推送服务
	 * @see com.dallevex.mtp.pushsvc.timertask.PushTimerTask#run(com.dallevex.mtp.pushsvc.PushService)
	 */
	@Override
	public void run(PushService service) {
		// A null service returns before any database access.
		if( service == null )
		{
			return;
		}
		
		try{
			int appState = AppPackageUtil.getAppRunningState(service);
			
			// Server time, not the local clock, is stored, so rows stay comparable even when the
			// device clock is changed; the log shows both.
			long curServiceTime = PushTimeCalculator.getServerTimeMillis();
			
			PushLog.getInstance().debug("PushStateCollectionTimerTask.run net="
				+ NetUtil.getNetworkState(service)
				+ ", state=" + service.getState().getKey()
				+ ", app running state=" + appState
				+ ", local wall time=" + PushTimeCalculator.formatWallTime(System.currentTimeMillis())
				+ ", srv time=" + PushTimeCalculator.formatServerTime(curServiceTime));
			
			// Every table follows the same rule: a count of 0 takes the insert branch
			// marked as empty, and any other count only extends the end time. New rows start with
			// start and end both set to the current server time.
			if( service.getDbHelper().countAppRunningStatus() == 0 )
			{
				PushLog.getInstance().info("PushStateCollectionTimerTask.run AppRunningStatus empty in db");
				//表中没数据
				service.getDbHelper().insertAppRunningStatus(
						AppPackageUtil.getAppRunningState(service)
				,curServiceTime, curServiceTime);
			}
			else
			{
				// The row is extended only if the state matches the last stored one: stored 1 and
				// now 1 extends the end to now, while now 2 inserts a new row with start and end
				// both now.
				if( appState == service.getDbHelper().getLastAppRunningStatus() )
				{
					//和上一次状态一样，则进行更新
					service.getDbHelper().updateAppRunningStatus(
							curServiceTime);
				}
				else
				{
					//和上一次不一样，则插入新的行
					service.getDbHelper().insertAppRunningStatus(
							AppPackageUtil.getAppRunningState(service)
					,curServiceTime, curServiceTime);
				}
			}
			
			if( service.getDbHelper().countNetworkStatus() == 0 )
			{
				PushLog.getInstance().info("PushStateCollectionTimerTask.run NetworkStatus empty in db");
				
				//表中没数据
				NetUtil.ENetworkState netState = NetUtil.getNetworkState(service);
				// The enum ordinal is stored, so reordering NetUtil.ENetworkState would change the
				// meaning of existing rows.
				service.getDbHelper().insertNetworkStatus(netState.ordinal()
						, curServiceTime, curServiceTime);
			}
			else
			{
				//目前只记录最后一次，暂时不比较状态。
				service.getDbHelper().updateNetworkStatus(curServiceTime);
			}
			
			if( service.getDbHelper().countSvcRunningTime() == 0 )
			{
				PushLog.getInstance().info("PushStateCollectionTimerTask.run SvcRunningTime empty in db");
				//表中没数据
				service.getDbHelper().insertSvcRunningTime(
						curServiceTime, curServiceTime);
			}
			else
			{
				service.getDbHelper().updateSvcRunningTime(curServiceTime);
			}
			
			if( service.getDbHelper().countTcpStatus() == 0 )
			{
				PushLog.getInstance().info("PushStateCollectionTimerTask.run TcpStatus empty in db");
				
				// Only StateConnected counts as connected, so StateConnecting and StateInit are
				// stored as false; the flag is captured only when the table is empty.
				boolean connected = service.getState() instanceof StateConnected ? true : false;
				//表中没数据
				service.getDbHelper().insertTcpStatus(
						connected
						, curServiceTime, curServiceTime);
			}
			else
			{
				service.getDbHelper().updateTcpStatus(curServiceTime);
			}
			
		}catch(Exception e)
		{
			// The next firing retries every table from the start, since nothing here records
			// partial progress.
			PushLog.getInstance().info("PushStateCollectionTimerTask.run error: "
					+ StringUtil.stackTraceToString(e));
		}
	}
}
