package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;

/**
 * A task of the {@link PushTimerWorker}: run on the push service once its interval has passed
 * since its last run, once or again and again.
 */
public abstract class PushTimerTask {

	private long interval;
	private final boolean repeat;
	private long lastActiveTime;

	public PushTimerTask(long interval, boolean repeat) {
		this.interval = interval;
		this.repeat = repeat;
	}

	public abstract void run(PushService service);

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public boolean getRepeat() {
		return repeat;
	}

	public long getLastActiveTime() {
		return lastActiveTime;
	}

	public void setLastActiveTime(long lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}
}
