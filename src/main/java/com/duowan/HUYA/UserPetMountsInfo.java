/*
 * Describes one pet record for a user as a JCE struct with nine fields that can also be sent
 * through Android parcels. writeTo and readFrom share the tag layout 0, 1, 2 and then 4 through 9;
 * tag 3 is never written, and readFrom stores nothing from it. writeToParcel stores the writeTo
 * bytes as one parcel byte array and CREATOR feeds that array back through readFrom, so every tag
 * change must be made in both methods. equals, hashCode and display walk the fields in that same
 * tag order.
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

public class UserPetMountsInfo
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Turns the byte array written by writeToParcel back into a new instance; newArray only
   * allocates an empty typed array.
   */
  public static final Parcelable.Creator<UserPetMountsInfo> CREATOR = new Parcelable.Creator()
  {
    public UserPetMountsInfo createFromParcel(Parcel parcel)
    {
      return parsePetMountsInfo(parcel);
    }
    
    public UserPetMountsInfo[] newArray(int size)
    {
      return newPetMountsInfoArray(size);
    }
    
    public UserPetMountsInfo parsePetMountsInfo(Parcel parcel)
    {
      // Reads the single array that writeToParcel wrote, which holds the complete JCE encoding of
      // this object.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UserPetMountsInfo info = new UserPetMountsInfo();
      info.readFrom(stream);
      return info;
    }
    
    public UserPetMountsInfo[] newPetMountsInfoArray(int size)
    {
      return new UserPetMountsInfo[size];
    }
  };
  /**
   * The l-prefixed fields are 64-bit and use the long overloads of read and write; the i-prefixed
   * ones below are 32-bit ints.
   */
  public long lBeginTs = 0L;
  public long lEndTs = 0L;
  public long lPetId = 0L;
  public int iPetFlag = 0;
  public int iRideFlag = 0;
  public int iSourceType = 0;
  public int iWeight = 0;
  /**
   * Both strings start empty so tags 1 and 2 are written for a new instance; setting either to
   * null omits its tag in writeTo.
   */
  public String sPetAction = "";
  public String sPetName = "";
  
  /**
   * Reassigns each field its initializer through its setter, so a new instance has zero numbers
   * and empty strings.
   */
  public UserPetMountsInfo()
  {
    setLPetId(this.lPetId);
    setSPetName(this.sPetName);
    setSPetAction(this.sPetAction);
    setIPetFlag(this.iPetFlag);
    setIWeight(this.iWeight);
    setIRideFlag(this.iRideFlag);
    setLBeginTs(this.lBeginTs);
    setLEndTs(this.lEndTs);
    setISourceType(this.iSourceType);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lPetId, "lPetId");
    displayer.display(this.sPetName, "sPetName");
    displayer.display(this.sPetAction, "sPetAction");
    displayer.display(this.iPetFlag, "iPetFlag");
    displayer.display(this.iWeight, "iWeight");
    displayer.display(this.iRideFlag, "iRideFlag");
    displayer.display(this.lBeginTs, "lBeginTs");
    displayer.display(this.lEndTs, "lEndTs");
    displayer.display(this.iSourceType, "iSourceType");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Requires an exact class match, so a subclass instance never equals a base instance.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    UserPetMountsInfo info = (UserPetMountsInfo)other;
    // Compares all nine fields in tag order and returns false at the first mismatch.
    return (JceUtil.equals(this.lPetId, info.lPetId)) && (JceUtil.equals(this.sPetName, info.sPetName)) && (JceUtil.equals(this.sPetAction, info.sPetAction)) && (JceUtil.equals(this.iPetFlag, info.iPetFlag)) && (JceUtil.equals(this.iWeight, info.iWeight)) && (JceUtil.equals(this.iRideFlag, info.iRideFlag)) && (JceUtil.equals(this.lBeginTs, info.lBeginTs)) && (JceUtil.equals(this.lEndTs, info.lEndTs)) && (JceUtil.equals(this.iSourceType, info.iSourceType));
  }
  
  public int hashCode()
  {
    // Mixes the same nine fields that equals compares, in the same order, so equal records always
    // hash alike.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lPetId), JceUtil.hashCode(this.sPetName), JceUtil.hashCode(this.sPetAction), JceUtil.hashCode(this.iPetFlag), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.iRideFlag), JceUtil.hashCode(this.lBeginTs), JceUtil.hashCode(this.lEndTs), JceUtil.hashCode(this.iSourceType) });
  }
  
  public Object clone()
  {
    Object copy;
    try {
      // If super.clone throws, enabled assertions turn it into an AssertionError; otherwise null
      // is returned.
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert false;
      copy = null;
    }
    return copy;
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each numeric read passes the current field value as the fallback when that optional tag is
    // missing.
    setLPetId(stream.read(this.lPetId, 0, false));
    // readString receives no fallback, so for a missing tag the field takes whatever the stream
    // returns instead of keeping its empty default.
    setSPetName(stream.readString(1, false));
    setSPetAction(stream.readString(2, false));
    // Tag numbering jumps from 2 to 4 here; writeTo skips 3 the same way, and the two methods must
    // stay aligned.
    setIPetFlag(stream.read(this.iPetFlag, 4, false));
    setIWeight(stream.read(this.iWeight, 5, false));
    setIRideFlag(stream.read(this.iRideFlag, 6, false));
    // lBeginTs and lEndTs are independent tags 7 and 8; nothing here requires lEndTs to be at or
    // after lBeginTs.
    setLBeginTs(stream.read(this.lBeginTs, 7, false));
    setLEndTs(stream.read(this.lEndTs, 8, false));
    setISourceType(stream.read(this.iSourceType, 9, false));
  }
  
  public void setLBeginTs(long lBeginTs)
  {
    this.lBeginTs = lBeginTs;
  }
  
  public void setLEndTs(long lEndTs)
  {
    this.lEndTs = lEndTs;
  }
  
  public void setLPetId(long lPetId)
  {
    this.lPetId = lPetId;
  }
  
  public void setIPetFlag(int iPetFlag)
  {
    this.iPetFlag = iPetFlag;
  }
  
  public void setIRideFlag(int iRideFlag)
  {
    this.iRideFlag = iRideFlag;
  }
  
  public void setISourceType(int iSourceType)
  {
    this.iSourceType = iSourceType;
  }
  
  public void setIWeight(int iWeight)
  {
    this.iWeight = iWeight;
  }
  
  public void setSPetAction(String sPetAction)
  {
    this.sPetAction = sPetAction;
  }
  
  public void setSPetName(String sPetName)
  {
    this.sPetName = sPetName;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lPetId, 0);
    // A null name is left out rather than written, so the reader sees tag 1 as absent; the same
    // holds for sPetAction at tag 2.
    if (this.sPetName != null) {
      stream.write(this.sPetName, 1);
    }
    if (this.sPetAction != null) {
      stream.write(this.sPetAction, 2);
    }
    // Numeric tags 4 through 9 are always written, even when their value is 0.
    stream.write(this.iPetFlag, 4);
    stream.write(this.iWeight, 5);
    stream.write(this.iRideFlag, 6);
    stream.write(this.lBeginTs, 7);
    stream.write(this.lEndTs, 8);
    stream.write(this.iSourceType, 9);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Wraps the writeTo encoding in one parcel byte array so CREATOR can decode it; flags is not
    // used.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
