/*
 * Holds the comment-list reply and converts it to and from the Jce tagged form. The reply is a
 * list of comments, a last-comment id, and a second list of hot comments. writeTo and readFrom
 * agree on tags 0 to 2. Each list tag is decoded using a static one-element template list that is
 * built on first use. Parcel transport wraps the same encoding in a single byte array that CREATOR
 * decodes.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class CommentListRsp extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<CommentListRsp> CREATOR = new Parcelable.Creator<CommentListRsp>() {
		public CommentListRsp[] newArray(int size) {
			return new CommentListRsp[size];
		}

        // Reads the single byte array written by writeToParcel and decodes it with readFrom into a
        // new instance.
        public CommentListRsp parseFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis =new JceInputStream();
            jis.warp(buf);
            CommentListRsp result =new CommentListRsp();
            result.readFrom(jis);
            return result;
        }
		public CommentListRsp createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}
	};

	public ArrayList<CommentInfo> vComment = null;

	/**
	 * Defaults to -1 and is always written under tag 1, since it is a primitive.
	 */
	public long lLastComId = -1;

	public ArrayList<CommentInfo> vHotComment = null;

	public CommentListRsp() {

        // Re-assigns each field its own default through the setter, so both lists stay null after
        // construction.
        setVComment(this.vComment);
        setLLastComId(this.lLastComId);
        setVHotComment(this.vHotComment);
    }
	public void setVComment(ArrayList<CommentInfo> vComment) {
		this.vComment = vComment;
	}

	public void setLLastComId(long lLastComId) {
		this.lLastComId = lLastComId;
	}

	public void setVHotComment(ArrayList<CommentInfo> vHotComment) {
		this.vHotComment = vHotComment;
	}

	public boolean equals(Object o) {
		// Compares by getClass(), so an instance of a subclass is never equal to one of this
		// class.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CommentListRsp t = (CommentListRsp) o;
		return (
				JceUtil.equals(this.vComment, t.vComment) &&
				JceUtil.equals(this.lLastComId, t.lLastComId) &&
				JceUtil.equals(this.vHotComment, t.vHotComment) 
		);
	}

	public int hashCode() {
		// Hashes exactly the fields that equals compares, keeping the two consistent.
		int[] values = new int[]{ 
				JceUtil.hashCode(vComment), 
				JceUtil.hashCode(lLastComId), 
				JceUtil.hashCode(vHotComment) 
		};
		return Arrays.hashCode(values);
	}
	public Object clone() {
		  Object o = null;
		  // Returns null if super.clone() throws; the assert fires only with assertions enabled.
		  try {
			  o = super.clone();
		  } catch(CloneNotSupportedException e) {
			  assert false;
		  }
  		  return o;
	}
	public void writeTo(JceOutputStream _os) {
		// A null list is omitted from the bytes, but an empty list is non-null and is still
		// written under its tag.
		if (null != vComment) {
			_os.write((Collection) vComment, 0);
		}
		_os.write(lLastComId, 1);
		if (null != vHotComment) {
			_os.write((Collection) vHotComment, 2);
		}

	}

	// Template list (one sample element) the stream decodes tag 0 into.
	static ArrayList<CommentInfo> cachedVComment;

	public void readFrom(JceInputStream _is) {
		// The sample CommentInfo tells the stream the element type for tag 0; it is added once, on
		// the first readFrom, and then reused by every instance.
		if (null == cachedVComment) {
			cachedVComment = new ArrayList<CommentInfo>();
			CommentInfo t0 = new CommentInfo();
			cachedVComment.add(t0);
		}
		setVComment((ArrayList<CommentInfo>)_is.read((Object) cachedVComment, 0, false));

		// The current value serves as the fallback when tag 1 is absent.
		setLLastComId(_is.read(this.lLastComId, 1, false));

		// Tag 2 gets its own template list, built the same way as the one for tag 0.
		if (null == cachedVHotComment) {
			cachedVHotComment = new ArrayList<CommentInfo>();
			CommentInfo t0 = new CommentInfo();
			cachedVHotComment.add(t0);
		}
		setVHotComment((ArrayList<CommentInfo>)_is.read((Object) cachedVHotComment, 2, false));


	}

	// Template list (one sample element) the stream decodes tag 2 into.
	static ArrayList<CommentInfo> cachedVHotComment;

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display((Collection) vComment, "vComment");
		_ds.display(this.lLastComId, "lLastComId");
		_ds.display((Collection) vHotComment, "vHotComment");
	}
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a fresh buffer, then stores the result as one byte array in the parcel.
        JceOutputStream _jos =new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
	}
}
