/*
 * Decodes type, flags and level ints, then a short-length-prefixed payload.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushNotification extends Marshallable {
	public int type;
	public int flags;
	public int level;
	public byte[] payload;
	
	@Override
	public void setBytes(byte[] b) {
		super.setBytes(b);
		type = popInt();
		flags = popInt();
		level = popInt();
		payload = popShortBytes();
	}
}
