/*
 * Decodes a single long count.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtUploadAPPushLoginReqCount extends Marshallable {
	public long count;
	
	@Override
	public void setBytes(byte[] b) {
		super.setBytes(b);
		count = popLong();
	}
}
