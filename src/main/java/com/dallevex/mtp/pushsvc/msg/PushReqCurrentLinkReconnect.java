/*
 * Outgoing message with no fields; its constructor only sets a fixed Marshallable length.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushReqCurrentLinkReconnect extends Marshallable {

	public PushReqCurrentLinkReconnect() {
		super.setLength(302);
	}
}
