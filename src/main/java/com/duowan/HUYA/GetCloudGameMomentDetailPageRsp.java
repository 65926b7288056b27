/*
 * Carries a response made of a CloudGameMomentDetail and an iAdminType integer, and converts it to
 * and from JCE tagged binary form under tags 0 and 1. writeTo and readFrom must keep the same tags
 * and types. writeToParcel stores the encoded bytes as one byte array, and CREATOR rebuilds an
 * instance from them.
 */
package com.duowan.HUYA;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCloudGameMomentDetailPageRsp extends JceStruct implements Cloneable, android.os.Parcelable {
   public GetCloudGameMomentDetailPageRsp() {
      this.tDetail = null;
      this.iAdminType = 0;
      // A new instance holds no detail and iAdminType 0, so only tag 1 is encoded until setDetail
      // is called.
      this.setDetail(this.tDetail);
      this.setAdminType(this.iAdminType);
   }

   public void setAdminType(int iAdminType) {
      this.iAdminType = iAdminType;
   }

   public void setDetail(CloudGameMomentDetail tDetail) {
      this.tDetail = tDetail;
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

   public void display(StringBuilder sb, int iIndent) {
      JceDisplayer _os = new JceDisplayer(sb, iIndent);
      _os.display(this.tDetail, "tDetail");
      _os.display(this.iAdminType, "iAdminType");
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (null == o || GetCloudGameMomentDetailPageRsp.class != o.getClass()) {
         return false;
      } else {
         GetCloudGameMomentDetailPageRsp t = (GetCloudGameMomentDetailPageRsp)o;
         // Requires the exact same class, then compares tDetail and iAdminType in tag order.
         return !JceUtil.equals(this.tDetail, t.tDetail)?false:(!JceUtil.equals(this.iAdminType, t.iAdminType)?false:true);
      }
   }

   public int hashCode() {
      // Builds the hash from the same two fields equals uses, so equal responses hash alike.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tDetail), JceUtil.hashCode(this.iAdminType)});
   }

   public void readFrom(JceInputStream _is) {
      // The CloudGameMomentDetail template is created once and shared by all instances of this
      // class.
      if (defaultDetail == null) {
         defaultDetail = new CloudGameMomentDetail();
      }

      this.setDetail((CloudGameMomentDetail)_is.read(defaultDetail, 0, false));
      // iAdminType keeps its current value when tag 1 is missing, which is 0 on an instance built
      // by CREATOR.
      this.setAdminType(_is.read(this.iAdminType, 1, false));
   }

   public void writeTo(JceOutputStream _os) {
      // A null tDetail is skipped, while iAdminType is always written; an instance with iAdminType
      // 3 and no detail encodes just tag 1 with 3.
      if (this.tDetail != null) {
         _os.write(this.tDetail, 0);
      }

      _os.write(this.iAdminType, 1);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      parcel.writeByteArray(os.toByteArray());
   }

   public int describeContents() {
      return 0;
   }

   public static CloudGameMomentDetail defaultDetail ;
   public CloudGameMomentDetail tDetail ;
   public int iAdminType ;
   /**
    * Reads the byte array from the parcel and fills a new instance through readFrom, so a parcel
    * round-trip keeps exactly the fields writeTo emits.
    */
   public static final Creator<GetCloudGameMomentDetailPageRsp> CREATOR = new Creator<GetCloudGameMomentDetailPageRsp>() {
      public GetCloudGameMomentDetailPageRsp createFromParcel(Parcel _ar) {
         byte[] buf = _ar.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(buf);
         GetCloudGameMomentDetailPageRsp _jce = new GetCloudGameMomentDetailPageRsp();
         _jce.readFrom(is);
         return _jce;
      }

      public GetCloudGameMomentDetailPageRsp[] newArray(int _size) {
         return new GetCloudGameMomentDetailPageRsp[_size];
      }
   };
}
