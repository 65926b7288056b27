/*
 * Outgoing message with a length of 0 whose setBytes ignores its input.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushLogin extends Marshallable {
	public PushLogin() {
		super.setLength(0);
	}

	@Override
	public void setBytes(byte[] bytes) {
	}
}
