/*
 * Plain holder pairing an app id with its key bytes.
 */
package com.dallevex.mtp.pushsvc.msg;

public class InternalRegCaredAppKey {

	public int appId;
	
	public byte[] appKey;
	
}
