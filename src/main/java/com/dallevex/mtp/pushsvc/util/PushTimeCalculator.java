/*
 * Gives a shared wall-clock time in milliseconds or seconds. It is anchored by setBaseTime and
 * then advanced by the monotonic nanoTime clock, so system clock changes don't move it.
 */
package com.dallevex.mtp.pushsvc.util;

public class PushTimeCalculator
{
	public static PushTimeCalculator instance = null;
	public Long baseOffset = 0L;

	public static long getCurrentMillis()
	{
		return getInstance().getTimeMillis();
	}
	
	public static long getCurrentSeconds()
	{
		return getCurrentMillis() / 1000L;
	}
	
	public PushTimeCalculator()
	{
		this.setBaseTime(System.currentTimeMillis());
	}

	public final long getTimeMillis()
	{
		synchronized (this) {
			return System.nanoTime() / 1000000L + this.baseOffset.longValue();
		}
	}

	public static PushTimeCalculator getInstance()
	{
		if (instance == null) {
			instance = new PushTimeCalculator();
		}
		return instance;
	}

	public void setBaseTime(long basetime)
	{
		synchronized (this) {
			// Example: a base of 5000 while nanoTime reads 200 ms stores 4800, and 30 ms later
			// getTimeMillis returns 5030.
			this.baseOffset = basetime - System.nanoTime() / 1000000L;
		}
	}
}
