/*
 * Holds a reply made of a status number iCode, a message string sMsg and an optional nested
 * CGMomentInfo, and converts it to and from the JCE tagged binary format. readFrom and writeTo use
 * tag 0 for iCode, 1 for sMsg and 2 for tMoment. writeToParcel and CREATOR reuse that same
 * encoding to carry the object through an Android Parcel as one byte array. The static
 * defaultMoment is shared by every instance as the template for reading tag 2.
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

public class CGMomentContentRsp extends JceStruct implements Cloneable, Parcelable {
   public int iCode = 0;
   public String sMsg = "";
   public CGMomentInfo tMoment = null;

   public void setICode(int iCode) {
      this.iCode = iCode;
   }

   public void setTMoment(CGMomentInfo tMoment) {
      this.tMoment = tMoment;
   }

   /**
    * Object.clone makes a shallow copy, so the copy shares the same tMoment object; if super.clone
    * throws, the exception is swallowed and null is returned.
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
      _os.display(this.iCode, "iCode");
      _os.display(this.sMsg, "sMsg");
      _os.display(this.tMoment, "tMoment");
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(null == o) {
         return false;
      } else if(CGMomentContentRsp.class != o.getClass()) {
         return false;
      } else {
         CGMomentContentRsp t = (CGMomentContentRsp)o;
         // Compares the same three fields that hashCode hashes, so equal objects give equal
         // hashes.
         return JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.sMsg, t.sMsg) && JceUtil.equals(this.tMoment, t.tMoment);
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.tMoment)});
   }

   public void setSMsg(String sMsg) {
      this.sMsg = sMsg;
   }

   public void readFrom(JceInputStream _is) {
      // Tags here must match writeTo: 0 for iCode, 1 for sMsg, 2 for tMoment.
      this.setICode(_is.read(this.iCode, 0, false));
      this.setSMsg(_is.readString(1, false));
      // The template is built once, on the first read by any instance, and then kept in the static
      // field for every later read.
      if(null == defaultMoment) {
         defaultMoment = new CGMomentInfo();
      }

      this.setTMoment((CGMomentInfo)_is.read(defaultMoment, 2, false));
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.iCode, 0);
      // A null sMsg or tMoment leaves its tag out of the stream, while iCode, a primitive, is
      // always written.
      if(null != this.sMsg) {
         _os.write(this.sMsg, 1);
      }

      if(null != this.tMoment) {
         _os.write(this.tMoment, 2);
      }

   }

   public CGMomentContentRsp() {
      // Each setter is handed the field's own initial value, so a new instance holds 0, an empty
      // string and a null tMoment.
      this.setICode(this.iCode);
      this.setSMsg(this.sMsg);
      this.setTMoment(this.tMoment);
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

   public static final Creator<CGMomentContentRsp> CREATOR = new Creator() {
      // Reverses writeToParcel: the byte array is passed to the stream through warp and read into
      // a fresh instance by readFrom.
      public CGMomentContentRsp createFromParcel(Parcel parcel) {
         byte[] readBuff = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(readBuff);
         CGMomentContentRsp rsp = new CGMomentContentRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public CGMomentContentRsp[] newArray(int size) {
         return new CGMomentContentRsp[size];
      }
   };
   public static CGMomentInfo defaultMoment;

}
