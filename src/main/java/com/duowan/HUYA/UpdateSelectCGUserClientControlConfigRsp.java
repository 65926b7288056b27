/*
 * Carries a single integer result code as JCE tag 0 and moves it between processes as a Parcelable
 * wrapping that encoding. writeToParcel and CREATOR must keep the one-byte-array layout in step,
 * as must writeTo and readFrom with the tag.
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

public class UpdateSelectCGUserClientControlConfigRsp extends JceStruct implements Cloneable, Parcelable {
   public int iCode = 0;
   public static final Parcelable.Creator<UpdateSelectCGUserClientControlConfigRsp> CREATOR = new Parcelable.Creator<UpdateSelectCGUserClientControlConfigRsp>() {
      // Decodes a fresh instance from the bytes stored by writeToParcel.
      public UpdateSelectCGUserClientControlConfigRsp createFromParcel(Parcel parcel) {
         byte[] _data = null;
         _data = parcel.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(_data);
         UpdateSelectCGUserClientControlConfigRsp _jce = new UpdateSelectCGUserClientControlConfigRsp();
         _jce.readFrom(_is);
         return _jce;
      }

      public UpdateSelectCGUserClientControlConfigRsp[] newArray(int size) {
         return new UpdateSelectCGUserClientControlConfigRsp[size];
      }
   };

   public UpdateSelectCGUserClientControlConfigRsp() {
      this.setICode(this.iCode);
   }

   public void setICode(int iCode) {
      this.iCode = iCode;
   }

   /**
    * Returns null instead of throwing if the superclass clone refuses.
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

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.iCode, "iCode");
   }

   /**
    * Equal only to an object of the exact same class with the same iCode.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (UpdateSelectCGUserClientControlConfigRsp.class != o.getClass()) {
         return false;
      } else {
         UpdateSelectCGUserClientControlConfigRsp t = (UpdateSelectCGUserClientControlConfigRsp)o;
         return JceUtil.equals(this.iCode, t.iCode);
      }
   }

   /**
    * Arrays.hashCode over one element gives 31 plus the hash of iCode.
    */
   public int hashCode() {
      int[] _hc = new int[]{JceUtil.hashCode(this.iCode)};
      return Arrays.hashCode(_hc);
   }

   public int describeContents() {
      return 0;
   }

   public void readFrom(JceInputStream _is) {
      // iCode is passed as the default, so a stream without tag 0 keeps the fresh object's 0.
      this.setICode(_is.read(this.iCode, 0, false));
   }

   public void writeTo(JceOutputStream _os) {
      // Always written, since an int cannot be null; an iCode of 0 still emits tag 0.
      _os.write(this.iCode, 0);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
}
