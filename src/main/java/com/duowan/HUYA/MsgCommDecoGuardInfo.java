/*
 * Holds a single int level as a JCE struct under tag 0 and passes it through an Android Parcel as
 * the encoded bytes. writeToParcel feeds writeTo into a byte array, and CREATOR reads it back with
 * readFrom on a new instance.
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

public class MsgCommDecoGuardInfo extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<MsgCommDecoGuardInfo> CREATOR = new Parcelable.Creator()
  {
    public MsgCommDecoGuardInfo createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public MsgCommDecoGuardInfo[] newArray(int size)
    {
      return createArray(size);
    }

    public MsgCommDecoGuardInfo readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      MsgCommDecoGuardInfo info = new MsgCommDecoGuardInfo();
      info.readFrom(stream);
      return info;
    }

    public MsgCommDecoGuardInfo[] createArray(int size)
    {
      return new MsgCommDecoGuardInfo[size];
    }
  };
  public int iLevel = 0;

  public MsgCommDecoGuardInfo()
  {
    // iLevel starts at 0, and this setter call reassigns that same value.
    setILevel(this.iLevel);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    new JceDisplayer(builder, level).display(this.iLevel, "iLevel");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    MsgCommDecoGuardInfo info = (MsgCommDecoGuardInfo)other;
    // Equality and hashCode depend only on iLevel, so two instances with the same level compare
    // equal.
    return JceUtil.equals(this.iLevel, info.iLevel);
  }

  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.iLevel);
    return Arrays.hashCode(hashes);
  }

  public Object clone()
  {
    Object result;
    try
    {
      result = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot be reached for a Cloneable class; the method would return null only if it were.
      assert false;
      result = null;
    }
    return result;
  }

  public void readFrom(JceInputStream stream)
  {
    // Passes the current iLevel as the fallback value and sets required to false, so tag 0 is
    // optional.
    setILevel(stream.read(this.iLevel, 0, false));
  }

  public void setILevel(int iLevel)
  {
    this.iLevel = iLevel;
  }

  public void writeTo(JceOutputStream stream)
  {
    // The int is always written, so a level of 0 still produces tag 0 in the stream.
    stream.write(this.iLevel, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
