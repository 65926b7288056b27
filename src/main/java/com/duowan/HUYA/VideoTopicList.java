/*
 * Wraps a single list of VideoTopic entries as a JCE struct so it can be encoded at tag 0, decoded
 * back, compared, hashed and printed. Parcel transport uses the same encoding. writeToParcel runs
 * writeTo into a byte array, and CREATOR wraps that array in a JceInputStream and calls readFrom
 * on a fresh instance. Both directions therefore depend on writeTo and readFrom keeping the same
 * tag.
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

public class VideoTopicList extends JceStruct implements Parcelable, Cloneable {

	/**
	 * One-element sample list, built on the first readFrom and reused by every later read, that
	 * shows the stream which element type to decode.
	 */
	static ArrayList<VideoTopic> topicTemplate;
	public ArrayList<VideoTopic> vVideoTopic = null;

	public VideoTopicList() {
		setVVideoTopic(vVideoTopic);
	}

	public void setVVideoTopic(ArrayList<VideoTopic> val) {
		this.vVideoTopic = val;
	}

	@Override
	public boolean equals(Object v) {
		if (this == v) {
			return true;
		}
		if (v == null || getClass() != v.getClass()) {
			return false;
		}
		VideoTopicList o = (VideoTopicList)v;
		return (JceUtil.equals(this.vVideoTopic, o.vVideoTopic));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int [] {
		JceUtil.hashCode(this.vVideoTopic)
		});
	}

	@Override
	public Object clone() {
		VideoTopicList o = null;
		try {
			o = (VideoTopicList)super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream os) {
		// A null list writes nothing, so tag 0 is simply absent from the output.
		if (this.vVideoTopic != null) {
 			os.write(this.vVideoTopic, 0);
 		}
	}

	public void readFrom(JceInputStream is) {
		if (null == topicTemplate) {
			topicTemplate = new ArrayList<VideoTopic>();
			topicTemplate.add(new VideoTopic());
		}
		// The decoded list is assigned straight to vVideoTopic, so the earlier list reference is
		// dropped rather than merged into.
		this.setVVideoTopic((ArrayList<VideoTopic>)is.read(topicTemplate, 0, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.vVideoTopic, "vVideoTopic");
	}

	public static final Parcelable.Creator<VideoTopicList> CREATOR = new Parcelable.Creator<VideoTopicList>() {
		@Override
		public VideoTopicList createFromParcel(Parcel source) {
			return parseParcel(source);
		}

		@Override
		public VideoTopicList[] newArray(int size) {
			return createArray(size);
		}

		public VideoTopicList parseParcel(Parcel source) {
			byte[] buffer = source.createByteArray();
			JceInputStream src = new JceInputStream();
			src.warp(buffer);
			VideoTopicList result = new VideoTopicList();
			result.readFrom(src);
			return result;
		}

		public VideoTopicList[] createArray(int size) {
			return new VideoTopicList[size];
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
