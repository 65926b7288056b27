/*
 * Holds one UserId as a JCE struct request and moves it through an Android Parcel by way of its
 * JCE byte form. The UserId is read and written under tag 0. writeTo omits it when it is null, and
 * readFrom fills it using a shared prototype instance.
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

public class MsgCenterSettingReq extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<MsgCenterSettingReq> CREATOR = new Parcelable.Creator()
  {
    public MsgCenterSettingReq createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public MsgCenterSettingReq[] newArray(int size)
    {
      return createArray(size);
    }

    public MsgCenterSettingReq readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      MsgCenterSettingReq req = new MsgCenterSettingReq();
      req.readFrom(stream);
      return req;
    }

    public MsgCenterSettingReq[] createArray(int size)
    {
      return new MsgCenterSettingReq[size];
    }
  };
  // Prototype instance passed to the stream when reading the struct field
  static UserId defaultId;

  public UserId tId = null;

  public MsgCenterSettingReq()
  {
    // tId starts as null, so a request built here and written at once has no tag 0 at all.
    setTId(this.tId);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    new JceDisplayer(builder, level).display(this.tId, "tId");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    MsgCenterSettingReq req = (MsgCenterSettingReq)other;
    // Two requests are equal when their UserId values compare equal through JceUtil.
    return JceUtil.equals(this.tId, req.tId);
  }

  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.tId);
    return Arrays.hashCode(hashes);
  }

  public Object clone()
  {
    Object result;
    try
    {
      // A shallow copy, so the clone and the original share the same UserId object.
      result = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
      result = null;
    }
    return result;
  }

  public void readFrom(JceInputStream stream)
  {
    // The prototype is created once and reused for every read of tag 0.
    if (defaultId == null)
      defaultId = new UserId();
    setTId((UserId)stream.read(defaultId, 0, false));
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.tId != null)
      stream.write(this.tId, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    // The parcel carries only the bytes from writeTo, and CREATOR reverses this with readFrom.
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
