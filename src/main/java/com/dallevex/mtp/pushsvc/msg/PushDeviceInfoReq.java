/*
 * Outgoing message holding a device id and an info map alongside a fixed Marshallable length.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Map;

public class PushDeviceInfoReq extends Marshallable {

	public String deviceId;

	public Map<String, String> deviceInfo;

	public PushDeviceInfoReq() {
		super.setLength(45);
	}
}
