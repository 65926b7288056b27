/*
 * Holds a map of long stats with a fixed length; setBytes only hands the bytes to Marshallable and
 * fills no field.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Map;

public class PushMsgStat extends Marshallable {
	
	public Map<Long, Long> stats = new HashMap<Long, Long>();
	
	public PushMsgStat() {
		setLength(17);
	}
	
	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
	}

}
