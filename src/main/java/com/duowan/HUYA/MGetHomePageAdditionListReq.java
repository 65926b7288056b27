/*
 * Holds a ten-field request and converts it to and from JCE tags 0 to 9. Tags 0 to 3 carry the
 * same user id, location, int flag and byte array as the like-list request; the rest are a
 * SurroundingCard and five numbers. writeTo and readFrom must use matching tag numbers and types,
 * and the Parcelable CREATOR and writeToParcel rely on them by carrying the encoded bytes. equals,
 * hashCode and display all visit the ten fields in tag order. Static templates for the four object
 * fields are shared and built lazily on the first decode.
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

public class MGetHomePageAdditionListReq extends JceStruct implements Parcelable, Cloneable {
   /**
    * One template per object-typed tag (0, 1, 3 and 4), shared by all instances and used to guide
    * decoding.
    */
   static UserId cachedUserId;
   static LocationPos cachedUserPos;
   static byte[] cachedContext;
   static SurroundingCard cachedSurrounding;
   public static final Parcelable.Creator<MGetHomePageAdditionListReq> CREATOR = new Parcelable.Creator() {
      public MGetHomePageAdditionListReq createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      // Unwraps the single byte array written by writeToParcel and decodes all ten tags into a new
      // instance.
      public MGetHomePageAdditionListReq readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MGetHomePageAdditionListReq req = new MGetHomePageAdditionListReq();
         req.readFrom(stream);
         return req;
      }

      public MGetHomePageAdditionListReq[] newArray(int size) {
         return createArray(size);
      }

      public MGetHomePageAdditionListReq[] createArray(int size) {
         return new MGetHomePageAdditionListReq[size];
      }
   };
   public UserId tId = null;
   public LocationPos tUserPos = null;
   public int iFreeFlowFlag = 0;
   public byte[] vContext = null;
   public SurroundingCard tSurrounding = null;
   /**
    * The five numeric fields at tags 5 to 9 default to 0 and are always written, so a receiver
    * cannot tell an unset value from an explicit 0.
    */
   public int iPos = 0;
   public int iClickType = 0;
   /**
    * lClickId and lDuation are longs at tags 7 and 8 and must stay longs on both sides, since
    * writeTo and readFrom choose the long overloads from the field type.
    */
   public long lClickId = 0L;
   public long lDuation = 0L;
   public int iGameId = 0;

   public MGetHomePageAdditionListReq() {
      this.setTId(this.tId);
      this.setTUserPos(this.tUserPos);
      this.setIFreeFlowFlag(this.iFreeFlowFlag);
      this.setVContext(this.vContext);
      this.setTSurrounding(this.tSurrounding);
      this.setIPos(this.iPos);
      this.setIClickType(this.iClickType);
      this.setLClickId(this.lClickId);
      this.setLDuation(this.lDuation);
      this.setIGameId(this.iGameId);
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

   public void setTSurrounding(SurroundingCard tSurrounding) {
      this.tSurrounding = tSurrounding;
   }

   public void setIPos(int iPos) {
      this.iPos = iPos;
   }

   public void setIClickType(int iClickType) {
      this.iClickType = iClickType;
   }

   public void setLClickId(long lClickId) {
      this.lClickId = lClickId;
   }

   public void setLDuation(long lDuation) {
      this.lDuation = lDuation;
   }

   public void setIGameId(int iGameId) {
      this.iGameId = iGameId;
   }

   /**
    * Compares all ten fields, stopping at the first mismatch in tag order; only an object of
    * exactly this class can be equal.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         MGetHomePageAdditionListReq req = (MGetHomePageAdditionListReq)other;
         return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.tUserPos, req.tUserPos) && JceUtil.equals(this.iFreeFlowFlag, req.iFreeFlowFlag) && JceUtil.equals(this.vContext, req.vContext) && JceUtil.equals(this.tSurrounding, req.tSurrounding) && JceUtil.equals(this.iPos, req.iPos) && JceUtil.equals(this.iClickType, req.iClickType) && JceUtil.equals(this.lClickId, req.lClickId) && JceUtil.equals(this.lDuation, req.lDuation) && JceUtil.equals(this.iGameId, req.iGameId);
      } else {
         return false;
      }
   }

   /**
    * Folds ten hashes with Arrays.hashCode in the same order that equals checks them. It starts
    * from 1 and multiplies by 31 before each addition, so the result depends on field order.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserPos), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.tSurrounding), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iClickType), JceUtil.hashCode(this.lClickId), JceUtil.hashCode(this.lDuation), JceUtil.hashCode(this.iGameId)};
      return Arrays.hashCode(hashes);
   }

   /**
    * If super.clone throws CloneNotSupportedException, the assert fires only with assertions
    * enabled; otherwise null is returned.
    */
   public Object clone() {
      Object cloned = null;

      try {
         cloned = super.clone();
         return cloned;
      } catch (CloneNotSupportedException e) {
         assert false;

         return null;
      }
   }

   /**
    * Null object fields are omitted, while every numeric field is written, so any instance
    * produces at least tags 2 and 5 to 9.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      if(this.tUserPos != null) {
         stream.write(this.tUserPos, 1);
      }

      stream.write(this.iFreeFlowFlag, 2);
      if(this.vContext != null) {
         stream.write(this.vContext, 3);
      }

      if(this.tSurrounding != null) {
         stream.write(this.tSurrounding, 4);
      }

      stream.write(this.iPos, 5);
      stream.write(this.iClickType, 6);
      stream.write(this.lClickId, 7);
      stream.write(this.lDuation, 8);
      stream.write(this.iGameId, 9);
   }

   /**
    * Reads tags 0 to 9 in the order writeTo emits them, treating every tag as optional.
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
      this.setIFreeFlowFlag(stream.read(this.iFreeFlowFlag, 2, false));
      if(cachedContext == null) {
         cachedContext = new byte[1];
         cachedContext[0] = 0;
      }

      this.setVContext(stream.read(cachedContext, 3, false));
      // Built once and then reused for every later decode by any instance.
      if(cachedSurrounding == null) {
         cachedSurrounding = new SurroundingCard();
      }

      this.setTSurrounding((SurroundingCard)stream.read(cachedSurrounding, 4, false));
      // Each numeric read passes the field's current value as the fallback for a missing tag, so
      // on a fresh instance a missing tag leaves 0.
      this.setIPos(stream.read(this.iPos, 5, false));
      this.setIClickType(stream.read(this.iClickType, 6, false));
      this.setLClickId(stream.read(this.lClickId, 7, false));
      this.setLDuation(stream.read(this.lDuation, 8, false));
      this.setIGameId(stream.read(this.iGameId, 9, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tId, "tId");
      displayer.display(this.tUserPos, "tUserPos");
      displayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
      displayer.display(this.vContext, "vContext");
      displayer.display(this.tSurrounding, "tSurrounding");
      displayer.display(this.iPos, "iPos");
      displayer.display(this.iClickType, "iClickType");
      displayer.display(this.lClickId, "lClickId");
      displayer.display(this.lDuation, "lDuation");
      displayer.display(this.iGameId, "iGameId");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is unused; the method writes one byte array holding the JCE encoding, which CREATOR
    * reads back.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
