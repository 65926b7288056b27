/*
 * Carries a live-share report made of a UserId, share card strings, presenter uid, platform, image
 * url and a share type code. writeTo and readFrom give each of the nine fields a fixed tag from 0
 * to 8, and the two must stay in step for data to decode. Parcel transport wraps the JCE bytes as
 * one byte array, and clone is shallow, so tId is shared by copies.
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

public class ReportMLiveSharedReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Reads back the byte array from writeToParcel, wraps it with warp and lets readFrom fill a
   * fresh instance from tags 0 to 8.
   */
  public static final Parcelable.Creator<ReportMLiveSharedReq> CREATOR = new Parcelable.Creator() {

    public ReportMLiveSharedReq createFromParcel(Parcel p) {
	byte[] data = p.createByteArray();
	JceInputStream jis = new JceInputStream();
	jis.warp(data);
	ReportMLiveSharedReq result = new ReportMLiveSharedReq();
	result.readFrom(jis);
	return result;
    }

    public ReportMLiveSharedReq[] newArray(int size) {
	return new ReportMLiveSharedReq[size];
    }
  };
  public UserId tId = null;
  /**
   * Static template for decoding tag 0, shared by all instances and created lazily on the first
   * readFrom.
   */
  static UserId cache_tId;
  public String sTitle = "";
  public String sSubTitle = "";
  public String sContent = "";
  public String sAction = "";
  public long lPresenterUid = 0L;
  public int iPlatform = 0;
  public String sImageUrl = "";
  /**
   * Tag 8, the last one; always written, since it is primitive.
   */
  public int iShareType = 0;

  /**
   * Setters run on the declared defaults, leaving empty strings, zero numbers and a null tId.
   */
  public ReportMLiveSharedReq()
  {
    setTId(this.tId);
    setSTitle(this.sTitle);
    setSSubTitle(this.sSubTitle);
    setSContent(this.sContent);
    setSAction(this.sAction);
    setLPresenterUid(this.lPresenterUid);
    setIPlatform(this.iPlatform);
    setSImageUrl(this.sImageUrl);
    setIShareType(this.iShareType);
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public void setSTitle(String sTitle) {
    this.sTitle = sTitle;
  }

  public void setSSubTitle(String sSubTitle) {
    this.sSubTitle = sSubTitle;
  }

  public void setSContent(String sContent) {
    this.sContent = sContent;
  }

  public void setSAction(String sAction) {
    this.sAction = sAction;
  }

  public void setLPresenterUid(long lPresenterUid) {
    this.lPresenterUid = lPresenterUid;
  }

  public void setIPlatform(int iPlatform) {
    this.iPlatform = iPlatform;
  }

  public void setSImageUrl(String sImageUrl) {
    this.sImageUrl = sImageUrl;
  }

  public void setIShareType(int iShareType) {
    this.iShareType = iShareType;
  }

  /**
   * Needs the exact same class, then compares all nine fields via JceUtil.equals; hashCode covers
   * the same nine fields, so it agrees with this method.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    ReportMLiveSharedReq other = (ReportMLiveSharedReq)o;
    return (JceUtil.equals(this.tId, other.tId)) && 
      (JceUtil.equals(this.sTitle, other.sTitle)) && 
      (JceUtil.equals(this.sSubTitle, other.sSubTitle)) && 
      (JceUtil.equals(this.sContent, other.sContent)) && 
      (JceUtil.equals(this.sAction, other.sAction)) && 
      (JceUtil.equals(this.lPresenterUid, other.lPresenterUid)) && 
      (JceUtil.equals(this.iPlatform, other.iPlatform)) && 
      (JceUtil.equals(this.sImageUrl, other.sImageUrl)) && 
      (JceUtil.equals(this.iShareType, other.iShareType));
  }

  public int hashCode() {
    return Arrays.hashCode(new int[]{
      JceUtil.hashCode(this.tId),
      JceUtil.hashCode(this.sTitle),
      JceUtil.hashCode(this.sSubTitle),
      JceUtil.hashCode(this.sContent),
      JceUtil.hashCode(this.sAction),
      JceUtil.hashCode(this.lPresenterUid),
      JceUtil.hashCode(this.iPlatform),
      JceUtil.hashCode(this.sImageUrl),
      JceUtil.hashCode(this.iShareType) });
  }

  /**
   * Shallow copy through Object.clone; the catch does not run because the class implements
   * Cloneable, and if it did, null would be returned.
   */
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    }
    catch (CloneNotSupportedException e) {
      assert (false);
    }
    return o;
  }

  /**
   * Strings and tId are skipped when null, while lPresenterUid, iPlatform and iShareType are
   * always written at tags 5, 6 and 8.
   */
  public void writeTo(JceOutputStream _os) {
    if (this.tId != null)
      _os.write(this.tId, 0);
    if (this.sTitle != null)
      _os.write(this.sTitle, 1);
    if (this.sSubTitle != null)
      _os.write(this.sSubTitle, 2);
    if (this.sContent != null)
      _os.write(this.sContent, 3);
    if (this.sAction != null)
      _os.write(this.sAction, 4);
    _os.write(this.lPresenterUid, 5);
    _os.write(this.iPlatform, 6);
    if (this.sImageUrl != null)
      _os.write(this.sImageUrl, 7);
    _os.write(this.iShareType, 8);
  }

  public void readFrom(JceInputStream _is) {
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    // The lazily built static template tells the stream which struct to decode at tag 0; the
    // result is cast to UserId.
    setTId((UserId)_is.read(cache_tId, 0, false));
    setSTitle(_is.readString(1, false));
    setSSubTitle(_is.readString(2, false));
    setSContent(_is.readString(3, false));
    setSAction(_is.readString(4, false));
    // Primitive reads pass the current value as the fallback for an absent tag; all tags are
    // optional.
    setLPresenterUid(_is.read(this.lPresenterUid, 5, false));
    setIPlatform(_is.read(this.iPlatform, 6, false));
    setSImageUrl(_is.readString(7, false));
    setIShareType(_is.read(this.iShareType, 8, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tId, "tId");
    _ds.display(this.sTitle, "sTitle");
    _ds.display(this.sSubTitle, "sSubTitle");
    _ds.display(this.sContent, "sContent");
    _ds.display(this.sAction, "sAction");
    _ds.display(this.lPresenterUid, "lPresenterUid");
    _ds.display(this.iPlatform, "iPlatform");
    _ds.display(this.sImageUrl, "sImageUrl");
    _ds.display(this.iShareType, "iShareType");
  }

   public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the JCE bytes go into the parcel as one array for createFromParcel.
     */
    public void writeToParcel(Parcel p, int arg1) {
	JceOutputStream jos = new JceOutputStream();
	writeTo(jos);
	p.writeByteArray(jos.toByteArray());
    }
}
