/*
 * Decodes a single UTF-8 uid string.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtPushLoginTimeOutCount extends Marshallable {
	public String uid;

	@Override
	public void setBytes(byte[] b) {
		super.setBytes(b);
		uid = popUtf8String();
	}
}
