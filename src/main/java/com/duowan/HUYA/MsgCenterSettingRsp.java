/*
 * Holds three string settings as a JCE struct and moves them through an Android Parcel as one
 * encoded byte array. readFrom reads tags 0, 1 and 2 into sMsgRecvSet, sMsgNumNotice and
 * sNoticeLevel, and writeTo writes the same fields under the same tags. display, equals and
 * hashCode follow that same order. Every field is optional: each read passes required as false,
 * and each write is skipped for null.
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

public class MsgCenterSettingRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<MsgCenterSettingRsp> CREATOR = new Parcelable.Creator()
  {
    public MsgCenterSettingRsp createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public MsgCenterSettingRsp[] newArray(int size)
    {
      return createArray(size);
    }

    // Rebuilds an instance from the array written by writeToParcel; the array must hold the JCE
    // form, not raw parcel fields.
    public MsgCenterSettingRsp readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      MsgCenterSettingRsp rsp = new MsgCenterSettingRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public MsgCenterSettingRsp[] createArray(int size)
    {
      return new MsgCenterSettingRsp[size];
    }
  };

  public String sMsgNumNotice = "";

  public String sMsgRecvSet = "";

  public String sNoticeLevel = "";

  public MsgCenterSettingRsp()
  {
    // The setter calls follow the tag order rather than the field declaration order. This has no
    // effect, because each call reassigns the declared empty string.
    setSMsgRecvSet(this.sMsgRecvSet);
    setSMsgNumNotice(this.sMsgNumNotice);
    setSNoticeLevel(this.sNoticeLevel);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sMsgRecvSet, "sMsgRecvSet");
    displayer.display(this.sMsgNumNotice, "sMsgNumNotice");
    displayer.display(this.sNoticeLevel, "sNoticeLevel");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    MsgCenterSettingRsp rsp = (MsgCenterSettingRsp)other;
    // All three strings must match for two responses to be equal, and hashCode uses the same three
    // in the same order.
    return (JceUtil.equals(this.sMsgRecvSet, rsp.sMsgRecvSet)) && (JceUtil.equals(this.sMsgNumNotice, rsp.sMsgNumNotice)) && (JceUtil.equals(this.sNoticeLevel, rsp.sNoticeLevel));
  }

  public int hashCode()
  {
    int[] hashes = new int[3];
    hashes[0] = JceUtil.hashCode(this.sMsgRecvSet);
    hashes[1] = JceUtil.hashCode(this.sMsgNumNotice);
    hashes[2] = JceUtil.hashCode(this.sNoticeLevel);
    return Arrays.hashCode(hashes);
  }

  public Object clone()
  {
    Object result;
    try
    {
      // A shallow copy; the three String references are shared between the clone and the original.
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
    // Reads the tags in rising order, 0, 1, 2, matching the order writeTo uses.
    setSMsgRecvSet(stream.readString(0, false));
    setSMsgNumNotice(stream.readString(1, false));
    setSNoticeLevel(stream.readString(2, false));
  }

  public void setSMsgNumNotice(String sMsgNumNotice)
  {
    this.sMsgNumNotice = sMsgNumNotice;
  }

  public void setSMsgRecvSet(String sMsgRecvSet)
  {
    this.sMsgRecvSet = sMsgRecvSet;
  }

  public void setSNoticeLevel(String sNoticeLevel)
  {
    this.sNoticeLevel = sNoticeLevel;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null field leaves its tag out of the stream, while an empty string is still written.
    if (this.sMsgRecvSet != null)
      stream.write(this.sMsgRecvSet, 0);
    if (this.sMsgNumNotice != null)
      stream.write(this.sMsgNumNotice, 1);
    if (this.sNoticeLevel != null)
      stream.write(this.sNoticeLevel, 2);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
