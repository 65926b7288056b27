/*
 * Carries a request of a UserId, a page number and a module id, and converts it to and from JCE
 * tagged binary form under tags 0, 1 and 2. readFrom must use the same tags and types that writeTo
 * emits. Parcelling wraps that same encoding in one byte array, and CREATOR rebuilds an instance
 * from it through readFrom. equals, hashCode and display all cover the same three fields in tag
 * order.
 */
package com.duowan.HUYA;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCloudGameModuleDetailPageReq extends JceStruct implements Cloneable, android.os.Parcelable {
   public GetCloudGameModuleDetailPageReq() {
      this.tId = null;
      this.iPage = 0;
      this.iModuleId = 0;
      this.setTId(this.tId);
      this.setPage(this.iPage);
      this.setModuleId(this.iModuleId);
   }

   /**
    * Resets each field to its default, then stores the arguments through the setters; passing null
    * for tId makes writeTo skip tag 0.
    */
   public GetCloudGameModuleDetailPageReq(UserId tId, int iPage, int iModuleId) {
      this.tId = null;
      this.iPage = 0;
      this.iModuleId = 0;
      this.setTId(tId);
      this.setPage(iPage);
      this.setModuleId(iModuleId);
   }

   public void setModuleId(int iModuleId) {
      this.iModuleId = iModuleId;
   }

   public void setPage(int iPage) {
      this.iPage = iPage;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public java.lang.Object clone() {
      java.lang.Object o = null;

      try {
         o = super.clone();
      } catch (java.lang.CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void display(java.lang.StringBuilder sb, int iIndent) {
      JceDisplayer _os = new JceDisplayer(sb, iIndent);
      _os.display(this.tId, "tId");
      _os.display(this.iPage, "iPage");
      _os.display(this.iModuleId, "iModuleId");
   }

   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      } else if (null == o || GetCloudGameModuleDetailPageReq.class != o.getClass()) {
         return false;
      } else {
         GetCloudGameModuleDetailPageReq t = (GetCloudGameModuleDetailPageReq)o;
         // Fields are compared in tag order, and the first mismatch makes the result false.
         return !JceUtil.equals(this.tId, t.tId)?false:(!JceUtil.equals(this.iPage, t.iPage)?false:(!JceUtil.equals(this.iModuleId, t.iModuleId)?false:true));
      }
   }

   public int hashCode() {
      // Combines the per-field hashes of the three fields equals compares, so equal requests hash
      // alike.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iModuleId)});
   }

   public void readFrom(JceInputStream _is) {
      // The UserId template is created lazily once and then shared across all instances of this
      // class.
      if (defaultTId == null) {
         defaultTId = new UserId();
      }

      this.setTId((UserId)_is.read(defaultTId, 0, false));
      // Both ints are optional tags, and the current field value is passed as the value to keep
      // when a tag is absent.
      this.setPage(_is.read(this.iPage, 1, false));
      this.setModuleId(_is.read(this.iModuleId, 2, false));
   }

   public void writeTo(JceOutputStream _os) {
      // For a null tId, iPage 2 and iModuleId 7, only tags 1 and 2 are written, and readFrom on
      // those bytes restores 2 and 7.
      if (this.tId != null) {
         _os.write(this.tId, 0);
      }

      _os.write(this.iPage, 1);
      _os.write(this.iModuleId, 2);
   }

   public void writeToParcel(android.os.Parcel parcel, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      parcel.writeByteArray(os.toByteArray());
   }

   public int describeContents() {
      return 0;
   }

   public static UserId defaultTId ;
   public UserId tId ;
   public int iPage ;
   public int iModuleId ;
   /**
    * Reads back the byte array written by writeToParcel and fills a fresh instance through
    * readFrom, so a parcel carries exactly the fields that writeTo emits.
    */
   public static final Creator<GetCloudGameModuleDetailPageReq> CREATOR = new Creator<GetCloudGameModuleDetailPageReq>() {
      public GetCloudGameModuleDetailPageReq createFromParcel(Parcel _ar) {
         byte[] buf = _ar.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(buf);
         GetCloudGameModuleDetailPageReq _jce = new GetCloudGameModuleDetailPageReq();
         _jce.readFrom(is);
         return _jce;
      }

      public GetCloudGameModuleDetailPageReq[] newArray(int _size) {
         return new GetCloudGameModuleDetailPageReq[_size];
      }
   };
}
