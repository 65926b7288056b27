/*
 * Decodes an address string followed by an int port.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtConnToAp extends Marshallable {
	public String apAddress;
	
	public int apPort;
	
	@Override
	public void setBytes(byte[] b) {
		super.setBytes(b);
		apAddress = popString();
		apPort = popInt();
	}
}
