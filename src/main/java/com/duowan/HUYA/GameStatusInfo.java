/*
 * Holds four numeric values (lPid, lUpdateTime, iStatus, lGameTime) and moves them through JCE
 * tagged encoding. writeTo and readFrom share the tag numbers 0 to 3. The Parcelable path is built
 * on them: writeToParcel encodes the struct to a JCE byte array, and CREATOR wraps that array in a
 * JceInputStream and runs readFrom on a fresh instance. equals, hashCode and display all walk the
 * fields in that same tag order.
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

public class GameStatusInfo extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Rebuilds an instance only from the single byte array that writeToParcel writes, so a change to
   * either side needs the same change to the other.
   */
  public static final Parcelable.Creator<GameStatusInfo> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
      return decodeFromParcel(paramParcel);
    }

    @Override
    public Object[] newArray(int paramInt)
    {
      return newTypedArray(paramInt);
    }

    public GameStatusInfo decodeFromParcel(Parcel paramParcel)
    {
      GameStatusInfo localGameStatusInfo = new GameStatusInfo();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(paramParcel.createByteArray());
      localGameStatusInfo.readFrom(localJceInputStream);
      return localGameStatusInfo;
    }

    public GameStatusInfo[] newTypedArray(int paramInt)
    {
      return new GameStatusInfo[paramInt];
    }
  };
  public long lGameTime = 0L;
  public int iStatus = 0;
  public long lPid = 0L;
  public long lUpdateTime = 0L;

  /**
   * Passes each field's own initializer back through its setter, so a new instance starts with
   * every value at 0.
   */
  public GameStatusInfo()
  {
    setLPid(this.lPid);
    setLUpdateTime(this.lUpdateTime);
    setIStatus(this.iStatus);
    setLGameTime(this.lGameTime);
  }

  public void setLPid(long paramLong)
  {
    this.lPid = paramLong;
  }

  public void setLUpdateTime(long paramLong)
  {
    this.lUpdateTime = paramLong;
  }

  public void setIStatus(int paramInt)
  {
    this.iStatus = paramInt;
  }

  public void setLGameTime(long paramLong)
  {
    this.lGameTime = paramLong;
  }

  public boolean equals(Object paramObject)
  {
    boolean bool;
    if (this == paramObject)
      bool = true;
    else if (paramObject == null)
      bool = false;
    else if (getClass() != paramObject.getClass())
      bool = false;
    else
    {
      GameStatusInfo localGameStatusInfo = (GameStatusInfo)paramObject;
      // The exact class match above keeps a subclass instance from comparing equal; the four
      // fields are then compared in tag order, and any mismatch gives false.
      if ((!JceUtil.equals(this.lPid, localGameStatusInfo.lPid)) || (!JceUtil.equals(this.lUpdateTime, localGameStatusInfo.lUpdateTime)) || (!JceUtil.equals(this.iStatus, localGameStatusInfo.iStatus)) || (!JceUtil.equals(this.lGameTime, localGameStatusInfo.lGameTime)))
        bool = false;
      else
        bool = true;
    }
    return bool;
  }

  public int hashCode()
  {
    // Uses the same four fields as equals, so equal objects hash alike; Arrays.hashCode folds them
    // as 31*h+x from h=1, so element hashes 1, 2, 3, 4 give 955331.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUpdateTime), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lGameTime) });
  }

  public Object clone()
  {
    Object localObject = null;
    try
    {
      // super.clone() makes the copy; if it throws CloneNotSupportedException the method returns
      // null, since the assert only acts when assertions are enabled.
      Object localObject2 = super.clone();
      localObject = localObject2;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      assert (false);
    }
    return localObject;
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // These tag numbers are the wire contract with readFrom; the declaration order of the fields
    // plays no part.
    paramJceOutputStream.write(this.lPid, 0);
    paramJceOutputStream.write(this.lUpdateTime, 1);
    paramJceOutputStream.write(this.iStatus, 2);
    paramJceOutputStream.write(this.lGameTime, 3);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Each read passes the field's current value with its tag, and false marks the tag as not
    // required.
    setLPid(paramJceInputStream.read(this.lPid, 0, false));
    setLUpdateTime(paramJceInputStream.read(this.lUpdateTime, 1, false));
    setIStatus(paramJceInputStream.read(this.iStatus, 2, false));
    setLGameTime(paramJceInputStream.read(this.lGameTime, 3, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.lPid, "lPid");
    localJceDisplayer.display(this.lUpdateTime, "lUpdateTime");
    localJceDisplayer.display(this.iStatus, "iStatus");
    localJceDisplayer.display(this.lGameTime, "lGameTime");
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }
}
