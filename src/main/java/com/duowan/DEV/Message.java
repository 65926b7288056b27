/*
 * Wraps a MessageHeader and a MessageBody as one JCE struct under tags 0 and 1, and reuses that
 * encoding for Android parceling. writeTo and readFrom define the wire form. writeToParcel stores
 * the encoded bytes as a single byte array, and CREATOR decodes them back through readFrom, so
 * both directions must keep the same tag numbers.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class Message extends JceStruct implements Parcelable,Cloneable {

	public MessageHeader header  = null;
	public MessageBody body  = null;

	public Message()
	{
		setHeader(header);
		setBody(body);
	}

	public void setHeader(MessageHeader header){
		this.header  = header;
	}

	public void setBody(MessageBody body){
		this.body  = body;
	}

	public boolean equals(Object o){
		if(this ==  o){
			return true;
		}
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		Message t = (Message)o;
		// Equality and hashCode below cover exactly the same two fields, so equal messages hash
		// alike.
		return (JceUtil.equals(header,t.header) && JceUtil.equals(body,t.body));
	}

	public int hashCode(){
		return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(header),JceUtil.hashCode(body)});
	}

	public Object clone()
	{
		Object o = null;
		try{
			// Object.clone copies field references only, so a clone shares its header and body
			// objects with the original.
			o = super.clone();
		}catch(CloneNotSupportedException ex)
		{ 
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null part is skipped, which leaves its tag absent from the encoded bytes.
		if (null != header) {
			_os.write(header, 0);
		}
		if (null != body) {
			_os.write(body, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The static prototypes tell the stream which struct type to decode for each tag. They are
		// created once, on the first read, and every instance reuses them after that.
		if (null == defaultHeader) {
			defaultHeader = new MessageHeader();
		}
		setHeader((MessageHeader) _is.read(defaultHeader, 0, false));
		if (null == defaultBody) {
			defaultBody = new MessageBody();
		}
		setBody((MessageBody) _is.read(defaultBody, 1, false));
	}

	static MessageHeader defaultHeader;
	static MessageBody defaultBody;

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(body, "body");
	}

	public final static Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>()
	{

		public Message createFromParcel(Parcel _p) {
			byte[] buf = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			Message _t = new Message();
			_t.readFrom(_is);
			return _t;
		}

		public Message[] newArray(int i) {
			return new Message[i];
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
