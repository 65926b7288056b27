/*
 * Bundles a user id struct, a game id, a game stage id and a numeric config id into a JCE tagged
 * struct at tags 0 to 3, and ships it through Android parcels as that encoding. writeTo and
 * readFrom share the tag numbering, and writeToParcel and CREATOR share the single-byte-array
 * layout, so each pair must change together. The static defaultTId is shared by all instances and
 * built on the first readFrom.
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

public class UpdateSelectCGUserClientControlConfigReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Decoding template for tag 0, created once and reused by every later readFrom.
    */
   public static UserId defaultTId;
   public UserId tId = null;
   public String sGameId = "";
   public String sGameStageId = "";
   public long lConfigId = 0L;
   public static final Parcelable.Creator<UpdateSelectCGUserClientControlConfigReq> CREATOR = new Parcelable.Creator<UpdateSelectCGUserClientControlConfigReq>() {
      // Rebuilds an instance from the byte array that writeToParcel stored.
      public UpdateSelectCGUserClientControlConfigReq createFromParcel(Parcel parcel) {
         byte[] _data = null;
         _data = parcel.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(_data);
         UpdateSelectCGUserClientControlConfigReq _jce = new UpdateSelectCGUserClientControlConfigReq();
         _jce.readFrom(_is);
         return _jce;
      }

      public UpdateSelectCGUserClientControlConfigReq[] newArray(int size) {
         return new UpdateSelectCGUserClientControlConfigReq[size];
      }
   };

   /**
    * Re-applies the initializers: tId null, both strings empty, lConfigId 0.
    */
   public UpdateSelectCGUserClientControlConfigReq() {
      this.setTId(this.tId);
      this.setSGameId(this.sGameId);
      this.setSGameStageId(this.sGameStageId);
      this.setLConfigId(this.lConfigId);
   }

   public UpdateSelectCGUserClientControlConfigReq(UserId tId, String sGameId, String sGameStageId, long lConfigId) {
      this.setTId(tId);
      this.setSGameId(sGameId);
      this.setSGameStageId(sGameStageId);
      this.setLConfigId(lConfigId);
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public void setSGameId(String sGameId) {
      this.sGameId = sGameId;
   }

   public void setSGameStageId(String sGameStageId) {
      this.sGameStageId = sGameStageId;
   }

   public void setLConfigId(long lConfigId) {
      this.lConfigId = lConfigId;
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
      _ds.display(this.sGameStageId, "sGameStageId");
      _ds.display(this.lConfigId, "lConfigId");
   }

   /**
    * Requires the exact same class, then compares tId, sGameId, sGameStageId and lConfigId in that
    * order, returning false at the first mismatch.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (UpdateSelectCGUserClientControlConfigReq.class != o.getClass()) {
         return false;
      } else {
         UpdateSelectCGUserClientControlConfigReq t = (UpdateSelectCGUserClientControlConfigReq)o;
         return !JceUtil.equals(this.tId, t.tId)?false:(!JceUtil.equals(this.sGameId, t.sGameId)?false:(!JceUtil.equals(this.sGameStageId, t.sGameStageId)?false:JceUtil.equals(this.lConfigId, t.lConfigId)));
      }
   }

   /**
    * Covers the four fields equals compares, so equal objects share a hash.
    */
   public int hashCode() {
      int[] _hc = new int[]{JceUtil.hashCode((JceStruct)this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sGameStageId), JceUtil.hashCode(this.lConfigId)};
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
      this.setSGameStageId(_is.readString(2, false));
      // The current lConfigId is passed as the default, so a stream lacking tag 3 leaves it
      // unchanged, 0 on a fresh object.
      this.setLConfigId(_is.read(this.lConfigId, 3, false));
   }

   public void writeTo(JceOutputStream _os) {
      // Null references are left out of the encoding, so a null sGameId produces tags 0, 2 and 3
      // only.
      if(this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      if(this.sGameId != null) {
         _os.write(this.sGameId, 1);
      }

      if(this.sGameStageId != null) {
         _os.write(this.sGameStageId, 2);
      }

      // lConfigId is a primitive, so tag 3 is written on every call, even when it is 0.
      _os.write(this.lConfigId, 3);
   }

   /**
    * flags is ignored; the struct travels as one byte array.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
}
