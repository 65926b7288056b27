/*
 * Decodes a login reply as four short-length-prefixed byte arrays (token, cookie, session key,
 * extra), then expireTime and resultCode ints, then a payload. The flag constants are not read by
 * this class's own code.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushLoginRes extends Marshallable {

	public static int FLAG_NONE = 0x00;
	public static int FLAG_DEFAULT = 0x01;


	public byte[] token;

	public byte[] cookie;

	public byte[] sessionKey;

    public byte[] extra;

	public int expireTime;

	public int resultCode;
	
	public byte[] payload;

	@Override
	public void setBytes(byte[] bytes) {
		super.setBytes(bytes);
		token = popShortBytes();
		cookie = popShortBytes();
		sessionKey = popShortBytes();
        extra = popShortBytes();
		expireTime = popInt();
		resultCode = popInt();
		payload = popShortBytes();
	}
}
