/*
 * Pairs a UserRecListReq at tag 0 with an lSignChannel value at tag 1 and encodes them with JCE.
 * writeTo skips tag 0 when tListReq is null. readFrom reads both tags as optional and uses a
 * static UserRecListReq, built on first use, as the template for tag 0. writeToParcel and CREATOR
 * carry the same encoding as a single byte array, so both sides rely on writeTo and readFrom
 * keeping the same tags.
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

public class GetAccompanyLiveListByGuildReq extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<GetAccompanyLiveListByGuildReq> CREATOR = new Parcelable.Creator()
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

    public GetAccompanyLiveListByGuildReq decodeFromParcel(Parcel paramParcel)
    {
      GetAccompanyLiveListByGuildReq localGetAccompanyLiveListByGuildReq = new GetAccompanyLiveListByGuildReq();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(paramParcel.createByteArray());
      localGetAccompanyLiveListByGuildReq.readFrom(localJceInputStream);
      return localGetAccompanyLiveListByGuildReq;
    }

    public GetAccompanyLiveListByGuildReq[] newTypedArray(int paramInt)
    {
      return new GetAccompanyLiveListByGuildReq[paramInt];
    }
  };
  /**
   * Static template shared by all instances and created once by the first readFrom; the shown code
   * only passes it to the stream as the type to read.
   */
  static UserRecListReq cache_tListReq;
  public long lSignChannel = 0L;
  public UserRecListReq tListReq = null;

  /**
   * Leaves tListReq null and lSignChannel 0, so a new instance writes only tag 1.
   */
  public GetAccompanyLiveListByGuildReq()
  {
    setTListReq(this.tListReq);
    setLSignChannel(this.lSignChannel);
  }

  public void setTListReq(UserRecListReq paramUserRecListReq)
  {
    this.tListReq = paramUserRecListReq;
  }

  public void setLSignChannel(long paramLong)
  {
    this.lSignChannel = paramLong;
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
      GetAccompanyLiveListByGuildReq localGetAccompanyLiveListByGuildReq = (GetAccompanyLiveListByGuildReq)paramObject;
      if ((!JceUtil.equals(this.tListReq, localGetAccompanyLiveListByGuildReq.tListReq)) || (!JceUtil.equals(this.lSignChannel, localGetAccompanyLiveListByGuildReq.lSignChannel)))
        bool = false;
      else
        bool = true;
    }
    return bool;
  }

  public int hashCode()
  {
    // Two elements fold as (31 + a) * 31 + b, so element hashes a = 2 and b = 3 give 1026.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tListReq), JceUtil.hashCode(this.lSignChannel) });
  }

  public Object clone()
  {
    Object localObject = null;
    try
    {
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
    // A null request leaves tag 0 out of the stream entirely.
    if (this.tListReq != null)
      paramJceOutputStream.write(this.tListReq, 0);
    paramJceOutputStream.write(this.lSignChannel, 1);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // The first readFrom allocates the shared template, and later calls reuse it.
    if (cache_tListReq == null)
      cache_tListReq = new UserRecListReq();
    setTListReq((UserRecListReq)paramJceInputStream.read(cache_tListReq, 0, false));
    // The current lSignChannel is passed with tag 1 and the not-required flag.
    setLSignChannel(paramJceInputStream.read(this.lSignChannel, 1, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.tListReq, "tListReq");
    localJceDisplayer.display(this.lSignChannel, "lSignChannel");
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
