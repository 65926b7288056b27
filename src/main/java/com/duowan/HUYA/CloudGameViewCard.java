/*
 * Wraps a card id (sId, tag 0) and its payload struct (tData, tag 1) in JCE form. It can be
 * parcelled by serialising itself with writeTo into one byte array, which CREATOR decodes again
 * through readFrom.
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

public class CloudGameViewCard
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Takes the byte array written by writeToParcel, wraps it in a JceInputStream and fills a new
   * card via readFrom.
   */
  public static final Parcelable.Creator<CloudGameViewCard> CREATOR = new Parcelable.Creator<CloudGameViewCard>()
  {
    public CloudGameViewCard createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      CloudGameViewCard card = new CloudGameViewCard();
      card.readFrom(stream);
      return card;
    }
    
    public CloudGameViewCard[] newArray(int size)
    {
      return new CloudGameViewCard[size];
    }
  };
  /**
   * Shared by all instances and created on the first readFrom, then passed as the prototype for
   * tag 1.
   */
  public static CloudGameViewCardData cache_tData;
  public String sId = "";
  public CloudGameViewCardData tData = null;
  
  /**
   * Leaves sId as "" and tData as null.
   */
  public CloudGameViewCard()
  {
    setSId("");
    setTData(this.tData);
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
    displayer.display(this.sId, "sId");
    displayer.display(this.tData, "tData");
  }
  
  /**
   * Only exactly this class can match, and then sId and tData must both match under
   * JceUtil.equals.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (CloudGameViewCard.class != o.getClass()) {
      return false;
    }
    CloudGameViewCard other = (CloudGameViewCard)o;
    if ((JceUtil.equals(this.sId, other.sId)) && (JceUtil.equals(this.tData, other.tData))) {
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sId), JceUtil.hashCode(this.tData) });
  }
  
  /**
   * Both tags are optional. The payload prototype is created once before its first use.
   */
  public void readFrom(JceInputStream stream)
  {
    setSId(stream.readString(0, false));
    if (cache_tData == null) {
      cache_tData = new CloudGameViewCardData();
    }
    setTData((CloudGameViewCardData)stream.read(cache_tData, 1, false));
  }
  
  public void setSId(String sId)
  {
    this.sId = sId;
  }
  
  public void setTData(CloudGameViewCardData tData)
  {
    this.tData = tData;
  }
  
  /**
   * Null fields are skipped, so a card with a null tData writes only tag 0.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.sId != null) {
      stream.write(this.sId, 0);
    }
    if (this.tData != null) {
      stream.write(this.tData, 1);
    }
  }
  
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
