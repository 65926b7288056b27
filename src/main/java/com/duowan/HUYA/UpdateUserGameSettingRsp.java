/*
 * Holds an integer result code at JCE tag 0 and a message string at tag 1, and moves them between
 * processes as a Parcelable wrapping that encoding. writeTo and readFrom must keep the same tags,
 * and writeToParcel and CREATOR the single byte array.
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

public class UpdateUserGameSettingRsp extends JceStruct implements Cloneable, Parcelable {
   public int iCode = 0;
   public String sMsg = "";
   public static final Parcelable.Creator<UpdateUserGameSettingRsp> CREATOR = new Parcelable.Creator<UpdateUserGameSettingRsp>() {
      // Decodes a new instance from the byte array that writeToParcel stored.
      public UpdateUserGameSettingRsp createFromParcel(Parcel parcel) {
         byte[] _data = null;
         _data = parcel.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(_data);
         UpdateUserGameSettingRsp _jce = new UpdateUserGameSettingRsp();
         _jce.readFrom(_is);
         return _jce;
      }

      public UpdateUserGameSettingRsp[] newArray(int size) {
         return new UpdateUserGameSettingRsp[size];
      }
   };

   public UpdateUserGameSettingRsp() {
      this.setICode(this.iCode);
      this.setSMsg(this.sMsg);
   }

   public void setICode(int iCode) {
      this.iCode = iCode;
   }

   public void setSMsg(String sMsg) {
      this.sMsg = sMsg;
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
      _ds.display(this.sMsg, "sMsg");
   }

   /**
    * Exact class match required; iCode is compared first and sMsg only if the codes agree.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(UpdateUserGameSettingRsp.class != o.getClass()) {
         return false;
      } else {
         UpdateUserGameSettingRsp t = (UpdateUserGameSettingRsp)o;
         return !JceUtil.equals(this.iCode, t.iCode)?false:JceUtil.equals(this.sMsg, t.sMsg);
      }
   }

   /**
    * Arrays.hashCode over two field hashes a and b gives 31*(31+a)+b, that is 961+31a+b.
    */
   public int hashCode() {
      int[] _hc = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)};
      return Arrays.hashCode(_hc);
   }

   public int describeContents() {
      return 0;
   }

   public void readFrom(JceInputStream _is) {
      // iCode keeps its passed-in default of 0 when tag 0 is absent, and tag 1 is optional as
      // well.
      this.setICode(_is.read(this.iCode, 0, false));
      this.setSMsg(_is.readString(1, false));
   }

   public void writeTo(JceOutputStream _os) {
      // iCode is always written; sMsg only when non-null, so a null message encodes tag 0 alone.
      _os.write(this.iCode, 0);
      if(this.sMsg != null) {
         _os.write(this.sMsg, 1);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
}
