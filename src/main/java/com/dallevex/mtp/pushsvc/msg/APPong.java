/*
 * Decodes a reply carrying two longs, which are read only when bytes remain after super.setBytes;
 * an empty body leaves both at 0.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class APPong extends Marshallable {
	public long pingTime = 0;
	public long pongTime = 0;
	
	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		if(hasRemaining()) {
			pingTime = popLong();
			pongTime = popLong();
		}
	}
	
}
