/*
 * Carries a game unit's id, name and odds, plus two bet exchange amounts, through JCE tagged
 * encoding. One amount is an int at tag 3 and the other a long at tag 4. writeTo and readFrom use
 * tags 0 to 4 in the same order. writeToParcel and CREATOR wrap that encoding as one byte array so
 * objects can cross an Android Parcel. equals, hashCode and display cover all five fields in tag
 * order.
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

public class GameUnitInfoV1 extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Decodes by reading the whole parcel payload as one byte array and then running readFrom on a
   * new instance, so it depends on writeToParcel writing exactly one byte array.
   */
  public static final Parcelable.Creator<GameUnitInfoV1> CREATOR = new Parcelable.Creator()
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

    public GameUnitInfoV1 decodeFromParcel(Parcel paramParcel)
    {
      GameUnitInfoV1 localGameUnitInfoV1 = new GameUnitInfoV1();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(paramParcel.createByteArray());
      localGameUnitInfoV1.readFrom(localJceInputStream);
      return localGameUnitInfoV1;
    }

    public GameUnitInfoV1[] newTypedArray(int paramInt)
    {
      return new GameUnitInfoV1[paramInt];
    }
  };
  public int iGameUnitId = 0;
  public long lBetExchangeAmount = 0L;
  public int iBetOdds = 0;
  /**
   * Starts as an empty string, not null, so a default instance still writes tag 1.
   */
  public String sGameUnitName = "";
  public int iBetExchangeAmount = 0;

  /**
   * Re-applies each initializer value through its setter: id, odds and both amounts become 0 and
   * the name stays empty.
   */
  public GameUnitInfoV1()
  {
    setIGameUnitId(this.iGameUnitId);
    setSGameUnitName(this.sGameUnitName);
    setIBetOdds(this.iBetOdds);
    setIBetExchangeAmount(this.iBetExchangeAmount);
    setLBetExchangeAmount(this.lBetExchangeAmount);
  }

  public void setIGameUnitId(int paramInt)
  {
    this.iGameUnitId = paramInt;
  }

  public void setSGameUnitName(String paramString)
  {
    this.sGameUnitName = paramString;
  }

  public void setIBetOdds(int paramInt)
  {
    this.iBetOdds = paramInt;
  }

  public void setIBetExchangeAmount(int paramInt)
  {
    this.iBetExchangeAmount = paramInt;
  }

  public void setLBetExchangeAmount(long paramLong)
  {
    this.lBetExchangeAmount = paramLong;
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
      GameUnitInfoV1 localGameUnitInfoV1 = (GameUnitInfoV1)paramObject;
      // All five fields must match, and the int and long exchange amounts are checked separately,
      // so two objects that differ only in one of them are unequal.
      if ((!JceUtil.equals(this.iGameUnitId, localGameUnitInfoV1.iGameUnitId)) || (!JceUtil.equals(this.sGameUnitName, localGameUnitInfoV1.sGameUnitName)) || (!JceUtil.equals(this.iBetOdds, localGameUnitInfoV1.iBetOdds)) || (!JceUtil.equals(this.iBetExchangeAmount, localGameUnitInfoV1.iBetExchangeAmount)) || (!JceUtil.equals(this.lBetExchangeAmount, localGameUnitInfoV1.lBetExchangeAmount)))
        bool = false;
      else
        bool = true;
    }
    return bool;
  }

  public int hashCode()
  {
    // Same fields and order as equals; Arrays.hashCode starts at 1 and computes 31*h+x per
    // element, so five element hashes of 0 give 31^5 = 28629151.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iGameUnitId), JceUtil.hashCode(this.sGameUnitName), JceUtil.hashCode(this.iBetOdds), JceUtil.hashCode(this.iBetExchangeAmount), JceUtil.hashCode(this.lBetExchangeAmount) });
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
    paramJceOutputStream.write(this.iGameUnitId, 0);
    // A null name is left out, so tag 1 is then absent from the stream and readFrom sees it as a
    // missing optional tag.
    if (this.sGameUnitName != null)
      paramJceOutputStream.write(this.sGameUnitName, 1);
    paramJceOutputStream.write(this.iBetOdds, 2);
    paramJceOutputStream.write(this.iBetExchangeAmount, 3);
    paramJceOutputStream.write(this.lBetExchangeAmount, 4);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    setIGameUnitId(paramJceInputStream.read(this.iGameUnitId, 0, false));
    // Unlike the other reads, the string read takes no current value, only the tag and the
    // not-required flag, and its result replaces the name.
    setSGameUnitName(paramJceInputStream.readString(1, false));
    setIBetOdds(paramJceInputStream.read(this.iBetOdds, 2, false));
    setIBetExchangeAmount(paramJceInputStream.read(this.iBetExchangeAmount, 3, false));
    setLBetExchangeAmount(paramJceInputStream.read(this.lBetExchangeAmount, 4, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.iGameUnitId, "iGameUnitId");
    localJceDisplayer.display(this.sGameUnitName, "sGameUnitName");
    localJceDisplayer.display(this.iBetOdds, "iBetOdds");
    localJceDisplayer.display(this.iBetExchangeAmount, "iBetExchangeAmount");
    localJceDisplayer.display(this.lBetExchangeAmount, "lBetExchangeAmount");
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * The flags argument is not used; the whole struct goes out as one JCE byte array that CREATOR
   * reads back.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }
}
