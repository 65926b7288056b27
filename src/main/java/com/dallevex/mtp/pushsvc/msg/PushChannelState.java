/*
 * Decodes a single int channel state.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushChannelState extends Marshallable {
	public int state;
	
	@Override
	public void setBytes(byte[] b) {
		super.setBytes(b);
		state = popInt();
	}
}
