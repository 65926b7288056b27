/*
 * Collects ids to acknowledge and decodes replies in wire order: an int count, that many long ids,
 * then resultCode, version and status.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashSet;
import java.util.Set;

public class FetchPushMsgAck extends Marshallable {

	private Set<Long> ackIds=new HashSet<>();
	
	public int resultCode;
	
	public int version;
	
	public int status;
	
	public FetchPushMsgAck(){
		setLength(10);
	}
	
	public void addAckId(Long ackId){
		ackIds.add(ackId);
	}
	
	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		// Clearing first lets one object be decoded again without keeping old ids; duplicate ids
		// collapse in the set, and a count of zero or less reads no ids.
		ackIds.clear();
		int count=popInt();
		Long ackId;
		for(int i=0;i<count;i++){
			ackId=popLong();
			ackIds.add(ackId);
		}
		resultCode=popInt();
		version=popInt();
		status=popInt();
	}

}
