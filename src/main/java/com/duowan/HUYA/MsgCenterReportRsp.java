/*
 * Wraps a single message string as a JCE struct under tag 0. It passes through an Android Parcel
 * by storing the JCE bytes, with writeToParcel and CREATOR forming a round trip through writeTo
 * and readFrom.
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

public class MsgCenterReportRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<MsgCenterReportRsp> CREATOR = new Parcelable.Creator()
  {
    public MsgCenterReportRsp createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public MsgCenterReportRsp[] newArray(int size)
    {
      return createArray(size);
    }

    public MsgCenterReportRsp readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      MsgCenterReportRsp rsp = new MsgCenterReportRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public MsgCenterReportRsp[] createArray(int size)
    {
      return new MsgCenterReportRsp[size];
    }
  };

  public String sMsg = "";

  public MsgCenterReportRsp()
  {
    setSMsg(this.sMsg);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    // Prints the one field, labelled sMsg, at the given indent level.
    new JceDisplayer(builder, level).display(this.sMsg, "sMsg");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    MsgCenterReportRsp rsp = (MsgCenterReportRsp)other;
    return JceUtil.equals(this.sMsg, rsp.sMsg);
  }

  public int hashCode()
  {
    // Hashes a one-element array, so the result follows the same scheme as the multi-field
    // structs.
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.sMsg);
    return Arrays.hashCode(hashes);
  }

  public Object clone()
  {
    Object result;
    try
    {
      // A shallow copy, which for a single String field copies all of the state.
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
    // Tag 0 is read with required set to false, so a stream without it does not fail on this
    // field.
    setSMsg(stream.readString(0, false));
  }

  public void setSMsg(String sMsg)
  {
    this.sMsg = sMsg;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null sMsg is left out entirely rather than written as an empty string.
    if (this.sMsg != null)
      stream.write(this.sMsg, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
