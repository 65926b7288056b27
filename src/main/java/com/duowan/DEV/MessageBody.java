/*
 * Holds an event string and a content string as a JCE struct with tags 0 and 1. It crosses Android
 * Parcels by encoding itself to a JCE byte array. writeToParcel and CREATOR.createFromParcel
 * mirror writeTo and readFrom, so a change to one tag must be made on both sides.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MessageBody extends JceStruct implements Parcelable,Cloneable {

	public String event  = "";
	public String content  = "";

	public MessageBody()
	{
		setEvent(event);
		setContent(content);
	}

	public void setEvent(String event){
		this.event  = event;
	}

	public void setContent(String content){
		this.content  = content;
	}

	public boolean equals(Object o){
		if(this ==  o){
			return true;
		}
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		MessageBody t = (MessageBody)o;
		// Strings are compared by value through JceUtil, and hashCode combines the same two fields
		// in the same order.
		return (JceUtil.equals(event,t.event) && JceUtil.equals(content,t.content));
	}

	public int hashCode(){
		return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(event),JceUtil.hashCode(content)});
	}

	public Object clone()
	{
		Object o = null;
		try{
			// The class implements Cloneable, so Object.clone does not throw here; the catch
			// exists only because the exception is checked.
			o = super.clone();
		}catch(CloneNotSupportedException ex)
		{ 
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null string is not written, so its tag is missing from the output rather than encoded
		// as an empty value.
		if (null != event) {
			_os.write(event, 0);
		}
		if (null != content) {
			_os.write(content, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		setEvent(_is.readString(0, false));
		setContent(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(event, "event");
		_ds.display(content, "content");
	}

	public final static Parcelable.Creator<MessageBody> CREATOR = new Parcelable.Creator<MessageBody>()
	{

		public MessageBody createFromParcel(Parcel _p) {
			byte[] buf = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			MessageBody _t = new MessageBody();
			_t.readFrom(_is);
			return _t;
		}

		public MessageBody[] newArray(int i) {
			return new MessageBody[i];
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
