/*
 * Wraps a single AccompanyVipLevelPrivilege at tag 0 for JCE encoding and for transfer through an
 * Android Parcel as one encoded byte array. writeTo omits the tag when the field is null. readFrom
 * reads it as optional, using a static template that is created on first use and shared by all
 * instances. equals, hashCode and display all look only at that one field.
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

public class GetAccompanyVipLevelPrivilegeRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<GetAccompanyVipLevelPrivilegeRsp> CREATOR = new Parcelable.Creator()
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

    public GetAccompanyVipLevelPrivilegeRsp decodeFromParcel(Parcel paramParcel)
    {
      GetAccompanyVipLevelPrivilegeRsp localGetAccompanyVipLevelPrivilegeRsp = new GetAccompanyVipLevelPrivilegeRsp();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(paramParcel.createByteArray());
      localGetAccompanyVipLevelPrivilegeRsp.readFrom(localJceInputStream);
      return localGetAccompanyVipLevelPrivilegeRsp;
    }

    public GetAccompanyVipLevelPrivilegeRsp[] newTypedArray(int paramInt)
    {
      return new GetAccompanyVipLevelPrivilegeRsp[paramInt];
    }
  };
  /**
   * Template for the tag 0 read, created by the first readFrom and reused afterwards by every
   * instance.
   */
  static AccompanyVipLevelPrivilege cache_tPrivilege;
  public AccompanyVipLevelPrivilege tPrivilege = null;

  public GetAccompanyVipLevelPrivilegeRsp()
  {
    setTPrivilege(this.tPrivilege);
  }

  public void setTPrivilege(AccompanyVipLevelPrivilege paramAccompanyVipLevelPrivilege)
  {
    this.tPrivilege = paramAccompanyVipLevelPrivilege;
  }

  public boolean equals(Object paramObject)
  {
    boolean bool;
    if (this == paramObject)
      bool = true;
    else if ((paramObject == null) || (getClass() != paramObject.getClass()))
      bool = false;
    else
      bool = JceUtil.equals(this.tPrivilege, ((GetAccompanyVipLevelPrivilegeRsp)paramObject).tPrivilege);
    return bool;
  }

  public int hashCode()
  {
    // A one-element array hashes to 31 + h, so a field hash of 5 gives 36.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tPrivilege) });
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
    // With a null tPrivilege this method writes nothing at all.
    if (this.tPrivilege != null)
      paramJceOutputStream.write(this.tPrivilege, 0);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    if (cache_tPrivilege == null)
      cache_tPrivilege = new AccompanyVipLevelPrivilege();
    setTPrivilege((AccompanyVipLevelPrivilege)paramJceInputStream.read(cache_tPrivilege, 0, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    new JceDisplayer(paramStringBuilder, paramInt).display(this.tPrivilege, "tPrivilege");
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The flags argument is ignored; the parcel gets one byte array, which CREATOR reads back with
    // createByteArray.
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }
}
