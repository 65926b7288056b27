/*
 * Wraps a nested FansInfo record together with a badge name string and carries both over the JCE
 * tagged format. writeTo skips either field when it is null. readFrom decodes tag 0 as a nested
 * struct, using a shared FansInfo template, and tag 1 as a string. equals and hashCode go through
 * JceUtil field by field, so tInfo's own equality decides the nested part.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansInfoDetail
  extends JceStruct
  implements Cloneable
{
  /**
   * Null until it is set or read, so a fresh object writes nothing under tag 0.
   */
  public FansInfo tInfo = null;
  public String sBadgeName = "";
  
  public FansInfoDetail() 
  {
    setTInfo(this.tInfo);
    setSBadgeName(this.sBadgeName);
  }
  
  public void setTInfo(FansInfo paramFansInfo)
  {
    this.tInfo = paramFansInfo;
  }
  
  public void setSBadgeName(String paramString)
  {
    this.sBadgeName = paramString;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    // The exact class is required, so an instance of a subclass never equals a FansInfoDetail.
    if (getClass() != paramObject.getClass()) {
      return false;
    }
    FansInfoDetail localFansInfoDetail = (FansInfoDetail)paramObject;
    if (!JceUtil.equals(this.tInfo, localFansInfoDetail.tInfo)) {
      return false;
    }
    if (!JceUtil.equals(this.sBadgeName, localFansInfoDetail.sBadgeName)) {
      return false;
    }
    return true;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.sBadgeName) });
  }
  
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      assert (false);
    }
    return null;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.tInfo != null) {
      paramJceOutputStream.write(this.tInfo, 0);
    }
    if (this.sBadgeName != null) {
      paramJceOutputStream.write(this.sBadgeName, 1);
    }
  }
  
  /**
   * Built on the first readFrom and shared by all instances. It tells the stream which struct type
   * to decode for tag 0.
   */
  static FansInfo defaultTInfo;
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    if (defaultTInfo == null) {
      defaultTInfo = new FansInfo();
    }
    // The cast is needed because the stream returns Object. The false flag lets tag 0 be absent
    // from the input.
    setTInfo((FansInfo)paramJceInputStream.read(defaultTInfo, 0, false));
    setSBadgeName(paramJceInputStream.readString(1, false));
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.tInfo, "tInfo");
    localJceDisplayer.display(this.sBadgeName, "sBadgeName");
  }
}
