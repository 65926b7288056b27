/*
 * Holds four numeric values (a type, a remaining time, a status and an expiry time) as a JCE
 * struct that can also cross an Android Parcel. writeTo and readFrom fix the wire layout with tags
 * 0 to 3. writeToParcel and CREATOR reuse that encoding by storing the JCE bytes as one Parcel
 * byte array, so both paths agree only while the tags in readFrom and writeTo match.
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

public class CloudGameBuffPrivilegeDetail extends JceStruct implements Cloneable, Parcelable {
   /**
    * Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded by readFrom
    * into a freshly constructed instance.
    */
   public static final Creator<CloudGameBuffPrivilegeDetail> CREATOR = new Creator<CloudGameBuffPrivilegeDetail>() {
      public CloudGameBuffPrivilegeDetail createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         CloudGameBuffPrivilegeDetail detail = new CloudGameBuffPrivilegeDetail();
         detail.readFrom(stream);
         return detail;
      }

      public CloudGameBuffPrivilegeDetail[] newArray(int size) {
         return new CloudGameBuffPrivilegeDetail[size];
      }
   };
   public long lExpireTime = 0L;
   public long lRemainTime = 0L;
   public int iStatus = 0;
   public int iType = 0;

   /**
    * Passes each field's current value back through its setter, and setIType gets a literal 0 that
    * equals its initializer, so a new object starts with all four fields at zero.
    */
   public CloudGameBuffPrivilegeDetail() {
      this.setIType(0);
      this.setLRemainTime(this.lRemainTime);
      this.setIStatus(this.iStatus);
      this.setLExpireTime(this.lExpireTime);
   }

   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iType, "iType");
      displayer.display(this.lRemainTime, "lRemainTime");
      displayer.display(this.iStatus, "iStatus");
      displayer.display(this.lExpireTime, "lExpireTime");
   }

   /**
    * Accepts only objects of exactly this class, then compares the fields in tag order and stops
    * at the first mismatch; two objects differing only in lExpireTime pass three checks before
    * returning false.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CloudGameBuffPrivilegeDetail.class == other.getClass()) {
         CloudGameBuffPrivilegeDetail detail = (CloudGameBuffPrivilegeDetail)other;
         return !JceUtil.equals(this.iType, detail.iType)?false:(!JceUtil.equals(this.lRemainTime, detail.lRemainTime)?false:(!JceUtil.equals(this.iStatus, detail.iStatus)?false:JceUtil.equals(this.lExpireTime, detail.lExpireTime)));
      } else {
         return false;
      }
   }

   public long getLExpireTime() {
      return this.lExpireTime;
   }

   public int getIType() {
      return this.iType;
   }

   public long getLRemainTime() {
      return this.lRemainTime;
   }

   /**
    * Hashes the same four fields that equals compares, so equal objects give equal hashes.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lRemainTime), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lExpireTime)});
   }

   /**
    * Each read passes the field's current value as the fallback with required set to false, so a
    * tag absent from the stream leaves that field as it was.
    */
   public void readFrom(JceInputStream stream) {
      this.setIType(stream.read(this.iType, 0, false));
      this.setLRemainTime(stream.read(this.lRemainTime, 1, false));
      this.setIStatus(stream.read(this.iStatus, 2, false));
      this.setLExpireTime(stream.read(this.lExpireTime, 3, false));
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   public void setIType(int iType) {
      this.iType = iType;
   }

   public void setLExpireTime(long lExpireTime) {
      this.lExpireTime = lExpireTime;
   }

   public void setLRemainTime(long lRemainTime) {
      this.lRemainTime = lRemainTime;
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iType, 0);
      stream.write(this.lRemainTime, 1);
      stream.write(this.iStatus, 2);
      stream.write(this.lExpireTime, 3);
   }

   /**
    * The flags argument is not used; the Parcel carries only the encoded JCE bytes.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
