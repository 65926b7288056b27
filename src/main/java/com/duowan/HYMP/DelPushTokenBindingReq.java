/*
 * A request that pairs a BizUserId with a list of PushToken entries, encoded as Jce tag 0 for the
 * id and tag 1 for the list. Both fields start null and are skipped on write while null. readFrom
 * decodes them with two static templates, a BizUserId and a one-element PushToken list, built on
 * first read and shared by all instances. Parcels carry the same Jce bytes that writeTo produces.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DelPushTokenBindingReq extends JceStruct
  implements Cloneable, Parcelable
{
  public BizUserId tId;
  public ArrayList<PushToken> vToken;

  public DelPushTokenBindingReq()
  {
    this.tId = null;
    this.vToken = null;

    setTId(this.tId);
    setVToken(this.vToken);
  }

  /**
   * The caller's list reference is kept, not copied, so later changes to that list show up in the
   * next writeTo.
   */
  public DelPushTokenBindingReq(BizUserId tId, ArrayList<PushToken> vToken)
  {
    setTId(tId);
    setVToken(vToken);
  }

  public void setTId(BizUserId tId)
  {
    this.tId = tId;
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

    // An empty list is not null and is still written. Only a null list drops tag 1.
    if (this.vToken != null)
    {
      stream.write(this.vToken, 1);
    }
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
    displayer.display(this.vToken, "vToken");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (DelPushTokenBindingReq.class != other.getClass()))
    {
      return false;
    }
    DelPushTokenBindingReq req = (DelPushTokenBindingReq)other;

    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.vToken, req.vToken));
  }

  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.tId);
    hashes[1] = JceUtil.hashCode(this.vToken);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (defaultTId == null)
    {
      defaultTId = new BizUserId();
    }
    setTId((BizUserId)stream.read(defaultTId, 0, false));

    // The template list holds a single blank PushToken because the list's element type is erased
    // at run time. That element gives the stream a sample of what each entry decodes to.
    if (defaultVToken == null)
    {
      defaultVToken = new ArrayList<PushToken>();

      PushToken token = new PushToken();

      defaultVToken.add(token);
    }
    // The raw ArrayList cast is unchecked, and the decoded list is stored directly as vToken.
    setVToken((ArrayList)stream.read(defaultVToken, 1, false));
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

  public static final Parcelable.Creator<DelPushTokenBindingReq> CREATOR = new Parcelable.Creator<DelPushTokenBindingReq>()
  {
    public DelPushTokenBindingReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream input = new JceInputStream();
      input.warp(bytes);

      DelPushTokenBindingReq req = new DelPushTokenBindingReq();
      req.readFrom(input);

      return req;
    }

    public DelPushTokenBindingReq[] newArray(int size)
    {
      return new DelPushTokenBindingReq[size];
    }
  };
  public static BizUserId defaultTId;
  public static ArrayList<PushToken> defaultVToken;
}
