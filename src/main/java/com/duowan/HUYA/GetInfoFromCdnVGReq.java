/*
 * Holds a request of twelve fields (ids, type codes, a raw byte payload, a protocol name, a list
 * of stream names and a UserId) that is encoded to and decoded from JCE tags 0 through 11. writeTo
 * and readFrom visit the fields in the same ascending tag order, and each field's tag number must
 * agree between the two methods. Numeric fields are always written, while the byte array, string,
 * list and UserId are written only when non-null. readFrom relies on lazily built static sample
 * values to tell the stream which type each object field holds.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetInfoFromCdnVGReq extends JceStruct implements Cloneable {
	public long lUid = 0L;
	public int iServiceType = 0;

	public int iClientType = 0;

	public long iClientIp = 0L;

	public int iTerminalType = 0;

	public int iRequestVPType = 0;

	public byte[] sMsg = null;

	public long iUri = 0L;

	public String sProtoName = "";

	public long lSid = 0L;

	public ArrayList<String> vStreamName = null;

	public UserId tId = null;

	/**
	 * Feeds each field's declared initial value back through its setter, leaving the numbers at 0,
	 * sProtoName empty and the object fields null.
	 */
	public GetInfoFromCdnVGReq() {
		setLUid(this.lUid);
		setIServiceType(this.iServiceType);
		setIClientType(this.iClientType);
		setIClientIp(this.iClientIp);
		setITerminalType(this.iTerminalType);
		setIRequestVPType(this.iRequestVPType);
		setSMsg(this.sMsg);
		setIUri(this.iUri);
		setSProtoName(this.sProtoName);
		setLSid(this.lSid);
		setVStreamName(this.vStreamName);
		setTId(this.tId);
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setIServiceType(int iServiceType) {
		this.iServiceType = iServiceType;
	}

	public void setIClientType(int iClientType) {
		this.iClientType = iClientType;
	}

	public void setIClientIp(long iClientIp) {
		this.iClientIp = iClientIp;
	}

	public void setITerminalType(int iTerminalType) {
		this.iTerminalType = iTerminalType;
	}

	public void setIRequestVPType(int iRequestVPType) {
		this.iRequestVPType = iRequestVPType;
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

	public void setLSid(long lSid) {
		this.lSid = lSid;
	}

	public void setVStreamName(ArrayList<String> vStreamName) {
		this.vStreamName = vStreamName;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	/**
	 * Requires exactly this class, then compares all twelve fields with JceUtil.equals in tag
	 * order and stops at the first mismatch.
	 */
	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass()))
			return false;
		GetInfoFromCdnVGReq localGetInfoFromCdnVGReq = (GetInfoFromCdnVGReq) paramObject;
		return (JceUtil.equals(this.lUid, localGetInfoFromCdnVGReq.lUid))
				&& (JceUtil.equals(this.iServiceType,
						localGetInfoFromCdnVGReq.iServiceType))
				&& (JceUtil.equals(this.iClientType,
						localGetInfoFromCdnVGReq.iClientType))
				&& (JceUtil.equals(this.iClientIp,
						localGetInfoFromCdnVGReq.iClientIp))
				&& (JceUtil.equals(this.iTerminalType,
						localGetInfoFromCdnVGReq.iTerminalType))
				&& (JceUtil.equals(this.iRequestVPType,
						localGetInfoFromCdnVGReq.iRequestVPType))
				&& (JceUtil.equals(this.sMsg, localGetInfoFromCdnVGReq.sMsg))
				&& (JceUtil.equals(this.iUri, localGetInfoFromCdnVGReq.iUri))
				&& (JceUtil.equals(this.sProtoName,
						localGetInfoFromCdnVGReq.sProtoName))
				&& (JceUtil.equals(this.lSid, localGetInfoFromCdnVGReq.lSid))
				&& (JceUtil.equals(this.vStreamName,
						localGetInfoFromCdnVGReq.vStreamName))
				&& (JceUtil.equals(this.tId, localGetInfoFromCdnVGReq.tId));
	}

	/**
	 * Always returns 0, after throwing, catching and printing the stack trace of an exception, so
	 * every instance gets the same hash.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy from Object.clone, so sMsg, vStreamName and tId are shared with the original
	 * rather than duplicated.
	 */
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
	 * Primitive fields are written unconditionally, so tags 0 to 5, 7 and 9 are always present,
	 * while tags 6, 8, 10 and 11 appear only when their fields are non-null.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.lUid, 0);
		paramJceOutputStream.write(this.iServiceType, 1);
		paramJceOutputStream.write(this.iClientType, 2);
		paramJceOutputStream.write(this.iClientIp, 3);
		paramJceOutputStream.write(this.iTerminalType, 4);
		paramJceOutputStream.write(this.iRequestVPType, 5);
		if (this.sMsg != null) {
			paramJceOutputStream.write(this.sMsg, 6);
		}
		paramJceOutputStream.write(this.iUri, 7);
		if (this.sProtoName != null) {
			paramJceOutputStream.write(this.sProtoName, 8);
		}
		paramJceOutputStream.write(this.lSid, 9);
		if (this.vStreamName != null) {
			paramJceOutputStream.write(this.vStreamName, 10);
		}
		if (this.tId != null)
			paramJceOutputStream.write(this.tId, 11);
	}

	public void readFrom(JceInputStream paramJceInputStream) {
		// Each primitive read passes the field's current value along with its tag and
		// required=false, so a missing tag does not throw.
		setLUid(paramJceInputStream.read(this.lUid, 0, false));
		setIServiceType(paramJceInputStream.read(this.iServiceType, 1, false));
		setIClientType(paramJceInputStream.read(this.iClientType, 2, false));
		setIClientIp(paramJceInputStream.read(this.iClientIp, 3, false));
		setITerminalType(paramJceInputStream
				.read(this.iTerminalType, 4, false));
		setIRequestVPType(paramJceInputStream.read(this.iRequestVPType, 5,
				false));
		// A one-byte array built once and shared by every instance, which marks tag 6 as a
		// byte-array field for the stream.
		if (defaultSMsg == null) {
			defaultSMsg = new byte[1];
			defaultSMsg[0] = 0;
		}

		setSMsg(paramJceInputStream.read(defaultSMsg, 6,
				false));

		setIUri(paramJceInputStream.read(this.iUri, 7, false));
		setSProtoName(paramJceInputStream.readString(8, false));
		setLSid(paramJceInputStream.read(this.lSid, 9, false));
		// The sample list holds one empty string so the stream can see that tag 10 is a list of
		// String; like the other defaults it is static and built on first use.
		if (defaultVStreamName == null) {
			defaultVStreamName = new ArrayList();
			defaultVStreamName.add("");
		}

		setVStreamName((ArrayList<String>) (ArrayList) paramJceInputStream.read(
				defaultVStreamName, 10, false));
		// A static sample UserId that marks tag 11 as a struct of that type.
		if (defaultTId == null) {
			defaultTId = new UserId();
		}

		setTId((UserId) paramJceInputStream.read(defaultTId, 11, false));
	}

	/**
	 * Appends every field with its name to the builder in tag order, using paramInt as the
	 * JceDisplayer level.
	 */
	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.lUid, "lUid");
		localJceDisplayer.display(this.iServiceType, "iServiceType");
		localJceDisplayer.display(this.iClientType, "iClientType");
		localJceDisplayer.display(this.iClientIp, "iClientIp");
		localJceDisplayer.display(this.iTerminalType, "iTerminalType");
		localJceDisplayer.display(this.iRequestVPType, "iRequestVPType");
		localJceDisplayer.display(this.sMsg, "sMsg");
		localJceDisplayer.display(this.iUri, "iUri");
		localJceDisplayer.display(this.sProtoName, "sProtoName");
		localJceDisplayer.display(this.lSid, "lSid");
		localJceDisplayer.display(this.vStreamName, "vStreamName");
		localJceDisplayer.display(this.tId, "tId");
	}

	static byte[] defaultSMsg;
	static ArrayList<String> defaultVStreamName;
	static UserId defaultTId;
}
