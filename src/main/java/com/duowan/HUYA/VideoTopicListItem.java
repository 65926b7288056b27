/*
 * Describes one topic entry for display: a nested VideoTopic, four strings, a nested VideoTopicNum
 * and a game id, carried as a JCE struct on tags 0 to 6. writeTo and readFrom walk the fields in
 * the same tag order. equals and hashCode cover the same seven fields, and display prints them in
 * that order too. Parcelling reuses the JCE encoding, turning the struct into a byte array and
 * back through CREATOR. A field therefore survives a parcel round trip only if both writeTo and
 * readFrom handle its tag.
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

public class VideoTopicListItem extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Sample VideoTopic that tells the stream which type to decode for tag 0; it is created on
	 * first use in readFrom and shared by all instances.
	 */
	static VideoTopic topicTemplate;
	public VideoTopic tTopic = null;
	public String sViewStyle = "";
	public String sBackImage = "";
	public String sIcon = "";
	public String sAction = "";
	/**
	 * Sample VideoTopicNum for tag 5, likewise created once on first read and then shared.
	 */
	static VideoTopicNum limitTemplate;
	public VideoTopicNum tLimit = null;
	public int iGameId = 0;

	/**
	 * Each setter is called with the field's own initial value, so a new item holds null nested
	 * structs, empty strings and game id 0.
	 */
	public VideoTopicListItem() {
		setTTopic(tTopic);
		setSViewStyle(sViewStyle);
		setSBackImage(sBackImage);
		setSIcon(sIcon);
		setSAction(sAction);
		setTLimit(tLimit);
		setIGameId(iGameId);
	}

	public void setTTopic(VideoTopic val) {
		this.tTopic = val;
	}

	public void setSViewStyle(String val) {
		this.sViewStyle = val;
	}

	public void setSBackImage(String val) {
		this.sBackImage = val;
	}

	public void setSIcon(String val) {
		this.sIcon = val;
	}

	public void setSAction(String val) {
		this.sAction = val;
	}

	public void setTLimit(VideoTopicNum val) {
		this.tLimit = val;
	}

	public void setIGameId(int val) {
		this.iGameId = val;
	}

	@Override
	public boolean equals(Object v) {
		if (this == v) {
			return true;
		}
		if (v == null || getClass() != v.getClass()) {
			return false;
		}
		VideoTopicListItem o = (VideoTopicListItem)v;
		// iGameId goes through JceUtil.equals like the object fields, so all seven fields are
		// compared in one chain that stops at the first mismatch.
		return (JceUtil.equals(this.tTopic, o.tTopic))
			&& (JceUtil.equals(this.sViewStyle, o.sViewStyle))
			&& (JceUtil.equals(this.sBackImage, o.sBackImage))
			&& (JceUtil.equals(this.sIcon, o.sIcon))
			&& (JceUtil.equals(this.sAction, o.sAction))
			&& (JceUtil.equals(this.tLimit, o.tLimit))
			&& (JceUtil.equals(this.iGameId, o.iGameId));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int [] {
		JceUtil.hashCode(this.tTopic),
		JceUtil.hashCode(this.sViewStyle),
		JceUtil.hashCode(this.sBackImage),
		JceUtil.hashCode(this.sIcon),
		JceUtil.hashCode(this.sAction),
		JceUtil.hashCode(this.tLimit),
		JceUtil.hashCode(this.iGameId)
		});
	}

	@Override
	public Object clone() {
		VideoTopicListItem o = null;
		try {
			o = (VideoTopicListItem)super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream os) {
		// Null objects and strings are skipped, leaving their tags out of the output. iGameId is a
		// primitive and is always written, so tag 6 is present even when it is 0.
		if (this.tTopic != null) {
 			os.write(this.tTopic, 0);
 		}
		if (this.sViewStyle != null) {
 			os.write(this.sViewStyle, 1);
 		}
		if (this.sBackImage != null) {
 			os.write(this.sBackImage, 2);
 		}
		if (this.sIcon != null) {
 			os.write(this.sIcon, 3);
 		}
		if (this.sAction != null) {
 			os.write(this.sAction, 4);
 		}
		if (this.tLimit != null) {
 			os.write(this.tLimit, 5);
 		}
		os.write(this.iGameId, 6);
	}

	public void readFrom(JceInputStream is) {
		if (null == topicTemplate) {
			topicTemplate = new VideoTopic();
		}
		this.setTTopic((VideoTopic)is.read(topicTemplate, 0, false));
		this.setSViewStyle(is.readString(1, false));
		this.setSBackImage(is.readString(2, false));
		this.setSIcon(is.readString(3, false));
		this.setSAction(is.readString(4, false));
		if (null == limitTemplate) {
			limitTemplate = new VideoTopicNum();
		}
		this.setTLimit((VideoTopicNum)is.read(limitTemplate, 5, false));
		// The current iGameId is handed to the stream with tag 6; since parseParcel calls readFrom
		// on a fresh item, that value is 0 there.
		this.setIGameId(is.read(this.iGameId, 6, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.tTopic, "tTopic");
		_os.display(this.sViewStyle, "sViewStyle");
		_os.display(this.sBackImage, "sBackImage");
		_os.display(this.sIcon, "sIcon");
		_os.display(this.sAction, "sAction");
		_os.display(this.tLimit, "tLimit");
		_os.display(this.iGameId, "iGameId");
	}

	public static final Parcelable.Creator<VideoTopicListItem> CREATOR = new Parcelable.Creator<VideoTopicListItem>() {
		@Override
		public VideoTopicListItem createFromParcel(Parcel source) {
			return parseParcel(source);
		}

		@Override
		public VideoTopicListItem[] newArray(int size) {
			return createArray(size);
		}

		public VideoTopicListItem parseParcel(Parcel source) {
			byte[] buffer = source.createByteArray();
			JceInputStream src = new JceInputStream();
			src.warp(buffer);
			VideoTopicListItem result = new VideoTopicListItem();
			result.readFrom(src);
			return result;
		}

		public VideoTopicListItem[] createArray(int size) {
			return new VideoTopicListItem[size];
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
