/*
 * Holds the parameters of a comment-list request and converts them to and from the Jce tagged
 * binary form. The parameters are a UserId and four numeric values. writeTo emits each field under
 * a fixed tag from 0 to 4, and readFrom reads the same tags back, so these numbers are the
 * contract with whatever decodes the bytes. Parcel transport reuses that encoding: writeToParcel
 * stores the encoded bytes as one byte array, and CREATOR decodes them into a fresh instance.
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

public class CommentListReq extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<CommentListReq> CREATOR = new Parcelable.Creator<CommentListReq>() {
		public CommentListReq[] newArray(int size) {
			return new CommentListReq[size];
		}

        // Expects exactly the single byte array that writeToParcel wrote, and decodes it through
        // readFrom into a new instance.
        public CommentListReq parseFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis =new JceInputStream();
            jis.warp(buf);
            CommentListReq result =new CommentListReq();
            result.readFrom(jis);
            return result;
        }
		public CommentListReq createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}
	};

	public UserId tId = null;

	public long lParentId = 0;


	public long lMomId = 0;

	/**
	 * Defaults to -1 rather than 0, and writeTo still emits it under tag 3 when it holds -1.
	 */
	public long lLastComId = -1;

	public int iIsGetHotComment = 0;

	public CommentListReq() {

        // Each field is passed its own declared default through its setter, so construction leaves
        // every value unchanged.
        setTId(this.tId);
        setLParentId(this.lParentId);
        setLMomId(this.lMomId);
        setLLastComId(this.lLastComId);
        setIIsGetHotComment(this.iIsGetHotComment);
    }
	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setLParentId(long lParentId) {
		this.lParentId = lParentId;
	}

	public void setLMomId(long lMomId) {
		this.lMomId = lMomId;
	}

	public void setLLastComId(long lLastComId) {
		this.lLastComId = lLastComId;
	}

	public void setIIsGetHotComment(int iIsGetHotComment) {
		this.iIsGetHotComment = iIsGetHotComment;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass() rather than using instanceof means a subclass instance never equals
		// a CommentListReq.
		if (o == null || getClass() != o.getClass()) return false;
		CommentListReq t = (CommentListReq) o;
		return (
				JceUtil.equals(this.tId, t.tId) &&
				JceUtil.equals(this.lParentId, t.lParentId) &&
				JceUtil.equals(this.lMomId, t.lMomId) &&
				JceUtil.equals(this.lLastComId, t.lLastComId) &&
				JceUtil.equals(this.iIsGetHotComment, t.iIsGetHotComment) 
		);
	}

	public int hashCode() {
		// Combines the same five fields that equals compares, so two equal requests always hash
		// alike.
		int[] values = new int[]{ 
				JceUtil.hashCode(tId), 
				JceUtil.hashCode(lParentId), 
				JceUtil.hashCode(lMomId), 
				JceUtil.hashCode(lLastComId), 
				JceUtil.hashCode(iIsGetHotComment) 
		};
		return Arrays.hashCode(values);
	}
	public Object clone() {
		  Object o = null;
		  // Returns null if super.clone() throws; the assert only fires when assertions are
		  // enabled.
		  try {
			  o = super.clone();
		  } catch(CloneNotSupportedException e) {
			  assert false;
		  }
  		  return o;
	}
	public void writeTo(JceOutputStream _os) {
		// A null tId is left out of the bytes entirely; tags 1 to 4 are primitives and are always
		// written.
		if (null != tId) {
			_os.write((JceStruct) tId, 0);
		}
		_os.write(lParentId, 1);
		_os.write(lMomId, 2);
		_os.write(lLastComId, 3);
		_os.write(iIsGetHotComment, 4);

	}

	// Template instance the stream decodes tag 0 into.
	static UserId cachedTId;

	public void readFrom(JceInputStream _is) {
		// Built on the first readFrom and then shared by every instance; it only tells the stream
		// which struct type tag 0 holds.
		if (null == cachedTId) {
			cachedTId = new UserId();
		}
		setTId((UserId)_is.read((JceStruct)cachedTId, 0, false));

		// The field's current value is handed to the stream as the fallback for a missing tag, so
		// a fresh object keeps 0 here and -1 for tag 3.
		setLParentId(_is.read(this.lParentId, 1, false));

		setLMomId(_is.read(this.lMomId, 2, false));

		setLLastComId(_is.read(this.lLastComId, 3, false));

		setIIsGetHotComment(_is.read(this.iIsGetHotComment, 4, false));


	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display((JceStruct)tId, "tId");
		_ds.display(this.lParentId, "lParentId");
		_ds.display(this.lMomId, "lMomId");
		_ds.display(this.lLastComId, "lLastComId");
		_ds.display(this.iIsGetHotComment, "iIsGetHotComment");
	}
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a standalone buffer first, so the parcel carries one length-prefixed byte
        // array rather than individual fields.
        JceOutputStream _jos =new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
	}
}
