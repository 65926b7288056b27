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
		MTPApi.LOGGER.error("PushLog", msg);
	}

	public void log(String msg)
	{
		MTPApi.LOGGER.info("PushLog", msg);
	}

	public void info(String msg)
	{
		MTPApi.LOGGER.info("PushLog", msg);
	}

	public void debug(String msg)
	{
		MTPApi.LOGGER.debug("PushLog", msg);
	}

	/**
	 * The push service's log folder under the app's files, or null before the MTP context is set.
	 */
	public String getLogDir()
	{
		android.content.Context context = MTPApi.CONTEXT.getApplicationContext();
		return context == null ? null : new java.io.File(context.getFilesDir(), "pushsvc").getPath();
	}
	
	public static PushLog instance = new PushLog();
}
