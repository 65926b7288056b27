/*
 * Holds ten plain fields, three strings and the rest int or long, and encodes them as JCE tagged
 * fields 0 to 9. writeTo and readFrom walk the fields in the same tag order, and writeToParcel and
 * CREATOR wrap that encoding in a single Parcel byte array. equals and hashCode cover all ten
 * fields, so two notices compare equal only when every field does. Because of the getClass check,
 * a subclass instance never equals a base one.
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

public class GuardianPresenterInfoNotice extends JceStruct implements Parcelable, Cloneable{

	public static final Parcelable.Creator<GuardianPresenterInfoNotice> CREATOR = new Parcelable.Creator<GuardianPresenterInfoNotice>() {
		// Rebuilds an instance from the byte array written by writeToParcel, so that array must be
		// the next item in the Parcel.
		public GuardianPresenterInfoNotice createFromParcel(Parcel _os) {
			byte[] buf = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			GuardianPresenterInfoNotice _o = new GuardianPresenterInfoNotice();
			_o.readFrom(_is);
			return _o;
		}

		public GuardianPresenterInfoNotice[] newArray(int i) {
			return new GuardianPresenterInfoNotice[i];
		}
	};

	/**
	 * Reapplies each field's declared default through its setter: numbers start at 0 and the three
	 * strings start empty, not null.
	 */
	public GuardianPresenterInfoNotice() {
		setLUid(this.lUid);
		setSNick(this.sNick);
		setILevel(this.iLevel);
		setLGuardianUid(this.lGuardianUid);
		setSGuardianNick(this.sGuardianNick);
		setENoticeType(this.eNoticeType);
		setIOpenDays(this.iOpenDays);
		setILastLevel(this.iLastLevel);
		setINobleLevel(this.iNobleLevel);
		setSGuardianLogo(this.sGuardianLogo);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}

		GuardianPresenterInfoNotice other = (GuardianPresenterInfoNotice) obj;
		return (JceUtil.equals(this.lUid, other.lUid))
				&& (JceUtil.equals(this.sNick, other.sNick))
				&& (JceUtil.equals(this.iLevel, other.iLevel))
				&& (JceUtil.equals(this.lGuardianUid, other.lGuardianUid))
				&& (JceUtil.equals(this.sGuardianNick, other.sGuardianNick))
				&& (JceUtil.equals(this.eNoticeType, other.eNoticeType))
				&& (JceUtil.equals(this.iOpenDays, other.iOpenDays))
				&& (JceUtil.equals(this.iLastLevel, other.iLastLevel))
				&& (JceUtil.equals(this.iNobleLevel, other.iNobleLevel))
				&& (JceUtil.equals(this.sGuardianLogo, other.sGuardianLogo));

	}

	/**
	 * Each field hash goes into a fixed slot and Arrays.hashCode mixes them, so the result depends
	 * on field order and agrees with equals, which compares the same ten fields.
	 */
	public int hashCode() {
		int[] hashCodes = new int[10];
		hashCodes[0] = JceUtil.hashCode(this.lUid);
		hashCodes[1] = JceUtil.hashCode(this.sNick);
		hashCodes[2] = JceUtil.hashCode(this.iLevel);
		hashCodes[3] = JceUtil.hashCode(this.lGuardianUid);
		hashCodes[4] = JceUtil.hashCode(this.sGuardianNick);
		hashCodes[5] = JceUtil.hashCode(this.eNoticeType);
		hashCodes[6] = JceUtil.hashCode(this.iOpenDays);
		hashCodes[7] = JceUtil.hashCode(this.iLastLevel);
		hashCodes[8] = JceUtil.hashCode(this.iNobleLevel);
		hashCodes[9] = JceUtil.hashCode(this.sGuardianLogo);

		return Arrays.hashCode(hashCodes);
	}

	/**
	 * Object.clone copies field values; the String fields are immutable, so the copy holds nothing
	 * mutable in common with the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public long lUid = 0L;

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public String sNick = "";

	public void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public int iLevel = 0;

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public long lGuardianUid = 0L;

	public void setLGuardianUid(long lGuardianUid) {
		this.lGuardianUid = lGuardianUid;
	}

	public String sGuardianNick = "";

	public void setSGuardianNick(String sGuardianNick) {
		this.sGuardianNick = sGuardianNick;
	}

	public int eNoticeType = 0;

	public void setENoticeType(int eNoticeType) {
		this.eNoticeType = eNoticeType;
	}

	public int iOpenDays = 0;

	public void setIOpenDays(int iOpenDays) {
		this.iOpenDays = iOpenDays;
	}

	public int iLastLevel = 0;

	public void setILastLevel(int iLastLevel) {
		this.iLastLevel = iLastLevel;
	}

	public int iNobleLevel = 0;

	public void setINobleLevel(int iNobleLevel) {
		this.iNobleLevel = iNobleLevel;
	}

	public String sGuardianLogo = "";

	public void setSGuardianLogo(String sGuardianLogo) {
		this.sGuardianLogo = sGuardianLogo;
	}

	/**
	 * Strings are written only when non-null, while the seven numeric fields are always written,
	 * even when zero.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lUid, 0);
		if (null != this.sNick) {
			_os.write(this.sNick, 1);
		}
		_os.write(this.iLevel, 2);
		_os.write(this.lGuardianUid, 3);
		if (null != this.sGuardianNick) {
			_os.write(this.sGuardianNick, 4);
		}
		_os.write(this.eNoticeType, 5);
		_os.write(this.iOpenDays, 6);
		_os.write(this.iLastLevel, 7);
		_os.write(this.iNobleLevel, 8);
		if (null != this.sGuardianLogo) {
			_os.write(this.sGuardianLogo, 9);
		}
	}

	/**
	 * String tags go through readString, so the three string fields take whatever that call
	 * returns for an absent tag instead of keeping their current value; numeric reads pass the
	 * current value as the fallback.
	 */
	public void readFrom(JceInputStream _is) {
		this.setLUid(_is.read(this.lUid, 0, false));
		this.setSNick( _is.readString(1, false));
		this.setILevel( _is.read(this.iLevel, 2, false));
		this.setLGuardianUid( _is.read(this.lGuardianUid, 3, false));
		this.setSGuardianNick( _is.readString(4, false));
		this.setENoticeType(_is.read(this.eNoticeType, 5, false));
		this.setIOpenDays( _is.read(this.iOpenDays, 6, false));
		this.setILastLevel( _is.read(this.iLastLevel, 7, false));
		this.setINobleLevel( _is.read(this.iNobleLevel, 8, false));
		this.setSGuardianLogo( _is.readString(9, false));

	}

	/**
	 * Appends every field with its name to the builder at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _disp = new JceDisplayer(_os, _level);
		_disp.display(this.lUid, "lUid");
		_disp.display(this.sNick, "sNick");
		_disp.display(this.iLevel, "iLevel");
		_disp.display(this.lGuardianUid, "lGuardianUid");
		_disp.display(this.sGuardianNick, "sGuardianNick");
		_disp.display(this.eNoticeType, "eNoticeType");
		_disp.display(this.iOpenDays, "iOpenDays");
		_disp.display(this.iLastLevel, "iLastLevel");
		_disp.display(this.iNobleLevel, "iNobleLevel");
		_disp.display(this.sGuardianLogo, "sGuardianLogo");

	}

	/**
	 * Encodes into a fresh JCE stream and stores the bytes as one array; the flags argument is not
	 * used.
	 */
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _oos = new JceOutputStream();
		this.writeTo(_oos);
		_os.writeByteArray(_oos.toByteArray());
	}

	/**
	 * Returns 0 because the Parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}
	
}
