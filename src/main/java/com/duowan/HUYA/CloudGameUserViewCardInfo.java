/*
 * Holds a user's profile card (ids, avatar, gender, signature, VIP info, birthday, area, location,
 * status, background picture, nickname, passport, online time) and converts it to and from the JCE
 * tagged binary format. readFrom and writeTo use the same tag numbers, 0 through 12, and display,
 * equals and hashCode go through the fields in that same order. The Parcelable support is layered
 * on top of those two methods. writeToParcel serialises the whole struct with writeTo into a byte
 * array, and CREATOR rebuilds it by wrapping that array and calling readFrom. The one shared state
 * is the static cache_tVipUserInfo, which every instance reuses when decoding.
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

public class CloudGameUserViewCardInfo
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance from a parcel by taking the single byte array that writeToParcel wrote
   * and decoding it with readFrom, so the two methods must keep writing and reading exactly one
   * byte array.
   */
  public static final Parcelable.Creator<CloudGameUserViewCardInfo> CREATOR = new Parcelable.Creator<CloudGameUserViewCardInfo>()
  {
    public CloudGameUserViewCardInfo createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      CloudGameUserViewCardInfo info = new CloudGameUserViewCardInfo();
      info.readFrom(stream);
      return info;
    }
    
    public CloudGameUserViewCardInfo[] newArray(int size)
    {
      return new CloudGameUserViewCardInfo[size];
    }
  };
  /**
   * Static and shared by all instances. It is created lazily on the first readFrom and then always
   * handed to the stream as the prototype for tag 4. writeTo, equals and hashCode never touch it.
   */
  public static CloudGameVipUserInfo cache_tVipUserInfo;
  public long lOnlineTime = 0L;
  public long lUid = 0L;
  public int iBirthday = 0;
  public int iGender = 0;
  public int iUserStatus = 0;
  /**
   * Null by default, so a freshly built card writes no tag 4 and compares equal only to cards
   * whose VIP info is also null.
   */
  public CloudGameVipUserInfo tVipUserInfo = null;
  public String sArea = "";
  public String sAvatar = "";
  public String sBackgroundPictureUrl = "";
  public String sLocation = "";
  public String sNickName = "";
  public String sPassport = "";
  public String sSign = "";
  
  /**
   * The field initializers have already run, so each setter just re-assigns the same default. The
   * result is lUid 0, the three ints 0, lOnlineTime 0, every string "" and tVipUserInfo null.
   */
  public CloudGameUserViewCardInfo()
  {
    setLUid(0L);
    setSAvatar(this.sAvatar);
    setIGender(this.iGender);
    setSSign(this.sSign);
    setTVipUserInfo(this.tVipUserInfo);
    setIBirthday(this.iBirthday);
    setSArea(this.sArea);
    setSLocation(this.sLocation);
    setIUserStatus(this.iUserStatus);
    setSBackgroundPictureUrl(this.sBackgroundPictureUrl);
    setSNickName(this.sNickName);
    setSPassport(this.sPassport);
    setLOnlineTime(this.lOnlineTime);
  }
  
  /**
   * Delegates to super.clone(). If that throws CloneNotSupportedException, the exception is
   * swallowed and null is returned, so callers must be ready for a null copy.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  /**
   * Appends every field with its name to builder at nesting level `level`, in tag order 0 to 12,
   * matching readFrom and writeTo.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lUid, "lUid");
    displayer.display(this.sAvatar, "sAvatar");
    displayer.display(this.iGender, "iGender");
    displayer.display(this.sSign, "sSign");
    displayer.display(this.tVipUserInfo, "tVipUserInfo");
    displayer.display(this.iBirthday, "iBirthday");
    displayer.display(this.sArea, "sArea");
    displayer.display(this.sLocation, "sLocation");
    displayer.display(this.iUserStatus, "iUserStatus");
    displayer.display(this.sBackgroundPictureUrl, "sBackgroundPictureUrl");
    displayer.display(this.sNickName, "sNickName");
    displayer.display(this.sPassport, "sPassport");
    displayer.display(this.lOnlineTime, "lOnlineTime");
  }
  
  /**
   * Only objects of exactly this class can match, so a subclass instance is never equal. All 13
   * fields are compared with JceUtil.equals, and the first mismatch returns false. lOnlineTime is
   * checked last, in the nested if.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (CloudGameUserViewCardInfo.class != o.getClass()) {
      return false;
    }
    CloudGameUserViewCardInfo other = (CloudGameUserViewCardInfo)o;
    if ((JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.sAvatar, other.sAvatar)) && (JceUtil.equals(this.iGender, other.iGender)) && (JceUtil.equals(this.sSign, other.sSign)) && (JceUtil.equals(this.tVipUserInfo, other.tVipUserInfo)) && (JceUtil.equals(this.iBirthday, other.iBirthday)) && (JceUtil.equals(this.sArea, other.sArea)) && (JceUtil.equals(this.sLocation, other.sLocation)) && (JceUtil.equals(this.iUserStatus, other.iUserStatus)) && (JceUtil.equals(this.sBackgroundPictureUrl, other.sBackgroundPictureUrl)) && (JceUtil.equals(this.sNickName, other.sNickName)) && (JceUtil.equals(this.sPassport, other.sPassport))) {
      if (!JceUtil.equals(this.lOnlineTime, other.lOnlineTime)) {
        return false;
      }
    }
    else
    {
      return false;
    }
    return true;
  }
  
  /**
   * Hashes the same 13 fields that equals compares, in the same order, so two equal cards always
   * produce the same hash.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.sSign), JceUtil.hashCode(this.tVipUserInfo), JceUtil.hashCode(this.iBirthday), JceUtil.hashCode(this.sArea), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.iUserStatus), JceUtil.hashCode(this.sBackgroundPictureUrl), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sPassport), JceUtil.hashCode(this.lOnlineTime) });
  }
  
  /**
   * Reads tags 0 to 12 in order, and every tag is optional (false). For numeric fields the current
   * value is passed as the fallback, so on a fresh instance a missing tag leaves 0.
   */
  public void readFrom(JceInputStream stream)
  {
    setLUid(stream.read(this.lUid, 0, false));
    setSAvatar(stream.readString(1, false));
    setIGender(stream.read(this.iGender, 2, false));
    setSSign(stream.readString(3, false));
    // The VIP prototype is built only once, then reused for every later decode by any instance.
    if (cache_tVipUserInfo == null) {
      cache_tVipUserInfo = new CloudGameVipUserInfo();
    }
    setTVipUserInfo((CloudGameVipUserInfo)stream.read(cache_tVipUserInfo, 4, false));
    setIBirthday(stream.read(this.iBirthday, 5, false));
    setSArea(stream.readString(6, false));
    setSLocation(stream.readString(7, false));
    setIUserStatus(stream.read(this.iUserStatus, 8, false));
    setSBackgroundPictureUrl(stream.readString(9, false));
    setSNickName(stream.readString(10, false));
    setSPassport(stream.readString(11, false));
    setLOnlineTime(stream.read(this.lOnlineTime, 12, false));
  }
  
  public void setIBirthday(int iBirthday)
  {
    this.iBirthday = iBirthday;
  }
  
  public void setIGender(int iGender)
  {
    this.iGender = iGender;
  }
  
  public void setIUserStatus(int iUserStatus)
  {
    this.iUserStatus = iUserStatus;
  }
  
  public void setLOnlineTime(long lOnlineTime)
  {
    this.lOnlineTime = lOnlineTime;
  }
  
  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }
  
  public void setSArea(String sArea)
  {
    this.sArea = sArea;
  }
  
  public void setSAvatar(String sAvatar)
  {
    this.sAvatar = sAvatar;
  }
  
  public void setSBackgroundPictureUrl(String sBackgroundPictureUrl)
  {
    this.sBackgroundPictureUrl = sBackgroundPictureUrl;
  }
  
  public void setSLocation(String sLocation)
  {
    this.sLocation = sLocation;
  }
  
  public void setSNickName(String sNickName)
  {
    this.sNickName = sNickName;
  }
  
  public void setSPassport(String sPassport)
  {
    this.sPassport = sPassport;
  }
  
  public void setSSign(String sSign)
  {
    this.sSign = sSign;
  }
  
  public void setTVipUserInfo(CloudGameVipUserInfo tVipUserInfo)
  {
    this.tVipUserInfo = tVipUserInfo;
  }
  
  /**
   * Writes the same tags that readFrom reads. Numeric fields are always written, while references
   * are written only when non-null. For example, a default card writes tags 0, 2, 5, 8 and 12,
   * plus the "" strings at 1, 3, 6, 7, 9, 10 and 11, but not tag 4, because tVipUserInfo is null.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lUid, 0);
    if (this.sAvatar != null) {
      stream.write(this.sAvatar, 1);
    }
    stream.write(this.iGender, 2);
    if (this.sSign != null) {
      stream.write(this.sSign, 3);
    }
    if (this.tVipUserInfo != null) {
      stream.write(this.tVipUserInfo, 4);
    }
    stream.write(this.iBirthday, 5);
    if (this.sArea != null) {
      stream.write(this.sArea, 6);
    }
    if (this.sLocation != null) {
      stream.write(this.sLocation, 7);
    }
    stream.write(this.iUserStatus, 8);
    if (this.sBackgroundPictureUrl != null) {
      stream.write(this.sBackgroundPictureUrl, 9);
    }
    if (this.sNickName != null) {
      stream.write(this.sNickName, 10);
    }
    if (this.sPassport != null) {
      stream.write(this.sPassport, 11);
    }
    stream.write(this.lOnlineTime, 12);
  }
  
  /**
   * flags is ignored. The whole struct travels as one JCE-encoded byte array, which CREATOR reads
   * back with createByteArray.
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
