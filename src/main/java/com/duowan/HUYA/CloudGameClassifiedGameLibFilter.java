/*
 * Holds a list of tag filters and a game type as a JCE struct that can also cross an Android
 * Parcel as encoded bytes. To decode the list, readFrom hands the stream a static one-element list
 * whose single element shows which type to build. That list is created on the first readFrom and
 * shared by all instances afterwards. Tag 0 carries the list and tag 1 the game type, and writeTo
 * and readFrom must keep those numbers in step.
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

public class CloudGameClassifiedGameLibFilter extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<CloudGameClassifiedGameLibFilter> CREATOR = new Creator<CloudGameClassifiedGameLibFilter>() {
      public CloudGameClassifiedGameLibFilter createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         CloudGameClassifiedGameLibFilter filter = new CloudGameClassifiedGameLibFilter();
         filter.readFrom(stream);
         return filter;
      }

      public CloudGameClassifiedGameLibFilter[] newArray(int size) {
         return new CloudGameClassifiedGameLibFilter[size];
      }
   };
   /**
    * Shared by every instance and filled lazily by readFrom with one default element; it only
    * describes the element type and is not what vTagFilter ends up holding.
    */
   public static ArrayList<CloudGameClassifiedGameLibTagFilter> tagFilterCache;
   public int iGameType = 0;
   /**
    * Starts as null rather than as an empty list, so writeTo omits tag 0 until a list is set.
    */
   public ArrayList<CloudGameClassifiedGameLibTagFilter> vTagFilter = null;

   public CloudGameClassifiedGameLibFilter() {
      this.setVTagFilter(this.vTagFilter);
      this.setIGameType(this.iGameType);
   }

   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vTagFilter, "vTagFilter");
      displayer.display(this.iGameType, "iGameType");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CloudGameClassifiedGameLibFilter.class == other.getClass()) {
         CloudGameClassifiedGameLibFilter filter = (CloudGameClassifiedGameLibFilter)other;
         // Compares the list before the game type and stops on the first mismatch.
         return !JceUtil.equals(this.vTagFilter, filter.vTagFilter)?false:JceUtil.equals(this.iGameType, filter.iGameType);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTagFilter), JceUtil.hashCode(this.iGameType)});
   }

   public void readFrom(JceInputStream stream) {
      // the prototype element tells the stream which element type to decode
      if(tagFilterCache == null) {
         tagFilterCache = new ArrayList();
         CloudGameClassifiedGameLibTagFilter tagFilter = new CloudGameClassifiedGameLibTagFilter();
         tagFilterCache.add(tagFilter);
      }

      this.setVTagFilter((ArrayList)stream.read(tagFilterCache, 0, false));
      // The current iGameType is the fallback when tag 1 is absent.
      this.setIGameType(stream.read(this.iGameType, 1, false));
   }

   public void setIGameType(int iGameType) {
      this.iGameType = iGameType;
   }

   public void setVTagFilter(ArrayList<CloudGameClassifiedGameLibTagFilter> vTagFilter) {
      this.vTagFilter = vTagFilter;
   }

   /**
    * Only a non-null list is written; the game type under tag 1 is always written.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.vTagFilter != null) {
         stream.write(this.vTagFilter, 0);
      }

      stream.write(this.iGameType, 1);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
