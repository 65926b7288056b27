/*
 * Holds a UserId at tag 0 and an lUid value at tag 1 and moves them through JCE tagged encoding.
 * The Parcelable methods wrap that encoding in one byte array. writeTo drops tag 0 when tId is
 * null. readFrom reads both tags as optional, using a static UserId built on first use and shared
 * by all instances as the template for tag 0. equals and hashCode both use tId, then lUid.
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

public class GetAccompanyVipLevelPrivilegeReq extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<GetAccompanyVipLevelPrivilegeReq> CREATOR = new Parcelable.Creator()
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

    // Reads one byte array from the parcel, wraps it in a JceInputStream and fills a new instance
    // through readFrom.
    public GetAccompanyVipLevelPrivilegeReq decodeFromParcel(Parcel paramParcel)
    {
      GetAccompanyVipLevelPrivilegeReq localGetAccompanyVipLevelPrivilegeReq = new GetAccompanyVipLevelPrivilegeReq();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(paramParcel.createByteArray());
      localGetAccompanyVipLevelPrivilegeReq.readFrom(localJceInputStream);
      return localGetAccompanyVipLevelPrivilegeReq;
    }

    public GetAccompanyVipLevelPrivilegeReq[] newTypedArray(int paramInt)
    {
      return new GetAccompanyVipLevelPrivilegeReq[paramInt];
    }
  };
  /**
   * Shared template for the tag 0 read, created on the first readFrom and never reset by this
   * class.
   */
  static UserId cache_tId;
  public long lUid = 0L;
  public UserId tId = null;

  public GetAccompanyVipLevelPrivilegeReq()
  {
    setTId(this.tId);
    setLUid(this.lUid);
  }

  public void setTId(UserId paramUserId)
  {
    this.tId = paramUserId;
  }

  public void setLUid(long paramLong)
  {
    this.lUid = paramLong;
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
      GetAccompanyVipLevelPrivilegeReq localGetAccompanyVipLevelPrivilegeReq = (GetAccompanyVipLevelPrivilegeReq)paramObject;
      // tId and lUid must both match through JceUtil.equals, after the exact class check above.
      if ((!JceUtil.equals(this.tId, localGetAccompanyVipLevelPrivilegeReq.tId)) || (!JceUtil.equals(this.lUid, localGetAccompanyVipLevelPrivilegeReq.lUid)))
        bool = false;
      else
        bool = true;
    }
    return bool;
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid) });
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
    // A null tId is not written, leaving only tag 1 in the stream.
    if (this.tId != null)
      paramJceOutputStream.write(this.tId, 0);
    paramJceOutputStream.write(this.lUid, 1);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    setTId((UserId)paramJceInputStream.read(cache_tId, 0, false));
    // The current lUid and tag 1 go to the stream with false, marking the tag as not required.
    setLUid(paramJceInputStream.read(this.lUid, 1, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.tId, "tId");
    localJceDisplayer.display(this.lUid, "lUid");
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
