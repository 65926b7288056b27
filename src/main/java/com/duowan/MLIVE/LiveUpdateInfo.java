/*
 * Pairs an id with a full LiveInfo snapshot and carries the pair through the JCE tagged format and
 * Android Parcels. writeTo puts the id under tag 0 and the nested LiveInfo under tag 1, and
 * readFrom reads them back. writeToParcel and CREATOR wrap that encoding in one byte array. The
 * nested struct is decoded through the static liveInfoCache template, and LiveInfo decodes its own
 * nested structs the same way.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveUpdateInfo extends JceStruct
  implements Parcelable, Cloneable
{
  public long lId = 0L;
  public LiveInfo tLiveInfo = null;

  public LiveUpdateInfo()
  {
    // Reassigns the defaults through the setters, leaving id 0 and no LiveInfo.
    setId(this.lId);
    setLiveInfo(this.tLiveInfo);
  }

  public int hashCode()
  {
    // The two-slot hash works out to (31 + hash of the id) * 31 + hash of the LiveInfo, matching
    // the two fields that equals compares.
    int[] arrayOfInt = new int[2];
    arrayOfInt[0] = JceUtil.hashCode(this.lId);
    arrayOfInt[1] = JceUtil.hashCode(this.tLiveInfo);
    return Arrays.hashCode(arrayOfInt);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // A missing id tag keeps the current value. A missing LiveInfo tag returns null, so tLiveInfo
    // is null after decoding such data.
    setId(paramJceInputStream.read(this.lId, 0, false));
    if (liveInfoCache == null)
      liveInfoCache = new LiveInfo();
    setLiveInfo((LiveInfo)paramJceInputStream.read(liveInfoCache, 1, false));
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.lId, 0);
    // A null LiveInfo is omitted instead of written, which is exactly the case that readFrom maps
    // back to null.
    if (this.tLiveInfo != null)
      paramJceOutputStream.write(this.tLiveInfo, 1);
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.lId, "lId");
    localJceDisplayer.display(this.tLiveInfo, "tLiveInfo");
  }

  /**
   * Makes a shallow copy, so the clone and the original share one LiveInfo object.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      assert false;
      return null;
    }
  }

  public void setId(long paramLong)
  {
    this.lId = paramLong;
  }

  public void setLiveInfo(LiveInfo paramLiveInfo)
  {
    this.tLiveInfo = paramLiveInfo;
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    LiveUpdateInfo localLiveUpdateInfo = (LiveUpdateInfo)paramObject;
    return (JceUtil.equals(this.lId, localLiveUpdateInfo.lId)) && (JceUtil.equals(this.tLiveInfo, localLiveUpdateInfo.tLiveInfo));
  }

  static LiveInfo liveInfoCache = null;
  public static final Parcelable.Creator<LiveUpdateInfo> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel paramParcel)
    {
      return readLiveUpdateInfo(paramParcel);
    }

    public Object[] newArray(int paramInt)
    {
      return newLiveUpdateInfoArray(paramInt);
    }

    public LiveUpdateInfo readLiveUpdateInfo(Parcel paramParcel)
    {
      byte[] arrayOfByte = paramParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(arrayOfByte);
      LiveUpdateInfo localLiveUpdateInfo = new LiveUpdateInfo();
      localLiveUpdateInfo.readFrom(localJceInputStream);
      return localLiveUpdateInfo;
    }

    public LiveUpdateInfo[] newLiveUpdateInfoArray(int paramInt)
    {
      return new LiveUpdateInfo[paramInt];
    }
  };
}
