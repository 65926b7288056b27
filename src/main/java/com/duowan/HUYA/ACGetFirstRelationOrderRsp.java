/*
 * Holds a response made of one order, a list of skill details and a list of orders, and converts
 * it to and from the tagged binary form of the JCE library. writeTo emits tags 0, 1 and 2 in that
 * order and readFrom reads the same tags back, so the two must change together when a field is
 * added or renumbered. Parcel support wraps the same encoding: writeToParcel stores the encoded
 * bytes as one byte array and CREATOR decodes them through readFrom.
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

public class ACGetFirstRelationOrderRsp extends JceStruct implements Parcelable, Cloneable {

	public ACOrderInfo tOrder = null;

	public ArrayList<AccompanyMasterSkillDetail> vSkill = null;

	public ArrayList<ACOrderInfo> vOrderList = null;

	/**
	 * Passes each field's own initial value through its setter, so a new instance starts with all
	 * three fields null.
	 */
	public ACGetFirstRelationOrderRsp() {
		setTOrder(tOrder);
		setVSkill(vSkill);
		setVOrderList(vOrderList);
	}

	public void setTOrder(ACOrderInfo tOrder) {
		this.tOrder = tOrder;
	}

	public void setVSkill(ArrayList<AccompanyMasterSkillDetail> vSkill) {
		this.vSkill = vSkill;
	}

	public void setVOrderList(ArrayList<ACOrderInfo> vOrderList) {
		this.vOrderList = vOrderList;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		// The getClass test above means an instance of a subclass never equals an instance of this
		// class, even with the same fields.
		ACGetFirstRelationOrderRsp other = (ACGetFirstRelationOrderRsp) o;
		return (JceUtil.equals(this.tOrder, other.tOrder))
				&& (JceUtil.equals(this.vSkill, other.vSkill))
				&& (JceUtil.equals(this.vOrderList, other.vOrderList));
	}

	@Override
	public int hashCode() {
		// Combines the three field hashes with Arrays.hashCode; for field hashes 1, 2 and 3 that
		// gives ((31+1)*31+2)*31+3 = 30817.
		int[] value = new int[3];
		value[0] = JceUtil.hashCode(tOrder);
		value[1] = JceUtil.hashCode(vSkill);
		value[2] = JceUtil.hashCode(vOrderList);
		return Arrays.hashCode(value);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// The assert only fires when assertions are enabled; otherwise a refused clone returns
			// null.
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null fields are left out of the stream, so a reader sees that tag as absent rather than
		// as an empty value.
		if (null != this.tOrder) {
			_os.write(this.tOrder, 0);
		}
		if (null != this.vSkill) {
			_os.write(this.vSkill, 1);
		}
		if (null != this.vOrderList) {
			_os.write(this.vOrderList, 2);
		}
	}

	/**
	 * Static templates shared by every instance, built on the first readFrom and reused after it;
	 * they tell the stream which type to build for each tag.
	 */
	static ACOrderInfo cachedTOrder;

	static ArrayList<AccompanyMasterSkillDetail> cachedVSkill;

	static ArrayList<ACOrderInfo> cachedVOrderList;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cachedTOrder) {
			cachedTOrder = new ACOrderInfo();
		}
		// The false argument makes tag 0 optional for decoding.
		setTOrder((ACOrderInfo) _is.read(cachedTOrder, 0, false));
		if (null == cachedVSkill) {
			cachedVSkill = new ArrayList<AccompanyMasterSkillDetail>();
			// The list gets one sample element because generic types are erased at runtime, so the
			// element type has to come from an instance.
			AccompanyMasterSkillDetail tempVSkill = new AccompanyMasterSkillDetail();
			cachedVSkill.add(tempVSkill);
		}
		setVSkill((ArrayList<AccompanyMasterSkillDetail>) _is.read(
				cachedVSkill, 1, false));
		if (null == cachedVOrderList) {
			cachedVOrderList = new ArrayList<ACOrderInfo>();
			ACOrderInfo tempVOrderList = new ACOrderInfo();
			cachedVOrderList.add(tempVOrderList);
		}
		setVOrderList((ArrayList<ACOrderInfo>) _is.read(cachedVOrderList, 2,
				false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tOrder, "tOrder");
		_ds.display(this.vSkill, "vSkill");
		_ds.display(this.vOrderList, "vOrderList");
	}

	public static final Parcelable.Creator<ACGetFirstRelationOrderRsp> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return new ACGetFirstRelationOrderRsp[size];
		}

		public ACGetFirstRelationOrderRsp createFromParcel(Parcel in) {
			// The byte array read here is the one writeToParcel wrote, so both sides must use the
			// same writeTo/readFrom pair.
			byte[] s = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(s);
			ACGetFirstRelationOrderRsp _data = new ACGetFirstRelationOrderRsp();
			_data.readFrom(_is);
			return _data;
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
