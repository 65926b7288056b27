/*
 * Carries a response made of a CloudGameLiveListInfo list and an iHasMore integer, and converts it
 * to and from JCE tagged binary form. writeTo emits the list under tag 0 and iHasMore under tag 1,
 * and readFrom reads the same tags, so the two must change together. Android parcelling reuses
 * this encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them
 * into a fresh instance.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCloudGameLiveListRsp extends JceStruct implements Cloneable, android.os.Parcelable {
   public GetCloudGameLiveListRsp() {
      this.vLiveList = null;
      this.iHasMore = 0;
      // The fields are set to null and 0 and then passed through the setters, so a new instance
      // encodes only tag 1 until a list is set.
      this.setLiveList(this.vLiveList);
      this.setHasMore(this.iHasMore);
   }

   public void setHasMore(int iHasMore) {
      this.iHasMore = iHasMore;
   }

   public void setLiveList(java.util.ArrayList<CloudGameLiveListInfo> vLiveList) {
      this.vLiveList = vLiveList;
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
      _os.display((java.util.Collection) this.vLiveList, "vLiveList");
      _os.display(this.iHasMore, "iHasMore");
   }

   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      } else if (null == o || GetCloudGameLiveListRsp.class != o.getClass()) {
         return false;
      } else {
         GetCloudGameLiveListRsp t = (GetCloudGameLiveListRsp)o;
         // The class must match exactly, so a subclass instance is never equal; the list and then
         // iHasMore are compared with JceUtil.equals.
         return !JceUtil.equals(this.vLiveList, t.vLiveList)?false:(!JceUtil.equals(this.iHasMore, t.iHasMore)?false:true);
      }
   }

   public int hashCode() {
      // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vLiveList), JceUtil.hashCode(this.iHasMore)});
   }

   public void readFrom(JceInputStream _is) {
      // The static template is built once and shared by every instance; its one blank element
      // gives the stream an example of the list's element type.
      if (defaultLiveList == null) {
         defaultLiveList = new ArrayList<>();
         defaultLiveList.add(new CloudGameLiveListInfo());
      }

      this.setLiveList((ArrayList)_is.read(defaultLiveList, 0, false));
      // Tag 1 is optional, and the current iHasMore is passed as the value to keep if it is
      // missing, which is 0 on an instance built by CREATOR.
      this.setHasMore(_is.read(this.iHasMore, 1, false));
   }

   public void writeTo(JceOutputStream _os) {
      // A null list is left out of the output, while iHasMore is always written, even when it is
      // 0.
      if (this.vLiveList != null) {
         _os.write((java.util.Collection) this.vLiveList, 0);
      }

      _os.write(this.iHasMore, 1);
   }

   public void writeToParcel(android.os.Parcel parcel, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      parcel.writeByteArray(os.toByteArray());
   }

   public int describeContents() {
      return 0;
   }

   public static ArrayList<CloudGameLiveListInfo> defaultLiveList ;
   public java.util.ArrayList<CloudGameLiveListInfo> vLiveList ;
   public int iHasMore ;
   public static final android.os.Parcelable.Creator<GetCloudGameLiveListRsp> CREATOR = new android.os.Parcelable.Creator<GetCloudGameLiveListRsp>() {
      public GetCloudGameLiveListRsp createFromParcel(android.os.Parcel _ar) {
         byte[] buf = _ar.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(buf);
         GetCloudGameLiveListRsp _jce = new GetCloudGameLiveListRsp();
         _jce.readFrom(is);
         return _jce;
      }

      public GetCloudGameLiveListRsp[] newArray(int _size) {
         return new GetCloudGameLiveListRsp[_size];
      }
   };
}
