/*
 * Holds one entry's display attributes as a JCE struct: five integer level and flag values, an
 * @-mention flag with a nickname, a barrage colour and a device source type. writeTo and readFrom
 * map the nine fields to tags 0 to 8, and the two must keep the same tag for each field.
 * writeToParcel and CREATOR carry the item across Android parcels by putting that same JCE
 * encoding in one byte array. equals, hashCode and display all cover the same nine fields.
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
 * Mass条目
 */
public class MassItem extends JceStruct implements Parcelable, Cloneable{
	public int iGoldHostLevel = 0;
	public int iSuperPupleLevel = 0;
	public int iVipLevel = 0;
	public int iUserLevel = 0;
	public int iIsVipRed = 0;
	public int iAtSomebody = 0;//是否@了别人
	public String sAtSomebodyNick = "";//@了谁
	public int ibarrageColor = 0;//弹幕的颜色
	public String sDevSourceType = "";

	/**
	 * Runs each field's initializer value back through its setter, so a new item holds zeros and
	 * empty strings. readFrom later uses these integer values as fallbacks for tags that are
	 * absent.
	 */
	public MassItem() {
		setGoldHostLevel(this.iGoldHostLevel);
		setSuperPupleLevel(this.iSuperPupleLevel);
		setVipLevel(this.iVipLevel);
		setUserLevel(this.iUserLevel);
		setIsVipRed(this.iIsVipRed);
		setAtSomebody(this.iAtSomebody);
		setAtSomebodyNick(this.sAtSomebodyNick);
		setBarrageColor(this.ibarrageColor);
		setDevSourceType(this.sDevSourceType);
	}
	public void setGoldHostLevel(int iGoldHostLevel) {
		this.iGoldHostLevel = iGoldHostLevel;
	}
	public void setSuperPupleLevel(int iSuperPupleLevel) {
		this.iSuperPupleLevel = iSuperPupleLevel;
	}
	public void setVipLevel(int iVipLevel) {
		this.iVipLevel = iVipLevel;
	}
	public void setUserLevel(int iUserLevel) {
		this.iUserLevel = iUserLevel;
	}
	public void setIsVipRed(int iIsVipRed) {
		this.iIsVipRed = iIsVipRed;
	}
	public void setAtSomebody(int iAtSomebody) {
		this.iAtSomebody = iAtSomebody;
	}
	public void setAtSomebodyNick(String sAtSomebodyNick) {
		this.sAtSomebodyNick = sAtSomebodyNick;
	}
	public void setBarrageColor (int ibarrageColor) {
		this.ibarrageColor = ibarrageColor;
	}
	public void setDevSourceType (String sDevSourceType) {
		this.sDevSourceType = sDevSourceType;
	}
	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a MassItem even
	 * when every field matches.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		MassItem p = (MassItem) o;
		return (JceUtil.equals(this.iGoldHostLevel, p.iGoldHostLevel))
			&& (JceUtil.equals(this.iSuperPupleLevel, p.iSuperPupleLevel))
			&& (JceUtil.equals(this.iVipLevel, p.iVipLevel))
			&& (JceUtil.equals(this.iUserLevel, p.iUserLevel))
			&& (JceUtil.equals(this.iIsVipRed, p.iIsVipRed))
			&& (JceUtil.equals(this.iAtSomebody, p.iAtSomebody))
			&& (JceUtil.equals(this.sAtSomebodyNick, p.sAtSomebodyNick))
			&& (JceUtil.equals(this.ibarrageColor, p.ibarrageColor))
			&& (JceUtil.equals(this.sDevSourceType, p.sDevSourceType));
	}
	/**
	 * Combines the per-field JceUtil hashes in the same field order that equals compares, so two
	 * items that are equal always produce equal hashes.
	 */
	@Override
	public int hashCode() {
		int[] result = new int[] {
			JceUtil.hashCode(this.iGoldHostLevel),
			JceUtil.hashCode(this.iSuperPupleLevel),
			JceUtil.hashCode(this.iVipLevel),
			JceUtil.hashCode(this.iUserLevel),
			JceUtil.hashCode(this.iIsVipRed),
			JceUtil.hashCode(this.iAtSomebody),
			JceUtil.hashCode(this.sAtSomebodyNick),
			JceUtil.hashCode(this.ibarrageColor),
			JceUtil.hashCode(this.sDevSourceType)
		};
		return Arrays.hashCode(result);
	}
	/**
	 * Object.clone makes a field-by-field copy, and the two String fields are shared with the
	 * original. Because the class implements Cloneable, the catch is not expected to run; if it
	 * did, the method would return null.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}
	/**
	 * Integers are always written, even when 0. The strings are skipped when null, so a null
	 * sAtSomebodyNick leaves tag 6 out of the bytes entirely.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iGoldHostLevel, 0);
		_os.write(this.iSuperPupleLevel, 1);
		_os.write(this.iVipLevel, 2);
		_os.write(this.iUserLevel, 3);
		_os.write(this.iIsVipRed, 4);
		_os.write(this.iAtSomebody, 5);
		if (this.sAtSomebodyNick != null) {
			_os.write(this.sAtSomebodyNick, 6);
		}
		_os.write(this.ibarrageColor, 7);
		if (this.sDevSourceType != null) {
			_os.write(this.sDevSourceType, 8);
		}
	}
	/**
	 * Each integer read passes the field's current value as its default with required set to
	 * false, so a missing tag keeps what the field already held. For example, bytes with no tag 7
	 * read into a fresh item leave ibarrageColor at 0. Each value is assigned inline and then
	 * stored again by its setter.
	 */
	public void readFrom(JceInputStream _is) {
		this.setGoldHostLevel(this.iGoldHostLevel = _is.read(this.iGoldHostLevel, 0, false));
		this.setSuperPupleLevel(this.iSuperPupleLevel = _is.read(this.iSuperPupleLevel, 1, false));
		this.setVipLevel(this.iVipLevel = _is.read(this.iVipLevel, 2, false));
		this.setUserLevel(this.iUserLevel = _is.read(this.iUserLevel, 3, false));
		this.setIsVipRed(this.iIsVipRed = _is.read(this.iIsVipRed, 4, false));
		this.setAtSomebody(this.iAtSomebody = _is.read(this.iAtSomebody, 5, false));
		this.setAtSomebodyNick(this.sAtSomebodyNick = _is.readString(6, false));
		this.setBarrageColor(this.ibarrageColor = _is.read(this.ibarrageColor, 7, false));
		this.setDevSourceType(this.sDevSourceType = _is.readString(8, false));
	}
	/**
	 * Appends every field with its name through JceDisplayer, indented by _level, in the same
	 * order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.iGoldHostLevel, "iGoldHostLevel");
		_jd.display(this.iSuperPupleLevel, "iSuperPupleLevel");
		_jd.display(this.iVipLevel, "iVipLevel");
		_jd.display(this.iUserLevel, "iUserLevel");
		_jd.display(this.iIsVipRed, "iIsVipRed");
		_jd.display(this.iAtSomebody, "iAtSomebody");
		_jd.display(this.sAtSomebodyNick, "sAtSomebodyNick");
		_jd.display(this.ibarrageColor, "ibarrageColor");
		_jd.display(this.sDevSourceType, "sDevSourceType");
	}
	/**
	 * Ignores the flags argument. The whole struct travels as one byte array, which
	 * createFromParcel must read back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] byteArray = os.toByteArray();
		parcel.writeByteArray(byteArray);
	}
	public static final Parcelable.Creator<MassItem> CREATOR = new Creator<MassItem>() {
		@Override
		public MassItem[] newArray(int size) {
			return new MassItem[size];
		}
		// Decodes into a freshly constructed item, so any integer tag missing from the bytes comes
		// out as 0.
		@Override
		public MassItem createFromParcel(Parcel parcel) {
			byte[] buff = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buff);
			MassItem item = new MassItem();
			item.readFrom(is);
			return item;
		}
	};
	/**
	 * Returns 0 because only a byte array is written to the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
