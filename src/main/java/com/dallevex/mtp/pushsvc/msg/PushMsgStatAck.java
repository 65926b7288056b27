/*
 * Decodes an int count and that many long key/value pairs into acks.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Map;

public class PushMsgStatAck extends Marshallable {
	public Map<Long, Long> acks = new HashMap<Long, Long>();
	
	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		int c = popInt();
		while(c-->0){
			// Java evaluates arguments left to right, so the first long read is the key and the
			// second is the value. The map is not cleared first, so decoding twice into one object
			// merges the entries.
			acks.put(popLong(), popLong());
		}
	}
}
