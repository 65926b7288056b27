/*
 * Wraps a single CloudGameBaseInfo as a JCE struct that can also be passed through an Android
 * Parcel. Both readFrom and writeTo use tag 5 for it, not 0, so a stream meant for this struct
 * must carry the game info under tag 5 to be found. A static prototype object, created on the
 * first readFrom and shared afterwards, tells the stream which struct type to decode.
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

public class CloudGameClassifiedGameLibInfo extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<CloudGameClassifiedGameLibInfo> CREATOR = new Creator<CloudGameClassifiedGameLibInfo>() {
      public CloudGameClassifiedGameLibInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         CloudGameClassifiedGameLibInfo info = new CloudGameClassifiedGameLibInfo();
         info.readFrom(stream);
         return info;
      }

      public CloudGameClassifiedGameLibInfo[] newArray(int size) {
         return new CloudGameClassifiedGameLibInfo[size];
      }
   };
   /**
    * Shared by all instances and used only as the type hint for decoding tag 5.
    */
   public static CloudGameBaseInfo gameInfoCache;
   /**
    * Starts as null, so an untouched instance writes no fields at all.
    */
   public CloudGameBaseInfo tGameInfo = null;

   public CloudGameClassifiedGameLibInfo() {
      this.setTGameInfo(this.tGameInfo);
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
      (new JceDisplayer(builder, level)).display(this.tGameInfo, "tGameInfo");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CloudGameClassifiedGameLibInfo.class == other.getClass()) {
         CloudGameClassifiedGameLibInfo info = (CloudGameClassifiedGameLibInfo)other;
         // Equality rests on tGameInfo alone, compared by JceUtil.equals, and hashCode uses the
         // same single field.
         return JceUtil.equals(this.tGameInfo, info.tGameInfo);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tGameInfo)});
   }

   public void readFrom(JceInputStream stream) {
      if(gameInfoCache == null) {
         gameInfoCache = new CloudGameBaseInfo();
      }

      // Tag 5 here must match the one in writeTo, or a written object reads back without its game
      // info.
      this.setTGameInfo((CloudGameBaseInfo)stream.read(gameInfoCache, 5, false));
   }

   public void setTGameInfo(CloudGameBaseInfo tGameInfo) {
      this.tGameInfo = tGameInfo;
   }

   /**
    * When tGameInfo is null nothing is written, so writeToParcel stores an encoding that carries
    * no field.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tGameInfo != null) {
         stream.write(this.tGameInfo, 5);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
