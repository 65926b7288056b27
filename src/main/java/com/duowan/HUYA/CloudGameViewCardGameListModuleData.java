/*
 * Holds one nested CloudGameViewCardGameModuleDataBase at JCE tag 0, like the banner module data,
 * but can also be parcelled. writeToParcel serialises it with writeTo into a byte array, and
 * CREATOR rebuilds it by decoding that array with readFrom.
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

public class CloudGameViewCardGameListModuleData
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Wraps the parcel's byte array in a JceInputStream and decodes it into a fresh instance, so it
   * depends on writeToParcel writing exactly one byte array.
   */
  public static final Parcelable.Creator<CloudGameViewCardGameListModuleData> CREATOR = new Parcelable.Creator<CloudGameViewCardGameListModuleData>()
  {
    public CloudGameViewCardGameListModuleData createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      CloudGameViewCardGameListModuleData data = new CloudGameViewCardGameListModuleData();
      data.readFrom(stream);
      return data;
    }
    
    public CloudGameViewCardGameListModuleData[] newArray(int size)
    {
      return new CloudGameViewCardGameListModuleData[size];
    }
  };
  /**
   * Static and lazily created in readFrom. The one instance is shared by every object as the
   * prototype for tag 0.
   */
  public static CloudGameViewCardGameModuleDataBase cache_tGameModuleBase;
  public CloudGameViewCardGameModuleDataBase tGameModuleBase = null;
  
  public CloudGameViewCardGameListModuleData()
  {
    setTGameModuleBase(null);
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
    new JceDisplayer(builder, level).display(this.tGameModuleBase, "tGameModuleBase");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (CloudGameViewCardGameListModuleData.class != o.getClass()) {
      return false;
    }
    CloudGameViewCardGameListModuleData other = (CloudGameViewCardGameListModuleData)o;
    return JceUtil.equals(this.tGameModuleBase, other.tGameModuleBase);
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tGameModuleBase) });
  }
  
  /**
   * Tag 0 is optional. The prototype is created only when still null, so later calls reuse it.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tGameModuleBase == null) {
      cache_tGameModuleBase = new CloudGameViewCardGameModuleDataBase();
    }
    setTGameModuleBase((CloudGameViewCardGameModuleDataBase)stream.read(cache_tGameModuleBase, 0, false));
  }
  
  public void setTGameModuleBase(CloudGameViewCardGameModuleDataBase tGameModuleBase)
  {
    this.tGameModuleBase = tGameModuleBase;
  }
  
  /**
   * Nothing is written when tGameModuleBase is null. A default instance therefore parcels as an
   * empty JCE body and reads back with that field left to the stream's handling of a missing tag.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tGameModuleBase != null) {
      stream.write(this.tGameModuleBase, 0);
    }
  }
  
  /**
   * flags is not used. The parcel receives one byte array holding the writeTo output.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  /**
   * Returns 0, meaning the parcel carries no special objects such as file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }
}
