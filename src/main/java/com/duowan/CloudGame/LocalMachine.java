/*
 * Holds one machine's connection record (name, token, address and port, room, signal info,
 * session, feature bits and client device id) and converts it to and from the Jce tagged binary
 * form. readFrom and writeTo use the same tag numbers, 0 through 11, one per field, so bytes from
 * writeTo read back into the same fields. The Parcelable side reuses that encoding: writeToParcel
 * stores the writeTo bytes as one byte array, and CREATOR wraps those bytes in a stream and calls
 * readFrom. equals, hashCode and display all cover the same twelve fields.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class LocalMachine extends JceStruct implements Cloneable, Parcelable
{
	public String sMachineName = "";

	public String sToken = "";

	public String sIP = "";

	public int iPort = 0;

	public String sRoomId = "";

	/**
	 * Starts null, so writeTo leaves tag 5 out until a list is set.
	 */
	public ArrayList<CloudGameSignalInfo> vSignalInfo = null;

	/**
	 * Starts null, so writeTo leaves tag 6 out until a value is set.
	 */
	public CloudGameSignalInfo tSignalInfo = null;

	public int gameType = 0;

	public int stateCount = 0;

	public String sSessionId = "";

	public int features = 0;

	public String clientDevId = "";

	/**
	 * Each setter receives the field's own initializer value, so a new instance keeps empty
	 * strings, zeros and null signal fields.
	 */
	public LocalMachine()
	{
		setSMachineName(this.sMachineName);
		setSToken(this.sToken);
		setSIP(this.sIP);
		setIPort(this.iPort);
		setSRoomId(this.sRoomId);
		setVSignalInfo(this.vSignalInfo);
		setTSignalInfo(this.tSignalInfo);
		setGameType(this.gameType);
		setStateCount(this.stateCount);
		setSSessionId(this.sSessionId);
		setFeatures(this.features);
		setClientDevId(this.clientDevId);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone copies fields shallowly, so the clone shares the same vSignalInfo list
			// and tSignalInfo object as this instance.
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		// Null only when super.clone threw and the catch swallowed the exception.
		return o;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		// Requires the exact class, so an instance of a subclass is never equal to a plain
		// LocalMachine.
		if (LocalMachine.class != o.getClass())
			return false;
		LocalMachine t = (LocalMachine) o;
		// All twelve fields must match, and hashCode uses the same twelve, so equal records hash
		// alike.
		return (JceUtil.equals(this.sMachineName, t.sMachineName)) && (JceUtil.equals(this.sToken, t.sToken)) && (JceUtil.equals(this.sIP, t.sIP)) && (JceUtil.equals(this.iPort, t.iPort)) && (JceUtil.equals(this.sRoomId, t.sRoomId)) && (JceUtil.equals(this.vSignalInfo, t.vSignalInfo)) && (JceUtil.equals(this.tSignalInfo, t.tSignalInfo)) && (JceUtil.equals(this.gameType, t.gameType)) && (JceUtil.equals(this.stateCount, t.stateCount)) && (JceUtil.equals(this.sSessionId, t.sSessionId)) && (JceUtil.equals(this.features, t.features)) && (JceUtil.equals(this.clientDevId, t.clientDevId));
	}

	@Override
	public int hashCode()
	{
		int[] hashes = new int[] { JceUtil.hashCode(this.sMachineName),
							JceUtil.hashCode(this.sToken),
							JceUtil.hashCode(this.sIP),
							JceUtil.hashCode(this.iPort),
							JceUtil.hashCode(this.sRoomId),
							JceUtil.hashCode(this.vSignalInfo),
							JceUtil.hashCode(this.tSignalInfo),
							JceUtil.hashCode(this.gameType),
							JceUtil.hashCode(this.stateCount),
							JceUtil.hashCode(this.sSessionId),
							JceUtil.hashCode(this.features),
							JceUtil.hashCode(this.clientDevId) };

		// Arrays.hashCode folds the per-field hashes in array order, so the position of each field
		// matters to the result.
		return java.util.Arrays.hashCode(hashes);
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.sMachineName, "sMachineName");
		_os.display(this.sToken, "sToken");
		_os.display(this.sIP, "sIP");
		_os.display(this.iPort, "iPort");
		_os.display(this.sRoomId, "sRoomId");
		_os.display(this.vSignalInfo, "vSignalInfo");
		_os.display(this.tSignalInfo, "tSignalInfo");
		_os.display(this.gameType, "gameType");
		_os.display(this.stateCount, "stateCount");
		_os.display(this.sSessionId, "sSessionId");
		_os.display(this.features, "features");
		_os.display(this.clientDevId, "clientDevId");
	}

	public void setSMachineName(String sMachineName)
	{
		this.sMachineName = sMachineName;
	}

	public void setSToken(String sToken)
	{
		this.sToken = sToken;
	}

	public void setSIP(String sIP)
	{
		this.sIP = sIP;
	}

	public void setIPort(int iPort)
	{
		this.iPort = iPort;
	}

	public void setSRoomId(String sRoomId)
	{
		this.sRoomId = sRoomId;
	}

	public void setVSignalInfo(ArrayList<CloudGameSignalInfo> vSignalInfo)
	{
		this.vSignalInfo = vSignalInfo;
	}

	public void setTSignalInfo(CloudGameSignalInfo tSignalInfo)
	{
		this.tSignalInfo = tSignalInfo;
	}

	public void setGameType(int gameType)
	{
		this.gameType = gameType;
	}

	public void setStateCount(int stateCount)
	{
		this.stateCount = stateCount;
	}

	public void setSSessionId(String sSessionId)
	{
		this.sSessionId = sSessionId;
	}

	public void setFeatures(int features)
	{
		this.features = features;
	}

	public void setClientDevId(String clientDevId)
	{
		this.clientDevId = clientDevId;
	}

	/**
	 * Static and shared by every instance: built on the first readFrom call and reused by later
	 * calls rather than rebuilt.
	 */
	public static ArrayList<CloudGameSignalInfo> defaultSignalInfoList;

	public static CloudGameSignalInfo defaultSignalInfo;

	public void readFrom(JceInputStream _is)
	{
		this.setSMachineName(_is.readString(0, false));
		this.setSToken(_is.readString(1, false));
		this.setSIP(_is.readString(2, false));
		// The false flag makes the tag optional; read returns the int passed in when tag 3 is
		// absent, so a missing port leaves iPort as it was (0 on a fresh instance).
		this.setIPort(_is.read(this.iPort, 3, false));
		this.setSRoomId(_is.readString(4, false));
		// The list holds one blank CloudGameSignalInfo, which gives the stream the element type to
		// decode the tag 5 list against.
		if (defaultSignalInfoList == null)
		{
			defaultSignalInfoList = new ArrayList<CloudGameSignalInfo>();
			CloudGameSignalInfo tmp_defaultSignalInfoList = new CloudGameSignalInfo();
			defaultSignalInfoList.add(tmp_defaultSignalInfoList);
		}
		// read returns the decoded value as a general type, hence the cast back to the list type.
		this.setVSignalInfo((ArrayList<CloudGameSignalInfo>) _is.read(defaultSignalInfoList, 5, false));
		if (defaultSignalInfo == null)
		{
			defaultSignalInfo = new CloudGameSignalInfo();
		}
		this.setTSignalInfo((CloudGameSignalInfo) _is.read(defaultSignalInfo, 6, false));
		this.setGameType(_is.read(this.gameType, 7, false));
		this.setStateCount(_is.read(this.stateCount, 8, false));
		this.setSSessionId(_is.readString(9, false));
		this.setFeatures(_is.read(this.features, 10, false));
		this.setClientDevId(_is.readString(11, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// Null references are skipped, so their tag is simply absent from the output; int fields
		// such as iPort, gameType, stateCount and features are always written.
		if (null != this.sMachineName)
		{
			_os.write(this.sMachineName, 0);
		}
		if (null != this.sToken)
		{
			_os.write(this.sToken, 1);
		}
		if (null != this.sIP)
		{
			_os.write(this.sIP, 2);
		}
		_os.write(this.iPort, 3);
		if (null != this.sRoomId)
		{
			_os.write(this.sRoomId, 4);
		}
		if (null != this.vSignalInfo)
		{
			_os.write(this.vSignalInfo, 5);
		}
		if (null != this.tSignalInfo)
		{
			_os.write(this.tSignalInfo, 6);
		}
		_os.write(this.gameType, 7);
		_os.write(this.stateCount, 8);
		if (null != this.sSessionId)
		{
			_os.write(this.sSessionId, 9);
		}
		_os.write(this.features, 10);
		if (null != this.clientDevId)
		{
			_os.write(this.clientDevId, 11);
		}
	}
	/**
	 * Rebuilds instances from parcels written by writeToParcel below; the two sides must stay in
	 * step.
	 */
	public static final Parcelable.Creator<LocalMachine> CREATOR = new Parcelable.Creator<LocalMachine>()
	{
		@Override
		public LocalMachine createFromParcel(Parcel parcel)
		{
			// The parcel carries only the Jce byte array, and readFrom fills the new instance from
			// it field by field.
			byte[] data = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			LocalMachine jceStruct = new LocalMachine();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public LocalMachine[] newArray(int size)
		{
			return new LocalMachine[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag)
	{
		// Encodes through writeTo, so the parcel holds exactly the bytes a Jce stream would carry,
		// and null fields are left out of them.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] data = jos.toByteArray();
		parcel.writeByteArray(data);
	}

}
