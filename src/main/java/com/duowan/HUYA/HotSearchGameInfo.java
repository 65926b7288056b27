/*
 * Wraps a single game name as a JCE struct at tag 0. Equality, hashing, cloning, serialisation and
 * display are all built on that one field.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HotSearchGameInfo extends JceStruct
  implements Cloneable
{
  public String sGameName = "";

  public HotSearchGameInfo()
  {
    setSGameName(this.sGameName);
  }

  public void setSGameName(String paramString)
  {
    this.sGameName = paramString;
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    HotSearchGameInfo localHotSearchGameInfo = (HotSearchGameInfo)paramObject;
    return JceUtil.equals(this.sGameName, localHotSearchGameInfo.sGameName);
  }

  /**
   * Hashes a one-element array so the result follows the same scheme as the multi-field structs.
   * Equal names give equal hashes, matching equals.
   */
  public int hashCode()
  {
    int[] arrayOfInt = new int[1];
    arrayOfInt[0] = JceUtil.hashCode(this.sGameName);
    return Arrays.hashCode(arrayOfInt);
  }

  public Object clone()
  {
    Object localObject = null;
    try
    {
      localObject = super.clone();
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      assert (false);
    }
    return localObject;
  }

  /**
   * A null name writes nothing, leaving an empty struct body. readFrom treats tag 0 as optional,
   * so that output still reads back.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.sGameName != null)
      paramJceOutputStream.write(this.sGameName, 0);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    setSGameName(paramJceInputStream.readString(0, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    new JceDisplayer(paramStringBuilder, paramInt).display(this.sGameName, "sGameName");
  }
}
