/*
 * Pairs a label id with a label name as a JCE struct that can also travel through an Android
 * Parcel. Besides the no-argument constructor used by CREATOR, a second constructor sets both
 * values at once. Tag 0 carries the id and tag 1 the name in both readFrom and writeTo.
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

public class CloudGameClassifiedGameLibLabel extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<CloudGameClassifiedGameLibLabel> CREATOR = new Creator<CloudGameClassifiedGameLibLabel>() {
      public CloudGameClassifiedGameLibLabel createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         CloudGameClassifiedGameLibLabel label = new CloudGameClassifiedGameLibLabel();
         label.readFrom(stream);
         return label;
      }

      public CloudGameClassifiedGameLibLabel[] newArray(int size) {
         return new CloudGameClassifiedGameLibLabel[size];
      }
   };
   public int iLabelId = 0;
   public String sLabelName = "";

   /**
    * Leaves the id at 0 and the name at "", the values the field initializers give.
    */
   public CloudGameClassifiedGameLibLabel() {
      this.setILabelId(this.iLabelId);
      this.setSLabelName(this.sLabelName);
   }

   /**
    * Stores both arguments through the setters; a null name is accepted and later keeps tag 1 out
    * of writeTo.
    */
   public CloudGameClassifiedGameLibLabel(int iLabelId, String sLabelName) {
      this.setILabelId(iLabelId);
      this.setSLabelName(sLabelName);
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
      displayer.display(this.iLabelId, "iLabelId");
      displayer.display(this.sLabelName, "sLabelName");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CloudGameClassifiedGameLibLabel.class == other.getClass()) {
         CloudGameClassifiedGameLibLabel label = (CloudGameClassifiedGameLibLabel)other;
         // Requires the exact class, then compares the id before the name and returns false on the
         // first mismatch.
         return !JceUtil.equals(this.iLabelId, label.iLabelId)?false:JceUtil.equals(this.sLabelName, label.sLabelName);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLabelId), JceUtil.hashCode(this.sLabelName)});
   }

   /**
    * The id falls back to its current value when tag 0 is absent, while readString for the name is
    * given no fallback.
    */
   public void readFrom(JceInputStream stream) {
      this.setILabelId(stream.read(this.iLabelId, 0, false));
      this.setSLabelName(stream.readString(1, false));
   }

   public void setILabelId(int iLabelId) {
      this.iLabelId = iLabelId;
   }

   public void setSLabelName(String sLabelName) {
      this.sLabelName = sLabelName;
   }

   /**
    * The id is always written; the name is written only when it is non-null.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iLabelId, 0);
      if(this.sLabelName != null) {
         stream.write(this.sLabelName, 1);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
