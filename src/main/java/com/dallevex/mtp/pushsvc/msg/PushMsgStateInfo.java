/*
 * Plain holder for one message state record with no behavior.
 */
package com.dallevex.mtp.pushsvc.msg;

public class PushMsgStateInfo {
	public long timestamp;
	public short type;
	public long msgId;
	public int state;
	public long expireTime;
	public String content;
}
