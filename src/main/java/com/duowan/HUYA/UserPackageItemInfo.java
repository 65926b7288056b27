/*
 * Holds seven fields of a user item record as a JCE struct tagged 0 through 6 that can also travel
 * through Android parcels. writeTo encodes the fields in ascending tag order and readFrom decodes
 * them under the same tags, while writeToParcel and CREATOR wrap that JCE encoding in a single
 * parcel byte array, so any change to a tag has to be made on both sides. equals, hashCode and
 * display cover the same seven fields in the same order.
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

public class UserPackageItemInfo
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decodes the byte array produced by writeToParcel back into a new instance through readFrom.
   */
  public static final Parcelable.Creator<UserPackageItemInfo> CREATOR = new Parcelable.Creator()
  {
    public UserPackageItemInfo createFromParcel(Parcel parcel)
    {
      return parseItemInfo(parcel);
    }
    
    public UserPackageItemInfo[] newArray(int size)
    {
      return newItemInfoArray(size);
    }
    
    public UserPackageItemInfo parseItemInfo(Parcel parcel)
    {
      // Reads the one length-prefixed array that writeToParcel wrote; the parcel carries nothing
      // else for this object.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UserPackageItemInfo info = new UserPackageItemInfo();
      info.readFrom(stream);
      return info;
    }
    
    public UserPackageItemInfo[] newItemInfoArray(int size)
    {
      return new UserPackageItemInfo[size];
    }
  };
  public int iCardType = 0;
  public int iIsPay = 0;
  public int iItemType = 0;
  /**
   * Declared as int, so tag 4 is encoded and decoded with the int overloads of write and read.
   */
  public int lExpireTime = 0;
  public long lItemCount = 0L;
  public long lUid = 0L;
  /**
   * Starts empty rather than null so writeTo emits tag 2 by default; a null set through
   * setSCardName drops tag 2 from the encoding.
   */
  public String sCardName = "";
  
  /**
   * Reassigns every field its initializer through its setter, leaving all numbers 0 and sCardName
   * empty.
   */
  public UserPackageItemInfo()
  {
    setLUid(this.lUid);
    setIItemType(this.iItemType);
    setSCardName(this.sCardName);
    setICardType(this.iCardType);
    setLExpireTime(this.lExpireTime);
    setIIsPay(this.iIsPay);
    setLItemCount(this.lItemCount);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lUid, "lUid");
    displayer.display(this.iItemType, "iItemType");
    displayer.display(this.sCardName, "sCardName");
    displayer.display(this.iCardType, "iCardType");
    displayer.display(this.lExpireTime, "lExpireTime");
    displayer.display(this.iIsPay, "iIsPay");
    displayer.display(this.lItemCount, "lItemCount");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // An exact class match is required, so a subclass instance never equals a base instance even
    // when every field matches.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    UserPackageItemInfo info = (UserPackageItemInfo)other;
    // Checks the seven fields in tag order and stops at the first mismatch.
    return (JceUtil.equals(this.lUid, info.lUid)) && (JceUtil.equals(this.iItemType, info.iItemType)) && (JceUtil.equals(this.sCardName, info.sCardName)) && (JceUtil.equals(this.iCardType, info.iCardType)) && (JceUtil.equals(this.lExpireTime, info.lExpireTime)) && (JceUtil.equals(this.iIsPay, info.iIsPay)) && (JceUtil.equals(this.lItemCount, info.lItemCount));
  }
  
  public int hashCode()
  {
    // Mixes the same seven fields that equals compares, in the same order, so equal objects always
    // produce the same hash.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.sCardName), JceUtil.hashCode(this.iCardType), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.iIsPay), JceUtil.hashCode(this.lItemCount) });
  }
  
  public Object clone()
  {
    Object copy;
    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      // With assertions enabled a failed super.clone raises an AssertionError; otherwise the
      // method returns null.
      assert false;
      copy = null;
    }
    return copy;
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each numeric read passes the current field value as the fallback used when that optional tag
    // is absent.
    setLUid(stream.read(this.lUid, 0, false));
    setIItemType(stream.read(this.iItemType, 1, false));
    // Unlike the numeric reads, readString gets no fallback value, so the field takes whatever the
    // stream returns for a missing tag 2.
    setSCardName(stream.readString(2, false));
    setICardType(stream.read(this.iCardType, 3, false));
    setLExpireTime(stream.read(this.lExpireTime, 4, false));
    setIIsPay(stream.read(this.iIsPay, 5, false));
    setLItemCount(stream.read(this.lItemCount, 6, false));
  }
  
  public void setICardType(int iCardType)
  {
    this.iCardType = iCardType;
  }
  
  public void setIIsPay(int iIsPay)
  {
    this.iIsPay = iIsPay;
  }
  
  public void setIItemType(int iItemType)
  {
    this.iItemType = iItemType;
  }
  
  public void setLExpireTime(int lExpireTime)
  {
    this.lExpireTime = lExpireTime;
  }
  
  public void setLItemCount(long lItemCount)
  {
    this.lItemCount = lItemCount;
  }
  
  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }
  
  public void setSCardName(String sCardName)
  {
    this.sCardName = sCardName;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Tags 0 through 6 are written in ascending order, matching the order readFrom uses.
    stream.write(this.lUid, 0);
    stream.write(this.iItemType, 1);
    // Skipping a null name keeps writeTo from passing null to the stream; the reader then sees tag
    // 2 as absent.
    if (this.sCardName != null) {
      stream.write(this.sCardName, 2);
    }
    stream.write(this.iCardType, 3);
    stream.write(this.lExpireTime, 4);
    stream.write(this.iIsPay, 5);
    stream.write(this.lItemCount, 6);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes through writeTo so the parcel carries exactly the JCE bytes; flags is not used.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
