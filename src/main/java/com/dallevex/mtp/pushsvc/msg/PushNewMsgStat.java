/*
 * Outgoing message carrying a vector of state records and a fixed Marshallable length.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Vector;

public class PushNewMsgStat extends Marshallable {

	public Vector<PushMsgStateInfo> stateInfos = new Vector<PushMsgStateInfo>();

	public PushNewMsgStat() {
		super.setLength(53);
	}
}
