/*
 * Result of the hot-video query, made of two lists, one RecVideoGroup, an int flag and a map from
 * long keys to VideoExtInfo, on JCE tags 0 to 4. writeTo skips each null container or struct but
 * always writes iLeftFlag. readFrom decodes each tag against a static prototype whose contents
 * show the stream the element, key and value types. Parcel transport reuses the JCE bytes, so tag
 * numbers are the only contract between the two sides.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 获取热门视频列表——回执
 */
public class GetShenJTHotVideoListRsp extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 视频分组数组
	 */
	public ArrayList<RecVideoGroup> vRecVideoGroup = null;

	/**
	 * 推荐视频列表
	 */
	public RecVideoGroup tRecVideoList = null;

	/**
	 * 视频标签信息
	 */
	public ArrayList<VideoTagInfo> vTags = null;

	/**
	 * 剩余标志
	 */
	public int iLeftFlag = 0;

	/**
	 * 视频扩展信息
	 */
	public Map<Long, VideoExtInfo> mVideoExtInfo = null;

	/**
	 * Every reference field starts as null and iLeftFlag as 0, through the setters.
	 */
	public GetShenJTHotVideoListRsp() {
		setVRecVideoGroup(vRecVideoGroup);
		setTRecVideoList(tRecVideoList);
		setVTags(vTags);
		setILeftFlag(iLeftFlag);
		setMVideoExtInfo(mVideoExtInfo);
	}

	public void setVRecVideoGroup(ArrayList<RecVideoGroup> vRecVideoGroup) {
		this.vRecVideoGroup = vRecVideoGroup;
	}

	/**
	 * tRecVideoList has the same RecVideoGroup type as the elements of vRecVideoGroup but travels
	 * under its own tag 1.
	 */
	public void setTRecVideoList(RecVideoGroup tRecVideoList) {
		this.tRecVideoList = tRecVideoList;
	}

	public void setVTags(ArrayList<VideoTagInfo> vTags) {
		this.vTags = vTags;
	}

	public void setILeftFlag(int iLeftFlag) {
		this.iLeftFlag = iLeftFlag;
	}

	public void setMVideoExtInfo(Map<Long, VideoExtInfo> mVideoExtInfo) {
		this.mVideoExtInfo = mVideoExtInfo;
	}


	@Override
	public boolean equals(Object other){
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		GetShenJTHotVideoListRsp obj = (GetShenJTHotVideoListRsp) other;
		// All five fields are compared through JceUtil.equals, and hashCode below uses the same
		// five.
		return (
			JceUtil.equals(vRecVideoGroup, obj.vRecVideoGroup) &&
			JceUtil.equals(tRecVideoList, obj.tRecVideoList) &&
			JceUtil.equals(vTags, obj.vTags) &&
			JceUtil.equals(iLeftFlag, obj.iLeftFlag) &&
			JceUtil.equals(mVideoExtInfo, obj.mVideoExtInfo) 		);
	}

	@Override
	public int hashCode(){
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(vRecVideoGroup), 
			JceUtil.hashCode(tRecVideoList), 
			JceUtil.hashCode(vTags), 
			JceUtil.hashCode(iLeftFlag), 
			JceUtil.hashCode(mVideoExtInfo)	});
	}

	@Override
	public Object clone(){
		Object o = null;
		try {
			// The copy comes from super.clone(); if the exception is caught, null is returned
			// unless assertions are enabled.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null list, struct or map writes nothing for its tag. So tags 0, 1, 2 and 4 can be
		// absent, and readFrom reads them as optional.
		if (null != vRecVideoGroup) {
			_os.write(vRecVideoGroup, 0);
		}
		if (null != tRecVideoList) {
			_os.write(tRecVideoList, 1);
		}
		if (null != vTags) {
			_os.write(vTags, 2);
		}
		// The primitive flag has no null state and is always written at tag 3.
		_os.write(iLeftFlag, 3);
		if (null != mVideoExtInfo) {
			_os.write(mVideoExtInfo, 4);
		}

	}

	/**
	 * These prototypes are static, so every instance shares them. Each is created only on the
	 * first readFrom.
	 */
	static ArrayList<RecVideoGroup> defaultVRecVideoGroup;
	static RecVideoGroup defaultTRecVideoList;
	static ArrayList<VideoTagInfo> defaultVTags;
	static Map<Long, VideoExtInfo> defaultMVideoExtInfo;

	@Override
	public void readFrom(JceInputStream _is) {

		if (null == defaultVRecVideoGroup) {
			// The single RecVideoGroup element gives the stream the element type to decode for the
			// tag 0 list.
			defaultVRecVideoGroup = new ArrayList<RecVideoGroup>();
			RecVideoGroup tempdefaultVRecVideoGroup = new RecVideoGroup();

			defaultVRecVideoGroup.add(tempdefaultVRecVideoGroup);
		}

		// The cast is unchecked: the stream returns an Object shaped by the prototype.
		setVRecVideoGroup((ArrayList<RecVideoGroup>) _is.read(defaultVRecVideoGroup, 0, false));

		if (null == defaultTRecVideoList) {
			defaultTRecVideoList = new RecVideoGroup();
		}

		setTRecVideoList((RecVideoGroup) _is.read(defaultTRecVideoList, 1, false));

		if (null == defaultVTags) {
			// As with tag 0, one VideoTagInfo element marks the element type for the tag 2 list.
			defaultVTags = new ArrayList<VideoTagInfo>();
			VideoTagInfo tempdefaultVTags = new VideoTagInfo();

			defaultVTags.add(tempdefaultVTags);
		}

		setVTags((ArrayList<VideoTagInfo>) _is.read(defaultVTags, 2, false));

		// The current value is the default here, so a missing tag 3 leaves iLeftFlag at 0 on a
		// fresh object.
		setILeftFlag(_is.read(iLeftFlag, 3, false));

		if (null == defaultMVideoExtInfo) {
			defaultMVideoExtInfo = new HashMap<Long, VideoExtInfo>();
			// The 0L key and the empty VideoExtInfo value give the stream the key and value types
			// for the tag 4 map.
			Long _k_defaultMVideoExtInfo = 0L;

			VideoExtInfo _v_defaultMVideoExtInfo = new VideoExtInfo();
			defaultMVideoExtInfo.put(_k_defaultMVideoExtInfo, _v_defaultMVideoExtInfo);
		}

		// Tag 4 must match writeTo. The result is stored under the Map interface, whatever
		// concrete type the stream builds.
		setMVideoExtInfo((Map<Long, VideoExtInfo>) _is.read(defaultMVideoExtInfo, 4, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vRecVideoGroup, "vRecVideoGroup");
		_ds.display(tRecVideoList, "tRecVideoList");
		_ds.display(vTags, "vTags");
		_ds.display(iLeftFlag, "iLeftFlag");
		_ds.display(mVideoExtInfo, "mVideoExtInfo");
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The Parcel holds only the bytes from writeTo, so the decode below depends on the same
		// tags.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetShenJTHotVideoListRsp> CREATOR = new Parcelable.Creator<GetShenJTHotVideoListRsp>() {
		@Override
		public GetShenJTHotVideoListRsp createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			// The bytes are wrapped and then decoded into a fresh instance by readFrom.
			is.warp(data);

			GetShenJTHotVideoListRsp result = new GetShenJTHotVideoListRsp();
			result.readFrom(is);
			return result;
		}

		@Override
		public GetShenJTHotVideoListRsp[] newArray(int size) {
			return new GetShenJTHotVideoListRsp[size];
		}
	};
}
