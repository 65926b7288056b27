/*
 * Decodes a payload, then an int count and that many state records.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Vector;

public class PushNewMsgStatAck extends Marshallable {

	public byte[] payload;

	public Vector<PushMsgStateInfo> stateInfos = new Vector<PushMsgStateInfo>();

	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		stateInfos.clear();
		payload = popShortBytes();
		int c = popInt();
		while(c-->0){
			PushMsgStateInfo info = new PushMsgStateInfo();
			// Records are read as type, state, msgId, timestamp, expireTime, then content, an
			// order that differs from the field declarations.
			info.type = popShort();
			info.state = popInt();
			info.msgId = popLong();
			info.timestamp = popLong();
			info.expireTime = popLong();
			info.content = popUtf8String();
			stateInfos.add(info);
		}

	}
}
