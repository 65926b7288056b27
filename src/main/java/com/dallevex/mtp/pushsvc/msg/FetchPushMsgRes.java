/*
 * Decodes a batch of push messages followed by a success flag, a timestamp and a result code.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;

public class FetchPushMsgRes extends Marshallable {

	public long timestamp;

	public boolean success;

	private List<PushMessage> messages = new LinkedList<PushMessage>();

	public int resultCode;

	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		// Cleared so a reused object holds only this batch. Each message is read as appId, msgId,
		// timestamp, flag and payload, and this order must match the sender.
		messages.clear();
		int count = popInt();
		while(count-- > 0){
			PushMessage m = new PushMessage();
			m.appId = popInt();
			m.msgId = popLong();
			m.timestamp = popLong();
			m.flag = popInt();
			m.payload = popShortBytes();
			messages.add(m);
		}
		success = popBoolean();
		timestamp = popLong();
		resultCode = popInt();
	}

	/**
	 * Returns the internal list itself, so the caller sees it cleared on the next setBytes.
	 */
	public List<PushMessage> getMessages(){
		return messages;
	}
	
}
