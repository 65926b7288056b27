/*
 * Response struct holding a list of WeekRankItem entries plus start, count, total and pid numbers,
 * encoded as JCE tags 0 to 4. readFrom decodes the list through a static one-element prototype
 * list shared across instances, then reads the numbers in tag order. The numbers are stored as
 * given: nothing here checks that count matches the list size or that start plus count stays
 * within total.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GuestWeekRankListRsp extends JceStruct implements Cloneable{

	/**
	 * Reapplies the declared defaults, so a new response has a null list and all numbers at 0.
	 */
	public GuestWeekRankListRsp() {
		setVWeekRankItem(this.vWeekRankItem);
		setIStart(this.iStart);
		setICount(this.iCount);
		setITotal(this.iTotal);
		setLPid(this.lPid);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}

		GuestWeekRankListRsp other = (GuestWeekRankListRsp) obj;
		return (JceUtil.equals(this.vWeekRankItem, other.vWeekRankItem))
				&& (JceUtil.equals(this.iStart, other.iStart))
				&& (JceUtil.equals(this.iCount, other.iCount))
				&& (JceUtil.equals(this.iTotal, other.iTotal))
				&& (JceUtil.equals(this.lPid, other.lPid));

	}

	public int hashCode() {
		int[] hashCodes = new int[5];
		hashCodes[0] = JceUtil.hashCode(this.vWeekRankItem);
		hashCodes[1] = JceUtil.hashCode(this.iStart);
		hashCodes[2] = JceUtil.hashCode(this.iCount);
		hashCodes[3] = JceUtil.hashCode(this.iTotal);
		hashCodes[4] = JceUtil.hashCode(this.lPid);

		return Arrays.hashCode(hashCodes);
	}

	/**
	 * Shallow copy: the clone and the original share one vWeekRankItem list.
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

	public ArrayList<WeekRankItem> vWeekRankItem = null;

	public void setVWeekRankItem(ArrayList<WeekRankItem> vWeekRankItem) {
		this.vWeekRankItem = vWeekRankItem;
	}

	public int iStart = 0;

	public void setIStart(int iStart) {
		this.iStart = iStart;
	}

	public int iCount = 0;

	public void setICount(int iCount) {
		this.iCount = iCount;
	}

	public int iTotal = 0;

	public void setITotal(int iTotal) {
		this.iTotal = iTotal;
	}

	public long lPid = 0L;

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	/**
	 * A null list omits tag 0; the four numbers are always written, so tags 1 to 4 appear even
	 * when zero.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.vWeekRankItem) {
			_os.write(this.vWeekRankItem, 0);
		}
		_os.write(this.iStart, 1);
		_os.write(this.iCount, 2);
		_os.write(this.iTotal, 3);
		_os.write(this.lPid, 4);
	}

	// Prototype list that tells the stream which element type to decode.
	static ArrayList<WeekRankItem> cacheWeekRankItem;

	public void readFrom(JceInputStream _is) {
		// The single WeekRankItem added here only shows the element type; it is built once and
		// reused by every later decode.
		if (null == cacheWeekRankItem) {
			cacheWeekRankItem = new ArrayList<WeekRankItem>();
			WeekRankItem _mWeekRankItem = new WeekRankItem();
			cacheWeekRankItem.add(_mWeekRankItem);
		}
		this.setVWeekRankItem((ArrayList<WeekRankItem>) _is.read(cacheWeekRankItem, 0, false));
		// Each numeric read passes the current value, so a missing tag leaves that field
		// unchanged.
		this.setIStart( _is.read(this.iStart, 1, false));
		this.setICount( _is.read(this.iCount, 2, false));
		this.setITotal( _is.read(this.iTotal, 3, false));
		this.setLPid( _is.read(this.lPid, 4, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _disp = new JceDisplayer(_os, _level);
		_disp.display(this.vWeekRankItem, "vWeekRankItem");
		_disp.display(this.iStart, "iStart");
		_disp.display(this.iCount, "iCount");
		_disp.display(this.iTotal, "iTotal");
		_disp.display(this.lPid, "lPid");
	}
	
}
