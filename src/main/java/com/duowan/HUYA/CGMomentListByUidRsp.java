/*
 * Holds a list of CGMomentInfo records at tag 0 and a long lSeed at tag 1, and converts them to
 * and from the JCE tagged binary format. readFrom and writeTo share that tag order. writeToParcel
 * and CREATOR carry the same encoding inside an Android Parcel as one byte array. The static
 * defaultMoments list is the shared read template for tag 0.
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

public class CGMomentListByUidRsp extends JceStruct implements Cloneable, Parcelable {
   public ArrayList<CGMomentInfo> vMoments = null;
   public long lSeed = 0L;

   public void setLSeed(long lSeed) {
      this.lSeed = lSeed;
   }

   public void setVMoments(ArrayList<CGMomentInfo> vMoments) {
      this.vMoments = vMoments;
   }

   /**
    * Object.clone makes a shallow copy, so both copies share one vMoments list; if super.clone
    * throws, null is returned.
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
      _os.display(this.vMoments, "vMoments");
      _os.display(this.lSeed, "lSeed");
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(null == o) {
         return false;
      } else if(CGMomentListByUidRsp.class != o.getClass()) {
         // Requires the exact same class, so an instance of a subclass never equals this one.
         return false;
      } else {
         CGMomentListByUidRsp t = (CGMomentListByUidRsp)o;
         return JceUtil.equals(this.vMoments, t.vMoments) && JceUtil.equals(this.lSeed, t.lSeed);
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMoments), JceUtil.hashCode(this.lSeed)});
   }

   public void readFrom(JceInputStream _is) {
      // The template holds one blank CGMomentInfo so the element type of tag 0 is known; it is
      // built on the first read and shared by every instance.
      if(null == defaultMoments) {
         defaultMoments = new ArrayList();
         CGMomentInfo moment = new CGMomentInfo();
         defaultMoments.add(moment);
      }

      this.setVMoments((ArrayList)_is.read(defaultMoments, 0, false));
      this.setLSeed(_is.read(this.lSeed, 1, false));
   }

   public void writeTo(JceOutputStream _os) {
      // A null list leaves tag 0 out of the stream, while lSeed is always written.
      if(null != this.vMoments) {
         _os.write(this.vMoments, 0);
      }

      _os.write(this.lSeed, 1);
   }

   public CGMomentListByUidRsp() {
      // Each setter is handed the field's own initial value, so a new instance holds a null list
      // and lSeed 0.
      this.setVMoments(this.vMoments);
      this.setLSeed(this.lSeed);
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

   public static final Creator<CGMomentListByUidRsp> CREATOR = new Creator() {
      // Reverses writeToParcel by passing the byte array to the stream through warp and reading it
      // into a fresh instance with readFrom.
      public CGMomentListByUidRsp createFromParcel(Parcel parcel) {
         byte[] readBuff = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(readBuff);
         CGMomentListByUidRsp rsp = new CGMomentListByUidRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public CGMomentListByUidRsp[] newArray(int size) {
         return new CGMomentListByUidRsp[size];
      }
   };
   public static ArrayList<CGMomentInfo> defaultMoments;

}
