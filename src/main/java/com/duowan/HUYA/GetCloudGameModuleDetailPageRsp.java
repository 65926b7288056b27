/*
 * Carries a paged response made of a CloudGameModuleDetailPageInfo list and an iHasMore integer,
 * and converts it to and from JCE tagged binary form. The list travels under tag 0 and iHasMore
 * under tag 1; writeTo and readFrom must agree on both. writeToParcel and CREATOR move the same
 * JCE bytes through an Android Parcel as one byte array.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCloudGameModuleDetailPageRsp extends JceStruct implements Cloneable, android.os.Parcelable {
   public GetCloudGameModuleDetailPageRsp() {
      this.vPageInfo = null;
      this.iHasMore = 0;
      // A new instance holds no list and iHasMore 0, so until setPageInfo is called only tag 1 is
      // encoded.
      this.setPageInfo(this.vPageInfo);
      this.setHasMore(this.iHasMore);
   }

   public void setHasMore(int iHasMore) {
      this.iHasMore = iHasMore;
   }

   public void setPageInfo(java.util.ArrayList<CloudGameModuleDetailPageInfo> vPageInfo) {
      this.vPageInfo = vPageInfo;
   }

   public java.lang.Object clone() {
      java.lang.Object o = null;

      try {
         o = super.clone();
      } catch (java.lang.CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void display(java.lang.StringBuilder sb, int iIndent) {
      JceDisplayer _os = new JceDisplayer(sb, iIndent);
      _os.display((java.util.Collection) this.vPageInfo, "vPageInfo");
      _os.display(this.iHasMore, "iHasMore");
   }

   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      } else if (null == o || GetCloudGameModuleDetailPageRsp.class != o.getClass()) {
         return false;
      } else {
         GetCloudGameModuleDetailPageRsp t = (GetCloudGameModuleDetailPageRsp)o;
         // Requires the exact same class, then compares vPageInfo and iHasMore with JceUtil.equals
         // and returns false on the first difference.
         return !JceUtil.equals(this.vPageInfo, t.vPageInfo)?false:(!JceUtil.equals(this.iHasMore, t.iHasMore)?false:true);
      }
   }

   public int hashCode() {
      // Uses the same two fields as equals, which keeps hashCode consistent with it.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPageInfo), JceUtil.hashCode(this.iHasMore)});
   }

   public void readFrom(JceInputStream _is) {
      // The shared static template holds one blank element so the stream has a sample of the
      // element type to decode each entry of tag 0.
      if (defaultPageInfo == null) {
         defaultPageInfo = new ArrayList<>();
         defaultPageInfo.add(new CloudGameModuleDetailPageInfo());
      }

      this.setPageInfo((ArrayList)_is.read(defaultPageInfo, 0, false));
      // iHasMore keeps its current value when tag 1 is absent; on an instance from CREATOR that
      // value is 0.
      this.setHasMore(_is.read(this.iHasMore, 1, false));
   }

   public void writeTo(JceOutputStream _os) {
      // A null vPageInfo writes nothing for tag 0, so the encoding of an instance with no list
      // holds just tag 1.
      if (this.vPageInfo != null) {
         _os.write((java.util.Collection) this.vPageInfo, 0);
      }

      _os.write(this.iHasMore, 1);
   }

   /**
    * Serializes through writeTo and stores the result as one byte array, the form that CREATOR
    * expects to read.
    */
   public void writeToParcel(android.os.Parcel parcel, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      parcel.writeByteArray(os.toByteArray());
   }

   public int describeContents() {
      return 0;
   }

   public static ArrayList<CloudGameModuleDetailPageInfo> defaultPageInfo ;
   public java.util.ArrayList<CloudGameModuleDetailPageInfo> vPageInfo ;
   public int iHasMore ;
   public static final android.os.Parcelable.Creator<GetCloudGameModuleDetailPageRsp> CREATOR = new android.os.Parcelable.Creator<GetCloudGameModuleDetailPageRsp>() {
      public GetCloudGameModuleDetailPageRsp createFromParcel(android.os.Parcel _ar) {
         byte[] buf = _ar.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(buf);
         GetCloudGameModuleDetailPageRsp _jce = new GetCloudGameModuleDetailPageRsp();
         _jce.readFrom(is);
         return _jce;
      }

      public GetCloudGameModuleDetailPageRsp[] newArray(int _size) {
         return new GetCloudGameModuleDetailPageRsp[_size];
      }
   };
}
