/*
 * Wraps one GiftListDetail together with a presenter nickname and a presented-time value, and
 * converts it to and from the JCE tagged binary format and Android Parcels. writeTo and readFrom
 * use tags 0 to 2, and writeToParcel and CREATOR carry that same byte encoding inside a Parcel.
 * Identity is narrower than the data: equals, hashCode and compareTo all look only at the nested
 * GiftListDetail. Two entries with different nicknames or times therefore compare as equal and
 * sort together. The static giftDetailCache serves as the decoding template for the nested detail.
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

public class LiveGiftListDetail extends JceStruct
  implements Parcelable, Cloneable, Comparable
{
  public GiftListDetail tGiftListDetail = null;
  public String sGiftPresenterNickName = "";
  public long lGiftPresentedTime = 0L;

  public LiveGiftListDetail()
  {
    setGiftListDetail(this.tGiftListDetail);
    setGiftPresenterNickName(this.sGiftPresenterNickName);
    setGiftPresentedTime(this.lGiftPresentedTime);
    }

  /**
   * The argument is cast, so comparing against any other type throws ClassCastException, and a
   * null argument fails inside compareDetail when its field is read.
   */
  public int compareTo(Object paramObject)
  {
        return compareDetail((LiveGiftListDetail)paramObject);
   }

  public int hashCode()
  {
    // Only the nested detail feeds the hash, which keeps it consistent with equals. For a
    // one-element array Arrays.hashCode gives 31 + h, so a detail hash of 5 yields 36.
    int[] arrayOfInt = new int[1];
    arrayOfInt[0] = JceUtil.hashCode(this.tGiftListDetail);
    return Arrays.hashCode(arrayOfInt);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // The template is created once and then shared by all instances across decodes.
    if (giftDetailCache == null)
      giftDetailCache = new GiftListDetail();
    setGiftListDetail((GiftListDetail)paramJceInputStream.read(giftDetailCache, 0, false));
    setGiftPresenterNickName(paramJceInputStream.readString(1, false));
    setGiftPresentedTime(paramJceInputStream.read(this.lGiftPresentedTime, 2, false));
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.tGiftListDetail != null)
      paramJceOutputStream.write(this.tGiftListDetail, 0);
    if (this.sGiftPresenterNickName != null)
      paramJceOutputStream.write(this.sGiftPresenterNickName, 1);
    // The time is always written, even when it is 0, while a null detail or nickname is omitted
    // and comes back as null from readFrom.
    paramJceOutputStream.write(this.lGiftPresentedTime, 2);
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
    localJceDisplayer.display(this.tGiftListDetail, "tGiftListDetail");
    localJceDisplayer.display(this.sGiftPresenterNickName, "sGiftPresenterNickName");
    localJceDisplayer.display(this.lGiftPresentedTime, "lGiftPresentedTime");
  }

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

  public void setGiftListDetail(GiftListDetail paramGiftListDetail)
  {
    this.tGiftListDetail = paramGiftListDetail;
  }

  public void setGiftPresentedTime(long paramLong)
  {
    this.lGiftPresentedTime = paramLong;
  }

  public void setGiftPresenterNickName(String paramString)
  {
    this.sGiftPresenterNickName = paramString;
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    LiveGiftListDetail localLiveGiftListDetail = (LiveGiftListDetail)paramObject;
    return JceUtil.equals(this.tGiftListDetail, localLiveGiftListDetail.tGiftListDetail);
  }

  public int compareDetail(LiveGiftListDetail paramLiveGiftListDetail)
  {
    // Runs the per-field comparisons in order and returns the first nonzero one. With a single
    // entry this is just the JceUtil result, or 0 when the details compare equal.
    int i=0,j;
    int arrayOfInt[];
    arrayOfInt = new int[1];
    arrayOfInt[i] = JceUtil.compareTo(this.tGiftListDetail, paramLiveGiftListDetail.tGiftListDetail);
    for(j=0;j<arrayOfInt.length;j++)
    {
    if 	(arrayOfInt[j] != 0)
        return arrayOfInt[j];
    }
    return i;
  }

  static GiftListDetail giftDetailCache = null;
  public static final Parcelable.Creator<LiveGiftListDetail> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel paramParcel)
    {
      return readGiftListDetail(paramParcel);
    }

    public Object[] newArray(int paramInt)
    {
      return newGiftListDetailArray(paramInt);
    }

    public LiveGiftListDetail readGiftListDetail(Parcel paramParcel)
    {
      byte[] arrayOfByte = paramParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(arrayOfByte);
      LiveGiftListDetail localLiveGiftListDetail = new LiveGiftListDetail();
      localLiveGiftListDetail.readFrom(localJceInputStream);
      return localLiveGiftListDetail;
    }

    public LiveGiftListDetail[] newGiftListDetailArray(int paramInt)
    {
      return new LiveGiftListDetail[paramInt];
    }

  };
}
