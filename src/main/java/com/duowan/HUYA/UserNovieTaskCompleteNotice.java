/*
 * Carries a user id (tag 0) and a UserTaskInfo (tag 1) as a JCE struct that can also cross Android
 * process boundaries as a Parcelable. Parceling goes through JCE: writeToParcel encodes the fields
 * with writeTo and stores the bytes as one byte array, and CREATOR decodes that array with
 * readFrom into a new instance, so both paths depend on the same tags. readFrom decodes tag 1
 * against one static UserTaskInfo template shared by all instances.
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

public class UserNovieTaskCompleteNotice
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds instances from the single byte array written by writeToParcel; createFromParcel and
   * newArray only delegate to the helpers below.
   */
  public static final Parcelable.Creator<UserNovieTaskCompleteNotice> CREATOR = new Parcelable.Creator()
  {
    public UserNovieTaskCompleteNotice createFromParcel(Parcel parcel)
    {
      return parseNotice(parcel);
    }
    
    public UserNovieTaskCompleteNotice[] newArray(int size)
    {
      return newNoticeArray(size);
    }
    
    public UserNovieTaskCompleteNotice parseNotice(Parcel parcel)
    {
      // Reads back the array that writeToParcel stored with writeByteArray, which is the whole
      // payload of this object.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UserNovieTaskCompleteNotice notice = new UserNovieTaskCompleteNotice();
      notice.readFrom(stream);
      return notice;
    }
    
    public UserNovieTaskCompleteNotice[] newNoticeArray(int size)
    {
      return new UserNovieTaskCompleteNotice[size];
    }
  };
  // Shared template instance passed to the stream when reading tInfo
  static UserTaskInfo __cache_tInfo;
  public long lUid = 0L;
  public UserTaskInfo tInfo = null;
  
  public UserNovieTaskCompleteNotice()
  {
    // Reassigns each field its own initial value through the setters, so a new notice has lUid 0
    // and tInfo null.
    setLUid(this.lUid);
    setTInfo(this.tInfo);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lUid, "lUid");
    displayer.display(this.tInfo, "tInfo");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    UserNovieTaskCompleteNotice notice = (UserNovieTaskCompleteNotice)other;
    // Compares the same two fields that hashCode mixes, so equal notices always hash alike.
    return (JceUtil.equals(this.lUid, notice.lUid)) && (JceUtil.equals(this.tInfo, notice.tInfo));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tInfo) });
  }
  
  public Object clone()
  {
    Object copy;
    // With assertions enabled a CloneNotSupportedException becomes an AssertionError; with them
    // disabled clone returns null instead.
    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert false;
      copy = null;
    }
    return copy;
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The current field value is passed to the stream as the fallback for an absent optional tag
    // 0.
    setLUid(stream.read(this.lUid, 0, false));
    // Created on the first decode and then reused by every instance; the stream only uses it as
    // the template for tag 1's struct type.
    if (__cache_tInfo == null) {
      __cache_tInfo = new UserTaskInfo();
    }
    setTInfo((UserTaskInfo)stream.read(__cache_tInfo, 1, false));
  }
  
  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }
  
  public void setTInfo(UserTaskInfo tInfo)
  {
    this.tInfo = tInfo;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lUid, 0);
    // A null tInfo leaves tag 1 out of the encoding entirely, so a reader finds that tag absent.
    if (this.tInfo != null) {
      stream.write(this.tInfo, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
