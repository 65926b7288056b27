/*
 * Holds a fixed length and a default count of 20, and decodes flag, msgId, seq and a
 * short-length-prefixed payload in that order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class FetchPushMsg extends Marshallable {
	
	public static int defaultCount = 20;

	public int flag;
	
	public long msgId;
	
	public int seq;
	
	public byte[] payload;
	
	public FetchPushMsg(){
		super.setLength(8);
	}
	
	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		flag = popInt();
		msgId = popLong();
		seq = popInt();
		payload = popShortBytes();
	}
}
