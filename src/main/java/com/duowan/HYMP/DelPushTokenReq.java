/*
 * A request built from a HUYA UserId, an integer app id and a list of PushToken entries, written
 * as Jce tags 0, 1 and 2. Only the object fields can be missing from the stream, because iAppId is
 * always written. readFrom restores each tag in order. On first use it creates two static
 * templates shared by all instances: a blank UserId and a one-element PushToken list. Parcels hold
 * exactly the bytes writeTo produces.
 */
package com.duowan.HYMP;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DelPushTokenReq extends JceStruct
  implements Cloneable, Parcelable
{
  public UserId tId;
  public int iAppId;
  public ArrayList<PushToken> vToken;

  /**
   * There is no constructor that sets the fields, so callers fill them through the setters.
   */
  public DelPushTokenReq()
  {
    this.tId = null;
    this.iAppId = 0;
    this.vToken = null;

    setTId(this.tId);
    setIAppId(this.iAppId);
    setVToken(this.vToken);
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void setIAppId(int iAppId)
  {
    this.iAppId = iAppId;
  }

  public void setVToken(ArrayList<PushToken> vToken)
  {
    this.vToken = vToken;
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
    if (this.tId != null)
    {
      stream.write(this.tId, 0);
    }

    // Tag 1 sits between the two optional tags. Tag numbers, not positions, keep the fields apart
    // when tag 0 is omitted.
    stream.write(this.iAppId, 1);

    if (this.vToken != null)
    {
      stream.write(this.vToken, 2);
    }
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
    displayer.display(this.iAppId, "iAppId");
    displayer.display(this.vToken, "vToken");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (DelPushTokenReq.class != other.getClass()))
    {
      return false;
    }
    DelPushTokenReq req = (DelPushTokenReq)other;

    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.iAppId, req.iAppId)) && (JceUtil.equals(this.vToken, req.vToken));
  }

  public int hashCode()
  {
    int[] hashes = new int[3];
    hashes[0] = JceUtil.hashCode(this.tId);
    hashes[1] = JceUtil.hashCode(this.iAppId);
    hashes[2] = JceUtil.hashCode(this.vToken);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (defaultTId == null)
    {
      defaultTId = new UserId();
    }
    setTId((UserId)stream.read(defaultTId, 0, false));
    // The current iAppId is the fallback when tag 1 is absent, so on a fresh instance the app id
    // reads as 0.
    setIAppId(stream.read(this.iAppId, 1, false));

    // The one blank PushToken in the template gives the stream the element type, which the erased
    // generic list type cannot supply.
    if (defaultVToken == null)
    {
      defaultVToken = new ArrayList<PushToken>();

      PushToken token = new PushToken();

      defaultVToken.add(token);
    }
    setVToken((ArrayList)stream.read(defaultVToken, 2, false));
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

  public static final Parcelable.Creator<DelPushTokenReq> CREATOR = new Parcelable.Creator<DelPushTokenReq>()
  {
    public DelPushTokenReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream input = new JceInputStream();
      input.warp(bytes);

      DelPushTokenReq req = new DelPushTokenReq();
      req.readFrom(input);

      return req;
    }

    public DelPushTokenReq[] newArray(int size)
    {
      return new DelPushTokenReq[size];
    }
  };
  public static UserId defaultTId;
  public static ArrayList<PushToken> defaultVToken;
}
