/*
 * Describes one media entry with two optional nested CloudMixPosInfo positions and carries it in
 * JCE tagged encoding under tags 0 to 6. writeTo leaves out null references. readFrom decodes the
 * nested positions using two shared static templates created on first use. It has no Parcel
 * support, and hashCode is independent of the field values.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MediaDetail
  extends JceStruct
  implements Cloneable
{
  /**
   * Templates for tags 3 and 2, shared across instances and used only to tell the stream which
   * struct type to decode.
   */
  static CloudMixPosInfo cache_tCropPos;
  static CloudMixPosInfo cache_tPutPos;
  public long lPid = 0L;
  public String sStreamName = "";
  public CloudMixPosInfo tPutPos = null;
  public CloudMixPosInfo tCropPos = null;
  public int iZOrder = 0;
  public boolean bIsCrop = false;
  public int iMixModel = 0;
  
  /**
   * Reassigns the declared defaults through the setters: zero numbers, an empty name, no positions
   * and a false crop flag.
   */
  public MediaDetail() {
	  setLPid(lPid);
	  setSStreamName(sStreamName);
	  setTPutPos(tPutPos);
	  setTCropPos(tCropPos);
	  setIZOrder(iZOrder);
	  setBIsCrop(bIsCrop);
	  setIMixModel(iMixModel);
  }
  
  public void setLPid(long lPid) {
	  this.lPid = lPid;
  }
  
  public void setSStreamName(String sStreamName) {
	  this.sStreamName = sStreamName;
  }
  
  public void setTPutPos(CloudMixPosInfo tPutPos) {
	  this.tPutPos = tPutPos;
  }
  
  public void setTCropPos(CloudMixPosInfo tCropPos) {
	  this.tCropPos = tCropPos;
  }
  
  public void setIZOrder(int iZOrder) {
	  this.iZOrder = iZOrder;
  }
  
  public void setBIsCrop(boolean bIsCrop) {
	  this.bIsCrop = bIsCrop;
  }
  
  public void setIMixModel(int iMixModel) {
	  this.iMixModel = iMixModel;
  }
  
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    MediaDetail detail = (MediaDetail)o;
    // All seven fields take part, both nested positions included.
    return (JceUtil.equals(this.lPid, detail.lPid)) && (JceUtil.equals(this.sStreamName, detail.sStreamName)) && (JceUtil.equals(this.tPutPos, detail.tPutPos)) && (JceUtil.equals(this.tCropPos, detail.tCropPos)) && (JceUtil.equals(this.iZOrder, detail.iZOrder)) && (JceUtil.equals(this.bIsCrop, detail.bIsCrop)) && (JceUtil.equals(this.iMixModel, detail.iMixModel));
  }
  
  public int hashCode() {
	  // Returns 0 for every instance after printing the stack trace of an exception it raises and
	  // catches itself.
	  try {
		  throw new Exception("Need define key first!");
	  } catch (Exception e) {
		  e.printStackTrace();
	  }
	  return 0;
  }
  
  public Object clone() {
	  Object o = null;
	  try {
		  Object cloned = super.clone();
		  o = cloned;
	  } catch (CloneNotSupportedException e) {
		  assert (false);
	  }
	  return o;
  }
  
  public void writeTo(JceOutputStream stream) {
    // Only the string and the two nested structs can be left out. Numbers and the boolean are
    // always written, under tags that must match readFrom.
    stream.write(this.lPid, 0);
    if (this.sStreamName != null) {
      stream.write(this.sStreamName, 1);
    }
    if (this.tPutPos != null) {
      stream.write(this.tPutPos, 2);
    }
    if (this.tCropPos != null) {
      stream.write(this.tCropPos, 3);
    }
    stream.write(this.iZOrder, 4);
    stream.write(this.bIsCrop, 5);
    stream.write(this.iMixModel, 6);
  }
  
  public void readFrom(JceInputStream stream) {
	  // Each field is read as optional and assigned through its setter. Tags 2 and 3 each get
	  // their own template, even though both hold CloudMixPosInfo.
	  this.setLPid(stream.read(this.lPid, 0, false));
	  this.setSStreamName(stream.readString(1, false));
	  if (cache_tPutPos == null) {
		  cache_tPutPos = new CloudMixPosInfo();
	  }
	  this.setTPutPos((CloudMixPosInfo)stream.read(cache_tPutPos, 2, false));
	  if (cache_tCropPos == null) {
		  cache_tCropPos = new CloudMixPosInfo();
	  }
	  this.setTCropPos((CloudMixPosInfo)stream.read(cache_tCropPos, 3, false));
	  this.setIZOrder(stream.read(this.iZOrder, 4, false));
	  this.setBIsCrop(stream.read(this.bIsCrop, 5, false));
	  this.setIMixModel(stream.read(this.iMixModel, 6, false));
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.lPid, "lPid");
    displayer.display(this.sStreamName, "sStreamName");
    displayer.display(this.tPutPos, "tPutPos");
    displayer.display(this.tCropPos, "tCropPos");
    displayer.display(this.iZOrder, "iZOrder");
    displayer.display(this.bIsCrop, "bIsCrop");
    displayer.display(this.iMixModel, "iMixModel");
  }
}
