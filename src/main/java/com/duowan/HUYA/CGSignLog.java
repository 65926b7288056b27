/*
 * Holds one sign-in log entry (a time, an award string and a state code) and converts it to and
 * from the JCE tag format at tags 0, 1 and 2. writeTo and readFrom must keep the same tag numbers
 * because Android parceling goes through them. writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR decodes that array back through readFrom into a fresh instance.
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

public class CGSignLog extends JceStruct implements Parcelable, Cloneable
{
	public long lTime = 0;
	public String sAward = "";
	public int iState = 0;

	public void setTime(long lTime)
	{
		this.lTime = lTime;
	}

	public void setAward(String sAward)
	{
		this.sAward = sAward;
	}

	public void setState(int iState)
	{
		this.iState = iState;
	}

	public CGSignLog()
	{
		// Passes each field its own initial value, so a new entry starts as time 0, an empty award
		// and state 0.
		this.setTime(this.lTime);
		this.setAward(this.sAward);
		this.setState(this.iState);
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
		CGSignLog t = (CGSignLog) other;
		return 
			JceUtil.equals(lTime, t.lTime) &&
			JceUtil.equals(sAward, t.sAward) &&
			JceUtil.equals(iState, t.iState);
	}

	@Override
	public int hashCode()
	{
		// Hashes the same three fields that equals compares, in the same order, so equal entries
		// get equal hashes.
		int[] i = new int[] {
			JceUtil.hashCode(lTime),
			JceUtil.hashCode(sAward),
			JceUtil.hashCode(iState)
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
			// The assert only fires when assertions are enabled; otherwise a refused clone returns
			// null.
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(lTime, 0);
		// A null award is left out of the stream, so readFrom finds no tag 1 for it.
		if (null != sAward)
		{
			_os.write(sAward, 1);
		}
		_os.write(iState, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		this.setTime(_is.read(lTime, 0, false));
		this.setAward(_is.readString(1, false));
		this.setState(_is.read(iState, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lTime, "lTime");
		_ds.display(sAward, "sAward");
		_ds.display(iState, "iState");
	}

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

	public static final Parcelable.Creator<CGSignLog> CREATOR = new Parcelable.Creator<CGSignLog>()
	{
		public CGSignLog createFromParcel(Parcel _p)
		{
			return  readLog(_p);
		}

		public CGSignLog[] newArray(int _s)
		{
			return  createLogs(_s);
		}

		public CGSignLog readLog(Parcel _p)
		{
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			CGSignLog _v = new CGSignLog();
			_v.readFrom(_is);
			return _v;
		}

		public CGSignLog[] createLogs(int _s)
		{
			return new CGSignLog[_s];
		}
	};
}
