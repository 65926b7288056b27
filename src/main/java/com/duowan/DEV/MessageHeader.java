/*
 * Holds three string fields and two int fields as a JCE struct under tags 0 through 4. readFrom
 * reads the tags in the same order that writeTo emits them. The Parcelable methods wrap that
 * encoding in a byte array so Android can pass a header between components.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MessageHeader extends JceStruct implements Parcelable,Cloneable {

	public String messId  = "";
	public String messType  = "";
	public String extUuid  = "";
	public int roomId  = 0;
	public int pushTime  = 0;

	public MessageHeader()
	{
		setMessId(messId);
		setMessType(messType);
		setExtUuid(extUuid);
		setRoomId(roomId);
		setPushTime(pushTime);
	}

	public void setMessId(String messId){
		this.messId  = messId;
	}

	public void setMessType(String messType){
		this.messType  = messType;
	}

	public void setExtUuid(String extUuid){
		this.extUuid  = extUuid;
	}

	public void setRoomId(int roomId){
		this.roomId  = roomId;
	}

	public void setPushTime(int pushTime){
		this.pushTime  = pushTime;
	}

	public boolean equals(Object o){
		if(this ==  o){
			return true;
		}
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		MessageHeader t = (MessageHeader)o;
		// All five fields take part in both equality and hashCode. Adding a field means updating
		// these two methods as well as writeTo, readFrom and display.
		return (JceUtil.equals(messId,t.messId) && JceUtil.equals(messType,t.messType) && JceUtil.equals(extUuid,t.extUuid) && JceUtil.equals(roomId,t.roomId) && JceUtil.equals(pushTime,t.pushTime));
	}

	public int hashCode(){
		return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(messId),JceUtil.hashCode(messType),JceUtil.hashCode(extUuid),JceUtil.hashCode(roomId),JceUtil.hashCode(pushTime)});
	}

	public Object clone()
	{
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException ex)
		{ 
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// The strings are written only when non-null. The two ints have no null state and are
		// always written, so tags 3 and 4 appear in every encoding.
		if (null != messId) {
			_os.write(messId, 0);
		}
		if (null != messType) {
			_os.write(messType, 1);
		}
		if (null != extUuid) {
			_os.write(extUuid, 2);
		}
		_os.write(roomId, 3);
		_os.write(pushTime, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setMessId(_is.readString(0, false));
		setMessType(_is.readString(1, false));
		setExtUuid(_is.readString(2, false));
		// The current field value is passed as the fallback for an absent tag, so a freshly
		// constructed header keeps 0 when tag 3 or 4 is missing from the input.
		setRoomId( _is.read(roomId, 3, false));
		setPushTime( _is.read(pushTime, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(messId, "messId");
		_ds.display(messType, "messType");
		_ds.display(extUuid, "extUuid");
		_ds.display(roomId, "roomId");
		_ds.display(pushTime, "pushTime");
	}

	public final static Parcelable.Creator<MessageHeader> CREATOR = new Parcelable.Creator<MessageHeader>()
	{

		public MessageHeader createFromParcel(Parcel _p) {
			byte[] buf = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			MessageHeader _t = new MessageHeader();
			// Expects the byte array that writeToParcel wrote. The fresh header's zero ints act as
			// defaults for any int tag that is missing.
			_t.readFrom(_is);
			return _t;
		}

		public MessageHeader[] newArray(int i) {
			return new MessageHeader[i];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int _f) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}
}
