/*
 * Carries a report request made of a UserId, a reported uid and a content string, both in JCE
 * tagged binary form and as an Android Parcel. readFrom and writeTo use tags 0, 1 and 2 in the
 * same field order, so any new field needs a new tag in both. A parcel holds only the byte array
 * produced by writeTo. CREATOR wraps that array in a JceInputStream and passes it to readFrom on a
 * fresh instance.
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

public class MsgCenterReportReq extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<MsgCenterReportReq> CREATOR = new Parcelable.Creator()
  {
    public MsgCenterReportReq createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public MsgCenterReportReq[] newArray(int size)
    {
      return createArray(size);
    }

    // Expects the single byte array written by writeToParcel, holding the JCE encoding rather than
    // separate parcel fields.
    public MsgCenterReportReq readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      MsgCenterReportReq req = new MsgCenterReportReq();
      req.readFrom(stream);
      return req;
    }

    public MsgCenterReportReq[] createArray(int size)
    {
      return new MsgCenterReportReq[size];
    }
  };
  // Prototype instance passed to the stream when reading the struct field
  static UserId defaultId;
  public long lReportedUid = 0L;

  public String sContent = "";

  public UserId tId = null;

  /**
   * The setters are called with the declared defaults, so a new request starts with tId null,
   * lReportedUid 0 and sContent empty.
   */
  public MsgCenterReportReq()
  {
    setTId(this.tId);
    setLReportedUid(this.lReportedUid);
    setSContent(this.sContent);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.lReportedUid, "lReportedUid");
    displayer.display(this.sContent, "sContent");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    MsgCenterReportReq req = (MsgCenterReportReq)other;
    // All three fields must match for two requests to be equal, and hashCode combines the same
    // three in the same order.
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.lReportedUid, req.lReportedUid)) && (JceUtil.equals(this.sContent, req.sContent));
  }

  public int hashCode()
  {
    int[] hashes = new int[3];
    hashes[0] = JceUtil.hashCode(this.tId);
    hashes[1] = JceUtil.hashCode(this.lReportedUid);
    hashes[2] = JceUtil.hashCode(this.sContent);
    return Arrays.hashCode(hashes);
  }

  public Object clone()
  {
    Object result;
    try
    {
      result = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
      result = null;
    }
    return result;
  }

  public void readFrom(JceInputStream stream)
  {
    // defaultId is shared by every instance and is created only the first time a request is read.
    if (defaultId == null)
      defaultId = new UserId();
    setTId((UserId)stream.read(defaultId, 0, false));
    // The long read passes the current value and does not require tag 1 to be present.
    setLReportedUid(stream.read(this.lReportedUid, 1, false));
    setSContent(stream.readString(2, false));
  }

  public void setLReportedUid(long lReportedUid)
  {
    this.lReportedUid = lReportedUid;
  }

  public void setSContent(String sContent)
  {
    this.sContent = sContent;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void writeTo(JceOutputStream stream)
  {
    // tId and sContent are written only when they are non-null. lReportedUid is always written, so
    // a zero uid still appears under tag 1.
    if (this.tId != null)
      stream.write(this.tId, 0);
    stream.write(this.lReportedUid, 1);
    if (this.sContent != null)
      stream.write(this.sContent, 2);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // The flags argument is not used; the whole object travels as one JCE byte array.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
