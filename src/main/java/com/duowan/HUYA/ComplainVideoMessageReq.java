/*
 * Carries a complaint about a video message, made of the complaining UserId and the VideoMessage
 * itself. It converts them to and from Jce tags 0 and 1. writeTo omits a null member. readFrom
 * decodes each tag through its own static template, which is built on first use and shared across
 * instances. Parcel transport stores the encoded bytes as one byte array, and CREATOR decodes them
 * into a new instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ComplainVideoMessageReq extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<ComplainVideoMessageReq> CREATOR = new Parcelable.Creator<ComplainVideoMessageReq>() {
		public ComplainVideoMessageReq[] newArray(int size) {
			return new ComplainVideoMessageReq[size];
		}

        // Decodes the byte array stored by writeToParcel through readFrom; createFromParcel simply
        // delegates here.
        public ComplainVideoMessageReq readFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis =new JceInputStream();
            jis.warp(buf);
            ComplainVideoMessageReq result =new ComplainVideoMessageReq();
            result.readFrom(jis);
            return result;
        }
		public ComplainVideoMessageReq createFromParcel(Parcel source) {
			return readFromParcel(source);
		}
	};

	public UserId tUserId = null;

	public VideoMessage tMessage = null;

	public ComplainVideoMessageReq() {

        // Passes both null defaults back through their setters, so construction leaves both
        // members null.
        setTUserId(this.tUserId);
        setTMessage(this.tMessage);
    }
	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public void setTMessage(VideoMessage tMessage) {
		this.tMessage = tMessage;
	}

	public boolean equals(Object o) {
		// getClass() equality keeps subclass instances from ever comparing equal.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ComplainVideoMessageReq t = (ComplainVideoMessageReq) o;
		return (
				JceUtil.equals(this.tUserId, t.tUserId) &&
				JceUtil.equals(this.tMessage, t.tMessage) 
		);
	}

	public int hashCode() {
		// Hashes the same two members that equals compares.
		int[] values = new int[]{ 
				JceUtil.hashCode(tUserId), 
				JceUtil.hashCode(tMessage) 
		};
		return Arrays.hashCode(values);
	}
	public Object clone() {
		  Object o = null;
		  try {
			  // Returns null if super.clone() throws; the assert fires only with assertions
			  // enabled.
			  o = super.clone();
		  } catch(CloneNotSupportedException e) {
			  assert false;
		  }
  		  return o;
	}
	public void writeTo(JceOutputStream _os) {
		// With both members null, writeTo emits no tags, and readFrom then leaves both members as
		// the stream returns them for absent tags.
		if (null != tUserId) {
			_os.write((JceStruct) tUserId, 0);
		}
		if (null != tMessage) {
			_os.write((JceStruct) tMessage, 1);
		}

	}

	// Template instance the stream decodes tag 0 into.
	static UserId cachedTUserId;

	public void readFrom(JceInputStream _is) {
		// The UserId template is created on the first readFrom and reused afterwards; it only
		// names the struct type for tag 0.
		if (null == cachedTUserId) {
			cachedTUserId = new UserId();
		}
		setTUserId((UserId)_is.read((JceStruct)cachedTUserId, 0, false));

		// Tag 1 has its own VideoMessage template, built the same lazy way.
		if (null == cachedTMessage) {
			cachedTMessage = new VideoMessage();
		}
		setTMessage((VideoMessage)_is.read((JceStruct)cachedTMessage, 1, false));


	}

	// Template instance the stream decodes tag 1 into.
	static VideoMessage cachedTMessage;

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display((JceStruct)tUserId, "tUserId");
		_ds.display((JceStruct)tMessage, "tMessage");
	}
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a standalone buffer so the parcel receives a single byte array.
        JceOutputStream _jos =new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
	}
}
