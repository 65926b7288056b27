/*
 * Carries one nested CloudGameViewCardGameModuleDataBase at JCE tag 0. It supports encoding,
 * decoding, display, equality and cloning, but not Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameViewCardBannerModuleData
  extends JceStruct
  implements Cloneable
{
  /**
   * Static and shared, created lazily in readFrom and reused as the prototype for tag 0 by every
   * instance.
   */
  public static CloudGameViewCardGameModuleDataBase cache_tGameModuleBase;
  public CloudGameViewCardGameModuleDataBase tGameModuleBase = null;
  
  public CloudGameViewCardBannerModuleData()
  {
    setTGameModuleBase(null);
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
    new JceDisplayer(builder, level).display(this.tGameModuleBase, "tGameModuleBase");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (CloudGameViewCardBannerModuleData.class != o.getClass()) {
      return false;
    }
    CloudGameViewCardBannerModuleData other = (CloudGameViewCardBannerModuleData)o;
    return JceUtil.equals(this.tGameModuleBase, other.tGameModuleBase);
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tGameModuleBase) });
  }
  
  /**
   * Tag 0 is optional. The shared prototype is built only on the first call.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tGameModuleBase == null) {
      cache_tGameModuleBase = new CloudGameViewCardGameModuleDataBase();
    }
    setTGameModuleBase((CloudGameViewCardGameModuleDataBase)stream.read(cache_tGameModuleBase, 0, false));
  }
  
  public void setTGameModuleBase(CloudGameViewCardGameModuleDataBase tGameModuleBase)
  {
    this.tGameModuleBase = tGameModuleBase;
  }
  
  /**
   * Writes nothing when tGameModuleBase is null, so a default instance encodes to an empty struct
   * body.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tGameModuleBase != null) {
      stream.write(this.tGameModuleBase, 0);
    }
  }
}
