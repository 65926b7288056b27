/*
 * Holds one advertising material record, made up of type codes, URLs, a display time and an
 * optional nested AdLayout, and carries it in JCE tagged encoding through tags 0 to 12. writeTo
 * skips null strings and a null layout. readFrom restores every field through its setter and uses
 * a lazily built static AdLayout as the template for the nested struct. It has no Parcel support,
 * and its hashCode does not depend on field values.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Material
  extends JceStruct
  implements Cloneable
{
  /**
   * Shared template for decoding tag 12. It is created on the first readFrom and reused by all
   * later ones.
   */
  static AdLayout cache_layout;
  public String mid = "";
  public int pType = 0;
  public int adType = 0;
  public String imageUrl = "";
  public String videoUrl = "";
  public String adTitle = "";
  public String ardLandingUrl = "";
  public String iosLandingUrl = "";
  public String webLandingUrl = "";
  public String remark = "";
  public int showTime = 0;
  public String landingUrl = "";
  /**
   * Null until it is set or read; while null, writeTo leaves tag 12 out.
   */
  public AdLayout layout = null;
  
  /**
   * Pushes each initializer value through its setter, so a fresh record has empty strings, zero
   * codes and no layout.
   */
  public Material() {
	  setMid(mid);
	  setPType(pType);
	  setAdType(adType);
	  setImageUrl(imageUrl);
	  setVideoUrl(videoUrl);
	  setAdTitle(adTitle);
	  setArdLandingUrl(ardLandingUrl);
	  setIosLandingUrl(iosLandingUrl);
	  setWebLandingUrl(webLandingUrl);
	  setRemark(remark);
	  setShowTime(showTime);
	  setLandingUrl(landingUrl);
	  setLayout(layout);
  }
  
  public void setMid(String mid) {
	  this.mid = mid;
  }
  
  public void setPType(int pType) {
	  this.pType = pType;
  }
  
  public void setAdType(int adType) {
	  this.adType = adType;
  }
  
  public void setImageUrl(String imageUrl) {
	  this.imageUrl = imageUrl;
  }
  
  public void setVideoUrl(String videoUrl) {
	  this.videoUrl = videoUrl;
  }
  
  public void setAdTitle(String adTitle) {
	  this.adTitle = adTitle;
  }
  
  public void setArdLandingUrl(String ardLandingUrl) {
	  this.ardLandingUrl = ardLandingUrl;
  }
  public void setIosLandingUrl(String iosLandingUrl) {
	  this.iosLandingUrl = iosLandingUrl;
  }
  
  public void setWebLandingUrl(String webLandingUrl) {
	  this.webLandingUrl = webLandingUrl;
  }
  
  public void setRemark(String remark) {
	  this.remark = remark;
  }
  
  public void setShowTime(int showTime) {
	  this.showTime = showTime;
  }
  
  public void setLandingUrl(String landingUrl) {
	  this.landingUrl = landingUrl;
  }
  
  public void setLayout(AdLayout layout) {
	  this.layout = layout;
  }
  
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    Material material = (Material)o;
    // Compares all thirteen fields through JceUtil, the nested layout included.
    return (JceUtil.equals(this.mid, material.mid)) && (JceUtil.equals(this.pType, material.pType)) && (JceUtil.equals(this.adType, material.adType)) && (JceUtil.equals(this.imageUrl, material.imageUrl)) && (JceUtil.equals(this.videoUrl, material.videoUrl)) && (JceUtil.equals(this.adTitle, material.adTitle)) && (JceUtil.equals(this.ardLandingUrl, material.ardLandingUrl)) && (JceUtil.equals(this.iosLandingUrl, material.iosLandingUrl)) && (JceUtil.equals(this.webLandingUrl, material.webLandingUrl)) && (JceUtil.equals(this.remark, material.remark)) && (JceUtil.equals(this.showTime, material.showTime)) && (JceUtil.equals(this.landingUrl, material.landingUrl)) && (JceUtil.equals(this.layout, material.layout));
  }
  
  public int hashCode() {
	  // Builds and catches an exception only to print its stack trace, then returns 0 for every
	  // instance whatever its fields. Because the value is constant, it stays consistent with
	  // equals.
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
		  // If the superclass refuses to clone, o stays null, and with assertions disabled null is
		  // returned.
		  assert (false);
	  }
	  return o;
  }
  
  public void writeTo(JceOutputStream stream) {
    // Tag numbers are each field's identity on the wire and must match readFrom. pType, adType and
    // showTime are always written, while each null string and a null layout are omitted.
    if (this.mid != null) {
      stream.write(this.mid, 0);
    }
    stream.write(this.pType, 1);
    stream.write(this.adType, 2);
    if (this.imageUrl != null) {
      stream.write(this.imageUrl, 3);
    }
    if (this.videoUrl != null) {
      stream.write(this.videoUrl, 4);
    }
    if (this.adTitle != null) {
      stream.write(this.adTitle, 5);
    }
    if (this.ardLandingUrl != null) {
      stream.write(this.ardLandingUrl, 6);
    }
    if (this.iosLandingUrl != null) {
      stream.write(this.iosLandingUrl, 7);
    }
    if (this.webLandingUrl != null) {
      stream.write(this.webLandingUrl, 8);
    }
    if (this.remark != null) {
      stream.write(this.remark, 9);
    }
    stream.write(this.showTime, 10);
    if (this.landingUrl != null) {
      stream.write(this.landingUrl, 11);
    }
    if (this.layout != null) {
      stream.write(this.layout, 12);
    }
  }
  
  public void readFrom(JceInputStream stream) {
	  // Every read is optional and goes through the setter. Strings are read without a fallback
	  // argument, while the int reads fall back to the current field value when their tag is
	  // absent.
	  this.setMid(stream.readString(0, false));
	  this.setPType(stream.read(this.pType, 1, false));
	  this.setAdType(stream.read(this.adType, 2, false));
	  this.setImageUrl(stream.readString(3, false));
	  this.setVideoUrl(stream.readString(4, false));
	  this.setAdTitle(stream.readString(5, false));
	  this.setArdLandingUrl(stream.readString(6, false));
	  this.setIosLandingUrl(stream.readString(7, false));
	  this.setWebLandingUrl(stream.readString(8, false));
	  this.setRemark(stream.readString(9, false));
	  this.setShowTime(stream.read(this.showTime, 10, false));
	  this.setLandingUrl(stream.readString(11, false));
	  // Created once on demand; the stream uses it to know which struct type sits under tag 12.
	  if (cache_layout == null) {
		  cache_layout = new AdLayout();
	  }
	  // Cast back to AdLayout because the stream returns the general struct type.
	  this.setLayout((AdLayout)stream.read(cache_layout, 12, false));
  }
  
  /**
   * Appends each field in tag order under its own name, starting at the given indent.
   */
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.mid, "mid");
    displayer.display(this.pType, "pType");
    displayer.display(this.adType, "adType");
    displayer.display(this.imageUrl, "imageUrl");
    displayer.display(this.videoUrl, "videoUrl");
    displayer.display(this.adTitle, "adTitle");
    displayer.display(this.ardLandingUrl, "ardLandingUrl");
    displayer.display(this.iosLandingUrl, "iosLandingUrl");
    displayer.display(this.webLandingUrl, "webLandingUrl");
    displayer.display(this.remark, "remark");
    displayer.display(this.showTime, "showTime");
    displayer.display(this.landingUrl, "landingUrl");
    displayer.display(this.layout, "layout");
  }
}
