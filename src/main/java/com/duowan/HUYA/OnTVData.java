/*
 * Holds six numeric fields keyed by lOnTVId, plus a list of OnTVItemBarrageCount entries, and
 * converts them to and from the Jce tagged format as tags 0 through 6. The six primitives are
 * always written. The list is written only when non-null and starts out null on a new instance.
 * readFrom decodes the list through a static one-element prototype list, shared by all instances,
 * which tells the stream what element type to build.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class OnTVData extends JceStruct implements Cloneable {
	public long lOnTVId = 0L;

	public int iBarrageNum = 0;

	public long lStartTS = 0L;

	public int iLeftTime = 0;

	public int iUserNum = 0;

	public int lEndTS = 0;

	/**
	 * Null until readFrom or a caller sets it; writeTo omits tag 6 while it stays null.
	 */
	public ArrayList<OnTVItemBarrageCount> vItemBarrageCount = null;

	public OnTVData() {
		setLOnTVId(this.lOnTVId);
		setIBarrageNum(this.iBarrageNum);
		setLStartTS(this.lStartTS);
		setILeftTime(this.iLeftTime);
		setIUserNum(this.iUserNum);
		setLEndTS(this.lEndTS);
		setVItemBarrageCount(this.vItemBarrageCount);
	}

	public void setLOnTVId(long lOnTVId) {
		this.lOnTVId = lOnTVId;
	}

	public void setIBarrageNum(int iBarrageNum) {
		this.iBarrageNum = iBarrageNum;
	}

	public void setLStartTS(long lStartTS) {
		this.lStartTS = lStartTS;
	}

	public void setILeftTime(int iLeftTime) {
		this.iLeftTime = iLeftTime;
	}

	public void setIUserNum(int iUserNum) {
		this.iUserNum = iUserNum;
	}

	public void setLEndTS(int lEndTS) {
		this.lEndTS = lEndTS;
	}

	public void setVItemBarrageCount(
			ArrayList<OnTVItemBarrageCount> vItemBarrageCount) {
		this.vItemBarrageCount = vItemBarrageCount;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		OnTVData other = (OnTVData) o;

		return (JceUtil.equals(this.lOnTVId, other.lOnTVId))
				&& (JceUtil.equals(this.iBarrageNum, other.iBarrageNum))
				&& (JceUtil.equals(this.lStartTS, other.lStartTS))
				&& (JceUtil.equals(this.iLeftTime, other.iLeftTime))
				&& (JceUtil.equals(this.iUserNum, other.iUserNum))
				&& (JceUtil.equals(this.lEndTS, other.lEndTS))
				&& (JceUtil.equals(this.vItemBarrageCount,
				other.vItemBarrageCount));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.lOnTVId, 0);

		_os.write(this.iBarrageNum, 1);

		_os.write(this.lStartTS, 2);

		_os.write(this.iLeftTime, 3);

		_os.write(this.iUserNum, 4);

		_os.write(this.lEndTS, 5);
		// The list goes out as a single tagged value; a null list leaves tag 6 out rather than
		// writing an empty list.
		if (this.vItemBarrageCount != null)
			_os.write(this.vItemBarrageCount, 6);
	}

	/**
	 * Prototype list for decoding tag 6, created lazily on the first readFrom and then shared by
	 * every instance.
	 */
	static ArrayList<OnTVItemBarrageCount> defaultItemBarrageCounts;
	public void readFrom(JceInputStream _is) {
		setLOnTVId(_is.read(this.lOnTVId, 0, false));

		setIBarrageNum(_is.read(this.iBarrageNum, 1, false));

		setLStartTS(_is.read(this.lStartTS, 2, false));

		setILeftTime(_is.read(this.iLeftTime, 3, false));

		setIUserNum(_is.read(this.iUserNum, 4, false));

		setLEndTS(_is.read(this.lEndTS, 5, false));

		// The prototype holds exactly one OnTVItemBarrageCount so the stream has an element from
		// which to take the element type; an empty list would give it none.
		if(defaultItemBarrageCounts == null) {
			defaultItemBarrageCounts = new ArrayList<OnTVItemBarrageCount>();
			OnTVItemBarrageCount c = new OnTVItemBarrageCount();
			defaultItemBarrageCounts.add(c);
		}

		// The result is cast back to the element-typed list, an unchecked cast the compiler cannot
		// verify.
		setVItemBarrageCount((ArrayList<OnTVItemBarrageCount>)(_is.read(defaultItemBarrageCounts, 6,
				false)));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lOnTVId, "lOnTVId");
		_ds.display(this.iBarrageNum, "iBarrageNum");
		_ds.display(this.lStartTS, "lStartTS");
		_ds.display(this.iLeftTime, "iLeftTime");
		_ds.display(this.iUserNum, "iUserNum");
		_ds.display(this.lEndTS, "lEndTS");
		_ds.display(this.vItemBarrageCount, "vItemBarrageCount");
	}
}
