/*
 * Carries a shared-video report. It holds a UserId, the share card's title, subtitle, content and
 * action strings, a presenter uid, a platform code and the video details listed beside each field.
 * writeTo and readFrom map every field to a fixed tag from 0 to 13, and both must keep the same
 * tag per field for encoded data to round-trip. The Parcelable side reuses that encoding by
 * storing the JCE bytes as one byte array. clone is shallow, so a copy shares its tId object with
 * the original.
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

/**
* 分享视频上报
*/
public class ReportFansVideoShareReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Reverses writeToParcel: takes the single byte array, wraps it with warp, and decodes all
   * fourteen tags into a new instance through readFrom.
   */
  public static final Parcelable.Creator<ReportFansVideoShareReq> CREATOR = new Parcelable.Creator() {

    public ReportFansVideoShareReq createFromParcel(Parcel p) {
	byte[] data = p.createByteArray();
	JceInputStream jis = new JceInputStream();
	jis.warp(data);
	ReportFansVideoShareReq result = new ReportFansVideoShareReq();
	result.readFrom(jis);
	return result;
    }

    public ReportFansVideoShareReq[] newArray(int size) {
	return new ReportFansVideoShareReq[size];
    }
  };
  /**
   * Tag 0; null by default, so writeTo leaves it out until a UserId is set.
   */
  public UserId tId = null;
  /**
   * Static template handed to the stream when decoding tag 0; one instance is shared by every
   * ReportFansVideoShareReq and is created lazily on the first readFrom.
   */
  static UserId cache_tId;
  public String sTitle = "";
  public String sSubTitle = "";
  public String sContent = "";
  public String sAction = "";
  /**
   * Tag 5; primitive, so writeTo always emits it, zero included.
   */
  public long lPresenterUid = 0L;

  public int iPlatform = 0;

  public String sImageUrl = ""; // 图片Url
  public long lVideoId = 0L; // 视频Id
  public int iStartTime = 0; // 视频开始时间
  public int iDuration = 0; // 视频时长
  public long lLiveId = 0L; // 直播间id
  public String sVideoChannel = ""; // 视频上传渠道
  public String sVideoUrl = ""; // 视频文件地址

  /**
   * Runs each setter on its declared default, so a new instance holds empty strings, zero numbers
   * and a null tId.
   */
  public ReportFansVideoShareReq()
  {
    setTId(this.tId);
    setSTitle(this.sTitle);
    setSSubTitle(this.sSubTitle);
    setSContent(this.sContent);
    setSAction(this.sAction);
    setLPresenterUid(this.lPresenterUid);
    setIPlatform(this.iPlatform);
    setSImageUrl(this.sImageUrl);
    setLVideoId(this.lVideoId);
    setIStartTime(this.iStartTime);
    setIDuration(this.iDuration);
    setLLiveId(this.lLiveId);
    setSVideoChannel(this.sVideoChannel);
    setSVideoUrl(this.sVideoUrl);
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

  public void setLVideoId(long lVideoId) {
	this.lVideoId = lVideoId;
  }

  public void setIStartTime(int iStartTime) {
	this.iStartTime = iStartTime;
  }

  public void setIDuration(int iDuration) {
	this.iDuration = iDuration;
  }

  public void setLLiveId(long lLiveId) {
	this.lLiveId = lLiveId;
  }

  public void setSVideoChannel(String sVideoChannel) {
	this.sVideoChannel = sVideoChannel;
  }

  public void setSVideoUrl(String sVideoUrl) {
	this.sVideoUrl = sVideoUrl;
 }

  /**
   * Requires the exact same class, so a subclass instance never equals this one, then compares all
   * fourteen fields through JceUtil.equals.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    ReportFansVideoShareReq other = (ReportFansVideoShareReq)o;
    return (JceUtil.equals(this.tId, other.tId)) && 
      (JceUtil.equals(this.sTitle, other.sTitle)) && 
      (JceUtil.equals(this.sSubTitle, other.sSubTitle)) && 
      (JceUtil.equals(this.sContent, other.sContent)) && 
      (JceUtil.equals(this.sAction, other.sAction)) && 
      (JceUtil.equals(this.lPresenterUid, other.lPresenterUid)) && 
      (JceUtil.equals(this.iPlatform, other.iPlatform)) && 
      (JceUtil.equals(this.sImageUrl, other.sImageUrl))&& 
      (JceUtil.equals(this.lVideoId, other.lVideoId))&& 
      (JceUtil.equals(this.iStartTime, other.iStartTime))&& 
      (JceUtil.equals(this.iDuration, other.iDuration))&& 
      (JceUtil.equals(this.lLiveId, other.lLiveId))&& 
      (JceUtil.equals(this.sVideoChannel, other.sVideoChannel))&& 
      (JceUtil.equals(this.sVideoUrl, other.sVideoUrl));
  }

  /**
   * Hashes the same fourteen fields that equals compares, in tag order, so equal objects always
   * produce equal hashes.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[]{
      JceUtil.hashCode(this.tId),
      JceUtil.hashCode(this.sTitle),
      JceUtil.hashCode(this.sSubTitle),
      JceUtil.hashCode(this.sContent),
      JceUtil.hashCode(this.sAction),
      JceUtil.hashCode(this.lPresenterUid),
      JceUtil.hashCode(this.iPlatform),
      JceUtil.hashCode(this.sImageUrl),
      JceUtil.hashCode(this.lVideoId),
      JceUtil.hashCode(this.iStartTime),
      JceUtil.hashCode(this.iDuration),
      JceUtil.hashCode(this.lLiveId),
      JceUtil.hashCode(this.sVideoChannel),
      JceUtil.hashCode(this.sVideoUrl) });
  }

  /**
   * Object.clone copies fields shallowly, so tId is shared between copy and original; the class
   * implements Cloneable, so the catch is not reached, and if it were, null would be returned.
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
   * Reference fields are written only when non-null, while the long and int fields are always
   * written; tags run 0 to 13 in field order and must match readFrom.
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
    _os.write(this.lVideoId, 8);
    _os.write(this.iStartTime, 9);
    _os.write(this.iDuration, 10);
    _os.write(this.lLiveId, 11);
    if (this.sVideoChannel != null)
      _os.write(this.sVideoChannel, 12);
    if (this.sVideoUrl != null)
      _os.write(this.sVideoUrl, 13);
  }

  public void readFrom(JceInputStream _is) {
    // Lazily creates the shared template the stream uses to decode tag 0; the cast to UserId on
    // the result relies on it.
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId((UserId)_is.read(cache_tId, 0, false));
    setSTitle(_is.readString(1, false));
    setSSubTitle(_is.readString(2, false));
    setSContent(_is.readString(3, false));
    setSAction(_is.readString(4, false));
    // Each primitive read passes the current field value as the fallback for an absent tag, and
    // every tag from 0 to 13 is read as optional.
    setLPresenterUid(_is.read(this.lPresenterUid, 5, false));
    setIPlatform(_is.read(this.iPlatform, 6, false));
    setSImageUrl(_is.readString(7, false));
    setLVideoId(_is.read(this.lVideoId, 8, false));
    setIStartTime(_is.read(this.iStartTime, 9, false));
    setIDuration(_is.read(this.iDuration, 10, false));
    setLLiveId(_is.read(this.lLiveId, 11, false));
    setSVideoChannel(_is.readString(12, false));
    setSVideoUrl(_is.readString(13, false));
  }

  /**
   * Appends each field with its name at the given indent level, in tag order.
   */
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
    _ds.display(this.lVideoId, "lVideoId");
    _ds.display(this.iStartTime, "iStartTime");
    _ds.display(this.iDuration, "iDuration");
    _ds.display(this.lLiveId, "lLiveId");
    _ds.display(this.sVideoChannel, "sVideoChannel");
    _ds.display(this.sVideoUrl, "sVideoUrl");
  }

   /**
    * Zero means the parcel carries no file descriptors.
    */
   public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument and stores the whole JCE encoding as one byte array, the form
     * createFromParcel expects.
     */
    public void writeToParcel(Parcel p, int arg1) {
	JceOutputStream jos = new JceOutputStream();
	writeTo(jos);
	p.writeByteArray(jos.toByteArray());
    }
}
