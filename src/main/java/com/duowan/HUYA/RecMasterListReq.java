/*
 * Carries a request made of a user id, a filter, a sorter and a page number, and converts it to
 * and from the tagged Jce byte format using tags 0 to 3. writeTo and readFrom must agree on those
 * tags. The Parcelable support reuses them: writeToParcel stores the Jce bytes as one byte array,
 * and CREATOR decodes that array back through readFrom.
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

public class RecMasterListReq extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Rebuilds an instance from a parcel written by writeToParcel: the byte array is wrapped in a
   * JceInputStream and decoded by readFrom on a fresh object.
   */
  public static final Parcelable.Creator<RecMasterListReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newTypedArray(size);
    }

    public RecMasterListReq readParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      RecMasterListReq req = new RecMasterListReq();
      req.readFrom(stream);
      return req;
    }

    public RecMasterListReq[] newTypedArray(int size)
    {
      return new RecMasterListReq[size];
    }
  };
  /**
   * Sample instances shared by all requests and created on the first readFrom; they are passed to
   * the stream so it knows which struct type to decode for each tag.
   */
  static MasterFilter defaultFilter;
  static UserId defaultId;
  static MasterSorter defaultSorter;
  public int iPage = 0;
  public MasterFilter tFilter = null;
  public UserId tId = null;
  public MasterSorter tSorter = null;

  /**
   * Calls each setter with the field's own starting value, so a new request has null structs and
   * page 0.
   */
  public RecMasterListReq()
  {
    setTId(this.tId);
    setTFilter(this.tFilter);
    setTSorter(this.tSorter);
    setIPage(this.iPage);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.tFilter, "tFilter");
    displayer.display(this.tSorter, "tSorter");
    displayer.display(this.iPage, "iPage");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    RecMasterListReq req = (RecMasterListReq)other;
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.tFilter, req.tFilter)) && (JceUtil.equals(this.tSorter, req.tSorter)) && (JceUtil.equals(this.iPage, req.iPage));
  }

  public int hashCode()
  {
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.tId);
    hashes[1] = JceUtil.hashCode(this.tFilter);
    hashes[2] = JceUtil.hashCode(this.tSorter);
    hashes[3] = JceUtil.hashCode(this.iPage);
    return Arrays.hashCode(hashes);
  }

  /**
   * Reads tags 0 to 3 in the order writeTo writes them. Each is marked not required, so a message
   * lacking a tag is still accepted; for iPage the current value is passed in as the fallback.
   */
  public void readFrom(JceInputStream stream)
  {
    if (defaultId == null)
      defaultId = new UserId();
    setTId((UserId)stream.read(defaultId, 0, false));
    if (defaultFilter == null)
      defaultFilter = new MasterFilter();
    setTFilter((MasterFilter)stream.read(defaultFilter, 1, false));
    if (defaultSorter == null)
      defaultSorter = new MasterSorter();
    setTSorter((MasterSorter)stream.read(defaultSorter, 2, false));
    setIPage(stream.read(this.iPage, 3, false));
  }

  public void setIPage(int iPage)
  {
    this.iPage = iPage;
  }

  public void setTFilter(MasterFilter tFilter)
  {
    this.tFilter = tFilter;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void setTSorter(MasterSorter tSorter)
  {
    this.tSorter = tSorter;
  }

  /**
   * Shallow copy through Object.clone: the copy shares the same UserId, MasterFilter and
   * MasterSorter objects, so a change to one of them is seen through both.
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
   * Null structs are left out, so their tags are absent from the bytes; iPage is a primitive and
   * is always written.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tId != null)
      stream.write(this.tId, 0);
    if (this.tFilter != null)
      stream.write(this.tFilter, 1);
    if (this.tSorter != null)
      stream.write(this.tSorter, 2);
    stream.write(this.iPage, 3);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
