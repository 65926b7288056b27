/*
 * Carries one message string as Jce tag 0, with a getter and a setter. writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR unwraps them with warp before calling readFrom.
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

public class DelPushTokenBindingRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public String sMessage;

  /**
   * The message starts as an empty string, so a default instance still writes tag 0.
   */
  public DelPushTokenBindingRsp()
  {
    this.sMessage = "";

    setSMessage(this.sMessage);
  }

  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }

  public String getSMessage()
  {
    return this.sMessage;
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
    // A null message is left out of the stream instead of being written.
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
    if ((other == null) || (DelPushTokenBindingRsp.class != other.getClass()))
    {
      return false;
    }
    DelPushTokenBindingRsp rsp = (DelPushTokenBindingRsp)other;

    return JceUtil.equals(this.sMessage, rsp.sMessage);
  }

  public int hashCode()
  {
    // With one field the hash is 31*1 + h0, which is 31 plus the JceUtil hash of sMessage.
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.sMessage);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Tag 0 is optional, and the message is replaced by whatever readString returns, even when the
    // tag is absent.
    setSMessage(stream.readString(0, false));
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream output = new JceOutputStream();
    writeTo(output);
    parcel.writeByteArray(output.toByteArray());
  }

  public static final Parcelable.Creator<DelPushTokenBindingRsp> CREATOR = new Parcelable.Creator<DelPushTokenBindingRsp>()
  {
    // Reverses writeToParcel: it reads the byte array, wraps it in a Jce input stream and decodes
    // it into a new instance.
    public DelPushTokenBindingRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream input = new JceInputStream();
      input.warp(bytes);

      DelPushTokenBindingRsp rsp = new DelPushTokenBindingRsp();
      rsp.readFrom(input);

      return rsp;
    }

    public DelPushTokenBindingRsp[] newArray(int size)
    {
      return new DelPushTokenBindingRsp[size];
    }
  };
}
