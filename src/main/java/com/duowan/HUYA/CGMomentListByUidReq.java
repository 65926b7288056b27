/*
 * Holds a request of three tagged fields, a nested UserId at tag 0 and the longs lUid and lSeed at
 * tags 1 and 2, and converts it to and from the JCE tagged binary format. readFrom and writeTo
 * share that tag order. writeToParcel and CREATOR reuse the same encoding to carry the request
 * through an Android Parcel as one byte array. A second constructor fills all three fields at
 * once, while the no-argument one, used by CREATOR, leaves tId null and both longs at 0.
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

public class CGMomentListByUidReq extends JceStruct implements Cloneable, Parcelable {
   public UserId tId = null;
   public long lUid = 0L;
   public long lSeed = 0L;

   public void setLSeed(long lSeed) {
      this.lSeed = lSeed;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   /**
    * Object.clone makes a shallow copy, so both copies share one tId object; if super.clone
    * throws, null is returned.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer _os = new JceDisplayer(sb, level);
      _os.display(this.tId, "tId");
      _os.display(this.lUid, "lUid");
      _os.display(this.lSeed, "lSeed");
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(null == o) {
         return false;
      } else if(CGMomentListByUidReq.class != o.getClass()) {
         // Requires the exact same class, so an instance of a subclass never equals this one.
         return false;
      } else {
         CGMomentListByUidReq t = (CGMomentListByUidReq)o;
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lSeed, t.lSeed);
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lSeed)});
   }

   public void readFrom(JceInputStream _is) {
      // The UserId template is built on the first read by any instance and kept in the static
      // field for later reads.
      if(null == defaultUserId) {
         defaultUserId = new UserId();
      }

      this.setTId((UserId)_is.read(defaultUserId, 0, false));
      this.setLUid(_is.read(this.lUid, 1, false));
      this.setLSeed(_is.read(this.lSeed, 2, false));
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   public void writeTo(JceOutputStream _os) {
      // A null tId leaves tag 0 out of the stream, while both longs are always written.
      if(null != this.tId) {
         _os.write(this.tId, 0);
      }

      _os.write(this.lUid, 1);
      _os.write(this.lSeed, 2);
   }

   public CGMomentListByUidReq() {
      this.setTId(this.tId);
      this.setLUid(this.lUid);
      this.setLSeed(this.lSeed);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is not used; the Parcel receives only the JCE bytes produced by writeTo.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      byte[] buff = null;
      JceOutputStream out = new JceOutputStream();
      this.writeTo(out);
      buff = out.toByteArray();
      parcel.writeByteArray(buff);
   }

   public static final Creator<CGMomentListByUidReq> CREATOR = new Creator() {
      // Reverses writeToParcel: the bytes are passed to the stream through warp and read into an
      // instance built by the no-argument constructor.
      public CGMomentListByUidReq createFromParcel(Parcel parcel) {
         byte[] readBuff = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(readBuff);
         CGMomentListByUidReq req = new CGMomentListByUidReq();
         req.readFrom(stream);
         return req;
      }

      public CGMomentListByUidReq[] newArray(int size) {
         return new CGMomentListByUidReq[size];
      }
   };
   public static UserId defaultUserId;

   /**
    * Sets the three fields through their setters; tId is stored as given, so a null tId is left
    * out by writeTo.
    */
   public CGMomentListByUidReq(UserId tId, long lUid, long lSeed) {
      this.setTId(tId);
      this.setLUid(lUid);
      this.setLSeed(lSeed);
   }
}
