/*
 * Carries one packet: protocol id, raw payload bytes, a result code, a message and a source
 * machine id. These are encoded to and from Jce tagged form under tags 0 through 4. Unlike several
 * other structures here, it has Jce stream support only and no Parcel support. equals, hashCode
 * and display all cover the same five fields.
 */
package com.duowan.CloudGame;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class LocalSocketPacket extends JceStruct implements Cloneable
{
	public int iProtocolId = 0;

	public byte vData[] = null;

	public int iCode = 0;

	public String sMsg = "";

	public String sourceMachineId = "";

	/**
	 * Reassigns each field its own initial value, leaving a zero id and code, empty strings and a
	 * null payload.
	 */
	public LocalSocketPacket()
	{
		setIProtocolId(this.iProtocolId);
		setVData(this.vData);
		setICode(this.iCode);
		setSMsg(this.sMsg);
		setSourceMachineId(this.sourceMachineId);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * Stores the array reference as given, with no copy, so later changes to the caller's array
	 * show through vData.
	 */
	public LocalSocketPacket(int iProtocolId, byte[] vData, int iCode, String sMsg, String sourceMachineId)
	{
		setIProtocolId(iProtocolId);
		setVData(vData);
		setICode(iCode);
		setSMsg(sMsg);
		setSourceMachineId(sourceMachineId);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (LocalSocketPacket.class != o.getClass())
			return false;
		LocalSocketPacket t = (LocalSocketPacket) o;
		// All five fields must match; hashCode combines the same five in the same order.
		return (JceUtil.equals(this.iProtocolId, t.iProtocolId)) && (JceUtil.equals(this.vData, t.vData)) && (JceUtil.equals(this.iCode, t.iCode)) && (JceUtil.equals(this.sMsg, t.sMsg)) && (JceUtil.equals(this.sourceMachineId, t.sourceMachineId));
	}

	@Override
	public int hashCode()
	{
		int[] hashes = new int[] { JceUtil.hashCode(this.iProtocolId), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sourceMachineId) };

		return java.util.Arrays.hashCode(hashes);
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.iProtocolId, "iProtocolId");
		_os.display(this.vData, "vData");
		_os.display(this.iCode, "iCode");
		_os.display(this.sMsg, "sMsg");
		_os.display(this.sourceMachineId, "sourceMachineId");
	}

	public void setIProtocolId(int iProtocolId)
	{
		this.iProtocolId = iProtocolId;
	}

	public void setVData(byte[] vData)
	{
		this.vData = vData;
	}

	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}

	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}

	public void setSourceMachineId(String sourceMachineId)
	{
		this.sourceMachineId = sourceMachineId;
	}

	/**
	 * Static and shared by every instance; created on the first readFrom call and passed to read
	 * to give the byte-array type for tag 1.
	 */
	public static byte[] defaultData;

	public void readFrom(JceInputStream _is)
	{
		// Optional tag: when tag 0 is missing, read returns the current iProtocolId, which is 0 on
		// a fresh instance.
		this.setIProtocolId(_is.read(this.iProtocolId, 0, false));
		if (defaultData == null)
		{
			defaultData = new byte[1];
			defaultData[0] = 0;
		}
		this.setVData(_is.read(defaultData, 1, false));
		this.setICode(_is.read(this.iCode, 2, false));
		this.setSMsg(_is.readString(3, false));
		this.setSourceMachineId(_is.readString(4, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iProtocolId, 0);
		// A null payload is omitted, so tag 1 is absent from the encoded packet; the two int
		// fields are always written.
		if (null != this.vData)
		{
			_os.write(this.vData, 1);
		}
		_os.write(this.iCode, 2);
		if (null != this.sMsg)
		{
			_os.write(this.sMsg, 3);
		}
		if (null != this.sourceMachineId)
		{
			_os.write(this.sourceMachineId, 4);
		}
	}
}
