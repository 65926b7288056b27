/*
 * Decodes resultCode, then version, then a string-to-string info map.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Map;

public class PushDeviceInfoRes extends Marshallable {

	public int resultCode;

	public int version;

	public Map<String, String> info;

	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		resultCode = popInt();
		version = popInt();
		info = popMap(String.class, String.class);
	}
}
