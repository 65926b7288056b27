/*
 * Holds process-wide SDK state in static fields. These are the application context, app id and app
 * key that AuthSDK.init sets and other classes read, plus fixed version strings that getVersion
 * joins with an underscore.
 */
package com.yy.udbauth;

import android.content.Context;

public class Global
{
	public static Context getContext()
	{
		return sContext;
	}

	/**
	 * A null argument is ignored and the earlier context kept. Otherwise the application context
	 * of the argument is stored, not the argument itself.
	 */
	public static void setContext( Context context )
	{
		if( context != null )
			sContext = context.getApplicationContext() ;
	}
	
	public static String getVersion()
	{
		return getProjVer()+"_"+getSVNRev() ; 
	}
	
	public static String getSVNRev()
	{
		return "2369285" ; 
	}
	
	public static String getProjVer()
	{
		return "2.6.28" ; 
	}
	
	public static String getAppId() {
		return sAppId;
	}

	public static void setAppId( String appId) {
		sAppId = appId;
	}

	public static String getAppKey() {
		return sAppKey;
	}

	public static void setAppKey(String appKey) {
		sAppKey = appKey;
	}

	public static Context sContext = null;
	public static String sAppId = "";
	public static String sAppKey = "";
}
