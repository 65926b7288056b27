/*
 * Carries only a user id struct at JCE tag 0 for a game identity item request. readFrom and
 * writeTo define the encoding. The Parcelable methods wrap those bytes in a single byte array.
 * cache_tId is a static template created on the first decode and shared by every instance.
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

public class GetCGUserGameIdentityItemReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Type template for decoding tag 0. It is created once, lazily, and reused across instances.
   */
  public static UserId cache_tId;
  public static final Parcelable.Creator<GetCGUserGameIdentityItemReq> CREATOR = new Parcelable.Creator<GetCGUserGameIdentityItemReq>()
  {
    @Override
    public GetCGUserGameIdentityItemReq createFromParcel(Parcel parcel)
    {
      // Decodes the byte array produced by writeToParcel.
      JceInputStream stream = new JceInputStream();
      byte[] bytes = parcel.createByteArray();
      stream.warp(bytes);
      GetCGUserGameIdentityItemReq req = new GetCGUserGameIdentityItemReq();
      req.readFrom(stream);
      return req;
    }

    @Override
    public GetCGUserGameIdentityItemReq[] newArray(int size)
    {
      return new GetCGUserGameIdentityItemReq[size];
    }
  };
  public UserId tId;

  /**
   * With tId null by default, writeTo emits nothing until a user id is set.
   */
  public GetCGUserGameIdentityItemReq()
  {
    this.tId = null;
    setTId(this.tId);
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  /**
   * Returns null only when the superclass throws CloneNotSupportedException.
   */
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
  }

  /**
   * Exact class match is required before the single field is compared through JceUtil.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if ((o == null) || (GetCGUserGameIdentityItemReq.class != o.getClass()))
    {
      return false;
    }
    GetCGUserGameIdentityItemReq other = (GetCGUserGameIdentityItemReq)o;
    return JceUtil.equals(this.tId, other.tId);
  }

  public int hashCode() {
    int hashes[] = { JceUtil.hashCode(this.tId) };
    return Arrays.hashCode(hashes);
  }

  /**
   * The read is not required, so a missing tag 0 is tolerated.
   */
  public void readFrom(JceInputStream stream) {
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId((UserId)stream.read(cache_tId, 0, false));
  }

  /**
   * A null tId produces an empty encoding. Otherwise the struct is written at tag 0.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.tId != null)
      stream.write(this.tId, 0);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not used. The request is sent as one JCE byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    byte[] bytes = stream.toByteArray();
    parcel.writeByteArray(bytes);
  }

  /**
   * The value passed in is stored as given. A null tId here behaves like the default constructor.
   */
  public GetCGUserGameIdentityItemReq(UserId tId) {
    setTId(tId);
  }
}
