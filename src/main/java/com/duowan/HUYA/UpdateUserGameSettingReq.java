/*
 * Packs a user id struct, a game id, a string-to-string settings map and an integer flag into a
 * JCE tagged struct at tags 0 to 3, and passes it through Android parcels as that encoding.
 * writeTo and readFrom must agree on the tag numbers, and writeToParcel and CREATOR on the single
 * byte array. The static default fields act as decoding templates, are shared by all instances and
 * are only created on the first readFrom.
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

public class UpdateUserGameSettingReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Both static templates are built lazily in readFrom and reused by every later read across all
    * instances.
    */
   public static UserId defaultTId;
   public static Map<String, String> defaultMpSettingInfo;
   public UserId tId = null;
   public String sGameId = "";
   public Map<String, String> mpSettingInfo = null;
   public int iFlag = 0;
   public static final Parcelable.Creator<UpdateUserGameSettingReq> CREATOR = new Parcelable.Creator<UpdateUserGameSettingReq>() {
      public UpdateUserGameSettingReq createFromParcel(Parcel parcel) {
         byte[] _data = null;
         _data = parcel.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(_data);
         UpdateUserGameSettingReq _jce = new UpdateUserGameSettingReq();
         _jce.readFrom(_is);
         return _jce;
      }

      public UpdateUserGameSettingReq[] newArray(int size) {
         return new UpdateUserGameSettingReq[size];
      }
   };

   /**
    * Leaves tId and mpSettingInfo null, sGameId empty and iFlag 0, as the initializers set them;
    * no constructor here takes field values.
    */
   public UpdateUserGameSettingReq() {
      this.setTId(this.tId);
      this.setSGameId(this.sGameId);
      this.setMpSettingInfo(this.mpSettingInfo);
      this.setIFlag(this.iFlag);
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public void setSGameId(String sGameId) {
      this.sGameId = sGameId;
   }

   public void setMpSettingInfo(Map<String, String> mpSettingInfo) {
      this.mpSettingInfo = mpSettingInfo;
   }

   public void setIFlag(int iFlag) {
      this.iFlag = iFlag;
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
      _ds.display(this.sGameId, "sGameId");
      _ds.display((Map)this.mpSettingInfo, "mpSettingInfo");
      _ds.display(this.iFlag, "iFlag");
   }

   /**
    * Matches only the exact same class, then compares tId, sGameId, mpSettingInfo and iFlag in
    * order, stopping at the first difference.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(UpdateUserGameSettingReq.class != o.getClass()) {
         return false;
      } else {
         UpdateUserGameSettingReq t = (UpdateUserGameSettingReq)o;
         return !JceUtil.equals(this.tId, t.tId)?false:(!JceUtil.equals(this.sGameId, t.sGameId)?false:(!JceUtil.equals(this.mpSettingInfo, t.mpSettingInfo)?false:JceUtil.equals(this.iFlag, t.iFlag)));
      }
   }

   /**
    * Hashes the same four fields equals uses, keeping the hashes of equal objects equal.
    */
   public int hashCode() {
      int[] _hc = new int[]{JceUtil.hashCode((JceStruct)this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.mpSettingInfo), JceUtil.hashCode(this.iFlag)};
      return Arrays.hashCode(_hc);
   }

   public int describeContents() {
      return 0;
   }

   public void readFrom(JceInputStream _is) {
      if(defaultTId == null) {
         defaultTId = new UserId();
      }

      this.setTId((UserId)_is.read((JceStruct)defaultTId, 0, false));
      this.setSGameId(_is.readString(1, false));
      if(defaultMpSettingInfo == null) {
         // the sample entry tells the stream the key and value types
         defaultMpSettingInfo = new HashMap();
         defaultMpSettingInfo.put("", "");
      }

      this.setMpSettingInfo((Map)_is.read(defaultMpSettingInfo, 2, false));
      // The current iFlag is the default, so a missing tag 3 leaves it at 0 on a fresh object.
      this.setIFlag(_is.read(this.iFlag, 3, false));
   }

   public void writeTo(JceOutputStream _os) {
      // References that are null are skipped, so a request with no settings map encodes only tags
      // 0, 1 and 3.
      if(this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      if(this.sGameId != null) {
         _os.write(this.sGameId, 1);
      }

      if(this.mpSettingInfo != null) {
         _os.write(this.mpSettingInfo, 2);
      }

      // iFlag is primitive and written every time, even when 0.
      _os.write(this.iFlag, 3);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
}
