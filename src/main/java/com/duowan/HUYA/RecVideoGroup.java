/*
 * Pairs a text tag with a list of VideoInfo entries and converts them to and from Jce bytes under
 * tags 0 and 1. Parcels carry those same bytes.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RecVideoGroup extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Decodes a parcel written by writeToParcel by wrapping its byte array and running readFrom on a
   * new group.
   */
  public static final Parcelable.Creator<RecVideoGroup> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newTypedArray(size);
    }

    public RecVideoGroup readParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      RecVideoGroup group = new RecVideoGroup();
      group.readFrom(stream);
      return group;
    }

    public RecVideoGroup[] newTypedArray(int size)
    {
      return new RecVideoGroup[size];
    }
  };
  /**
   * One-element sample list shared by all groups and created on the first readFrom; its element
   * tells the stream to decode VideoInfo entries.
   */
  static ArrayList<VideoInfo> defaultVideoLists;
  /**
   * Starts as the empty string, so a new group writes tag 0; vVideoLists starts null, so tag 1 is
   * left out.
   */
  public String sRecTag = "";
  public ArrayList<VideoInfo> vVideoLists = null;

  public RecVideoGroup()
  {
    setSRecTag(this.sRecTag);
    setVVideoLists(this.vVideoLists);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sRecTag, "sRecTag");
    displayer.display(this.vVideoLists, "vVideoLists");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    RecVideoGroup group = (RecVideoGroup)other;
    return (JceUtil.equals(this.sRecTag, group.sRecTag)) && (JceUtil.equals(this.vVideoLists, group.vVideoLists));
  }

  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.sRecTag);
    hashes[1] = JceUtil.hashCode(this.vVideoLists);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Passing false as the required flag lets a message without tag 0 decode without error.
    setSRecTag(stream.readString(0, false));
    if (defaultVideoLists == null)
    {
      defaultVideoLists = new ArrayList();
      VideoInfo info = new VideoInfo();
      defaultVideoLists.add(info);
    }
    setVVideoLists((ArrayList)stream.read(defaultVideoLists, 1, false));
  }

  public void setSRecTag(String sRecTag)
  {
    this.sRecTag = sRecTag;
  }

  public void setVVideoLists(ArrayList<VideoInfo> vVideoLists)
  {
    this.vVideoLists = vVideoLists;
  }

  /**
   * Shallow copy: the original and the clone share one vVideoLists list, while the String is
   * immutable, so sharing it has no visible effect.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return copy;
  }

  /**
   * Each field is written only when it is not null, so a sRecTag set to null through the setter
   * drops tag 0.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.sRecTag != null)
      stream.write(this.sRecTag, 0);
    if (this.vVideoLists != null)
      stream.write(this.vVideoLists, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
