/*
 * Holds an integer code and a message string as a Jce struct with tags 0 and 1. Encoding goes
 * through writeTo and decoding through readFrom, and the Parcelable support packs that encoding
 * into one Parcel byte array and unpacks it into a fresh instance.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGAdminHotMomentRsp extends JceStruct implements Cloneable, Parcelable {
  public int iCode = 0;
  public String sMsg = "";

  public CGAdminHotMomentRsp() {
    // Re-assigns the field initialisers' values, so a new instance has code 0 and an empty
    // message.
    setICode(this.iCode);
    setSMsg(this.sMsg);
  }

  public void setICode(int i) {
    this.iCode = i;
  }

  public void setSMsg(String str) {
    this.sMsg = str;
  }

  @Override
  public Object clone() {
    try {
      return (CGAdminHotMomentRsp) super.clone();
    } catch (CloneNotSupportedException unused) {
      return null;
    }
  }

  @Override
  public void display(StringBuilder sb, int i) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
    jceDisplayer.display(this.iCode, "iCode");
    jceDisplayer.display(this.sMsg, "sMsg");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || CGAdminHotMomentRsp.class != obj.getClass()) {
      return false;
    }
    CGAdminHotMomentRsp cGAdminHotMomentRsp = (CGAdminHotMomentRsp) obj;
    // Both fields must match for equality, the same two that hashCode mixes.
    if (JceUtil.equals(this.iCode, cGAdminHotMomentRsp.iCode) && JceUtil.equals(this.sMsg, cGAdminHotMomentRsp.sMsg)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b, which is 961 + 31a + b.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    // Reads the tags in the order writeTo emits them; both are read as optional.
    setICode(jceInputStream.read(this.iCode, 0, false));
    setSMsg(jceInputStream.readString(1, false));
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.iCode, 0);
    String str = this.sMsg;
    // A null message is omitted, so only tag 0 then appears in the stream.
    if (str != null) {
      jceOutputStream.write(str, 1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.toByteArray());
  }

  public static final Creator<CGAdminHotMomentRsp> CREATOR = new Creator<CGAdminHotMomentRsp>() {
    @Override
    public CGAdminHotMomentRsp[] newArray(int i) {
      return new CGAdminHotMomentRsp[i];
    }

    @Override
    public CGAdminHotMomentRsp createFromParcel(Parcel parcel) {
      // Rebuilds an instance from the byte array that writeToParcel stored.
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(parcel.createByteArray());
      CGAdminHotMomentRsp cGAdminHotMomentRsp = new CGAdminHotMomentRsp();
      cGAdminHotMomentRsp.readFrom(jceInputStream);
      return cGAdminHotMomentRsp;
    }
  };
}
