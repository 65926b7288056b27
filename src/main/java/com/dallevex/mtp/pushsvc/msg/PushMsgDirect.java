/*
 * Decodes an int count and that many push messages, each read as appId, msgId, timestamp, flag and
 * payload, then a trailing msgId. The list is cleared first so a reused object holds only the
 * latest batch.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;

public class PushMsgDirect extends Marshallable {

	public List<PushMessage> messages=new LinkedList<>();

	public long msgId;
	
	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		messages.clear();
		int count=popInt();
		while(count-->0){
			PushMessage m = new PushMessage();
			m.appId = popInt();
			m.msgId = popLong();
			m.timestamp = popLong();
			m.flag = popInt();
			m.payload = popShortBytes();
			messages.add(m);
		}
		msgId=popLong();
	}
}
