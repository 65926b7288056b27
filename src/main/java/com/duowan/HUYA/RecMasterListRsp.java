/*
 * Holds three lists and two integers and converts them to and from the tagged Jce byte format
 * using tags 0 to 4; readFrom and writeTo must keep the same tag numbers. Parcels carry the same
 * bytes: writeToParcel stores the encoded array, and CREATOR decodes it through readFrom on a new
 * instance.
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

public class RecMasterListRsp extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Reverses writeToParcel by wrapping the parcel's byte array in a JceInputStream and filling a
   * fresh response with readFrom.
   */
  public static final Parcelable.Creator<RecMasterListRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newTypedArray(size);
    }

    public RecMasterListRsp readParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      RecMasterListRsp rsp = new RecMasterListRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public RecMasterListRsp[] newTypedArray(int size)
    {
      return new RecMasterListRsp[size];
    }
  };
  /**
   * Shared sample lists, each holding one element and created on the first readFrom; the single
   * element tells the stream which element type to decode for that list tag.
   */
  static ArrayList<AccompanySkillProfile> defaultSkills;
  static ArrayList<MasterListExtItem> defaultExtItems;
  static ArrayList<MasterListItem> defaultMasters;
  public int iCurSkillId = 0;
  public int iHasMore = 0;
  public ArrayList<MasterListExtItem> vExtItem = null;
  public ArrayList<AccompanySkillProfile> vSkill = null;
  public ArrayList<MasterListItem> vMaster = null;

  /**
   * Passes each field's starting value through its setter, leaving the lists null and both
   * integers 0.
   */
  public RecMasterListRsp()
  {
    setVMaster(this.vMaster);
    setIHasMore(this.iHasMore);
    setICurSkillId(this.iCurSkillId);
    setVSkill(this.vSkill);
    setVExtItem(this.vExtItem);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vMaster, "vMaster");
    displayer.display(this.iHasMore, "iHasMore");
    displayer.display(this.iCurSkillId, "iCurSkillId");
    displayer.display(this.vSkill, "vSkill");
    displayer.display(this.vExtItem, "vExtItem");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    RecMasterListRsp rsp = (RecMasterListRsp)other;
    // Compares all five fields through JceUtil, so two responses are equal only when every list
    // and integer matches; hashCode hashes the same five fields, so equal responses hash alike.
    return (JceUtil.equals(this.vMaster, rsp.vMaster)) && (JceUtil.equals(this.iHasMore, rsp.iHasMore)) && (JceUtil.equals(this.iCurSkillId, rsp.iCurSkillId)) && (JceUtil.equals(this.vSkill, rsp.vSkill)) && (JceUtil.equals(this.vExtItem, rsp.vExtItem));
  }

  public int hashCode()
  {
    int[] hashes = new int[5];
    hashes[0] = JceUtil.hashCode(this.vMaster);
    hashes[1] = JceUtil.hashCode(this.iHasMore);
    hashes[2] = JceUtil.hashCode(this.iCurSkillId);
    hashes[3] = JceUtil.hashCode(this.vSkill);
    hashes[4] = JceUtil.hashCode(this.vExtItem);
    return Arrays.hashCode(hashes);
  }

  /**
   * Decodes tags 0 to 4 in the same order writeTo emits them. All are optional, and each integer
   * uses its current value as the fallback when its tag is missing.
   */
  public void readFrom(JceInputStream stream)
  {
    // Built once and kept for every later readFrom on any instance, so the sample element is
    // allocated only the first time.
    if (defaultMasters == null)
    {
      defaultMasters = new ArrayList();
      MasterListItem item = new MasterListItem();
      defaultMasters.add(item);
    }
    setVMaster((ArrayList)stream.read(defaultMasters, 0, false));
    setIHasMore(stream.read(this.iHasMore, 1, false));
    setICurSkillId(stream.read(this.iCurSkillId, 2, false));
    if (defaultSkills == null)
    {
      defaultSkills = new ArrayList();
      AccompanySkillProfile profile = new AccompanySkillProfile();
      defaultSkills.add(profile);
    }
    setVSkill((ArrayList)stream.read(defaultSkills, 3, false));
    if (defaultExtItems == null)
    {
      defaultExtItems = new ArrayList();
      MasterListExtItem extItem = new MasterListExtItem();
      defaultExtItems.add(extItem);
    }
    setVExtItem((ArrayList)stream.read(defaultExtItems, 4, false));
  }

  public void setICurSkillId(int iCurSkillId)
  {
    this.iCurSkillId = iCurSkillId;
  }

  public void setIHasMore(int iHasMore)
  {
    this.iHasMore = iHasMore;
  }

  public void setVExtItem(ArrayList<MasterListExtItem> vExtItem)
  {
    this.vExtItem = vExtItem;
  }

  public void setVMaster(ArrayList<MasterListItem> vMaster)
  {
    this.vMaster = vMaster;
  }

  public void setVSkill(ArrayList<AccompanySkillProfile> vSkill)
  {
    this.vSkill = vSkill;
  }

  /**
   * Shallow copy through Object.clone: both objects point to the same three ArrayList instances,
   * so adding an item to the copy's vMaster also changes the original's.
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
   * Null lists are omitted from the output, so a reader sees those tags as absent; iHasMore and
   * iCurSkillId are always written.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.vMaster != null)
      stream.write(this.vMaster, 0);
    stream.write(this.iHasMore, 1);
    stream.write(this.iCurSkillId, 2);
    if (this.vSkill != null)
      stream.write(this.vSkill, 3);
    if (this.vExtItem != null)
      stream.write(this.vExtItem, 4);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
