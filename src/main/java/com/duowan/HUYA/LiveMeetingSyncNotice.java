/*
 * Carries one meeting-sync message, made of a MeetingStat, a list of MeetingSeat entries, an int
 * version and a string, and moves it through both the Jce tagged binary format and Android
 * Parcels. writeTo and readFrom use the same tags 0 to 3, and the Parcel path only wraps the Jce
 * bytes. Changing a tag on one side without the other therefore breaks both the Jce and the Parcel
 * round trip. equals and hashCode cover the same four fields. The lazily built static prototypes
 * are shared by all instances and only guide decoding.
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

public class LiveMeetingSyncNotice extends JceStruct implements Parcelable, Cloneable {

   public MeetingStat tStat;
   public ArrayList<MeetingSeat> vSeats;
   public int iVersion;
   public String sMessage;

   /**
    * Object fields start null and the string starts empty. A fresh notice therefore serializes
    * only tag 2 (version 0) and tag 3 (""). The setter calls only reassign the values just set.
    */
   public LiveMeetingSyncNotice() {
      this.tStat = null;
      this.vSeats = null;
      this.iVersion = 0;
      this.sMessage = "";
      this.setTStat(this.tStat);
      this.setVSeats(this.vSeats);
      this.setIVersion(this.iVersion);
      this.setSMessage(this.sMessage);
   }

   public void setTStat(MeetingStat tStat) {
      this.tStat = tStat;
   }

   public void setVSeats(ArrayList<MeetingSeat> vSeats) {
      this.vSeats = vSeats;
   }

   public void setIVersion(int iVersion) {
      this.iVersion = iVersion;
   }

   public void setSMessage(String sMessage) {
      this.sMessage = sMessage;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else if(other != null && this.getClass() == other.getClass()) {
         LiveMeetingSyncNotice notice = (LiveMeetingSyncNotice)other;
         if(!JceUtil.equals(this.tStat, notice.tStat) || !JceUtil.equals(this.vSeats, notice.vSeats) || !JceUtil.equals(this.iVersion, notice.iVersion) || !JceUtil.equals(this.sMessage, notice.sMessage)) {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Hashes the same four fields that equals compares, in the same order, so equal notices give
      // equal hash codes.
      int[] hashes = new int[]{JceUtil.hashCode(this.tStat), JceUtil.hashCode(this.vSeats), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.sMessage)};
      return Arrays.hashCode(hashes);
   }

   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         assert false;
      }

      return copy;
   }

   public void writeTo(JceOutputStream stream) {
      // Null object fields are skipped rather than written, so the reader sees that tag as absent.
      // The int version has no null state and is always written.
      if(this.tStat != null) {
         stream.write(this.tStat, 0);
      }

      if(this.vSeats != null) {
         stream.write(this.vSeats, 1);
      }

      stream.write(this.iVersion, 2);
      if(this.sMessage != null) {
         stream.write(this.sMessage, 3);
      }

   }

   // Prototype values that tell the Jce reader which element types to decode.
   static MeetingStat defaultStat;
   static ArrayList<MeetingSeat> defaultSeats;


   public void readFrom(JceInputStream stream) {
      if(defaultStat == null) {
         defaultStat = new MeetingStat();
      }

      // Every field is read with isRequire false, so any of the four tags may be missing from the
      // input.
      this.setTStat((MeetingStat)stream.read(defaultStat, 0, false));
      if(defaultSeats == null) {
         defaultSeats = new ArrayList();
         MeetingSeat seat = new MeetingSeat();
         defaultSeats.add(seat);
      }

      this.setVSeats((ArrayList)stream.read(defaultSeats, 1, false));
      // The current field value is passed as the fallback for when tag 2 is absent; on a fresh
      // notice that is 0.
      this.setIVersion(stream.read(this.iVersion, 2, false));
      this.setSMessage(stream.readString(3, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tStat, "tStat");
      displayer.display(this.vSeats, "vSeats");
      displayer.display(this.iVersion, "iVersion");
      displayer.display(this.sMessage, "sMessage");
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      // The parcel holds only the Jce byte array. flags is not consulted.
      parcel.writeByteArray(stream.toByteArray());
   }

   public int describeContents() {
      return 0;
   }

   public static final Creator<LiveMeetingSyncNotice> CREATOR = new Creator() {
      public LiveMeetingSyncNotice fromParcel(Parcel parcel) {
         // Reverses writeToParcel: it takes the byte array back out, wraps it in a reader and
         // decodes it into a new notice through readFrom.
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         LiveMeetingSyncNotice notice = new LiveMeetingSyncNotice();
         notice.readFrom(stream);
         return notice;
      }

      public LiveMeetingSyncNotice[] newNoticeArray(int size) {
         return new LiveMeetingSyncNotice[size];
      }

      // The raw Creator's untyped entry points delegate to the typed helpers above.
      public Object createFromParcel(Parcel parcel) {
         return this.fromParcel(parcel);
      }

      public Object[] newArray(int size) {
         return this.newNoticeArray(size);
      }
   };

}
