/*
 * Holds one message string, encoded as optional Jce tag 0 and carried in parcels as the raw bytes
 * writeTo produces. Unlike DelPushTokenBindingRsp it has no getter, so callers read the public
 * sMessage field directly.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelPushTokenRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public String sMessage;

  /**
   * It starts with an empty message, so a default instance writes tag 0.
   */
  public DelPushTokenRsp()
  {
    this.sMessage = "";

    setSMessage(this.sMessage);
  }

  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }

  public Object clone()
  {
    Object copy = null;

    try {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }

    return copy;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.sMessage != null)
    {
      stream.write(this.sMessage, 0);
    }
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.sMessage, "sMessage");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (DelPushTokenRsp.class != other.getClass()))
    {
      return false;
    }
    DelPushTokenRsp rsp = (DelPushTokenRsp)other;

    // Equality and hashCode both depend only on sMessage, so two responses with the same text are
    // equal and hash alike.
    return JceUtil.equals(this.sMessage, rsp.sMessage);
  }

  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.sMessage);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Tag 0 is requested as optional, so input without it does not fail here.
    setSMessage(stream.readString(0, false));
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is ignored. The parcel gets a single byte array, which createFromParcel reads back with
   * createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream output = new JceOutputStream();
    writeTo(output);
    parcel.writeByteArray(output.toByteArray());
  }

  public static final Parcelable.Creator<DelPushTokenRsp> CREATOR = new Parcelable.Creator<DelPushTokenRsp>()
  {
    public DelPushTokenRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream input = new JceInputStream();
      input.warp(bytes);

      DelPushTokenRsp rsp = new DelPushTokenRsp();
      rsp.readFrom(input);

      return rsp;
    }

    public DelPushTokenRsp[] newArray(int size)
    {
      return new DelPushTokenRsp[size];
    }
  };
}
