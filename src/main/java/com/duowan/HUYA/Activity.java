/*
 * Holds a JCE struct of an int type and a string key, and makes it Parcelable by storing its JCE
 * encoding as a byte array. writeToParcel encodes through writeTo, and CREATOR decodes the array
 * with readFrom into a new instance, so tags 0 and 1 must stay the same in both methods.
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

public class Activity extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<Activity> CREATOR = new Parcelable.Creator()
  {
    public Activity createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      Activity activity = new Activity();
      activity.readFrom(stream);
      return activity;
    }

    public Activity[] newArray(int size)
    {
      return new Activity[size];
    }
  };
  public int iType = 0;
  public String sKey = "";

  public Activity()
  {
    setIType(this.iType);
    setSKey(this.sKey);
  }

  public void setIType(int iType)
  {
    this.iType = iType;
  }

  public void setSKey(String sKey)
  {
    this.sKey = sKey;
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    Activity activity = (Activity)other;
    // Both fields must match; hashCode below uses the same two fields, so equal activities hash
    // alike.
    return (JceUtil.equals(this.iType, activity.iType)) && (JceUtil.equals(this.sKey, activity.sKey));
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sKey) });
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      // Shallow copy, so the copy shares the sKey String. Cloneable is implemented, so
      // Object.clone does not throw here and the null return is reached only through the catch.
      Object cloned = super.clone();
      copy = cloned;
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return copy;
  }

  public void writeTo(JceOutputStream stream)
  {
    // iType is always written at tag 0; a null sKey leaves tag 1 out.
    stream.write(this.iType, 0);
    if (this.sKey != null)
      stream.write(this.sKey, 1);
  }

  public void readFrom(JceInputStream stream)
  {
    // The current iType is passed as the default for tag 0, and both tags are read as optional.
    setIType(stream.read(this.iType, 0, false));
    setSKey(stream.readString(1, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iType, "iType");
    displayer.display(this.sKey, "sKey");
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
