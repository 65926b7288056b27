/*
 * Holds a single message string, encoded as JCE tag 0 and passed between processes as a Parcelable
 * whose payload is that encoding. readFrom and writeTo must keep using the same tag, and CREATOR
 * relies on writeToParcel having written exactly one byte array.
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

public class UpdateGameSettingInfoRsp extends JceStruct implements Cloneable, Parcelable {
   public String sMsg = "";
   public static final Parcelable.Creator<UpdateGameSettingInfoRsp> CREATOR = new Parcelable.Creator<UpdateGameSettingInfoRsp>() {
      // Decodes the byte array written by writeToParcel; a missing tag 0 does not fail the read
      // because it is marked optional.
      public UpdateGameSettingInfoRsp createFromParcel(Parcel parcel) {
         byte[] _data = null;
         _data = parcel.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(_data);
         UpdateGameSettingInfoRsp _jce = new UpdateGameSettingInfoRsp();
         _jce.readFrom(_is);
         return _jce;
      }

      public UpdateGameSettingInfoRsp[] newArray(int size) {
         return new UpdateGameSettingInfoRsp[size];
      }
   };

   /**
    * Keeps sMsg at its empty-string initializer.
    */
   public UpdateGameSettingInfoRsp() {
      this.setSMsg(this.sMsg);
   }

   public void setSMsg(String sMsg) {
      this.sMsg = sMsg;
   }

   /**
    * Returns null rather than throwing if the superclass clone refuses.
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
      _ds.display(this.sMsg, "sMsg");
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (UpdateGameSettingInfoRsp.class != o.getClass()) {
         return false;
      } else {
         UpdateGameSettingInfoRsp t = (UpdateGameSettingInfoRsp)o;
         return JceUtil.equals(this.sMsg, t.sMsg);
      }
   }

   /**
    * With one field, Arrays.hashCode yields 31 plus the hash of sMsg.
    */
   public int hashCode() {
      int[] _hc = new int[]{JceUtil.hashCode(this.sMsg)};
      return Arrays.hashCode(_hc);
   }

   public int describeContents() {
      return 0;
   }

   public void readFrom(JceInputStream _is) {
      this.setSMsg(_is.readString(0, false));
   }

   public void writeTo(JceOutputStream _os) {
      // A null sMsg writes nothing, so the encoded struct is empty.
      if(this.sMsg != null) {
         _os.write(this.sMsg, 0);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
}
