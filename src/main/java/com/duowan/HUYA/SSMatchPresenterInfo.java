/*
 * Describes one presenter entry (a long id, an int room id and a room URL string) and carries it
 * both in the JCE tagged format under tags 0 to 2 and across Android Parcels. The Parcel path
 * reuses the JCE path. writeToParcel encodes through writeTo into one byte array, and CREATOR
 * decodes that array with readFrom into a fresh object. SSMatchRoundInfo decodes its presenter
 * list into these objects.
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

public class SSMatchPresenterInfo extends JceStruct implements Parcelable, Cloneable {

   public long lPid = 0L;
   public int iRoomId = 0;
   public String sRoomUrl = "";

   /**
    * Expects the parcel's next item to be the single byte array written by writeToParcel;
    * createFromParcel and newArray delegate to the two helper methods below.
    */
   public static final Creator<SSMatchPresenterInfo> CREATOR = new Creator() {
      public SSMatchPresenterInfo createFromParcel(Parcel source) {
         return this.readFromParcel(source);
      }

      public SSMatchPresenterInfo[] newArray(int size) {
         return this.newPresenterArray(size);
      }

      public SSMatchPresenterInfo readFromParcel(Parcel in) {
         // The bytes are wrapped in a new stream and decoded by readFrom, so the parcel's content
         // is exactly the JCE encoding.
         byte[] buf = in.createByteArray();
         JceInputStream jsi = new JceInputStream();
         jsi.warp(buf);
         SSMatchPresenterInfo result = new SSMatchPresenterInfo();
         result.readFrom(jsi);
         return result;
      }

      public SSMatchPresenterInfo[] newPresenterArray(int size) {
         return new SSMatchPresenterInfo[size];
      }
   };

   public SSMatchPresenterInfo() {
      this.setPid(this.lPid);
      this.setRoomId(this.iRoomId);
      this.setRoomUrl(this.sRoomUrl);
   }

   public void setPid(long lPid) {
      this.lPid = lPid;
   }

   public void setRoomId(int iRoomId) {
      this.iRoomId = iRoomId;
   }

   public void setRoomUrl(String sRoomUrl) {
      this.sRoomUrl = sRoomUrl;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         SSMatchPresenterInfo other = (SSMatchPresenterInfo)o;
         return !JceUtil.equals(this.lPid, other.lPid)?false:(!JceUtil.equals(this.iRoomId, other.iRoomId)?false:JceUtil.equals(this.sRoomUrl, other.sRoomUrl));
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.sRoomUrl)});
   }

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         assert false;
      }

      return o;
   }

   /**
    * The pid and room id always go out; a null room URL is skipped, which leaves tag 2 absent.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.lPid, 0);
      _os.write(this.iRoomId, 1);
      if(null != this.sRoomUrl) {
         _os.write(this.sRoomUrl, 2);
      }

   }

   /**
    * Tags must match writeTo. lPid and iRoomId pass their current values as the fallback, and each
    * read has the required flag false.
    */
   public void readFrom(JceInputStream _is) {
      this.setPid(_is.read(this.lPid, 0, false));
      this.setRoomId(_is.read(this.iRoomId, 1, false));
      this.setRoomUrl(_is.readString(2, false));
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.lPid, "lPid");
      _ds.display(this.iRoomId, "iRoomId");
      _ds.display(this.sRoomUrl, "sRoomUrl");
   }

   /**
    * Returns 0 because the parcel holds only a byte array, with no special objects such as file
    * descriptors.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * flags is unused; the whole struct travels as one length-prefixed byte array.
    */
   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream jso = new JceOutputStream();
      this.writeTo(jso);
      dest.writeByteArray(jso.toByteArray());
   }
}
