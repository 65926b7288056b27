/*
 * Holds one quick tag entry (id, name, trigger action, time, image, type and description),
 * serialized as JCE tags 0 to 6 in declaration order. Strings start empty rather than null, and
 * writeTo skips any string a caller sets to null, so that tag is absent from the stream.
 * writeToParcel and the CREATOR carry the same JCE bytes across a Parcel.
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

/**
 * 快捷标签信息
 */
public class QuickTag extends JceStruct implements Parcelable, Cloneable{
	/**
	 * ID
	 */
	public String sId = "";

	/**
	 * 名称
	 */
	public String sName = "";

	/**
	 * 触发动作
	 */
	public String sAction = "";

	/**
	 * 时间
	 */
	public int iTime = 0;

	/**
	 * 图标
	 */
	public String sImage = "";

	/**
	 * 类型
	 */
	public int iType = 0;

	/**
	 * 描述
	 */
	public String sDesc = "";

	public QuickTag() {
		setSId(this.sId);
		setSName(this.sName);
		setSAction(this.sAction);
		setITime(this.iTime);
		setSImage(this.sImage);
		setIType(this.iType);
		setSDesc(this.sDesc);
	}

	public void setSId(String sId) {
		this.sId = sId;
	}
	public void setSName(String sName) {
		this.sName = sName;
	}
	public void setSAction(String sAction) {
		this.sAction = sAction;
	}
	/**
	 * iTime is the only field with a getter; all others are read directly as public fields.
	 */
	public int getITime() {
		return iTime;
	}
	public void setITime(int iTime) {
		this.iTime = iTime;
	}
	public void setSImage(String sImage) {
		this.sImage = sImage;
	}
	public void setIType(int iType) {
		this.iType = iType;
	}
	public void setSDesc(String sDesc) {
		this.sDesc = sDesc;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()){
			return false;
		}
		QuickTag t = (QuickTag) o;
		return (JceUtil.equals(sId, t.sId))
			&& (JceUtil.equals(sName, t.sName))
			&& (JceUtil.equals(sAction, t.sAction))
			&& (JceUtil.equals(iTime, t.iTime))
			&& (JceUtil.equals(sImage, t.sImage))
			&& (JceUtil.equals(iType, t.iType))
			&& (JceUtil.equals(sDesc, t.sDesc));
	}

	@Override
	public int hashCode() {
		// Hashes the seven fields in declaration order via Arrays.hashCode, matching the fields
		// that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(sId), JceUtil.hashCode(sName), JceUtil.hashCode(sAction),
				JceUtil.hashCode(iTime), JceUtil.hashCode(sImage), JceUtil.hashCode(iType), JceUtil.hashCode(sDesc)});
	}

	@Override
	public Object clone(){
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException e){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The two int fields, iTime at tag 3 and iType at tag 5, are always written; each string
		// is written only when non-null, leaving a gap in the tag sequence otherwise.
		if (null != sId) {
			_os.write(sId, 0);
		}
		if (null != sName) {
			_os.write(sName, 1);
		}
		if (null != sAction) {
			_os.write(sAction, 2);
		}
		_os.write(iTime, 3);
		if (null != sImage) {
			_os.write(sImage, 4);
		}
		_os.write(iType, 5);
		if (null != sDesc) {
			_os.write(sDesc, 6);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads must use the same tag numbers as writeTo; the ints fall back to their current
		// values when their tag is missing, because those values are passed as defaults.
		setSId(_is.readString(0, false));
		setSName(_is.readString(1, false));
		setSAction(_is.readString(2, false));
		setITime(_is.read(iTime, 3, false));
		setSImage(_is.readString(4, false));
		setIType(_is.read(iType, 5, false));
		setSDesc(_is.readString(6, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sId, "sId");
		_ds.display(sName, "sName");
		_ds.display(sAction, "sAction");
		_ds.display(iTime, "iTime");
		_ds.display(sImage, "sImage");
		_ds.display(iType, "iType");
		_ds.display(sDesc, "sDesc");
	}

	@Override
	public void writeToParcel(Parcel _pc, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		_pc.writeByteArray(_jos.toByteArray());
	}

	public static final Parcelable.Creator<QuickTag> CREATOR = new Parcelable.Creator<QuickTag>() {
		@Override
		public QuickTag createFromParcel(Parcel _pc) {
			return parseFromParcel(_pc);
		}

		@Override
		public QuickTag[] newArray(int size) {
			return new QuickTag[size];
		}

		// Builds a new QuickTag and fills it only from the JCE bytes read from the Parcel; the
		// write flags are not used on either side.
		public QuickTag parseFromParcel(Parcel _pc) {
			byte[] _bytes = _pc.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_bytes);
			QuickTag _t = new QuickTag();
			_t.readFrom(_jis);
			return _t;
		};
	};

	@Override
	public int describeContents() {
		return 0;
	}

}
