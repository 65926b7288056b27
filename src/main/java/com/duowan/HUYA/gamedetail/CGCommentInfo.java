/*
 * Describes one comment as a Jce struct with fifteen fields under tags 0 to 14: identifiers,
 * author and position sub-structs, counters, a status, and a nested list of CGCommentReplyInfo
 * replies. readFrom and writeTo walk the fields in the same tag order, and the Parcelable methods
 * pass that exact encoding through a single Parcel byte array. Three static prototypes, created
 * lazily during the first read and then shared by every instance, tell the stream which types to
 * build for the struct and list tags. equals, hashCode and display each cover all fifteen fields.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CGCommentInfo extends JceStruct implements Cloneable, Parcelable {
  // Prototype instances used by the Jce reader for the struct and list fields.
  public static CGMomUserInfo tUserInfoDefault;
  public static CGMomPosition tPositionDefault;
  public static ArrayList<CGCommentReplyInfo> vCommentReplyDefault;

  public String sCommentId = "";
  public String sMomentId = "";
  /**
   * lUid and lCTime are longs, carried at tags 2 and 5.
   */
  public long lUid = 0;
  /**
   * The two struct fields and the reply list start null and are omitted from the encoding until
   * set.
   */
  public CGMomUserInfo tUserInfo = null;
  public String sContent = "";
  public long lCTime = 0;
  public int iFavorCount = 0;
  public int iReplyCount = 0;
  public int iStatus = 0;
  public int iFavoredByOnwer = 0;
  public CGMomPosition tPosition = null;
  public int iUserType = 0;
  public ArrayList<CGCommentReplyInfo> vCommentReply = null;
  public String sParentId = "";
  public int iOpt = 0;

  /**
   * Each setter call stores the value the field already holds, so construction leaves every field
   * at its initialiser: empty strings, zeros and nulls.
   */
  public CGCommentInfo() {
    setSCommentId(this.sCommentId);
    setSMomentId(this.sMomentId);
    setLUid(this.lUid);
    setTUserInfo(this.tUserInfo);
    setSContent(this.sContent);
    setLCTime(this.lCTime);
    setIFavorCount(this.iFavorCount);
    setIReplyCount(this.iReplyCount);
    setIStatus(this.iStatus);
    setIFavoredByOnwer(this.iFavoredByOnwer);
    setTPosition(this.tPosition);
    setIUserType(this.iUserType);
    setVCommentReply(this.vCommentReply);
    setSParentId(this.sParentId);
    setIOpt(this.iOpt);
  }

  public void setSCommentId(String str) {
    this.sCommentId = str;
  }

  public void setSMomentId(String str) {
    this.sMomentId = str;
  }

  public void setLUid(long j) {
    this.lUid = j;
  }

  public void setTUserInfo(CGMomUserInfo cGMomUserInfo) {
    this.tUserInfo = cGMomUserInfo;
  }

  public void setSContent(String str) {
    this.sContent = str;
  }

  public void setLCTime(long j) {
    this.lCTime = j;
  }

  public void setIFavorCount(int i) {
    this.iFavorCount = i;
  }

  public void setIReplyCount(int i) {
    this.iReplyCount = i;
  }

  public void setIStatus(int i) {
    this.iStatus = i;
  }

  public void setIFavoredByOnwer(int i) {
    this.iFavoredByOnwer = i;
  }

  public void setTPosition(CGMomPosition cGMomPosition) {
    this.tPosition = cGMomPosition;
  }

  public void setIUserType(int i) {
    this.iUserType = i;
  }

  public void setVCommentReply(ArrayList<CGCommentReplyInfo> arrayList) {
    this.vCommentReply = arrayList;
  }

  public void setSParentId(String str) {
    this.sParentId = str;
  }

  public void setIOpt(int i) {
    this.iOpt = i;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: tUserInfo, tPosition and the vCommentReply list are shared with the
      // original, so changing one of them through either object shows in both.
      return (CGCommentInfo) super.clone();
    } catch (CloneNotSupportedException unused) {
      return null;
    }
  }

  @Override
  public void display(StringBuilder sb, int i) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
    jceDisplayer.display(this.sCommentId, "sCommentId");
    jceDisplayer.display(this.sMomentId, "sMomentId");
    jceDisplayer.display(this.lUid, "lUid");
    jceDisplayer.display(this.tUserInfo, "tUserInfo");
    jceDisplayer.display(this.sContent, "sContent");
    jceDisplayer.display(this.lCTime, "lCTime");
    jceDisplayer.display(this.iFavorCount, "iFavorCount");
    jceDisplayer.display(this.iReplyCount, "iReplyCount");
    jceDisplayer.display(this.iStatus, "iStatus");
    jceDisplayer.display(this.iFavoredByOnwer, "iFavoredByOnwer");
    jceDisplayer.display(this.tPosition, "tPosition");
    jceDisplayer.display(this.iUserType, "iUserType");
    jceDisplayer.display(this.vCommentReply, "vCommentReply");
    jceDisplayer.display(this.sParentId, "sParentId");
    jceDisplayer.display(this.iOpt, "iOpt");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || CGCommentInfo.class != obj.getClass()) {
      return false;
    }
    CGCommentInfo cGCommentInfo = (CGCommentInfo) obj;
    // All fifteen fields must match; a single differing counter such as iFavorCount makes the
    // objects unequal.
    if (JceUtil.equals(this.sCommentId, cGCommentInfo.sCommentId) && JceUtil.equals(this.sMomentId, cGCommentInfo.sMomentId) && JceUtil.equals(this.lUid, cGCommentInfo.lUid) && JceUtil.equals(this.tUserInfo, cGCommentInfo.tUserInfo) && JceUtil.equals(this.sContent, cGCommentInfo.sContent) && JceUtil.equals(this.lCTime, cGCommentInfo.lCTime) && JceUtil.equals(this.iFavorCount, cGCommentInfo.iFavorCount) && JceUtil.equals(this.iReplyCount, cGCommentInfo.iReplyCount) && JceUtil.equals(this.iStatus, cGCommentInfo.iStatus) && JceUtil.equals(this.iFavoredByOnwer, cGCommentInfo.iFavoredByOnwer) && JceUtil.equals(this.tPosition, cGCommentInfo.tPosition) && JceUtil.equals(this.iUserType, cGCommentInfo.iUserType) && JceUtil.equals(this.vCommentReply, cGCommentInfo.vCommentReply) && JceUtil.equals(this.sParentId, cGCommentInfo.sParentId) && JceUtil.equals(this.iOpt, cGCommentInfo.iOpt)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the hashes of the same fifteen fields in tag order, so equal comments hash alike; the
    // order matters, since swapping two values generally changes the result.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCommentId), JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lCTime), JceUtil.hashCode(this.iFavorCount), JceUtil.hashCode(this.iReplyCount), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iFavoredByOnwer), JceUtil.hashCode(this.tPosition), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.vCommentReply), JceUtil.hashCode(this.sParentId), JceUtil.hashCode(this.iOpt)});
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    // Fields are read in ascending tag order, 0 to 14, mirroring writeTo; each read passes false,
    // so every tag is optional.
    setSCommentId(jceInputStream.readString(0, false));
    setSMomentId(jceInputStream.readString(1, false));
    // Primitive reads hand the stream the field's current value together with the tag.
    setLUid(jceInputStream.read(this.lUid, 2, false));
    // The author prototype is built only on the first read and reused afterwards, telling the
    // stream to decode tag 3 as a CGMomUserInfo.
    if (tUserInfoDefault == null) {
      tUserInfoDefault = new CGMomUserInfo();
    }
    setTUserInfo((CGMomUserInfo) jceInputStream.read(tUserInfoDefault, 3, false));
    setSContent(jceInputStream.readString(4, false));
    setLCTime(jceInputStream.read(this.lCTime, 5, false));
    setIFavorCount(jceInputStream.read(this.iFavorCount, 6, false));
    setIReplyCount(jceInputStream.read(this.iReplyCount, 7, false));
    setIStatus(jceInputStream.read(this.iStatus, 8, false));
    setIFavoredByOnwer(jceInputStream.read(this.iFavoredByOnwer, 9, false));
    // Same lazy prototype pattern for the position struct at tag 10.
    if (tPositionDefault == null) {
      tPositionDefault = new CGMomPosition();
    }
    setTPosition((CGMomPosition) jceInputStream.read(tPositionDefault, 10, false));
    setIUserType(jceInputStream.read(this.iUserType, 11, false));
    // The list prototype holds one empty CGCommentReplyInfo so the stream knows the element type
    // of tag 12; nothing here ever clears or replaces it.
    if (vCommentReplyDefault == null) {
      vCommentReplyDefault = new ArrayList<>();
      vCommentReplyDefault.add(new CGCommentReplyInfo());
    }
    // The read returns Object, so it is cast to a raw list and assigned without a generic check.
    setVCommentReply((ArrayList) jceInputStream.read(vCommentReplyDefault, 12, false));
    setSParentId(jceInputStream.readString(13, false));
    setIOpt(jceInputStream.read(this.iOpt, 14, false));
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    // String, struct and list fields are written only when non-null; a skipped tag simply leaves a
    // gap in the 0 to 14 sequence.
    String str = this.sCommentId;
    if (str != null) {
      jceOutputStream.write(str, 0);
    }
    String str2 = this.sMomentId;
    if (str2 != null) {
      jceOutputStream.write(str2, 1);
    }
    // Primitives are written unconditionally, so tags 2, 5 to 9, 11 and 14 are present in every
    // encoding.
    jceOutputStream.write(this.lUid, 2);
    CGMomUserInfo cGMomUserInfo = this.tUserInfo;
    if (cGMomUserInfo != null) {
      jceOutputStream.write(cGMomUserInfo, 3);
    }
    String str3 = this.sContent;
    if (str3 != null) {
      jceOutputStream.write(str3, 4);
    }
    jceOutputStream.write(this.lCTime, 5);
    jceOutputStream.write(this.iFavorCount, 6);
    jceOutputStream.write(this.iReplyCount, 7);
    jceOutputStream.write(this.iStatus, 8);
    jceOutputStream.write(this.iFavoredByOnwer, 9);
    CGMomPosition cGMomPosition = this.tPosition;
    if (cGMomPosition != null) {
      jceOutputStream.write(cGMomPosition, 10);
    }
    jceOutputStream.write(this.iUserType, 11);
    ArrayList<CGCommentReplyInfo> arrayList = this.vCommentReply;
    if (arrayList != null) {
      jceOutputStream.write(arrayList, 12);
    }
    String str4 = this.sParentId;
    if (str4 != null) {
      jceOutputStream.write(str4, 13);
    }
    // iOpt is the final field at tag 14, matching the last read in readFrom.
    jceOutputStream.write(this.iOpt, 14);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The parcel receives the full Jce encoding as one byte array rather than field-by-field
    // writes, so the parcel layout follows writeTo exactly.
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.toByteArray());
  }

  public static final Creator<CGCommentInfo> CREATOR = new Creator<CGCommentInfo>() {
    @Override
    public CGCommentInfo[] newArray(int i) {
      return new CGCommentInfo[i];
    }

    @Override
    public CGCommentInfo createFromParcel(Parcel parcel) {
      JceInputStream jceInputStream = new JceInputStream();
      // createByteArray pulls back the array written by writeToParcel, which the stream then wraps
      // for readFrom to decode into a new instance.
      jceInputStream.warp(parcel.createByteArray());
      CGCommentInfo cGCommentInfo = new CGCommentInfo();
      cGCommentInfo.readFrom(jceInputStream);
      return cGCommentInfo;
    }
  };
}
