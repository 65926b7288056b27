/*
 * Carries a name and a weight as a JCE struct that can also be passed through an Android Parcel as
 * an encoded byte array. readFrom and writeTo put the name under tag 0 and the weight under tag 1.
 * The Parcel path goes through those two methods, so a tag changed in one must be changed in the
 * other.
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

public class CloudGameCategoriesInfo extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<CloudGameCategoriesInfo> CREATOR = new Creator<CloudGameCategoriesInfo>() {
      // Decodes the bytes from writeToParcel into a new default instance through readFrom.
      public CloudGameCategoriesInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         CloudGameCategoriesInfo info = new CloudGameCategoriesInfo();
         info.readFrom(stream);
         return info;
      }

      public CloudGameCategoriesInfo[] newArray(int size) {
         return new CloudGameCategoriesInfo[size];
      }
   };
   public int iWeight = 0;
   public String sName = "";

   public CloudGameCategoriesInfo() {
      this.setSName(this.sName);
      this.setIWeight(this.iWeight);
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
      displayer.display(this.sName, "sName");
      displayer.display(this.iWeight, "iWeight");
   }

   /**
    * Requires the exact class, then compares sName before iWeight and returns false on the first
    * mismatch.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CloudGameCategoriesInfo.class == other.getClass()) {
         CloudGameCategoriesInfo info = (CloudGameCategoriesInfo)other;
         return !JceUtil.equals(this.sName, info.sName)?false:JceUtil.equals(this.iWeight, info.iWeight);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Built from the same two fields as equals, in the same order.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iWeight)});
   }

   /**
    * Unlike the int read, readString is given no fallback value, so the field's "" initializer is
    * not passed to it when tag 0 is absent.
    */
   public void readFrom(JceInputStream stream) {
      this.setSName(stream.readString(0, false));
      this.setIWeight(stream.read(this.iWeight, 1, false));
   }

   public void setIWeight(int iWeight) {
      this.iWeight = iWeight;
   }

   public void setSName(String sName) {
      this.sName = sName;
   }

   /**
    * A null sName is left out, so the stream then holds only the weight under tag 1.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.sName != null) {
         stream.write(this.sName, 0);
      }

      stream.write(this.iWeight, 1);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
