/*
 * Outgoing message with no fields; its constructor only sets the Marshallable length to a fixed
 * value.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class APPing extends Marshallable {
	public APPing() {
		super.setLength(2);
	}
}
