/*
 * Pairs an integer iType (tag 0) with a raw byte payload vData (tag 1) in JCE form. It is
 * Parcelable by serialising itself with writeTo into one byte array, which CREATOR decodes through
 * readFrom. A shared one-byte cache_vData array serves as the prototype when reading the payload.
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

public class CloudGameViewCardData
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance from the single byte array that writeToParcel put into the parcel.
   */
  public static final Parcelable.Creator<CloudGameViewCardData> CREATOR = new Parcelable.Creator<CloudGameViewCardData>()
  {
    public CloudGameViewCardData createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      CloudGameViewCardData data = new CloudGameViewCardData();
      data.readFrom(stream);
      return data;
    }
    
    public CloudGameViewCardData[] newArray(int size)
    {
      return new CloudGameViewCardData[size];
    }
  };
  /**
   * Static one-byte array holding 0, created on the first readFrom and shared by all instances as
   * the prototype for tag 1.
   */
  public static byte[] cache_vData;
  public int iType = 0;
  public byte[] vData = null;
  
  public CloudGameViewCardData()
  {
    setIType(0);
    setVData(this.vData);
  }
  
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iType, "iType");
    displayer.display(this.vData, "vData");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (CloudGameViewCardData.class != o.getClass()) {
      return false;
    }
    CloudGameViewCardData other = (CloudGameViewCardData)o;
    if ((JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.vData, other.vData))) {
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData) });
  }
  
  /**
   * iType uses its current value as the fallback if tag 0 is absent, and both tags are optional.
   */
  public void readFrom(JceInputStream stream)
  {
    setIType(stream.read(this.iType, 0, false));
    if (cache_vData == null)
    {
      cache_vData = new byte[1];
      cache_vData[0] = 0;
    }
    setVData(stream.read(cache_vData, 1, false));
  }
  
  public void setIType(int iType)
  {
    this.iType = iType;
  }
  
  public void setVData(byte[] vData)
  {
    this.vData = vData;
  }
  
  /**
   * iType is always written. vData is written only when non-null, so a default instance encodes
   * tag 0 alone.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iType, 0);
    if (this.vData != null) {
      stream.write(this.vData, 1);
    }
  }
  
  /**
   * flags is ignored. The struct is stored as one JCE byte array, which the matching
   * createByteArray in CREATOR reads back.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public int describeContents()
  {
    return 0;
  }
}
