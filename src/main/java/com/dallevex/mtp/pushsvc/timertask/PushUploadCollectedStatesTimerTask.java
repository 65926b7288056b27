/*
 * Timer task that decides when to collect and upload service states, based on the stored
 * "PushCmdUploadCollectionInfo" command time. The upload period is the configured value when it is
 * above one hour, and one hour otherwise. The first run ever only saves the current server time as
 * the baseline. Later runs upload once the period has passed and the service is in StateConnected.
 * Until the period has passed, the task polls every five minutes.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushConfigHelper;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

public class PushUploadCollectedStatesTimerTask extends PushTimerTask {

	// 第一次上传日志，距离开始推送后的时长,300000为5分钟
	public static final int INTERVAL_BEFORE_FIRST_UPLOAD = 3 * 1000 * 100;
	//3600000 为1小时
	public static final int INTERVAL_PER_DAY = 60 * 60 * 1000;
	
	public PushUploadCollectedStatesTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	/** 任务调度函数，
	 * @param service 推送服务
	 * @see com.dallevex.mtp.pushsvc.timertask.PushTimerTask#run(com.dallevex.mtp.pushsvc.PushService)
	 */
	@Override
	public void run(PushService service) {
		PushDBHelper.PushCmdTime cmdTime = service.getDbHelper().getCmdTime("PushCmdUploadCollectionInfo");
				
		// A config of one hour or less, including 0, is replaced by one hour; 7,200,000 is kept
		// and also becomes this task's interval.
		long configItemValue = PushConfigHelper.getInstance().getConfigValue();

		if( configItemValue > INTERVAL_PER_DAY )
		{
			PushLog.getInstance().info("PushUploadCollectedStatesTimerTask.run has config interval=" 
					+ configItemValue);
			setInterval(configItemValue);
		}
		else
		{
			configItemValue = INTERVAL_PER_DAY;
		}
		
		if( cmdTime != null )
		{
			long timeNow = PushTimeCalculator.getServerTimeMillis();
			//第一次上传时长已经到达，因为timer间隔误差，这里到 0.98倍以后就上传
			if( timeNow - cmdTime.lastTime > configItemValue * 0.98 )
			{
				//第一次上传需要在建立tcp连接之后上传（问题：一直推送不成功的情况？）
				if( service.getState() instanceof StateConnected )
				{
					PushLog.getInstance().info("PushUploadCollectedStatesTimerTask.run should upload now");
					//采集一次状态
		            service.collectStates();
		      
		            //上传采集的状态
		            service.uploadStates();
				}
				else
				{

					PushLog.getInstance().info("PushUploadCollectedStatesTimerTask.run should upload now, but tcp is not connected now.");
				}
				//上传完了，把定时器间隔恢复为配置的间隔
				setInterval(configItemValue);
			}
			else
			{
				PushLog.getInstance().info("PushUploadCollectedStatesTimerTask.run should not upload now, "
						+ "lastUploadTime=" + cmdTime.lastTime
						);
				
				/* 把这里的定时器时间加快，处理非整点上传*/
				//1小时修改成5分钟
				setInterval(INTERVAL_BEFORE_FIRST_UPLOAD);
			}
		}
		else
		{
			PushLog.getInstance().info("PushUploadCollectedStatesTimerTask.run never upload before, will delay=" + INTERVAL_PER_DAY);
			// Both time fields get the same server time, which serves as the baseline for the
			// first upload one period later.
			setInterval(configItemValue);
			
            long timeNow = PushTimeCalculator.getServerTimeMillis();
            //写入数据库
            service.getDbHelper().saveCmdTime("PushCmdUploadCollectionInfo", timeNow, timeNow);				
		}
	}
}
