/*
 * Holds a response of a list of UserRecItem entries and a byte array vContext, encoded as JCE tags
 * 0 and 1. writeTo and readFrom define that layout, and writeToParcel and CREATOR carry the same
 * bytes through an Android Parcel. Either field may be null, in which case nothing is written for
 * it.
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

public class MGetHomePageAdditionListRsp extends JceStruct implements Parcelable, Cloneable {
   /**
    * Decode templates shared by every instance, built on the first readFrom.
    */
   static ArrayList<UserRecItem> cachedItems;
   static byte[] cachedContext;
   public static final Parcelable.Creator<MGetHomePageAdditionListRsp> CREATOR = new Parcelable.Creator() {
      public MGetHomePageAdditionListRsp createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      // Decodes the one byte array that writeToParcel stored into a new instance.
      public MGetHomePageAdditionListRsp readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MGetHomePageAdditionListRsp rsp = new MGetHomePageAdditionListRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public MGetHomePageAdditionListRsp[] newArray(int size) {
         return createArray(size);
      }

      public MGetHomePageAdditionListRsp[] createArray(int size) {
         return new MGetHomePageAdditionListRsp[size];
      }
   };
   public ArrayList<UserRecItem> vItems = null;
   public byte[] vContext = null;

   public MGetHomePageAdditionListRsp() {
      this.setVItems(this.vItems);
      this.setVContext(this.vContext);
   }

   public void setVItems(ArrayList<UserRecItem> vItems) {
      this.vItems = vItems;
   }

   public void setVContext(byte[] vContext) {
      this.vContext = vContext;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         MGetHomePageAdditionListRsp rsp = (MGetHomePageAdditionListRsp)other;
         return JceUtil.equals(this.vItems, rsp.vItems) && JceUtil.equals(this.vContext, rsp.vContext);
      } else {
         return false;
      }
   }

   /**
    * Folds the two hashes as 31*(31+h0)+h1, which equals 961+31*h0+h1. For example, h0=2 and h1=5
    * gives 961+62+5=1028.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.vContext)};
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
    * With both fields null nothing is written at all, and readFrom of that empty encoding still
    * succeeds because both tags are optional.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.vItems != null) {
         stream.write(this.vItems, 0);
      }

      if(this.vContext != null) {
         stream.write(this.vContext, 1);
      }

   }

   public void readFrom(JceInputStream stream) {
      // The one-element list gives the stream a UserRecItem to model each decoded entry on.
      if(cachedItems == null) {
         cachedItems = new ArrayList();
         UserRecItem item = new UserRecItem();
         cachedItems.add(item);
      }

      // The raw ArrayList cast is unchecked, so its element type rests on the template above.
      this.setVItems((ArrayList)stream.read(cachedItems, 0, false));
      if(cachedContext == null) {
         cachedContext = new byte[1];
         cachedContext[0] = 0;
      }

      // The one-byte template only tells the stream to expect a byte array at tag 1.
      this.setVContext(stream.read(cachedContext, 1, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vItems, "vItems");
      displayer.display(this.vContext, "vContext");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is not read; the Parcel gets the JCE bytes as one array, which readFromParcel unwraps
    * with createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
