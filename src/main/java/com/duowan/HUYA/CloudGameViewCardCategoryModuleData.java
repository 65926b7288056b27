/*
 * Describes a category module: a title (tag 0), a numeric id (tag 1) and a list of single-category
 * entries (tag 2), encoded and decoded in JCE format. The static cache_vCategory list is shared by
 * every instance as the prototype for decoding that list.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGameViewCardCategoryModuleData
  extends JceStruct
  implements Cloneable
{
  /**
   * Created on the first readFrom, holding one default CloudGameViewCardSingleCategoryData. It is
   * then reused by all instances and never written out.
   */
  public static ArrayList<CloudGameViewCardSingleCategoryData> cache_vCategory;
  public int iModuleId = 0;
  public String sModuleTitle = "";
  public ArrayList<CloudGameViewCardSingleCategoryData> vCategory = null;
  
  /**
   * The title ends up "", the id 0 and vCategory null.
   */
  public CloudGameViewCardCategoryModuleData()
  {
    setSModuleTitle("");
    setIModuleId(this.iModuleId);
    setVCategory(this.vCategory);
  }
  
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sModuleTitle, "sModuleTitle");
    displayer.display(this.iModuleId, "iModuleId");
    displayer.display(this.vCategory, "vCategory");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (CloudGameViewCardCategoryModuleData.class != o.getClass()) {
      return false;
    }
    CloudGameViewCardCategoryModuleData other = (CloudGameViewCardCategoryModuleData)o;
    if ((JceUtil.equals(this.sModuleTitle, other.sModuleTitle)) && (JceUtil.equals(this.iModuleId, other.iModuleId)) && (JceUtil.equals(this.vCategory, other.vCategory))) {
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sModuleTitle), JceUtil.hashCode(this.iModuleId), JceUtil.hashCode(this.vCategory) });
  }
  
  /**
   * Reads the three tags in order, all optional. iModuleId passes its current value as the
   * fallback when tag 1 is absent.
   */
  public void readFrom(JceInputStream stream)
  {
    setSModuleTitle(stream.readString(0, false));
    setIModuleId(stream.read(this.iModuleId, 1, false));
    // Builds the list prototype once, with a single sample element, before it is handed to the
    // stream for tag 2.
    if (cache_vCategory == null)
    {
      cache_vCategory = new ArrayList();
      CloudGameViewCardSingleCategoryData category = new CloudGameViewCardSingleCategoryData();
      cache_vCategory.add(category);
    }
    setVCategory((ArrayList)stream.read(cache_vCategory, 2, false));
  }
  
  public void setIModuleId(int iModuleId)
  {
    this.iModuleId = iModuleId;
  }
  
  public void setSModuleTitle(String sModuleTitle)
  {
    this.sModuleTitle = sModuleTitle;
  }
  
  public void setVCategory(ArrayList<CloudGameViewCardSingleCategoryData> vCategory)
  {
    this.vCategory = vCategory;
  }
  
  /**
   * iModuleId is always written. The title and the list are written only when non-null, so a
   * default instance writes tags 0 and 1 only.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.sModuleTitle != null) {
      stream.write(this.sModuleTitle, 0);
    }
    stream.write(this.iModuleId, 1);
    if (this.vCategory != null) {
      stream.write(this.vCategory, 2);
    }
  }
}
