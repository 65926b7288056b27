/*
 * Decodes resultCode followed by status.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtDelTagRes extends Marshallable {

	public int resultCode;

	public int status;

	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		resultCode = popInt();
		status = popInt();
	}
}
