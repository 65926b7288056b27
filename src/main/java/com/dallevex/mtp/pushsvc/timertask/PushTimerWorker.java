/*
 * Schedules PushTimerTask objects with one java.util.Timer whose one-shot firing posts message
 * 123454321 to a main-looper Handler, so every task runs on the main thread. Each tick runs the
 * tasks whose interval has elapsed, drops the ones that do not repeat, and then arms the next tick
 * after the shortest value in timerPeriods. timerPeriods holds six countdowns, one per task class,
 * which are cut by the period just waited and refilled from that class's task interval. start must
 * be called once after construction. setPingInterval changes the heartbeat countdown and re-arms a
 * pending tick.
 */
package com.dallevex.mtp.pushsvc.timertask;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PushTimerWorker 
{
	/**
	 * The length of the wait currently armed; updateTimers subtracts it from every countdown.
	 */
	private long currentPeriod = 1 * 1000;//1秒
	/**
	 * Slot order follows getTaskInterval: 0 PushSendInfoToNative, 1 PushStateCollection, 2
	 * PushLinkKeepAlive, 3 PushUploadCollectedStates, 4 PushCheckNetAccess, 5 PushLinkMonitor.
	 */
	private long[] timerPeriods = new long[6];
	
	/**
	 * When the current wait began; setPingInterval subtracts the time elapsed since then.
	 */
	private long lastTimerTime = 0;
	
	private PushService service = null;
	
	/**
	 * True only after onTimer has re-armed the timer; start does not set it, so setPingInterval
	 * cannot re-arm before the first tick.
	 */
	private boolean scheduled = false;
	
	public PushTimerWorker(PushService service)
	{
		this.service = service;
		
		//初始状态进行初始化
		timerPeriods[0] = 60 * 1000;
		timerPeriods[1] = 60 * 1000;
		timerPeriods[2] = 30 * 1000;
		timerPeriods[3] = 5 * 1000;
		timerPeriods[4] = 30 * 60 * 1000;
		timerPeriods[5] = 30 * 60 * 1000;
	}
	
	private ArrayList<PushTimerTask> tasks = new ArrayList<PushTimerTask>();
	private ArrayList<PushTimerTask> tasksToAdd = new ArrayList<PushTimerTask>();
	private ArrayList<PushTimerTask> tasksToRemove = new ArrayList<PushTimerTask>();
	
	/**
	 * Moving ticks from the Timer thread to the main looper means task runs and list changes
	 * happen on the main thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg)
		{
			if (msg != null)
			{
				onTimer(msg.what);
			}
		}
	};
	
	private Timer timer = new Timer();
	private TimerTask timerTask = new TimerTask() {
		
		@Override
		public void run() {
			Thread.currentThread().setName("YY_Push_Timer");
			Message msg = handler.obtainMessage();
			msg.what = 123454321;
			handler.sendMessage(msg);
		}
	};
	
	public void start()
	{
		PushLog.getInstance().info("PushTimerWorker.start enter, sdk ver=" + Build.VERSION.SDK);	
		//先记录后面的定时器要执行的周期
		currentPeriod = getMinPeriod();
		//然后定时器会用第一个周期去执行定时器
		PushLog.getInstance().info("PushTimerWorker.onTimer, FirstTimerPeriod = " + currentPeriod);			
		// schedule with a single delay is one-shot; each tick arms the next, so the spacing can
		// change between ticks.
		timer.schedule(timerTask, currentPeriod);
	}
	
	public void stop()
	{
		PushLog.getInstance().info("PushTimerWorker.stop enter");			
		scheduled = false;
		// Timer.cancel is permanent, so this instance cannot be started again, because a cancelled
		// Timer throws IllegalStateException on schedule.
		timerTask.cancel();
		timer.cancel();
		handler.removeMessages(123454321);
	}
	
	private void onTimer(int timerId) 
	{		
		PushLog.getInstance().info("PushTimerWorker.onTimer, currentTimerPeriod is = " + currentPeriod);
		// Cleared on entry, so if re-arming below throws, setPingInterval treats the timer as not
		// armed.
		scheduled = false;
		
		switch (timerId)
		{
		//定时器消息
		case 123454321:
		{
			if( tasks == null ){
				return;
			}
			
			synchronized(tasks)
			{
				try{
					if( tasks != null && tasks.size() > 0 )
					{
						long currentTime = PushTimeCalculator.getTimeMillis();
						
						//先清空要删除的任务
						if( tasksToRemove == null )
						{
							tasksToRemove = new ArrayList<PushTimerTask>();
						}
						else
						{
							tasksToRemove.clear();
						}
						
						//轮询所有的任务
						for (PushTimerTask task : tasks )
						{
							// The 2% slack absorbs tick jitter: a 60,000 ms task runs once 58,800
							// ms have passed since its last activity.
							if (task !=null && (currentTime - task.getLastActiveTime() >= task.getInterval() * 0.98))
							{
								try{
									task.run(service);
								}catch(Exception e)
								{
									PushLog.getInstance().info("PushTimerWorker.onTimer, task error: "
											+ StringUtil.stackTraceToString(e));
								}
								// The activity time is updated even when run threw, so a failing
								// task waits a full interval before it is tried again.
								task.setLastActiveTime(currentTime);
								
								//非重复任务要删除掉
								if( !task.getRepeat() )
								{
									tasksToRemove.add(task);
								}
							}
							else
							{
								// If the clock went backwards, the baseline is reset to now;
								// otherwise the elapsed time would stay negative and the task
								// would stall.
								if(currentTime < task.getLastActiveTime() ){
									PushLog.getInstance().info("PushTimerWorker.onTimer, " 
											+ task.getClass().getName() + " current time < last active time");
									task.setLastActiveTime(currentTime);
								}
							}
						}
						
						//把需要删除的任务删除
						for( PushTimerTask task : tasksToRemove )
						{
							// Removal is done after the loop, because removing inside the for-each
							// would throw ConcurrentModificationException.
							if( !tasks.remove(task) )
							{
								PushLog.getInstance().info("PushTimerWorker.onTimer, remove task=" 
										+ task.getClass().getName() + " failed");
							}
						}
						tasksToRemove.clear();
						
						//把需要增加的任务加进来
						for( PushTimerTask task : tasksToAdd )
						{
							if( !tasks.add(task) )
							{
								PushLog.getInstance().info("PushTimerWorker.onTimer, add task=" 
										+ task.getClass().getName() + " failed");
							}
						}
						tasksToAdd.clear();
					}
					
					//执行完各个任务后
					// 这里无论如何都会执行到，因此如果一次定时器处理的工作量超过了定时器时间间隔，那这里就会阻塞住主线程
					// 长时间的阻塞主线程，是不可接受的

					timerTask = new TimerTask() {
						@Override
						public void run() {
							Message msg = handler.obtainMessage();
							msg.what = 123454321;
							handler.sendMessage(msg);
						}
					};
					
					//首先更新定时器计时器的时间
					updateTimers();
					//再设置下一个定时器
					
					currentPeriod = getMinPeriod();
					//然后定时器会用第一个周期去执行定时器
					timer.schedule(timerTask, currentPeriod);
					
					// Recorded after the schedule call, so setPingInterval measures elapsed time
					// from the start of this wait.
					lastTimerTime = PushTimeCalculator.getTimeMillis();
					
					scheduled = true;
				}catch(Exception e)
				{
					PushLog.getInstance().info("PushTimerWorker.onTimer, error: "
							+ StringUtil.stackTraceToString(e));
				}
			}
		}
		default:
			break;
		}
	}
	
	/**
	 * 
	 * @param task
	 * debug: 实现考虑不全面，有可能任务在间隔周期内新添加导致周期不正常。
	 */
	public void addTask(PushTimerTask task)
	{
		// A null task is ignored.
		if( task == null || tasks == null )
		{
			return;
		}
		
		PushLog.getInstance().info("PushTimerWorker.addTask enter, "
				+ "task=" + task.getClass().getName()
				+ ", interval=" + task.getInterval()
				+ ", repeat=" + task.getRepeat());
		
		synchronized(tasks)
		{
			if( tasks == null )
			{
				return;
			}
			
			// Starting the baseline at now means the task first runs after one interval, minus the
			// 2% slack, not on the next tick.
			task.setLastActiveTime(PushTimeCalculator.getTimeMillis());
			
			tasks.add(task);
		}
	}
	
	/*更新心跳间隔，并在已调度时重新调度定时器*/
	public void setPingInterval(long intervalToSet) {

		// Values at or below 30,000 ms are ignored, e.g. 25,000 leaves the heartbeat unchanged.
		if( intervalToSet <= PushLinkKeepAliveTimerTask.INTERVAL )
		{
			return;
		}
		
		long currentTime = PushTimeCalculator.getTimeMillis();
		
		//更新各个timerperiod
		if (timerPeriods[2] == getTaskInterval(2, tasks)) {
			timerPeriods[2] = intervalToSet;
		} else {
			//由于继续使用发送心跳的timer，所以这里还是要更新实时更新
			if( intervalToSet > getTaskInterval(2, tasks) )
			{
				timerPeriods[2] +=  (intervalToSet - getTaskInterval(2, tasks));
			}
		}
		
		//TimerTask的schedule方法添加进去的任务，在cancel后是会离开timerTask的任务队列
		//所以只需要新建timerTask，进行重新调度timer即可
		if( scheduled && timerTask.cancel() )
		{
			timerTask = new TimerTask() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					msg.what = 123454321;
					handler.sendMessage(msg);
				}	
			};
			
			//重新记录要调度到的周期
			currentPeriod = getMinPeriod();
			
			//下次调度的周期要减去上次调度后已经过去的时间（按整秒计算）
			if( currentTime - lastTimerTime >= 0 )
			{
				if( currentPeriod > 0 )
				{
					// Elapsed time is rounded down to whole seconds: period 5,000 with 3,700 ms
					// elapsed gives 5,000 − 3,000 = 2,000.
					long calculatedPeriod = currentPeriod - ((currentTime - lastTimerTime) / 1000) * 1000;
					if( calculatedPeriod > 0 )
					{
						timer.schedule(timerTask, calculatedPeriod );
					}
					else
					{
						timer.schedule(timerTask, currentPeriod);
						
						PushLog.getInstance().info("PushTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod, timerStartTime is calculated, but would not happen this, "
								+ "usedtime = " + (currentTime - lastTimerTime)
								+ ", timerIntervalFlag = " + currentPeriod);
					}
				}
			}
			else
			{
				timer.schedule(timerTask, currentPeriod);
				
				PushLog.getInstance().info("PushTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod, timerStartTime is calculated, but would not happen this, "
						+ "usedtime < 0, "
						+ "usedtime = " + (currentTime - lastTimerTime)
						+ ", timerIntervalFlag = " + currentPeriod);
			}
		}
		
		//更新实际的timerTask的interval
		//这种方式有可能某次timer正好在比较中，这时，同样的有可能时间间隔会失败，不过，设计时主要是想到下一次就能生效，所以，这里暂时忽略
		for (PushTimerTask task : tasks )
		{
			// Matching is by exact class name, so a subclass of PushLinkKeepAliveTimerTask would
			// not be updated.
			if (task !=null && task.getClass().getName().equals("com.dallevex.mtp.pushsvc.timertask.PushLinkKeepAliveTimerTask"))
			{
				task.setInterval(intervalToSet);
			}
		}
	}

	/**
	 * Starts from a 30-minute cap, so a countdown above 1,800,000 never lengthens the wait beyond
	 * that.
	 */
	public long getMinPeriod()
	{
		long minPeriod = 30 * 60 * 1000;
		
		for( int i = 0; i < 6 ; i++ )
		{
			if( timerPeriods[i] < minPeriod )
			{
				minPeriod = timerPeriods[i];
			}
		}
		
		return minPeriod;
	}

	/*calculate the real time we should fire for next time for that each
	 * timer should call, after one timer fired, update others accordingly*/
	public void updateTimers() {
		for( int i = 0; i < 6 ; i++ )
		{
			timerPeriods[i] -= currentPeriod;
			//如果小于等于0，则说明这次该调度的
			if( timerPeriods[i] <= 0 )
			{
				timerPeriods[i] = getTaskInterval(i, tasks);
			}
		}
	}

	/**
	 * If several tasks share a class, the last one in the list wins; with none, the 1,000 ms
	 * default refills the slot each second, so ticks come every second.
	 */
	public long getTaskInterval(int arrayIndex, ArrayList<PushTimerTask> tasks) 
	{
		long interval = 1000;//没有对应任务时默认1秒
		for( PushTimerTask task : tasks )
		{
			if( arrayIndex == 0 && task != null && task.getClass().getName().equals("com.dallevex.mtp.pushsvc.timertask.PushSendInfoToNativeTimerTask"))
			{
				interval = task.getInterval();
			}
			else if( arrayIndex == 1 && task != null && task.getClass().getName().equals("com.dallevex.mtp.pushsvc.timertask.PushStateCollectionTimerTask"))
			{
				interval = task.getInterval();
			}
			else if( arrayIndex == 2 && task != null && task.getClass().getName().equals("com.dallevex.mtp.pushsvc.timertask.PushLinkKeepAliveTimerTask"))
			{
				interval = task.getInterval();
			}
			else if( arrayIndex == 3 && task != null && task.getClass().getName().equals("com.dallevex.mtp.pushsvc.timertask.PushUploadCollectedStatesTimerTask"))
			{
				interval = task.getInterval();
			}
			else if( arrayIndex == 4 && task != null && task.getClass().getName().equals("com.dallevex.mtp.pushsvc.timertask.PushCheckNetAccessTimerTask"))
			{
				interval = task.getInterval();
			}
			else if( arrayIndex == 5 && task != null && task.getClass().getName().equals("com.dallevex.mtp.pushsvc.timertask.PushLinkMonitorTimerTask"))
			{
				interval = task.getInterval();
			}
		}
		
		return interval;
	}
}
