/*
 * Holds a request of four fields, a UserId, a LocationPos, an int flag and a byte array, and
 * converts it to and from the JCE tagged binary form. writeTo and readFrom are the two halves of
 * that encoding and must agree on tags 0 to 3. The Parcelable path reuses them by carrying the
 * encoded bytes in a Parcel. equals, hashCode and display each walk the same four fields in the
 * same order. Static templates are shared by all instances and are built lazily the first time any
 * instance decodes.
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

public class MGetGeneralHomePageLikeListReq extends JceStruct implements Parcelable, Cloneable {
   /**
    * Templates handed to the stream on read so it knows what type to decode for tags 0, 1 and 3.
    * They are created once, on the first readFrom call, and then reused by all instances.
    */
   static UserId cachedUserId;
   static LocationPos cachedUserPos;
   static byte[] cachedContext;
   public static final Parcelable.Creator<MGetGeneralHomePageLikeListReq> CREATOR = new Parcelable.Creator() {
      public MGetGeneralHomePageLikeListReq createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      // Rebuilds an instance from the single byte array that writeToParcel stores, so the Parcel
      // holds the JCE encoding rather than separate fields.
      public MGetGeneralHomePageLikeListReq readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MGetGeneralHomePageLikeListReq req = new MGetGeneralHomePageLikeListReq();
         req.readFrom(stream);
         return req;
      }

      public MGetGeneralHomePageLikeListReq[] newArray(int size) {
         return createArray(size);
      }

      public MGetGeneralHomePageLikeListReq[] createArray(int size) {
         return new MGetGeneralHomePageLikeListReq[size];
      }
   };
   public UserId tId = null;
   public LocationPos tUserPos = null;
   public int iFreeFlowFlag = 0;
   public byte[] vContext = null;

   public MGetGeneralHomePageLikeListReq() {
      this.setTId(this.tId);
      this.setTUserPos(this.tUserPos);
      this.setIFreeFlowFlag(this.iFreeFlowFlag);
      this.setVContext(this.vContext);
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public void setTUserPos(LocationPos tUserPos) {
      this.tUserPos = tUserPos;
   }

   public void setIFreeFlowFlag(int iFreeFlowFlag) {
      this.iFreeFlowFlag = iFreeFlowFlag;
   }

   public void setVContext(byte[] vContext) {
      this.vContext = vContext;
   }

   /**
    * Equal only to another object of exactly this class whose four fields all match under JceUtil,
    * so a subclass instance never compares equal.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         MGetGeneralHomePageLikeListReq req = (MGetGeneralHomePageLikeListReq)other;
         return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.tUserPos, req.tUserPos) && JceUtil.equals(this.iFreeFlowFlag, req.iFreeFlowFlag) && JceUtil.equals(this.vContext, req.vContext);
      } else {
         return false;
      }
   }

   /**
    * Combines the four field hashes in the same order as equals, so equal objects hash alike.
    * Arrays.hashCode folds them as 31*(31*(31*(31+h0)+h1)+h2)+h3.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserPos), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vContext)};
      return Arrays.hashCode(hashes);
   }

   public Object clone() {
      Object cloned = null;

      try {
         cloned = super.clone();
         return cloned;
      } catch (CloneNotSupportedException e) {
         // The assert fires only when assertions are enabled; otherwise the caller gets null.
         assert false;

         return null;
      }
   }

   /**
    * Null object fields are skipped, so their tags are absent from the output. readFrom reads
    * every tag as optional, which lets such a message round-trip.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      if(this.tUserPos != null) {
         stream.write(this.tUserPos, 1);
      }

      // The int has no null state and is always written, even when it is 0.
      stream.write(this.iFreeFlowFlag, 2);
      if(this.vContext != null) {
         stream.write(this.vContext, 3);
      }

   }

   /**
    * Reads tags in the same order and numbering that writeTo writes them. Changing a tag on one
    * side without the other breaks decoding of data written earlier.
    */
   public void readFrom(JceInputStream stream) {
      if(cachedUserId == null) {
         cachedUserId = new UserId();
      }

      this.setTId((UserId)stream.read(cachedUserId, 0, false));
      if(cachedUserPos == null) {
         cachedUserPos = new LocationPos();
      }

      this.setTUserPos((LocationPos)stream.read(cachedUserPos, 1, false));
      // The current field value is passed as the fallback used when tag 2 is absent, so a fresh
      // instance ends up with 0.
      this.setIFreeFlowFlag(stream.read(this.iFreeFlowFlag, 2, false));
      if(cachedContext == null) {
         // A one-byte array serves only as the byte[] type template for tag 3.
         cachedContext = new byte[1];
         cachedContext[0] = 0;
      }

      this.setVContext(stream.read(cachedContext, 3, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tId, "tId");
      displayer.display(this.tUserPos, "tUserPos");
      displayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
      displayer.display(this.vContext, "vContext");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is not consulted; the whole object always travels as one byte array holding the JCE
    * encoding.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
