/*
 * Holds a lottery panel made of three lists (awards, common logs and sign-in log entries) and
 * moves it through the JCE tag format at tags 0, 1 and 2. writeTo skips any list that is null.
 * readFrom reads each tag with a one-element template list that is built lazily into a static
 * field shared by all instances. writeToParcel wraps the writeTo bytes in one parcel byte array,
 * and CREATOR unwraps them into a new panel through readFrom, so the tags in the two methods have
 * to stay in step.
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

public class CGSignLotteryPanel extends JceStruct implements Parcelable, Cloneable
{
	public ArrayList<CGSignAward> vAward = null;
	public ArrayList<CGSignCommLog> vCommLog = null;
	public ArrayList<CGSignLog> vLog = null;

	public void setAwards(ArrayList<CGSignAward> vAward)
	{
		this.vAward = vAward;
	}

	public void setCommLogs(ArrayList<CGSignCommLog> vCommLog)
	{
		this.vCommLog = vCommLog;
	}

	public void setLogs(ArrayList<CGSignLog> vLog)
	{
		this.vLog = vLog;
	}

	public CGSignLotteryPanel()
	{
		// All three lists start as null, not empty, so writeTo emits nothing for a fresh panel.
		this.setAwards(this.vAward);
		this.setCommLogs(this.vCommLog);
		this.setLogs(this.vLog);
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || getClass() != other.getClass())
		{
			return false;
		}
		CGSignLotteryPanel t = (CGSignLotteryPanel) other;
		return 
			JceUtil.equals(vAward, t.vAward) &&
			JceUtil.equals(vCommLog, t.vCommLog) &&
			JceUtil.equals(vLog, t.vLog);
	}

	@Override
	public int hashCode()
	{
		int[] i = new int[] {
			JceUtil.hashCode(vAward),
			JceUtil.hashCode(vCommLog),
			JceUtil.hashCode(vLog)
		};
		return Arrays.hashCode(i);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != vAward)
		{
			_os.write(vAward, 0);
		}
		if (null != vCommLog)
		{
			_os.write(vCommLog, 1);
		}
		if (null != vLog)
		{
			_os.write(vLog, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The template list is created only on the first readFrom. Its single default CGSignAward
		// serves as the element template passed to read for tag 0.
		if (null == defaultAwards)
		{
			defaultAwards = new ArrayList<CGSignAward>();
			CGSignAward _aSingle = new CGSignAward();
			defaultAwards.add(_aSingle);
		}
		// The unchecked cast assumes tag 0 decodes to a list of CGSignAward, the same type as the
		// template.
		this.setAwards((ArrayList<CGSignAward>) _is.read(defaultAwards, 0, false));
		if (null == defaultCommLogs)
		{
			defaultCommLogs = new ArrayList<CGSignCommLog>();
			CGSignCommLog _aSingle = new CGSignCommLog();
			defaultCommLogs.add(_aSingle);
		}
		this.setCommLogs((ArrayList<CGSignCommLog>) _is.read(defaultCommLogs, 1, false));
		if (null == defaultLogs)
		{
			defaultLogs = new ArrayList<CGSignLog>();
			CGSignLog _aSingle = new CGSignLog();
			defaultLogs.add(_aSingle);
		}
		this.setLogs((ArrayList<CGSignLog>) _is.read(defaultLogs, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vAward, "vAward");
		_ds.display(vCommLog, "vCommLog");
		_ds.display(vLog, "vLog");
	}

	/**
	 * Static templates stay null until readFrom first needs them and are then reused for every
	 * later read by any panel.
	 */
	static ArrayList<CGSignAward> defaultAwards = null;
	static ArrayList<CGSignCommLog> defaultCommLogs = null;
	static ArrayList<CGSignLog> defaultLogs = null;

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel _p, int _f)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<CGSignLotteryPanel> CREATOR = new Parcelable.Creator<CGSignLotteryPanel>()
	{
		public CGSignLotteryPanel createFromParcel(Parcel _p)
		{
			return  readPanel(_p);
		}

		public CGSignLotteryPanel[] newArray(int _s)
		{
			return  createPanels(_s);
		}

		public CGSignLotteryPanel readPanel(Parcel _p)
		{
			// Reads the single byte array that writeToParcel wrote, so the parcel must be
			// positioned at that array.
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			CGSignLotteryPanel _v = new CGSignLotteryPanel();
			_v.readFrom(_is);
			return _v;
		}

		public CGSignLotteryPanel[] createPanels(int _s)
		{
			return new CGSignLotteryPanel[_s];
		}
	};
}
