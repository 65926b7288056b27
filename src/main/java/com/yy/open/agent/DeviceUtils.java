/*
 * Fetches the device ID and the device info from VirtualDevice and caches each one in a static
 * field on its first success. If any Throwable occurs, its stack trace is printed and the method
 * returns null, leaving the cache empty so the next call tries again.
 */
package com.yy.open.agent;

import android.content.Context;

import com.yy.secure.deviceidentifiertest.VirtualDevice;

/**
 * 获取设备信息工具类
 */
public final class DeviceUtils {
	
	public static String sDeviceId;
	public static String sDeviceInfo;

	public static String getDeviceId(Context context) {
		try {
			if (sDeviceId == null) {
				sDeviceId = (new VirtualDevice()).getDeviceID(context);
			}
			return sDeviceId;
		} catch(Throwable e) {
			e.printStackTrace();
		}
        return null;
	}
	
	public static String getDeviceInfo(Context context) {
		try {
			if (sDeviceInfo == null) {
				sDeviceInfo = (new VirtualDevice()).getDeviceInfo(context);
			}
			return sDeviceInfo;
		} catch(Throwable e) {
			e.printStackTrace();
		}
        return null;
	}
}
