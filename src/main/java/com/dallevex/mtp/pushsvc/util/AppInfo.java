/*
 * Lazily created single instance holding the push service's log directory plus fixed log and
 * backup log file names.
 */
package com.dallevex.mtp.pushsvc.util;

public class AppInfo
{
	private static AppInfo instance = null;
	/**
	 * Copied from PushLog once, when the instance is first created; setLogDir replaces it later.
	 */
	private String logDir = PushLog.getInstance().getLogDir();
	private String logFileName = "pushsvc_log.txt";
	private String backupLogFileName = "pushsvc_logbak.txt";
	
	private AppInfo()
	{
	}
	
	public static AppInfo getInstance()
	{
		if (instance == null)
			instance = new AppInfo();
		
		return instance;
	}
	
	public void setLogDir(String logDir)
	{
		this.logDir = logDir; 
	}
	
	public String getLogDir()
	{
		return logDir;
	}
	
	public String getLogFileName()
	{
		return logFileName;
	}
	
	public String getBackupLogFileName()
	{
		return backupLogFileName;
	}
}
