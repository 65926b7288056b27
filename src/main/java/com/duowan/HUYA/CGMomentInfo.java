/*
 * Holds one record of eighteen tagged fields, from sMomentId at tag 0 to vShareGameInfo at tag 17,
 * mixing strings, ints, longs, nested structs and lists, and converts it to and from the JCE
 * tagged binary format. readFrom fills the fields in tag order through their setters, and writeTo
 * emits them in that same order. writeToParcel and CREATOR carry the same encoding inside an
 * Android Parcel as one byte array. The static default fields are read templates for the struct
 * and list tags, created on first use and then shared by every instance.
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

public class CGMomentInfo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Tag 0; the string, struct and list fields are written only when non-null, while every int and
    * long field is always written.
    */
   public String sMomentId = "";
   public int iType = 0;
   public long lUid = 0L;
   /**
    * Tag 3, a nested struct read with defaultUserInfo as its template.
    */
   public CGMomUserInfo tUserInfo = null;
   public String sTitle = "";
   public String sContent = "";
   public int iFavorCount = 0;
   public int iCommentCount = 0;
   public long lCTime = 0L;
   /**
    * Tags 9 to 12 are lists; each is read with a one-element default list whose single entry gives
    * the element type.
    */
   public ArrayList<CGMomImageInfo> vImageUrl = null;
   public ArrayList<CGMonGameInfo> vGameInfo = null;
   public ArrayList<CGCommentInfo> vComment = null;
   public ArrayList<String> vTags = null;
   /**
    * Tag 13, read with defaultPosition as its template.
    */
   public CGMomPosition tPosition = null;
   public int iStatus = 0;
   public int iOpt = 0;
   public int iUserType = 0;
   /**
    * Tag 17 is the highest tag; a new field needs the next free tag, used the same way in
    * readFrom, writeTo, display, equals and hashCode.
    */
   public ArrayList<CGMomShareGameInfo> vShareGameInfo = null;

   public void setICommentCount(int iCommentCount) {
      this.iCommentCount = iCommentCount;
   }

   public void setIFavorCount(int iFavorCount) {
      this.iFavorCount = iFavorCount;
   }

   public void setIOpt(int iOpt) {
      this.iOpt = iOpt;
   }

   /**
    * Object.clone makes a shallow copy, so the lists and nested structs are the same objects in
    * both copies and a change to a list in one shows in the other; if super.clone throws, null is
    * returned.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   public void display(StringBuilder sb, int level) {
      // Appends every field with its name, in tag order, to sb through a JceDisplayer built for
      // the given level.
      JceDisplayer _os = new JceDisplayer(sb, level);
      _os.display(this.sMomentId, "sMomentId");
      _os.display(this.iType, "iType");
      _os.display(this.lUid, "lUid");
      _os.display(this.tUserInfo, "tUserInfo");
      _os.display(this.sTitle, "sTitle");
      _os.display(this.sContent, "sContent");
      _os.display(this.iFavorCount, "iFavorCount");
      _os.display(this.iCommentCount, "iCommentCount");
      _os.display(this.lCTime, "lCTime");
      _os.display(this.vImageUrl, "vImageUrl");
      _os.display(this.vGameInfo, "vGameInfo");
      _os.display(this.vComment, "vComment");
      _os.display(this.vTags, "vTags");
      _os.display(this.tPosition, "tPosition");
      _os.display(this.iStatus, "iStatus");
      _os.display(this.iOpt, "iOpt");
      _os.display(this.iUserType, "iUserType");
      _os.display(this.vShareGameInfo, "vShareGameInfo");
   }

   public void setIType(int iType) {
      this.iType = iType;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(null == o) {
         return false;
      } else if(CGMomentInfo.class != o.getClass()) {
         // Requires the exact same class, so an instance of a subclass never equals this one.
         return false;
      } else {
         CGMomentInfo t = (CGMomentInfo)o;
         // Compares all eighteen fields, lists and nested structs included, through
         // JceUtil.equals.
         return JceUtil.equals(this.sMomentId, t.sMomentId) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.tUserInfo, t.tUserInfo) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sContent, t.sContent) && JceUtil.equals(this.iFavorCount, t.iFavorCount) && JceUtil.equals(this.iCommentCount, t.iCommentCount) && JceUtil.equals(this.lCTime, t.lCTime) && JceUtil.equals(this.vImageUrl, t.vImageUrl) && JceUtil.equals(this.vGameInfo, t.vGameInfo) && JceUtil.equals(this.vComment, t.vComment) && JceUtil.equals(this.vTags, t.vTags) && JceUtil.equals(this.tPosition, t.tPosition) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iOpt, t.iOpt) && JceUtil.equals(this.iUserType, t.iUserType) && JceUtil.equals(this.vShareGameInfo, t.vShareGameInfo);
      }
   }

   public void setIUserType(int iUserType) {
      this.iUserType = iUserType;
   }

   public void setLCTime(long lCTime) {
      this.lCTime = lCTime;
   }

   public void setSContent(String sContent) {
      this.sContent = sContent;
   }

   public int hashCode() {
      // Hashes the same eighteen fields that equals compares, so two equal objects give equal
      // hashes.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lUid),
            JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent),
            JceUtil.hashCode(this.iFavorCount), JceUtil.hashCode(this.iCommentCount), JceUtil.hashCode(this.lCTime),
            JceUtil.hashCode(this.vImageUrl), JceUtil.hashCode(this.vGameInfo), JceUtil.hashCode(this.vComment),
            JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.tPosition), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iOpt),
            JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.vShareGameInfo)});
   }

   public void setSMomentId(String sMomentId) {
      this.sMomentId = sMomentId;
   }

   public void setSTitle(String sTitle) {
      this.sTitle = sTitle;
   }

   public void setTPosition(CGMomPosition tPosition) {
      this.tPosition = tPosition;
   }

   public void setTUserInfo(CGMomUserInfo tUserInfo) {
      this.tUserInfo = tUserInfo;
   }

   public void setVComment(ArrayList<CGCommentInfo> vComment) {
      this.vComment = vComment;
   }

   public void setVGameInfo(ArrayList<CGMonGameInfo> vGameInfo) {
      this.vGameInfo = vGameInfo;
   }

   public void setVImageUrl(ArrayList<CGMomImageInfo> vImageUrl) {
      this.vImageUrl = vImageUrl;
   }

   public void setVShareGameInfo(ArrayList<CGMomShareGameInfo> vShareGameInfo) {
      this.vShareGameInfo = vShareGameInfo;
   }

   public void setVTags(ArrayList<String> vTags) {
      this.vTags = vTags;
   }

   public void readFrom(JceInputStream _is) {
      // Reads in ascending tag order, 0 to 17, matching writeTo; a tag changed here must be
      // changed there too or the two will disagree.
      this.setSMomentId(_is.readString(0, false));
      // Int and long reads are passed the current field value, which is 0 on a new instance.
      this.setIType(_is.read(this.iType, 1, false));
      this.setLUid(_is.read(this.lUid, 2, false));
      // The template struct is made only once and kept in a static field that all instances share.
      if(null == defaultUserInfo) {
         defaultUserInfo = new CGMomUserInfo();
      }

      this.setTUserInfo((CGMomUserInfo)_is.read(defaultUserInfo, 3, false));
      this.setSTitle(_is.readString(4, false));
      this.setSContent(_is.readString(5, false));
      this.setIFavorCount(_is.read(this.iFavorCount, 6, false));
      this.setICommentCount(_is.read(this.iCommentCount, 7, false));
      this.setLCTime(_is.read(this.lCTime, 8, false));
      // The list template holds one blank CGMomImageInfo so the element type of tag 9 is known;
      // tags 10, 11, 12 and 17 follow the same pattern.
      if(null == defaultImageUrl) {
         defaultImageUrl = new ArrayList();
         CGMomImageInfo imageInfo = new CGMomImageInfo();
         defaultImageUrl.add(imageInfo);
      }

      this.setVImageUrl((ArrayList)_is.read(defaultImageUrl, 9, false));
      if(null == defaultGameInfo) {
         defaultGameInfo = new ArrayList();
         CGMonGameInfo gameInfo = new CGMonGameInfo();
         defaultGameInfo.add(gameInfo);
      }

      this.setVGameInfo((ArrayList)_is.read(defaultGameInfo, 10, false));
      if(null == defaultComment) {
         defaultComment = new ArrayList();
         CGCommentInfo comment = new CGCommentInfo();
         defaultComment.add(comment);
      }

      this.setVComment((ArrayList)_is.read(defaultComment, 11, false));
      if(null == defaultTags) {
         defaultTags = new ArrayList();
         // For the list of strings at tag 12, the template element is an empty string.
         defaultTags.add("");
      }

      this.setVTags((ArrayList)_is.read(defaultTags, 12, false));
      if(null == defaultPosition) {
         defaultPosition = new CGMomPosition();
      }

      this.setTPosition((CGMomPosition)_is.read(defaultPosition, 13, false));
      this.setIStatus(_is.read(this.iStatus, 14, false));
      this.setIOpt(_is.read(this.iOpt, 15, false));
      this.setIUserType(_is.read(this.iUserType, 16, false));
      if(null == defaultShareGameInfo) {
         defaultShareGameInfo = new ArrayList();
         CGMomShareGameInfo shareGameInfo = new CGMomShareGameInfo();
         defaultShareGameInfo.add(shareGameInfo);
      }

      this.setVShareGameInfo((ArrayList)_is.read(defaultShareGameInfo, 17, false));
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   /**
    * Writes the fields in the same tag order that readFrom reads them.
    */
   public void writeTo(JceOutputStream _os) {
      // A null string, struct or list is skipped, so its tag is absent from the stream.
      if(null != this.sMomentId) {
         _os.write(this.sMomentId, 0);
      }

      _os.write(this.iType, 1);
      _os.write(this.lUid, 2);
      if(null != this.tUserInfo) {
         _os.write(this.tUserInfo, 3);
      }

      if(null != this.sTitle) {
         _os.write(this.sTitle, 4);
      }

      if(null != this.sContent) {
         _os.write(this.sContent, 5);
      }

      _os.write(this.iFavorCount, 6);
      _os.write(this.iCommentCount, 7);
      _os.write(this.lCTime, 8);
      if(null != this.vImageUrl) {
         _os.write(this.vImageUrl, 9);
      }

      if(null != this.vGameInfo) {
         _os.write(this.vGameInfo, 10);
      }

      if(null != this.vComment) {
         _os.write(this.vComment, 11);
      }

      if(null != this.vTags) {
         _os.write(this.vTags, 12);
      }

      if(null != this.tPosition) {
         _os.write(this.tPosition, 13);
      }

      _os.write(this.iStatus, 14);
      _os.write(this.iOpt, 15);
      _os.write(this.iUserType, 16);
      if(null != this.vShareGameInfo) {
         _os.write(this.vShareGameInfo, 17);
      }

   }

   public CGMomentInfo() {
      // Each setter is handed the field's own initial value, so a new instance holds empty
      // strings, zeros and null structs and lists.
      this.setSMomentId(this.sMomentId);
      this.setIType(this.iType);
      this.setLUid(this.lUid);
      this.setTUserInfo(this.tUserInfo);
      this.setSTitle(this.sTitle);
      this.setSContent(this.sContent);
      this.setIFavorCount(this.iFavorCount);
      this.setICommentCount(this.iCommentCount);
      this.setLCTime(this.lCTime);
      this.setVImageUrl(this.vImageUrl);
      this.setVGameInfo(this.vGameInfo);
      this.setVComment(this.vComment);
      this.setVTags(this.vTags);
      this.setTPosition(this.tPosition);
      this.setIStatus(this.iStatus);
      this.setIOpt(this.iOpt);
      this.setIUserType(this.iUserType);
      this.setVShareGameInfo(this.vShareGameInfo);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is not used; the Parcel receives only the JCE bytes produced by writeTo.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      byte[] buff = null;
      JceOutputStream out = new JceOutputStream();
      this.writeTo(out);
      buff = out.toByteArray();
      parcel.writeByteArray(buff);
   }

   public static final Creator<CGMomentInfo> CREATOR = new Creator() {
      // Reverses writeToParcel: the byte array is passed to the stream through warp and read into
      // a fresh instance by readFrom.
      public CGMomentInfo createFromParcel(Parcel parcel) {
         byte[] readBuff = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(readBuff);
         CGMomentInfo info = new CGMomentInfo();
         info.readFrom(stream);
         return info;
      }

      public CGMomentInfo[] newArray(int size) {
         return new CGMomentInfo[size];
      }
   };
   /**
    * Read templates, each null until the first readFrom call creates it.
    */
   public static CGMomUserInfo defaultUserInfo;
   public static ArrayList<CGMomImageInfo> defaultImageUrl;
   public static ArrayList<CGMonGameInfo> defaultGameInfo;
   public static ArrayList<CGCommentInfo> defaultComment;
   public static ArrayList<String> defaultTags;
   public static CGMomPosition defaultPosition;
   public static ArrayList<CGMomShareGameInfo> defaultShareGameInfo;

}
