/*
 * Carries a notice id, a String-to-String parameter map, a PresenterChannelInfo and a list of Long
 * ids through JCE tagged encoding at tags 0 to 3. writeTo always emits the id, and emits each
 * reference field only when it is non-null. readFrom reads all four tags as optional. For the map,
 * struct and list, readFrom hands the stream a static prototype (the cache_ fields) that is built
 * on first use and shared by every instance. The Parcelable path wraps the same encoding in one
 * byte array.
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
import java.util.HashMap;
import java.util.Map;

public class GeneralGameNotice extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<GeneralGameNotice> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
      return decodeFromParcel(paramParcel);
    }

    @Override
    public Object[] newArray(int paramInt)
    {
      return newTypedArray(paramInt);
    }

    public GeneralGameNotice decodeFromParcel(Parcel paramParcel)
    {
      GeneralGameNotice localGeneralGameNotice = new GeneralGameNotice();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(paramParcel.createByteArray());
      localGeneralGameNotice.readFrom(localJceInputStream);
      return localGeneralGameNotice;
    }

    public GeneralGameNotice[] newTypedArray(int paramInt)
    {
      return new GeneralGameNotice[paramInt];
    }
  };
  /**
   * Static prototypes shared across all instances; readFrom builds each one once and then reuses
   * it on every later call.
   */
  static ArrayList<Long> cache_vExPid;
  static PresenterChannelInfo cache_tChInfo;
  static Map<String, String> cache_mParam;
  /**
   * Reference fields start null, and writeTo omits a null one, so a default instance encodes only
   * tag 0.
   */
  public Map<String, String> mParam = null;
  public long lGameNoticId = 0L;
  public ArrayList<Long> vExPid = null;
  public PresenterChannelInfo tChInfo = null;

  public GeneralGameNotice()
  {
    setLGameNoticId(this.lGameNoticId);
    setMParam(this.mParam);
    setTChInfo(this.tChInfo);
    setVExPid(this.vExPid);
  }

  public void setLGameNoticId(long paramLong)
  {
    this.lGameNoticId = paramLong;
  }

  public void setMParam(Map<String, String> paramMap)
  {
    this.mParam = paramMap;
  }

  public void setTChInfo(PresenterChannelInfo paramPresenterChannelInfo)
  {
    this.tChInfo = paramPresenterChannelInfo;
  }

  public void setVExPid(ArrayList<Long> paramArrayList)
  {
    this.vExPid = paramArrayList;
  }

  public boolean equals(Object paramObject)
  {
    boolean bool;
    if (this == paramObject)
      bool = true;
    else if (paramObject == null)
      bool = false;
    else if (getClass() != paramObject.getClass())
      bool = false;
    else
    {
      GeneralGameNotice localGeneralGameNotice = (GeneralGameNotice)paramObject;
      // The map, the struct and the list are compared through JceUtil.equals along with the id,
      // but only after the exact class match above succeeds.
      if ((!JceUtil.equals(this.lGameNoticId, localGeneralGameNotice.lGameNoticId)) || (!JceUtil.equals(this.mParam, localGeneralGameNotice.mParam)) || (!JceUtil.equals(this.tChInfo, localGeneralGameNotice.tChInfo)) || (!JceUtil.equals(this.vExPid, localGeneralGameNotice.vExPid)))
        bool = false;
      else
        bool = true;
    }
    return bool;
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lGameNoticId), JceUtil.hashCode(this.mParam), JceUtil.hashCode(this.tChInfo), JceUtil.hashCode(this.vExPid) });
  }

  public Object clone()
  {
    Object localObject = null;
    try
    {
      // If super.clone() throws CloneNotSupportedException, null is returned, since the assert
      // only acts when assertions are enabled.
      Object localObject2 = super.clone();
      localObject = localObject2;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      assert (false);
    }
    return localObject;
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.lGameNoticId, 0);
    if (this.mParam != null)
      paramJceOutputStream.write(this.mParam, 1);
    if (this.tChInfo != null)
      paramJceOutputStream.write(this.tChInfo, 2);
    if (this.vExPid != null)
      paramJceOutputStream.write(this.vExPid, 3);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    setLGameNoticId(paramJceInputStream.read(this.lGameNoticId, 0, false));
    if (cache_mParam == null)
    {
      // The prototype map holds one String key and one String value as a type sample for the map
      // read at tag 1.
      cache_mParam = new HashMap();
      cache_mParam.put("", "");
    }
    setMParam((Map)paramJceInputStream.read(cache_mParam, 1, false));
    if (cache_tChInfo == null)
      cache_tChInfo = new PresenterChannelInfo();
    setTChInfo((PresenterChannelInfo)paramJceInputStream.read(cache_tChInfo, 2, false));
    if (cache_vExPid == null)
    {
      cache_vExPid = new ArrayList();
      // A single Long element gives the reader the element type for the list at tag 3.
      cache_vExPid.add(0L);
    }
    // The result is cast back to ArrayList to match the field type.
    setVExPid((ArrayList)paramJceInputStream.read(cache_vExPid, 3, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.lGameNoticId, "lGameNoticId");
    localJceDisplayer.display(this.mParam, "mParam");
    localJceDisplayer.display(this.tChInfo, "tChInfo");
    localJceDisplayer.display(this.vExPid, "vExPid");
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }
}
