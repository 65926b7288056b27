/*
 * Holds four int options and encodes them in the Jce format under tags 1 to 4; readFrom expects
 * the same tags in the same order. Unlike the neighbouring structs it is not Parcelable and
 * defines no hash key.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveOptionItem extends JceStruct implements Cloneable {

   public int dxOptLevel;
   public int avDelay;
   public int encode;
   public int recordType;

   /**
    * All four options default to 0. Ints are always written, so even a fresh item encodes four
    * tags, each with value 0.
    */
   public LiveOptionItem() {
      this.dxOptLevel = 0;
      this.avDelay = 0;
      this.encode = 0;
      this.recordType = 0;
      this.setDxOptLevel(this.dxOptLevel);
      this.setAvDelay(this.avDelay);
      this.setEncode(this.encode);
      this.setRecordType(this.recordType);
   }

   public void setDxOptLevel(int dxOptLevel) {
      this.dxOptLevel = dxOptLevel;
   }

   public void setAvDelay(int avDelay) {
      this.avDelay = avDelay;
   }

   public void setEncode(int encode) {
      this.encode = encode;
   }

   public void setRecordType(int recordType) {
      this.recordType = recordType;
   }

   public boolean equals(Object other) {
      if(!(other instanceof LiveOptionItem)) {
         return false;
      } else {
         LiveOptionItem item = (LiveOptionItem)other;
         // Compares the fields in declaration order and stops at the first mismatch.
         return !JceUtil.equals(this.dxOptLevel, item.dxOptLevel)?false:(!JceUtil.equals(this.avDelay, item.avDelay)?false:(!JceUtil.equals(this.encode, item.encode)?false:JceUtil.equals(this.recordType, item.recordType)));
      }
   }

   // No key fields are defined for this struct, so hashing is unsupported.
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         assert false;
      }

      return copy;
   }

   public void writeTo(JceOutputStream stream) {
      // Tags here start at 1, not 0, and readFrom must use the same numbers.
      stream.write(this.dxOptLevel, 1);
      stream.write(this.avDelay, 2);
      stream.write(this.encode, 3);
      stream.write(this.recordType, 4);
   }

   public void readFrom(JceInputStream stream) {
      // Each read passes the current value as the fallback for a missing tag, so on a fresh item
      // an absent option stays 0.
      this.setDxOptLevel(stream.read(this.dxOptLevel, 1, false));
      this.setAvDelay(stream.read(this.avDelay, 2, false));
      this.setEncode(stream.read(this.encode, 3, false));
      this.setRecordType(stream.read(this.recordType, 4, false));
   }

   public void display(StringBuilder builder, int level) {
      // Writes each option with its field name, at the indent level the caller gives.
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.dxOptLevel, "dxOptLevel");
      displayer.display(this.avDelay, "avDelay");
      displayer.display(this.encode, "encode");
      displayer.display(this.recordType, "recordType");
   }
}
