/*
 * Holds four int counters for a topic (iTopicId, iShowNum, iWatchNum and iTimeStamp) as a JCE
 * struct on tags 0 to 3. It is nested as tag 5 inside VideoTopicListItem. Because every field is
 * primitive, writeTo emits all four tags unconditionally and readFrom reads them back in the same
 * order. writeToParcel and CREATOR carry the struct across a Parcel as its JCE byte array, so the
 * parcel and stream forms stay identical.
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

public class VideoTopicNum extends JceStruct implements Parcelable, Cloneable {

	public int iTopicId = 0;
	public int iShowNum = 0;
	public int iWatchNum = 0;
	public int iTimeStamp = 0;

	public VideoTopicNum() {
		setITopicId(iTopicId);
		setIShowNum(iShowNum);
		setIWatchNum(iWatchNum);
		setITimeStamp(iTimeStamp);
	}

	public void setITopicId(int val) {
		this.iTopicId = val;
	}

	public void setIShowNum(int val) {
		this.iShowNum = val;
	}

	public void setIWatchNum(int val) {
		this.iWatchNum = val;
	}

	public void setITimeStamp(int val) {
		this.iTimeStamp = val;
	}

	@Override
	public boolean equals(Object v) {
		if (this == v) {
			return true;
		}
		if (v == null || getClass() != v.getClass()) {
			return false;
		}
		VideoTopicNum o = (VideoTopicNum)v;
		return (JceUtil.equals(this.iTopicId, o.iTopicId))
			&& (JceUtil.equals(this.iShowNum, o.iShowNum))
			&& (JceUtil.equals(this.iWatchNum, o.iWatchNum))
			&& (JceUtil.equals(this.iTimeStamp, o.iTimeStamp));
	}

	@Override
	public int hashCode() {
		// Each int goes through JceUtil.hashCode and Arrays.hashCode folds the four results. The
		// hash therefore depends on field order as well as values, and it covers the same four
		// fields that equals compares.
		return Arrays.hashCode(new int [] {
		JceUtil.hashCode(this.iTopicId),
		JceUtil.hashCode(this.iShowNum),
		JceUtil.hashCode(this.iWatchNum),
		JceUtil.hashCode(this.iTimeStamp)
		});
	}

	@Override
	public Object clone() {
		VideoTopicNum o = null;
		try {
			o = (VideoTopicNum)super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream os) {
		// No null checks are needed because every field is an int, so the output always contains
		// tags 0 to 3.
		os.write(this.iTopicId, 0);
		os.write(this.iShowNum, 1);
		os.write(this.iWatchNum, 2);
		os.write(this.iTimeStamp, 3);
	}

	public void readFrom(JceInputStream is) {
		// Each read passes the field's current value alongside its tag; parseParcel calls this on
		// a fresh instance, so those values are 0.
		this.setITopicId(is.read(this.iTopicId, 0, false));
		this.setIShowNum(is.read(this.iShowNum, 1, false));
		this.setIWatchNum(is.read(this.iWatchNum, 2, false));
		this.setITimeStamp(is.read(this.iTimeStamp, 3, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.iTopicId, "iTopicId");
		_os.display(this.iShowNum, "iShowNum");
		_os.display(this.iWatchNum, "iWatchNum");
		_os.display(this.iTimeStamp, "iTimeStamp");
	}

	public static final Parcelable.Creator<VideoTopicNum> CREATOR = new Parcelable.Creator<VideoTopicNum>() {
		@Override
		public VideoTopicNum createFromParcel(Parcel source) {
			return parseParcel(source);
		}

		@Override
		public VideoTopicNum[] newArray(int size) {
			return createArray(size);
		}

		public VideoTopicNum parseParcel(Parcel source) {
			byte[] buffer = source.createByteArray();
			JceInputStream src = new JceInputStream();
			src.warp(buffer);
			VideoTopicNum result = new VideoTopicNum();
			result.readFrom(src);
			return result;
		}

		public VideoTopicNum[] createArray(int size) {
			return new VideoTopicNum[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream tmp = new JceOutputStream();
		writeTo(tmp);
		dest.writeByteArray(tmp.toByteArray());
	}
}
