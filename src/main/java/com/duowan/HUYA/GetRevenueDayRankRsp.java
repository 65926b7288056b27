/*
 * Holds a day-ranking reply: two lists of RevenueDayRankItem, a ranking, a ranking change and
 * lPid, and moves it to and from the Jce tagged binary form. writeTo emits tags 0 to 4 in field
 * order, and readFrom reads the same tags back. The two must stay in step whenever a field is
 * added or renumbered. The two static list templates are shared by every instance and are built
 * once, on the first readFrom call.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRevenueDayRankRsp extends JceStruct implements Cloneable {
	public ArrayList<RevenueDayRankItem> vPreRankTop = null;

	
	public ArrayList<RevenueDayRankItem> vCurRankItem = null;

	
	public int iRankingChange = 0;

	
	public int iRanking = 0;

	
	public long lPid = 0;

	/**
	 * Each setter only reassigns the field its own initial value, so a fresh instance has null
	 * lists and zero numbers.
	 */
	public GetRevenueDayRankRsp() {
		setVPreRankTop(this.vPreRankTop);
		setVCurRankItem(this.vCurRankItem);
		setIRankingChange(this.iRankingChange);
		setIRanking(this.iRanking);
		setLPid(this.lPid);
	}

	public void setVPreRankTop(ArrayList<RevenueDayRankItem> vPreRankTop) {
		this.vPreRankTop = vPreRankTop;
	}

	public void setVCurRankItem(ArrayList<RevenueDayRankItem> vCurRankItem) {
		this.vCurRankItem = vCurRankItem;
	}

	public void setIRankingChange(int iRankingChange) {
		this.iRankingChange = iRankingChange;
	}

	public void setIRanking(int iRanking) {
		this.iRanking = iRanking;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetRevenueDayRankRsp t = (GetRevenueDayRankRsp) o;
		// Fields compare through JceUtil.equals in tag order. Because of the getClass test above,
		// an instance never equals an object of another class.
		return (JceUtil.equals(this.vPreRankTop, t.vPreRankTop) && JceUtil
				.equals(this.vCurRankItem, t.vCurRankItem))
				&& (JceUtil.equals(this.iRankingChange, t.iRankingChange) && JceUtil
						.equals(this.iRanking, t.iRanking))
				&& (JceUtil.equals(this.lPid, t.lPid));

	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone gives a shallow copy, so the clone shares the same list objects and a change
	 * made to a list through one is seen through the other.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null list is left out of the stream rather than written as empty. readFrom then finds
		// no tag 0 and, since that read is not required, goes on.
		if (null != this.vPreRankTop) {
			_os.write(this.vPreRankTop, 0);
		}

		if (null != this.vCurRankItem) {
			_os.write(this.vCurRankItem, 1);
		}

		_os.write(this.iRankingChange, 2);

		_os.write(this.iRanking, 3);

		_os.write(this.lPid, 4);
	}

	/**
	 * Each template list is seeded with one empty item so the reader has an element from which to
	 * take the list's element type.
	 */
	static ArrayList<RevenueDayRankItem> __cache_vPreRankTop;

	static ArrayList<RevenueDayRankItem> __cache_vCurRankItem;

	public void readFrom(JceInputStream _is) {
		if (null == __cache_vPreRankTop) {
			__cache_vPreRankTop = new ArrayList<RevenueDayRankItem>();
			RevenueDayRankItem __item_0 = new RevenueDayRankItem();
			__cache_vPreRankTop.add(__item_0);
		}
		// The false argument marks the tag as optional, so a missing tag does not stop the decode.
		setVPreRankTop((ArrayList<RevenueDayRankItem>) _is.read(
				__cache_vPreRankTop, 0, false));

		if (null == __cache_vCurRankItem) {
			__cache_vCurRankItem = new ArrayList<RevenueDayRankItem>();
			RevenueDayRankItem __item_1 = new RevenueDayRankItem();
			__cache_vCurRankItem.add(__item_1);
		}
		setVCurRankItem((ArrayList<RevenueDayRankItem>) _is.read(
				__cache_vCurRankItem, 1, false));

		// The current field value is passed as the default, so a missing tag 2 leaves
		// iRankingChange as it was, which is 0 on a new instance.
		setIRankingChange(_is.read(this.iRankingChange, 2, false));

		setIRanking(_is.read(this.iRanking, 3, false));

		setLPid(_is.read(this.lPid, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vPreRankTop, "vPreRankTop");
		_ds.display(this.vCurRankItem, "vCurRankItem");
		_ds.display(this.iRankingChange, "iRankingChange");
		_ds.display(this.iRanking, "iRanking");
		_ds.display(this.lPid, "lPid");
	}

}
