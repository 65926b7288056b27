/*
 * Describes one live-room advertisement made of identifier, title, image and action strings, the
 * long fields lValidFrom and lValidTo, six int settings, trace and SDK-config strings, two string
 * lists and an optional AdInfo. All of it is serialized with Jce tags 0 to 16 in declaration
 * order. For Parcelable, writeToParcel puts the Jce bytes into the Parcel and CREATOR decodes them
 * with readFrom. The Jce tag layout is therefore also the Parcel layout, and writeTo, readFrom,
 * equals, hashCode and display must all change together when a field is added or moved.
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

public class LiveRoomAdvertise extends JceStruct implements Parcelable, Cloneable {

   public String sAdvertiseId;
   public String sTitle;
   public String sImageUrl;
   public String sAction;
   public long lValidFrom;
   public long lValidTo;
   public int iPosition;
   public int iOrientation;
   public int iCloseMethod;
   public int iCloseCountDown;
   public int iCloseCountDownClickable;
   public int iAdvertiseType;
   public String sTraceId;
   public String sSdkConf;
   public ArrayList<String> vClickUrl;
   public ArrayList<String> vExposureUrl;
   public AdInfo tProgramAdInfo;

   /**
    * Strings default to "", numbers to 0, and the two lists and the AdInfo to null. For example, a
    * fresh instance writes tags 0 to 13 and omits tags 14, 15 and 16, because only those fields
    * are null. The setter calls only reassign the values just set.
    */
   public LiveRoomAdvertise() {
      this.sAdvertiseId = "";
      this.sTitle = "";
      this.sImageUrl = "";
      this.sAction = "";
      this.lValidFrom = 0L;
      this.lValidTo = 0L;
      this.iPosition = 0;
      this.iOrientation = 0;
      this.iCloseMethod = 0;
      this.iCloseCountDown = 0;
      this.iCloseCountDownClickable = 0;
      this.iAdvertiseType = 0;
      this.sTraceId = "";
      this.sSdkConf = "";
      this.vClickUrl = null;
      this.vExposureUrl = null;
      this.tProgramAdInfo = null;
      this.setSAdvertiseId(this.sAdvertiseId);
      this.setSTitle(this.sTitle);
      this.setSImageUrl(this.sImageUrl);
      this.setSAction(this.sAction);
      this.setLValidFrom(this.lValidFrom);
      this.setLValidTo(this.lValidTo);
      this.setIPosition(this.iPosition);
      this.setIOrientation(this.iOrientation);
      this.setICloseMethod(this.iCloseMethod);
      this.setICloseCountDown(this.iCloseCountDown);
      this.setICloseCountDownClickable(this.iCloseCountDownClickable);
      this.setIAdvertiseType(this.iAdvertiseType);
      this.setSTraceId(this.sTraceId);
      this.setSSdkConf(this.sSdkConf);
      this.setVClickUrl(this.vClickUrl);
      this.setVExposureUrl(this.vExposureUrl);
      this.setTProgramAdInfo(this.tProgramAdInfo);
   }

   /**
    * The setters assign directly with no checks. A null passed to any object setter later makes
    * writeTo leave that tag out.
    */
   public void setSAdvertiseId(String sAdvertiseId) {
      this.sAdvertiseId = sAdvertiseId;
   }

   public void setSTitle(String sTitle) {
      this.sTitle = sTitle;
   }

   public void setSImageUrl(String sImageUrl) {
      this.sImageUrl = sImageUrl;
   }

   public void setSAction(String sAction) {
      this.sAction = sAction;
   }

   public void setLValidFrom(long lValidFrom) {
      this.lValidFrom = lValidFrom;
   }

   public void setLValidTo(long lValidTo) {
      this.lValidTo = lValidTo;
   }

   public void setIPosition(int iPosition) {
      this.iPosition = iPosition;
   }

   public void setIOrientation(int iOrientation) {
      this.iOrientation = iOrientation;
   }

   public void setICloseMethod(int iCloseMethod) {
      this.iCloseMethod = iCloseMethod;
   }

   public void setICloseCountDown(int iCloseCountDown) {
      this.iCloseCountDown = iCloseCountDown;
   }

   public void setICloseCountDownClickable(int iCloseCountDownClickable) {
      this.iCloseCountDownClickable = iCloseCountDownClickable;
   }

   public void setIAdvertiseType(int iAdvertiseType) {
      this.iAdvertiseType = iAdvertiseType;
   }

   public void setSTraceId(String sTraceId) {
      this.sTraceId = sTraceId;
   }

   public void setSSdkConf(String sSdkConf) {
      this.sSdkConf = sSdkConf;
   }

   public void setVClickUrl(ArrayList<String> vClickUrl) {
      this.vClickUrl = vClickUrl;
   }

   public void setVExposureUrl(ArrayList<String> vExposureUrl) {
      this.vExposureUrl = vExposureUrl;
   }

   public void setTProgramAdInfo(AdInfo tProgramAdInfo) {
      this.tProgramAdInfo = tProgramAdInfo;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else if(other != null && this.getClass() == other.getClass()) {
         LiveRoomAdvertise advertise = (LiveRoomAdvertise)other;
         // Compares all seventeen fields with JceUtil.equals in declaration order. The first field
         // that differs makes the result false, and the remaining checks are short-circuited.
         if(!JceUtil.equals(this.sAdvertiseId, advertise.sAdvertiseId) || !JceUtil.equals(this.sTitle, advertise.sTitle) || !JceUtil.equals(this.sImageUrl, advertise.sImageUrl) || !JceUtil.equals(this.sAction, advertise.sAction) || !JceUtil.equals(this.lValidFrom, advertise.lValidFrom) || !JceUtil.equals(this.lValidTo, advertise.lValidTo) || !JceUtil.equals(this.iPosition, advertise.iPosition) || !JceUtil.equals(this.iOrientation, advertise.iOrientation) || !JceUtil.equals(this.iCloseMethod, advertise.iCloseMethod) || !JceUtil.equals(this.iCloseCountDown, advertise.iCloseCountDown) || !JceUtil.equals(this.iCloseCountDownClickable, advertise.iCloseCountDownClickable) || !JceUtil.equals(this.iAdvertiseType, advertise.iAdvertiseType) || !JceUtil.equals(this.sTraceId, advertise.sTraceId) || !JceUtil.equals(this.sSdkConf, advertise.sSdkConf) || !JceUtil.equals(this.vClickUrl, advertise.vClickUrl) || !JceUtil.equals(this.vExposureUrl, advertise.vExposureUrl) || !JceUtil.equals(this.tProgramAdInfo, advertise.tProgramAdInfo)) {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Lists the fields in the same order that equals uses and combines their hashes with
      // Arrays.hashCode, so objects that compare equal also hash equal.
      int[] hashes = new int[]{JceUtil.hashCode(this.sAdvertiseId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lValidFrom), JceUtil.hashCode(this.lValidTo), JceUtil.hashCode(this.iPosition), JceUtil.hashCode(this.iOrientation), JceUtil.hashCode(this.iCloseMethod), JceUtil.hashCode(this.iCloseCountDown), JceUtil.hashCode(this.iCloseCountDownClickable), JceUtil.hashCode(this.iAdvertiseType), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.sSdkConf), JceUtil.hashCode(this.vClickUrl), JceUtil.hashCode(this.vExposureUrl), JceUtil.hashCode(this.tProgramAdInfo)};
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
      // Each string is written only when it is non-null. Setting one to null removes its tag from
      // the output rather than writing an empty value.
      if(this.sAdvertiseId != null) {
         stream.write(this.sAdvertiseId, 0);
      }

      if(this.sTitle != null) {
         stream.write(this.sTitle, 1);
      }

      if(this.sImageUrl != null) {
         stream.write(this.sImageUrl, 2);
      }

      if(this.sAction != null) {
         stream.write(this.sAction, 3);
      }

      // The two longs and six ints, tags 4 to 11, have no null state and are always written, even
      // when they are 0.
      stream.write(this.lValidFrom, 4);
      stream.write(this.lValidTo, 5);
      stream.write(this.iPosition, 6);
      stream.write(this.iOrientation, 7);
      stream.write(this.iCloseMethod, 8);
      stream.write(this.iCloseCountDown, 9);
      stream.write(this.iCloseCountDownClickable, 10);
      stream.write(this.iAdvertiseType, 11);
      if(this.sTraceId != null) {
         stream.write(this.sTraceId, 12);
      }

      if(this.sSdkConf != null) {
         stream.write(this.sSdkConf, 13);
      }

      // Only null is skipped, so an empty list is still written under its tag and reads back as a
      // list, not as absent.
      if(this.vClickUrl != null) {
         stream.write(this.vClickUrl, 14);
      }

      if(this.vExposureUrl != null) {
         stream.write(this.vExposureUrl, 15);
      }

      // The nested AdInfo is encoded as a struct under tag 16, which also holds its own tagged
      // fields.
      if(this.tProgramAdInfo != null) {
         stream.write(this.tProgramAdInfo, 16);
      }

   }

   // Prototype values that tell the Jce reader which element types to decode.
   static ArrayList<String> defaultClickUrl;
   static ArrayList<String> defaultExposureUrl;
   static AdInfo defaultProgramAdInfo;

   public void readFrom(JceInputStream stream) {
      // Fields are read in ascending tag order, matching writeTo, and each read is optional
      // (isRequire false), so the input may leave out any tag.
      this.setSAdvertiseId(stream.readString(0, false));
      this.setSTitle(stream.readString(1, false));
      this.setSImageUrl(stream.readString(2, false));
      this.setSAction(stream.readString(3, false));
      // The current field value is passed as the fallback for a missing tag. On an instance built
      // through CREATOR that fallback is 0.
      this.setLValidFrom(stream.read(this.lValidFrom, 4, false));
      this.setLValidTo(stream.read(this.lValidTo, 5, false));
      this.setIPosition(stream.read(this.iPosition, 6, false));
      this.setIOrientation(stream.read(this.iOrientation, 7, false));
      this.setICloseMethod(stream.read(this.iCloseMethod, 8, false));
      this.setICloseCountDown(stream.read(this.iCloseCountDown, 9, false));
      this.setICloseCountDownClickable(stream.read(this.iCloseCountDownClickable, 10, false));
      this.setIAdvertiseType(stream.read(this.iAdvertiseType, 11, false));
      this.setSTraceId(stream.readString(12, false));
      this.setSSdkConf(stream.readString(13, false));
      // The one "" element only tells the reader that tag 14 holds strings. The list is built
      // once, on the first decode, and then reused by every instance.
      if(defaultClickUrl == null) {
         defaultClickUrl = new ArrayList();
         String emptyClickUrl = "";
         defaultClickUrl.add(emptyClickUrl);
      }

      // The read returns Object, so it is cast to a raw ArrayList before it is stored.
      this.setVClickUrl((ArrayList)stream.read(defaultClickUrl, 14, false));
      // This prototype is built the same way for tag 15 and is kept separate from the tag 14
      // prototype.
      if(defaultExposureUrl == null) {
         defaultExposureUrl = new ArrayList();
         String emptyExposureUrl = "";
         defaultExposureUrl.add(emptyExposureUrl);
      }

      this.setVExposureUrl((ArrayList)stream.read(defaultExposureUrl, 15, false));
      // A blank AdInfo is built once and serves as the type template for decoding tag 16.
      if(defaultProgramAdInfo == null) {
         defaultProgramAdInfo = new AdInfo();
      }

      this.setTProgramAdInfo((AdInfo)stream.read(defaultProgramAdInfo, 16, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      // Prints every field with its name in declaration order, including null lists and AdInfo, at
      // the indent level the caller gives.
      displayer.display(this.sAdvertiseId, "sAdvertiseId");
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.sImageUrl, "sImageUrl");
      displayer.display(this.sAction, "sAction");
      displayer.display(this.lValidFrom, "lValidFrom");
      displayer.display(this.lValidTo, "lValidTo");
      displayer.display(this.iPosition, "iPosition");
      displayer.display(this.iOrientation, "iOrientation");
      displayer.display(this.iCloseMethod, "iCloseMethod");
      displayer.display(this.iCloseCountDown, "iCloseCountDown");
      displayer.display(this.iCloseCountDownClickable, "iCloseCountDownClickable");
      displayer.display(this.iAdvertiseType, "iAdvertiseType");
      displayer.display(this.sTraceId, "sTraceId");
      displayer.display(this.sSdkConf, "sSdkConf");

      displayer.display(this.vClickUrl, "vClickUrl");
      displayer.display(this.vExposureUrl, "vExposureUrl");
      displayer.display(this.tProgramAdInfo, "tProgramAdInfo");
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // Encodes the whole advertisement with writeTo and stores the result in the parcel as one
      // byte array. flags is ignored.
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public int describeContents() {
      // Returns 0 because the parcel carries only plain bytes and no file descriptors.
      return 0;
   }

   public static final Creator<LiveRoomAdvertise> CREATOR = new Creator() {
      public LiveRoomAdvertise fromParcel(Parcel parcel) {
         // Reverses writeToParcel: it takes the byte array back out, wraps it in a reader, builds
         // a default instance and lets readFrom overwrite the fields whose tags are present.
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         LiveRoomAdvertise advertise = new LiveRoomAdvertise();
         advertise.readFrom(stream);
         return advertise;
      }

      public LiveRoomAdvertise[] newAdvertiseArray(int size) {
         return new LiveRoomAdvertise[size];
      }

      // The raw Creator's untyped methods forward to the typed helpers, so Parcel callers receive
      // LiveRoomAdvertise objects and arrays.
      public Object createFromParcel(Parcel parcel) {
         return this.fromParcel(parcel);
      }

      public Object[] newArray(int size) {
         return this.newAdvertiseArray(size);
      }
   };

}
