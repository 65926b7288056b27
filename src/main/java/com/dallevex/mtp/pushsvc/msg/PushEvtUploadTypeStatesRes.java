/*
 * Decodes one long value into states.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtUploadTypeStatesRes extends Marshallable {
	public long states;
	
	@Override
	public void setBytes(byte[] b) {
		super.setBytes(b);
		states = popLong();
	}
}
