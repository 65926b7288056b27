/*
 * Wraps a single user game experience info struct at JCE tag 0. readFrom and writeTo handle the
 * wire form. writeToParcel and CREATOR pass the same bytes through a Parcel as one byte array. A
 * static template, created lazily and shared by all instances, tells the stream which struct type
 * to decode.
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

public class GetCGUserGameExperienceInfoRsp extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decoding template for tag 0. It is built on the first readFrom and kept for every later
   * decode.
   */
  public static CloudGameUserGameExperienceInfo cache_tExperienceInfo;
  public static final Parcelable.Creator<GetCGUserGameExperienceInfoRsp> CREATOR = new Parcelable.Creator<GetCGUserGameExperienceInfoRsp>()
  {
    @Override
    public GetCGUserGameExperienceInfoRsp createFromParcel(Parcel parcel)
    {
      // Restores the response from the byte array written by writeToParcel.
      JceInputStream stream = new JceInputStream();
      byte[] bytes = parcel.createByteArray();
      stream.warp(bytes);
      GetCGUserGameExperienceInfoRsp rsp = new GetCGUserGameExperienceInfoRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    @Override
    public GetCGUserGameExperienceInfoRsp[] newArray(int size)
    {
      return new GetCGUserGameExperienceInfoRsp[size];
    }
  };
  public CloudGameUserGameExperienceInfo tExperienceInfo;

  /**
   * The field starts null, so a default response writes no tags at all.
   */
  public GetCGUserGameExperienceInfoRsp()
  {
    this.tExperienceInfo = null;
    setTExperienceInfo(this.tExperienceInfo);
  }

  public void setTExperienceInfo(CloudGameUserGameExperienceInfo tExperienceInfo)
  {
    this.tExperienceInfo = tExperienceInfo;
  }

  /**
   * Callers get null only when the superclass throws CloneNotSupportedException.
   */
  public Object clone() {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tExperienceInfo, "tExperienceInfo");
  }

  /**
   * Requires the exact same class, then compares the one field through JceUtil.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if ((o == null) || (GetCGUserGameExperienceInfoRsp.class != o.getClass()))
    {
      return false;
    }
    GetCGUserGameExperienceInfoRsp other = (GetCGUserGameExperienceInfoRsp)o;
    return JceUtil.equals(this.tExperienceInfo, other.tExperienceInfo);
  }

  public int hashCode() {
    int hashes[] = { JceUtil.hashCode(this.tExperienceInfo) };
    return Arrays.hashCode(hashes);
  }

  /**
   * The read is not required, so input without tag 0 is accepted.
   */
  public void readFrom(JceInputStream stream) {
    if (cache_tExperienceInfo == null) {
      cache_tExperienceInfo = new CloudGameUserGameExperienceInfo();
    }
    setTExperienceInfo((CloudGameUserGameExperienceInfo)stream.read(cache_tExperienceInfo, 0, false));
  }

  /**
   * With tExperienceInfo null, nothing is written, and the resulting byte array contains no
   * fields.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.tExperienceInfo != null)
      stream.write(this.tExperienceInfo, 0);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not used. The struct is carried as one JCE byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    byte[] bytes = stream.toByteArray();
    parcel.writeByteArray(bytes);
  }
}
