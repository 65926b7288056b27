/*
 * Holds a five-field reply (two longs, a raw byte payload, a long and a protocol name) that
 * writeTo encodes as JCE tags 0 to 4 and readFrom decodes from the same tags. The tag numbers and
 * their order must stay the same in both methods. Only sMsg and sProtoName can be left out of the
 * encoding, and only when they are null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetInfoFromCdnVGRsp extends JceStruct implements Cloneable {
	public long lUid = 0L;
	public long ServerId = 0L;

	public byte[] sMsg = null;

	public long iUri = 0L;

	public String sProtoName = "";

	/**
	 * Runs each declared initial value through its setter, so the numbers start at 0, sMsg starts
	 * null and sProtoName starts empty.
	 */
	public GetInfoFromCdnVGRsp() {
		this.setLUid(this.lUid);
		this.setServerId(this.ServerId);
		this.setSMsg(this.sMsg);
		this.setIUri(this.iUri);
		this.setSProtoName(this.sProtoName);
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setServerId(long serverId) {
		this.ServerId = serverId;
	}

	public void setSMsg(byte[] sMsg) {
		this.sMsg = sMsg;
	}

	public void setIUri(long iUri) {
		this.iUri = iUri;
	}

	public void setSProtoName(String sProtoName) {
		this.sProtoName = sProtoName;
	}

	/**
	 * Requires exactly this class and all five fields equal under JceUtil.equals.
	 */
	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass())) {
			return false;
		}
		GetInfoFromCdnVGRsp localGetInfoFromCdnVGRsp = (GetInfoFromCdnVGRsp) paramObject;
		return (JceUtil.equals(this.lUid, localGetInfoFromCdnVGRsp.lUid))
				&& (JceUtil.equals(this.ServerId, localGetInfoFromCdnVGRsp.ServerId))
				&& (JceUtil.equals(this.sMsg, localGetInfoFromCdnVGRsp.sMsg))
				&& (JceUtil.equals(this.iUri, localGetInfoFromCdnVGRsp.iUri))
				&& (JceUtil.equals(this.sProtoName,
						localGetInfoFromCdnVGRsp.sProtoName));
	}

	/**
	 * Always returns 0, after printing the stack trace of an exception it throws and catches
	 * itself.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object localObject = null;
		try {
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert (false);
		}
		return localObject;
	}

	/**
	 * lUid, ServerId and iUri are always written, while tags 2 and 4 are skipped for null fields.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.lUid, 0);
		paramJceOutputStream.write(this.ServerId, 1);
		if (this.sMsg != null) {
			paramJceOutputStream.write(this.sMsg, 2);
		}
		paramJceOutputStream.write(this.iUri, 3);
		if (this.sProtoName != null)
			paramJceOutputStream.write(this.sProtoName, 4);
	}

	public void readFrom(JceInputStream paramJceInputStream) {
		setLUid(paramJceInputStream.read(this.lUid, 0, false));
		setServerId(paramJceInputStream.read(this.ServerId, 1, false));
		// A static one-byte sample built on the first readFrom and shared by all instances, which
		// marks tag 2 as a byte array.
		if (defaultSMsg == null) {
			defaultSMsg = new byte[1];
			defaultSMsg[0] = 0;
		}

		setSMsg(paramJceInputStream.read(defaultSMsg, 2,
				false));

		setIUri(paramJceInputStream.read(this.iUri, 3, false));
		// Tag 4 is read as a string with required=false, matching writeTo, which omits it when
		// sProtoName is null.
		setSProtoName(paramJceInputStream.readString(4, false));
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.lUid, "lUid");
		localJceDisplayer.display(this.ServerId, "ServerId");
		localJceDisplayer.display(this.sMsg, "sMsg");
		localJceDisplayer.display(this.iUri, "iUri");
		localJceDisplayer.display(this.sProtoName, "sProtoName");
	}

	static byte[] defaultSMsg;
}
