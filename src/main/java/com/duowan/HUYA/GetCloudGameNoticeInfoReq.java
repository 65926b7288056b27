/*
 * Carries a request holding one UserId and converts it to and from JCE tagged binary form under
 * tag 0. writeToParcel stores those bytes as one byte array, and CREATOR turns them back into an
 * instance through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCloudGameNoticeInfoReq extends JceStruct implements Cloneable, android.os.Parcelable {
   public GetCloudGameNoticeInfoReq() {
      this.tId = null;
      this.setTId(this.tId);
   }

   /**
    * Resets tId to null and then stores the argument through the setter; passing null leaves the
    * request with nothing to encode.
    */
   public GetCloudGameNoticeInfoReq(UserId tId) {
      this.tId = null;
      this.setTId(tId);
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
   }

   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      } else if (null == o || GetCloudGameNoticeInfoReq.class != o.getClass()) {
         return false;
      } else {
         GetCloudGameNoticeInfoReq t = (GetCloudGameNoticeInfoReq)o;
         // Instances of exactly this class are equal when their tId values match under
         // JceUtil.equals.
         return !JceUtil.equals(this.tId, t.tId)?false:true;
      }
   }

   public int hashCode() {
      // Hashes the single field equals compares, so equal requests hash alike.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
   }

   public void readFrom(JceInputStream _is) {
      // The UserId template is created on the first read and then shared by every instance.
      if (defaultTId == null) {
         defaultTId = new UserId();
      }

      this.setTId((UserId)_is.read(defaultTId, 0, false));
   }

   public void writeTo(JceOutputStream _os) {
      // A null tId writes no tag, so the encoded form of such a request is empty.
      if (this.tId != null) {
         _os.write(this.tId, 0);
      }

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
   /**
    * Decodes the byte array written by writeToParcel into a fresh instance through readFrom.
    */
   public static final Creator<GetCloudGameNoticeInfoReq> CREATOR = new Creator<GetCloudGameNoticeInfoReq>() {
      public GetCloudGameNoticeInfoReq createFromParcel(Parcel _ar) {
         byte[] buf = _ar.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(buf);
         GetCloudGameNoticeInfoReq _jce = new GetCloudGameNoticeInfoReq();
         _jce.readFrom(is);
         return _jce;
      }

      public GetCloudGameNoticeInfoReq[] newArray(int _size) {
         return new GetCloudGameNoticeInfoReq[_size];
      }
   };
}
