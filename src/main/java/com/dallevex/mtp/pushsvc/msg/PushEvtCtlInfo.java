/*
 * Decodes a timestamp, a string-to-string parameter map, then an enabled flag, in that order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Map;

public class PushEvtCtlInfo extends Marshallable {
	public long timestamp;
	
	public Map<String, String> params;
	
	public boolean enabled;
	
	@Override
	public void setBytes(byte[] b) {
		super.setBytes(b);
		timestamp = popLong();
		params = popMap(String.class, String.class);
		enabled = popBoolean();
	}
}
