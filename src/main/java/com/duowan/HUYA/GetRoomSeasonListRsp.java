/*
 * Holds a reply made of a GroupGameSchedule and two long values, lStartTime and lEndTime, under
 * Jce tags 0, 1 and 2. writeTo leaves out tag 0 when the schedule is null and always writes the
 * two longs. readFrom reads the same tags, using a static schedule template shared by all
 * instances.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomSeasonListRsp extends JceStruct implements Cloneable {
	public GroupGameSchedule tGroupSchedule = null;

	public long lStartTime = 0;

	public long lEndTime = 0;

	public GetRoomSeasonListRsp() {
		setTGroupSchedule(this.tGroupSchedule);
		setLStartTime(this.lStartTime);
		setLEndTime(this.lEndTime);
	}

	public void setTGroupSchedule(GroupGameSchedule tGroupSchedule) {
		this.tGroupSchedule = tGroupSchedule;
	}

	public void setLStartTime(long lStartTime) {
		this.lStartTime = lStartTime;
	}

	public void setLEndTime(long lEndTime) {
		this.lEndTime = lEndTime;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetRoomSeasonListRsp t = (GetRoomSeasonListRsp) o;
		// The schedule and both times must all match through JceUtil.equals for two replies to be
		// equal.
		return (JceUtil
				.equals(this.tGroupSchedule, t.tGroupSchedule) && JceUtil
				.equals(this.lStartTime, t.lStartTime)) && (JceUtil.equals(
					this.lEndTime, t.lEndTime));

	}

	public int hashCode() {
		// Combines the three field hashes with Arrays.hashCode. For hashes a, b and c this yields
		// ((31 + a) * 31 + b) * 31 + c.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tGroupSchedule),
				JceUtil.hashCode(lStartTime), JceUtil.hashCode(lEndTime) });
	}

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
		if (null != this.tGroupSchedule) {
			_os.write(this.tGroupSchedule, 0);
		}

		_os.write(this.lStartTime, 1);

		_os.write(this.lEndTime, 2);
	}

	static GroupGameSchedule __cache_tGroupSchedule;

	public void readFrom(JceInputStream _is) {
		if (null == __cache_tGroupSchedule) {
			__cache_tGroupSchedule = new GroupGameSchedule();
		}
		// Tag 0 is optional, so a reply without a schedule still decodes the two times.
		setTGroupSchedule((GroupGameSchedule) _is.read(
				__cache_tGroupSchedule, 0, false));

		// A missing tag leaves lStartTime at its current value, which is 0 on a new instance;
		// lEndTime below behaves the same way.
		setLStartTime(_is.read(this.lStartTime, 1, false));

		setLEndTime(_is.read(this.lEndTime, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tGroupSchedule, "tGroupSchedule");
		_ds.display(this.lStartTime, "lStartTime");
		_ds.display(this.lEndTime, "lEndTime");
	}

}
