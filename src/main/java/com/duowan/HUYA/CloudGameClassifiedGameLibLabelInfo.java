/*
 * Describes a group of labels: a type number, a type name and a list of
 * CloudGameClassifiedGameLibLabel entries, as a JCE struct that can cross an Android Parcel. Tags
 * run 0 for the type, 1 for the name and 2 for the list, in the same order in readFrom, writeTo,
 * display, equals and hashCode. Decoding the list relies on a static one-element prototype list
 * that the first readFrom creates and later calls share. writeToParcel and CREATOR reuse the JCE
 * encoding, so a tag change has to be made in both readFrom and writeTo.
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

public class CloudGameClassifiedGameLibLabelInfo extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<CloudGameClassifiedGameLibLabelInfo> CREATOR = new Creator<CloudGameClassifiedGameLibLabelInfo>() {
      public CloudGameClassifiedGameLibLabelInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         CloudGameClassifiedGameLibLabelInfo info = new CloudGameClassifiedGameLibLabelInfo();
         info.readFrom(stream);
         return info;
      }

      public CloudGameClassifiedGameLibLabelInfo[] newArray(int size) {
         return new CloudGameClassifiedGameLibLabelInfo[size];
      }
   };
   /**
    * Shared by every instance; its single default label only tells the stream which element type
    * to decode for tag 2.
    */
   public static ArrayList<CloudGameClassifiedGameLibLabel> labelListCache;
   public int iLabelType = 0;
   /**
    * Starts as null rather than empty, so tag 2 is left out of writeTo until a list is set.
    */
   public ArrayList<CloudGameClassifiedGameLibLabel> vLabel = null;
   public String sLabelTypeName = "";

   public CloudGameClassifiedGameLibLabelInfo() {
      this.setILabelType(this.iLabelType);
      this.setSLabelTypeName(this.sLabelTypeName);
      this.setVLabel(this.vLabel);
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
      displayer.display(this.iLabelType, "iLabelType");
      displayer.display(this.sLabelTypeName, "sLabelTypeName");
      displayer.display(this.vLabel, "vLabel");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CloudGameClassifiedGameLibLabelInfo.class == other.getClass()) {
         CloudGameClassifiedGameLibLabelInfo info = (CloudGameClassifiedGameLibLabelInfo)other;
         // Compares the type, then the name, then the list, stopping at the first mismatch; two
         // groups differing only in their labels pass two checks before the list comparison
         // decides.
         return !JceUtil.equals(this.iLabelType, info.iLabelType)?false:(!JceUtil.equals(this.sLabelTypeName, info.sLabelTypeName)?false:JceUtil.equals(this.vLabel, info.vLabel));
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLabelType), JceUtil.hashCode(this.sLabelTypeName), JceUtil.hashCode(this.vLabel)});
   }

   /**
    * Fields are read in tag order 0, 1, 2; the type falls back to its current value, while
    * readString for the name gets no fallback.
    */
   public void readFrom(JceInputStream stream) {
      this.setILabelType(stream.read(this.iLabelType, 0, false));
      this.setSLabelTypeName(stream.readString(1, false));
      // the prototype element tells the stream which element type to decode
      if(labelListCache == null) {
         labelListCache = new ArrayList();
         CloudGameClassifiedGameLibLabel label = new CloudGameClassifiedGameLibLabel();
         labelListCache.add(label);
      }

      this.setVLabel((ArrayList)stream.read(labelListCache, 2, false));
   }

   public void setILabelType(int iLabelType) {
      this.iLabelType = iLabelType;
   }

   public void setSLabelTypeName(String sLabelTypeName) {
      this.sLabelTypeName = sLabelTypeName;
   }

   public void setVLabel(ArrayList<CloudGameClassifiedGameLibLabel> vLabel) {
      this.vLabel = vLabel;
   }

   /**
    * The type is always written; the name and the list are each written only when non-null, so a
    * default instance with vLabel null writes tags 0 and 1 only.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iLabelType, 0);
      if(this.sLabelTypeName != null) {
         stream.write(this.sLabelTypeName, 1);
      }

      if(this.vLabel != null) {
         stream.write(this.vLabel, 2);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
