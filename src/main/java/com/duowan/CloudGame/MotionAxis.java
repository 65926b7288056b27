/*
 * Holds a pair of float coordinates, x and y, serialized under Jce tags 0 and 1 and passed across
 * Parcels as those encoded bytes. Both fields are primitives, so writeTo always emits both tags
 * and a Jce round trip restores both values.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MotionAxis extends JceStruct implements Cloneable, Parcelable
{
	public float x = 0.0F;

	public float y = 0.0F;

	public MotionAxis()
	{
		setX(this.x);
		setY(this.y);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (MotionAxis.class != o.getClass())
			return false;
		MotionAxis t = (MotionAxis) o;
		// Both coordinates must match; hashCode combines the same two values.
		return (JceUtil.equals(this.x, t.x)) && (JceUtil.equals(this.y, t.y));
	}

	@Override
	public int hashCode()
	{
		int[] hashes = new int[] { JceUtil.hashCode(this.x), JceUtil.hashCode(this.y) };

		return java.util.Arrays.hashCode(hashes);
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.x, "x");
		_os.display(this.y, "y");
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public void setY(float y)
	{
		this.y = y;
	}

	public void readFrom(JceInputStream _is)
	{
		// Tags are optional; when one is missing, read returns the float passed in, so that
		// coordinate keeps its current value (0.0 on a fresh instance).
		this.setX(_is.read(this.x, 0, false));
		this.setY(_is.read(this.y, 1, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.x, 0);
		_os.write(this.y, 1);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<MotionAxis> CREATOR = new Creator<MotionAxis>()
	{
		@Override
		public MotionAxis createFromParcel(Parcel parcel)
		{
			// The parcel holds only the byte array from writeToParcel, and readFrom decodes x and
			// y from it.
			byte data[] = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			MotionAxis jceStruct = new MotionAxis();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public MotionAxis[] newArray(int size)
		{
			return new MotionAxis[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Uses the same tag layout as writeTo, so a parcel and a Jce stream carry identical bytes.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte data[] = jos.toByteArray();
		dest.writeByteArray(data);
	}
}
