/*
 * Holds push settings for the process: a lazily created shared instance keeps the token and device
 * ID in memory and stores the highest broadcast ID in the app's default shared preferences.
 * setContext must be called before any broadcast-ID method, since they read preferences through
 * the stored context.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PushConfig {
	
	private static final String PUSH_CONFIG = "pushconfig";
	private static final String PUSH_MAXBROAD = "maxbroad";
	private static PushConfig pushConfig = null;
	private Context mContext;
	
	private byte[] mToken = null;
	private byte[] mDeviceID = null;
    
	public static PushConfig getPushConfig()
	{
		if(pushConfig == null)
			pushConfig = new PushConfig();
		return pushConfig;
	}
	
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
	
	public void setContext(Context context)
	{
		mContext = context;
	}
	
	public long getMaxBroadId()
	{
		SharedPreferences sp = getSharedPreferences(mContext);
		// Returns 0 when nothing is stored yet or after a reset.
		return sp.getLong(PUSH_MAXBROAD, 0);
	}
	
	public void setMaxBroadId(long maxId)
	{
		long maxCurId = getMaxBroadId();
		// Only ever raises the stored value: with 5 stored, 3 leaves 5 and 8 stores 8; apply
		// writes asynchronously.
		if(maxId > maxCurId){
			SharedPreferences sp = getSharedPreferences(mContext);
			SharedPreferences.Editor edit = sp.edit();
			edit.putLong(PUSH_MAXBROAD, maxId);
			edit.apply();
		}
	}
	
	public void resetMaxBroadId()
	{
		SharedPreferences sp = getSharedPreferences(mContext);
		SharedPreferences.Editor edit = sp.edit();
		edit.putLong(PUSH_MAXBROAD, 0);
		edit.apply();
	}
	
	public void setToken(byte[] token)
	{
		mToken = token;
	}
	
	public byte[] getToken()
	{
		return mToken;
	}
	
	public void setDeviceID(byte[] deviceId)
	{
		mDeviceID = deviceId;
	}
	
	public byte[] getDeviceID()
	{
		return mDeviceID;
	}
}
