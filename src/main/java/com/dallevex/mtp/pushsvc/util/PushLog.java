package com.dallevex.mtp.pushsvc.util;

import com.dallevex.mtp.api.MTPApi;

public class PushLog
{
	public PushLog()
	{
	}
	
	/**
	 * Returns the shared instance, which is created when the class loads; callers can still
	 * reassign the public field.
	 */
	public static PushLog getInstance()
	{
		return instance;
	}
	
	public void logError(String msg)
	{
		MTPApi.b.error("PushLog", msg);
	}
	
	public static PushLog instance = new PushLog();
}
