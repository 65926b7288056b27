/*
 * Carries a user id, two string identifiers and an editor version as JCE tags 0 to 3 for a client
 * control config request. readFrom and writeTo fix the layout, and the Parcelable methods wrap
 * those same bytes in one byte array. cache_tId is a static template shared by all instances and
 * created on the first decode.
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

public class GetCGUserClientControlConfigReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Template passed to the stream when decoding tag 0. It is created lazily and shared across
   * instances.
   */
  public static UserId cache_tId;
  public static final Parcelable.Creator<GetCGUserClientControlConfigReq> CREATOR = new Parcelable.Creator<GetCGUserClientControlConfigReq>()
  {
    @Override
    public GetCGUserClientControlConfigReq createFromParcel(Parcel parcel)
    {
      // Decodes the byte array produced by writeToParcel, so both must agree on the layout.
      JceInputStream stream = new JceInputStream();
      byte[] bytes = parcel.createByteArray();
      stream.warp(bytes);
      GetCGUserClientControlConfigReq req = new GetCGUserClientControlConfigReq();
      req.readFrom(stream);
      return req;
    }

    @Override
    public GetCGUserClientControlConfigReq[] newArray(int size)
    {
      return new GetCGUserClientControlConfigReq[size];
    }
  };
  public UserId tId;
  public String sGameId;
  public String sGameStageId;
  public int iEditorVersion;

  /**
   * The strings default to empty rather than null, so writeTo emits tags 1 and 2 even for an
   * unfilled request. The null tId means tag 0 is skipped.
   */
  public GetCGUserClientControlConfigReq()
  {
    this.tId = null;
    this.sGameId = "";
    this.sGameStageId = "";
    this.iEditorVersion = 0;
    setTId(this.tId);
    setSGameId(this.sGameId);
    setSGameStageId(this.sGameStageId);
    setIEditorVersion(this.iEditorVersion);
  }

  public void setIEditorVersion(int iEditorVersion)
  {
    this.iEditorVersion = iEditorVersion;
  }
  public void setSGameId(String sGameId) {
    this.sGameId = sGameId;
  }
  public void setSGameStageId(String sGameStageId) {
    this.sGameStageId = sGameStageId;
  }

  /**
   * A null result comes back only when the superclass throws CloneNotSupportedException.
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

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.sGameId, "sGameId");
    displayer.display(this.sGameStageId, "sGameStageId");
    displayer.display(this.iEditorVersion, "iEditorVersion");
  }

  /**
   * Needs the exact same class, then compares all four fields through JceUtil.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if ((o == null) || (GetCGUserClientControlConfigReq.class != o.getClass()))
    {
      return false;
    }
    GetCGUserClientControlConfigReq other = (GetCGUserClientControlConfigReq)o;
    return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.sGameId, other.sGameId)) && (JceUtil.equals(this.sGameStageId, other.sGameStageId)) && (JceUtil.equals(this.iEditorVersion, other.iEditorVersion));
  }

  /**
   * Combines the hashes of the same four fields equals uses.
   */
  public int hashCode() {
    int hashes[] = { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sGameStageId), JceUtil.hashCode(this.iEditorVersion) };

    return Arrays.hashCode(hashes);
  }

  /**
   * Tags are read in order 0 to 3 with required false. When tag 3 is absent, iEditorVersion keeps
   * its current value as the fallback.
   */
  public void readFrom(JceInputStream stream) {
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId((UserId)stream.read(cache_tId, 0, false));
    setSGameId(stream.readString(1, false));
    setSGameStageId(stream.readString(2, false));
    setIEditorVersion(stream.read(this.iEditorVersion, 3, false));
  }

  /**
   * Only non-null objects are written. A null sGameId drops tag 1 entirely, while an empty string
   * still writes it. iEditorVersion is always written.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.tId != null) {
      stream.write(this.tId, 0);
    }
    if (this.sGameId != null) {
      stream.write(this.sGameId, 1);
    }
    if (this.sGameStageId != null) {
      stream.write(this.sGameStageId, 2);
    }
    stream.write(this.iEditorVersion, 3);
  }

  public int describeContents() {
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

  /**
   * No empty-string defaults apply here. Null strings passed in stay null, and writeTo then omits
   * them.
   */
  public GetCGUserClientControlConfigReq(UserId tId, String sGameId, String sGameStageId, int iEditorVersion) {
    setTId(tId);
    setSGameId(sGameId);
    setSGameStageId(sGameStageId);
    setIEditorVersion(iEditorVersion);
  }
}
