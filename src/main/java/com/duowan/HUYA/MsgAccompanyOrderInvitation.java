/*
 * Holds an invitation message of four fields and converts it between the JCE tagged binary format
 * and an Android Parcel. writeTo emits the fields under tags 0 to 3, and readFrom reads them back
 * under the same tags, so the two methods must change together. The Parcel path never writes
 * fields one by one: writeToParcel encodes the object through writeTo into a single byte array.
 * CREATOR then rebuilds an instance by wrapping that array in a JceInputStream and calling
 * readFrom on a fresh object.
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

public class MsgAccompanyOrderInvitation extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Unwraps the single byte array written by writeToParcel. readFromParcel and createArray are
   * helpers that the two Parcelable entry points delegate to.
   */
  public static final Parcelable.Creator<MsgAccompanyOrderInvitation> CREATOR = new Parcelable.Creator()
  {
    public MsgAccompanyOrderInvitation createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public MsgAccompanyOrderInvitation[] newArray(int size)
    {
      return createArray(size);
    }

    public MsgAccompanyOrderInvitation readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      MsgAccompanyOrderInvitation invitation = new MsgAccompanyOrderInvitation();
      invitation.readFrom(stream);
      return invitation;
    }

    public MsgAccompanyOrderInvitation[] createArray(int size)
    {
      return new MsgAccompanyOrderInvitation[size];
    }
  };
  // Prototype instance passed to the stream when reading the struct field
  static OrderInvitationInfo defaultInvitation;
  public int iBeginTime = 0;
  public int iExpire = 0;

  public String sAction = "";

  public OrderInvitationInfo tInvitation = null;

  /**
   * The fields are already initialized by their declarations, so these setter calls reassign the
   * same values. tInvitation stays null until it is set or read.
   */
  public MsgAccompanyOrderInvitation()
  {
    setTInvitation(this.tInvitation);
    setIExpire(this.iExpire);
    setIBeginTime(this.iBeginTime);
    setSAction(this.sAction);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tInvitation, "tInvitation");
    displayer.display(this.iExpire, "iExpire");
    displayer.display(this.iBeginTime, "iBeginTime");
    displayer.display(this.sAction, "sAction");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    MsgAccompanyOrderInvitation invitation = (MsgAccompanyOrderInvitation)other;
    // Compares all four fields through JceUtil, and the getClass check keeps a subclass instance
    // from matching. hashCode below hashes the same fields, so equal objects hash alike.
    return (JceUtil.equals(this.tInvitation, invitation.tInvitation)) && (JceUtil.equals(this.iExpire, invitation.iExpire)) && (JceUtil.equals(this.iBeginTime, invitation.iBeginTime)) && (JceUtil.equals(this.sAction, invitation.sAction));
  }

  public int hashCode()
  {
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.tInvitation);
    hashes[1] = JceUtil.hashCode(this.iExpire);
    hashes[2] = JceUtil.hashCode(this.iBeginTime);
    hashes[3] = JceUtil.hashCode(this.sAction);
    return Arrays.hashCode(hashes);
  }

  public Object clone()
  {
    Object result;
    try
    {
      // Object.clone makes a shallow copy, so the clone shares the same tInvitation object, and
      // changes to it show in both.
      result = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot be reached because the class implements Cloneable; if it were reached, the method
      // would return null.
      assert false;
      result = null;
    }
    return result;
  }

  public void readFrom(JceInputStream stream)
  {
    // The prototype is created on the first read and kept in the static field for all later reads
    // of tag 0.
    if (defaultInvitation == null)
      defaultInvitation = new OrderInvitationInfo();
    setTInvitation((OrderInvitationInfo)stream.read(defaultInvitation, 0, false));
    // Each read passes the field's current value and sets required to false, so these fields are
    // optional on the wire.
    setIExpire(stream.read(this.iExpire, 1, false));
    setIBeginTime(stream.read(this.iBeginTime, 2, false));
    setSAction(stream.readString(3, false));
  }

  public void setIBeginTime(int iBeginTime)
  {
    this.iBeginTime = iBeginTime;
  }

  public void setIExpire(int iExpire)
  {
    this.iExpire = iExpire;
  }

  public void setSAction(String sAction)
  {
    this.sAction = sAction;
  }

  public void setTInvitation(OrderInvitationInfo tInvitation)
  {
    this.tInvitation = tInvitation;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null reference is skipped, so its tag is simply absent. The two ints are always written,
    // even when they are zero.
    if (this.tInvitation != null)
      stream.write(this.tInvitation, 0);
    stream.write(this.iExpire, 1);
    stream.write(this.iBeginTime, 2);
    if (this.sAction != null)
      stream.write(this.sAction, 3);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
