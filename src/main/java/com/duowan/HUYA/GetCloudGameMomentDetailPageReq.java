/*
 * Carries a request of a UserId and a moment id string, and converts it to and from JCE tagged
 * binary form with tId under tag 0 and sMomentId under tag 1. readFrom reads the same tags that
 * writeTo emits, and the Parcelable methods wrap those bytes in one byte array. equals, hashCode
 * and display cover both fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCloudGameMomentDetailPageReq extends JceStruct implements Cloneable, android.os.Parcelable {
   public GetCloudGameMomentDetailPageReq() {
      this.tId = null;
      // sMomentId starts non-null, so tag 1 is written unless a caller sets it to null.
      this.sMomentId = "";
      this.setTId(this.tId);
      this.setMomentId(this.sMomentId);
   }

   /**
    * Resets the fields to their defaults and then stores both arguments through the setters.
    */
   public GetCloudGameMomentDetailPageReq(UserId tId, String sMomentId) {
      this.tId = null;
      this.sMomentId = "";
      this.setTId(tId);
      this.setMomentId(sMomentId);
   }

   public void setMomentId(String sMomentId) {
      this.sMomentId = sMomentId;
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
      _os.display(this.sMomentId, "sMomentId");
   }

   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      } else if (null == o || GetCloudGameMomentDetailPageReq.class != o.getClass()) {
         return false;
      } else {
         GetCloudGameMomentDetailPageReq t = (GetCloudGameMomentDetailPageReq)o;
         // Compares tId first and sMomentId second with JceUtil.equals, and only a match on both
         // gives true; the class must match exactly.
         return !JceUtil.equals(this.tId, t.tId)?false:(!JceUtil.equals(this.sMomentId, t.sMomentId)?false:true);
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomentId)});
   }

   public void readFrom(JceInputStream _is) {
      // The UserId template is built lazily on the first read and shared by every instance
      // afterwards.
      if (defaultTId == null) {
         defaultTId = new UserId();
      }

      this.setTId((UserId)_is.read(defaultTId, 0, false));
      // The string is read without a fallback value, unlike the int fields in the other structs.
      this.setMomentId(_is.readString(1, false));
   }

   public void writeTo(JceOutputStream _os) {
      // Each object field is written only when non-null, so a request with neither field set
      // encodes to no tags at all.
      if (this.tId != null) {
         _os.write(this.tId, 0);
      }

      if (this.sMomentId != null) {
         _os.write(this.sMomentId, 1);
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
   public String sMomentId ;
   /**
    * Decodes the byte array stored by writeToParcel into a fresh instance through readFrom.
    */
   public static final Creator<GetCloudGameMomentDetailPageReq> CREATOR = new Creator<GetCloudGameMomentDetailPageReq>() {
      public GetCloudGameMomentDetailPageReq createFromParcel(Parcel _ar) {
         byte[] buf = _ar.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(buf);
         GetCloudGameMomentDetailPageReq _jce = new GetCloudGameMomentDetailPageReq();
         _jce.readFrom(is);
         return _jce;
      }

      public GetCloudGameMomentDetailPageReq[] newArray(int _size) {
         return new GetCloudGameMomentDetailPageReq[_size];
      }
   };
}
