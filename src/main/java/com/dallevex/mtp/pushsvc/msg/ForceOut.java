/*
 * Decodes a short-length-prefixed reason followed by an int code.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class ForceOut extends Marshallable {
	byte[] reason;
	int code;
	
	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		reason = popShortBytes();
		code = popInt();
	}
}
