/*
 * Carries a user id struct, a room id and a string-to-string settings map as a JCE tagged struct,
 * and moves it between Android processes as a Parcelable whose payload is that encoding. writeTo
 * puts the fields at tags 0, 1 and 2 and readFrom takes them back from the same tags, so the two
 * must change together. writeToParcel stores the encoded bytes and CREATOR decodes them into a
 * fresh instance. The two static default fields are shared by every instance and are built on the
 * first readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class UpdateGameSettingInfoReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Decoding template for tag 0, created lazily in readFrom and reused by every later read.
    */
   public static UserId defaultTId;
   public static Map<String, String> defaultMpSettingInfo;
   public UserId tId = null;
   public String sRoomId = "";
   public Map<String, String> mpSettingInfo = null;
   public static final Parcelable.Creator<UpdateGameSettingInfoReq> CREATOR = new Parcelable.Creator<UpdateGameSettingInfoReq>() {
      // Reverses writeToParcel: reads the single byte array, wraps it in a stream and decodes tags
      // 0 to 2 into a new object.
      public UpdateGameSettingInfoReq createFromParcel(Parcel parcel) {
         byte[] _data = null;
         _data = parcel.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(_data);
         UpdateGameSettingInfoReq _jce = new UpdateGameSettingInfoReq();
         _jce.readFrom(_is);
         return _jce;
      }

      public UpdateGameSettingInfoReq[] newArray(int size) {
         return new UpdateGameSettingInfoReq[size];
      }
   };

   /**
    * Re-applies each initializer through its setter, leaving tId and mpSettingInfo null and
    * sRoomId empty.
    */
   public UpdateGameSettingInfoReq() {
      this.setTId(this.tId);
      this.setSRoomId(this.sRoomId);
      this.setMpSettingInfo(this.mpSettingInfo);
   }

   public UpdateGameSettingInfoReq(UserId tId, String sRoomId, Map<String, String> mpSettingInfo) {
      this.setTId(tId);
      this.setSRoomId(sRoomId);
      this.setMpSettingInfo(mpSettingInfo);
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public void setSRoomId(String sRoomId) {
      this.sRoomId = sRoomId;
   }

   public void setMpSettingInfo(Map<String, String> mpSettingInfo) {
      this.mpSettingInfo = mpSettingInfo;
   }

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.sRoomId, "sRoomId");
      _ds.display((Map)this.mpSettingInfo, "mpSettingInfo");
   }

   /**
    * Requires the exact same class, then compares tId, sRoomId and mpSettingInfo in turn, stopping
    * at the first difference.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (UpdateGameSettingInfoReq.class != o.getClass()) {
         return false;
      } else {
         UpdateGameSettingInfoReq t = (UpdateGameSettingInfoReq)o;
         return !JceUtil.equals(this.tId, t.tId)?false:(!JceUtil.equals(this.sRoomId, t.sRoomId)?false:JceUtil.equals(this.mpSettingInfo, t.mpSettingInfo));
      }
   }

   /**
    * Hashes the same three fields equals compares, so equal objects hash alike; Arrays.hashCode
    * gives 31*(31*(31+a)+b)+c for field hashes a, b, c.
    */
   public int hashCode() {
      int[] _hc = new int[]{JceUtil.hashCode((JceStruct)this.tId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.mpSettingInfo)};
      return Arrays.hashCode(_hc);
   }

   public int describeContents() {
      return 0;
   }

   public void readFrom(JceInputStream _is) {
      if(defaultTId == null) {
         defaultTId = new UserId();
      }

      // The false argument marks tag 0 as optional, so a stream without it does not fail the read.
      this.setTId((UserId)_is.read((JceStruct)defaultTId, 0, false));
      this.setSRoomId(_is.readString(1, false));
      if(defaultMpSettingInfo == null) {
         // the sample entry tells the stream the key and value types
         defaultMpSettingInfo = new HashMap();
         defaultMpSettingInfo.put("", "");
      }

      this.setMpSettingInfo((Map)_is.read(defaultMpSettingInfo, 2, false));
   }

   public void writeTo(JceOutputStream _os) {
      // Null fields are skipped and their tag is left out; a null sRoomId yields an encoding
      // holding only tags 0 and 2.
      if(this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      if(this.sRoomId != null) {
         _os.write(this.sRoomId, 1);
      }

      if(this.mpSettingInfo != null) {
         _os.write(this.mpSettingInfo, 2);
      }

   }

   /**
    * flags is ignored; the whole struct travels as one byte array.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
}
