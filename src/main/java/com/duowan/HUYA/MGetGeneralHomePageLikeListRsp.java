/*
 * Holds a response made of a list of MCard entries, an int iHasMore and a byte array vContext, and
 * encodes it as JCE tags 0 to 2. The Parcelable path sends the bytes from writeTo through a Parcel
 * and decodes them with readFrom, so both methods must keep the same tag numbers and types.
 * Equality, hashing and display all cover the same three fields in tag order. The static templates
 * used for decoding are shared by every instance.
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

public class MGetGeneralHomePageLikeListRsp extends JceStruct implements Parcelable, Cloneable {
   /**
    * Shared decode templates, created on the first readFrom and reused by all instances
    * afterwards.
    */
   static ArrayList<MCard> cachedCards;
   static byte[] cachedContext;
   public static final Parcelable.Creator<MGetGeneralHomePageLikeListRsp> CREATOR = new Parcelable.Creator() {
      public MGetGeneralHomePageLikeListRsp createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      // Reverses writeToParcel: it unwraps the one stored byte array and decodes it through
      // readFrom on a new instance.
      public MGetGeneralHomePageLikeListRsp readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MGetGeneralHomePageLikeListRsp rsp = new MGetGeneralHomePageLikeListRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public MGetGeneralHomePageLikeListRsp[] newArray(int size) {
         return createArray(size);
      }

      public MGetGeneralHomePageLikeListRsp[] createArray(int size) {
         return new MGetGeneralHomePageLikeListRsp[size];
      }
   };
   public ArrayList<MCard> vCards = null;
   public int iHasMore = 0;
   public byte[] vContext = null;

   public MGetGeneralHomePageLikeListRsp() {
      this.setVCards(this.vCards);
      this.setIHasMore(this.iHasMore);
      this.setVContext(this.vContext);
   }

   public void setVCards(ArrayList<MCard> vCards) {
      this.vCards = vCards;
   }

   public void setIHasMore(int iHasMore) {
      this.iHasMore = iHasMore;
   }

   public void setVContext(byte[] vContext) {
      this.vContext = vContext;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         MGetGeneralHomePageLikeListRsp rsp = (MGetGeneralHomePageLikeListRsp)other;
         return JceUtil.equals(this.vCards, rsp.vCards) && JceUtil.equals(this.iHasMore, rsp.iHasMore) && JceUtil.equals(this.vContext, rsp.vContext);
      } else {
         return false;
      }
   }

   /**
    * Folds the three field hashes with Arrays.hashCode as 31*(31*(31+h0)+h1)+h2, in the same field
    * order that equals compares them.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.vCards), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.vContext)};
      return Arrays.hashCode(hashes);
   }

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
    * A null vCards is left out entirely, which differs from writing an empty list. readFrom
    * tolerates the gap because every tag is optional.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.vCards != null) {
         stream.write(this.vCards, 0);
      }

      // iHasMore is always written, so output from this method always contains tag 1.
      stream.write(this.iHasMore, 1);
      if(this.vContext != null) {
         stream.write(this.vContext, 2);
      }

   }

   public void readFrom(JceInputStream stream) {
      // The template list holds one MCard so the stream has an element to model each decoded entry
      // on.
      if(cachedCards == null) {
         cachedCards = new ArrayList();
         MCard card = new MCard();
         cachedCards.add(card);
      }

      this.setVCards((ArrayList)stream.read(cachedCards, 0, false));
      // Passes the current value, 0 on a fresh instance, as the fallback for an absent tag 1.
      this.setIHasMore(stream.read(this.iHasMore, 1, false));
      if(cachedContext == null) {
         cachedContext = new byte[1];
         cachedContext[0] = 0;
      }

      // The one-byte array only marks tag 2 as a byte array for the stream.
      this.setVContext(stream.read(cachedContext, 2, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vCards, "vCards");
      displayer.display(this.iHasMore, "iHasMore");
      displayer.display(this.vContext, "vContext");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is ignored; the Parcel receives only the JCE bytes.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
