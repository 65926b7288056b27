/*
 * Carries a user id struct and a numeric uid as JCE tags 0 and 1 for a game experience info
 * request. readFrom and writeTo define the layout, and the Parcelable methods move those same
 * bytes as one byte array. cache_tId is a static decoding template shared by all instances.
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

public class GetCGUserGameExperienceInfoReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Template for decoding tag 0. It is created on the first readFrom and reused afterwards by
   * every instance.
   */
  public static UserId cache_tId;
  public static final Parcelable.Creator<GetCGUserGameExperienceInfoReq> CREATOR = new Parcelable.Creator<GetCGUserGameExperienceInfoReq>()
  {
    @Override
    public GetCGUserGameExperienceInfoReq createFromParcel(Parcel parcel)
    {
      // Decodes the byte array that writeToParcel wrote.
      JceInputStream stream = new JceInputStream();
      byte[] bytes = parcel.createByteArray();
      stream.warp(bytes);
      GetCGUserGameExperienceInfoReq req = new GetCGUserGameExperienceInfoReq();
      req.readFrom(stream);
      return req;
    }

    @Override
    public GetCGUserGameExperienceInfoReq[] newArray(int size)
    {
      return new GetCGUserGameExperienceInfoReq[size];
    }
  };
  public UserId tId;
  public long lUid;

  /**
   * tId starts null, so a default request encodes only tag 1, with lUid 0.
   */
  public GetCGUserGameExperienceInfoReq()
  {
    this.tId = null;
    this.lUid = 0L;
    setTId(this.tId);
    setLUid(this.lUid);
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public Object clone()
  {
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
    displayer.display(this.tId, "tId");
    displayer.display(this.lUid, "lUid");
  }

  /**
   * Exact class match, then both fields are compared through JceUtil.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if ((o == null) || (GetCGUserGameExperienceInfoReq.class != o.getClass()))
    {
      return false;
    }
    GetCGUserGameExperienceInfoReq other = (GetCGUserGameExperienceInfoReq)o;
    return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lUid, other.lUid));
  }

  public int hashCode() {
    int hashes[] = { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid) };
    return Arrays.hashCode(hashes);
  }

  /**
   * Both reads pass required false, so either tag may be absent without failing.
   */
  public void readFrom(JceInputStream stream) {
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId((UserId)stream.read(cache_tId, 0, false));
    // If tag 1 is missing, lUid keeps its current value as the fallback.
    setLUid(stream.read(this.lUid, 1, false));
  }

  public void setLUid(long lUid) {
    this.lUid = lUid;
  }

  /**
   * A null tId is skipped, but lUid is always written. For example, tId null and lUid 42 emit only
   * tag 1.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tId != null) {
      stream.write(this.tId, 0);
    }
    stream.write(this.lUid, 1);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not used. The request travels as a single JCE byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    byte[] bytes = stream.toByteArray();
    parcel.writeByteArray(bytes);
  }
}
