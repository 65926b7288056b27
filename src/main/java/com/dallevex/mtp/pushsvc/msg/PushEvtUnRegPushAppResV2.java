/*
 * Decodes resultCode, a UTF-8 token, then status; the order must match the sender.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtUnRegPushAppResV2 extends Marshallable {

	public int resultCode;

	public String token;
	
	public int status;

	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		resultCode = popInt();
		token = popUtf8String();
		status = popInt();
	}

}
