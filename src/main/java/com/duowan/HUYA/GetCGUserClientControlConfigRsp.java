/*
 * Holds a user's list of client control configs, a selected config id, an admin flag and a
 * separate admin config list, carried as JCE tags 0 to 3. readFrom decodes and writeTo encodes the
 * same layout. writeToParcel and CREATOR wrap those bytes as one byte array. Two static
 * single-element lists are built lazily on the first readFrom and shared by all instances, so the
 * stream knows the element type of each list.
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

public class GetCGUserClientControlConfigRsp extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Element-type template for the list at tag 0. It holds one placeholder config.
   */
  public static ArrayList<CGClientControlsConfig> cache_vConfigList;
  /**
   * Separate template for the list at tag 3, although it has the same element type as the tag 0
   * template.
   */
  public static ArrayList<CGClientControlsConfig> cache_vAdminConfigList;
  public static final Parcelable.Creator<GetCGUserClientControlConfigRsp> CREATOR = new Parcelable.Creator<GetCGUserClientControlConfigRsp>()
  {
    @Override
    public GetCGUserClientControlConfigRsp createFromParcel(Parcel parcel)
    {
      // Inverse of writeToParcel: it unwraps the byte array and decodes it through readFrom.
      JceInputStream stream = new JceInputStream();
      byte[] bytes = parcel.createByteArray();
      stream.warp(bytes);
      GetCGUserClientControlConfigRsp rsp = new GetCGUserClientControlConfigRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    @Override
    public GetCGUserClientControlConfigRsp[] newArray(int size)
    {
      return new GetCGUserClientControlConfigRsp[size];
    }
  };
  /**
   * Tags follow declaration order here: vConfigList 0, lUserSelectedConfigId 1, iAdmin 2,
   * vAdminConfigList 3.
   */
  public ArrayList<CGClientControlsConfig> vConfigList;
  public long lUserSelectedConfigId;
  public int iAdmin;
  public ArrayList<CGClientControlsConfig> vAdminConfigList;

  /**
   * Both lists start null, so a default response encodes only tags 1 and 2.
   */
  public GetCGUserClientControlConfigRsp()
  {
    this.vConfigList = null;
    this.lUserSelectedConfigId = 0L;
    this.iAdmin = 0;
    this.vAdminConfigList = null;
    setVConfigList(this.vConfigList);
    setLUserSelectedConfigId(this.lUserSelectedConfigId);
    setIAdmin(this.iAdmin);
    setVAdminConfigList(this.vAdminConfigList);
  }

  public void setIAdmin(int iAdmin)
  {
    this.iAdmin = iAdmin;
  }
  public void setLUserSelectedConfigId(long lUserSelectedConfigId) {
    this.lUserSelectedConfigId = lUserSelectedConfigId;
  }
  public void setVAdminConfigList(ArrayList<CGClientControlsConfig> vAdminConfigList) {
    this.vAdminConfigList = vAdminConfigList;
  }

  /**
   * Returns null only if the superclass throws CloneNotSupportedException.
   */
  public Object clone()
  {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public void setVConfigList(ArrayList<CGClientControlsConfig> vConfigList)
  {
    this.vConfigList = vConfigList;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vConfigList, "vConfigList");
    displayer.display(this.lUserSelectedConfigId, "lUserSelectedConfigId");
    displayer.display(this.iAdmin, "iAdmin");
    displayer.display(this.vAdminConfigList, "vAdminConfigList");
  }

  /**
   * Exact class match first, then all four fields are compared through JceUtil.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if ((o == null) || (GetCGUserClientControlConfigRsp.class != o.getClass()))
    {
      return false;
    }
    GetCGUserClientControlConfigRsp other = (GetCGUserClientControlConfigRsp)o;
    return (JceUtil.equals(this.vConfigList, other.vConfigList)) && (JceUtil.equals(this.lUserSelectedConfigId, other.lUserSelectedConfigId)) && (JceUtil.equals(this.iAdmin, other.iAdmin)) && (JceUtil.equals(this.vAdminConfigList, other.vAdminConfigList));
  }

  /**
   * Hashes the same four fields equals compares, in the same order.
   */
  public int hashCode() {
    int hashes[] = { JceUtil.hashCode(this.vConfigList), JceUtil.hashCode(this.lUserSelectedConfigId), JceUtil.hashCode(this.iAdmin), JceUtil.hashCode(this.vAdminConfigList) };

    return Arrays.hashCode(hashes);
  }

  /**
   * Reads in tag order with required false throughout, so any tag may be absent from the input.
   */
  public void readFrom(JceInputStream stream) {
    // Each template is built once with a single placeholder element, and only when it is still
    // null.
    if (cache_vConfigList == null) {
      cache_vConfigList = new ArrayList();
      CGClientControlsConfig configItem = new CGClientControlsConfig();
      cache_vConfigList.add(configItem);
    }
    setVConfigList((ArrayList)stream.read(cache_vConfigList, 0, false));
    // The current field value serves as the fallback if tag 1 or tag 2 is missing.
    setLUserSelectedConfigId(stream.read(this.lUserSelectedConfigId, 1, false));
    setIAdmin(stream.read(this.iAdmin, 2, false));
    if (cache_vAdminConfigList == null) {
      cache_vAdminConfigList = new ArrayList();
      CGClientControlsConfig adminConfigItem = new CGClientControlsConfig();
      cache_vAdminConfigList.add(adminConfigItem);
    }
    setVAdminConfigList((ArrayList)stream.read(cache_vAdminConfigList, 3, false));
  }

  /**
   * For example, lUserSelectedConfigId 7 and iAdmin 1 with both lists null write only tags 1 and
   * 2. A non-null empty list is still written.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.vConfigList != null) {
      stream.write(this.vConfigList, 0);
    }
    stream.write(this.lUserSelectedConfigId, 1);
    stream.write(this.iAdmin, 2);
    if (this.vAdminConfigList != null)
      stream.write(this.vAdminConfigList, 3);
  }

  /**
   * Nothing special such as a file descriptor goes into the parcel.
   */
  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not used. The whole response is one JCE byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    byte[] bytes = stream.toByteArray();
    parcel.writeByteArray(bytes);
  }
}
