/*
 * Bundles a UserId, a moment id string and an integer status as a Jce struct under tags 0 to 2,
 * and makes it Parcelable by carrying the Jce bytes inside a Parcel. writeTo and readFrom fix the
 * field order and tags, while writeToParcel and CREATOR just run those two around a byte array, so
 * any tag change has to be made in both encode and decode.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGAdminHotMomentReq extends JceStruct implements Cloneable, Parcelable {
  // Prototype instance used by the Jce reader for tId.
  public static UserId tIdDefault;

  /**
   * Null until set; a null id is left out when writing.
   */
  public UserId tId = null;
  public String sMomentId = "";
  public int iStatus = 0;

  public CGAdminHotMomentReq() {
    setTId(this.tId);
    setSMomentId(this.sMomentId);
    setIStatus(this.iStatus);
  }

  public void setTId(UserId userId) {
    this.tId = userId;
  }

  public void setSMomentId(String str) {
    this.sMomentId = str;
  }

  public void setIStatus(int i) {
    this.iStatus = i;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone holds the same UserId object as the original.
      return (CGAdminHotMomentReq) super.clone();
    } catch (CloneNotSupportedException unused) {
      return null;
    }
  }

  @Override
  public void display(StringBuilder sb, int i) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
    jceDisplayer.display(this.tId, "tId");
    jceDisplayer.display(this.sMomentId, "sMomentId");
    jceDisplayer.display(this.iStatus, "iStatus");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || CGAdminHotMomentReq.class != obj.getClass()) {
      return false;
    }
    CGAdminHotMomentReq cGAdminHotMomentReq = (CGAdminHotMomentReq) obj;
    if (JceUtil.equals(this.tId, cGAdminHotMomentReq.tId) && JceUtil.equals(this.sMomentId, cGAdminHotMomentReq.sMomentId) && JceUtil.equals(this.iStatus, cGAdminHotMomentReq.iStatus)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.iStatus)});
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    // The shared UserId prototype is made once, on the first read, and tells the stream which
    // struct type to decode for tag 0.
    if (tIdDefault == null) {
      tIdDefault = new UserId();
    }
    // The stream returns Object, hence the cast; false marks tag 0 as optional.
    setTId((UserId) jceInputStream.read(tIdDefault, 0, false));
    setSMomentId(jceInputStream.readString(1, false));
    // iStatus is read at tag 2, the same tag writeTo uses for it.
    setIStatus(jceInputStream.read(this.iStatus, 2, false));
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    UserId userId = this.tId;
    if (userId != null) {
      jceOutputStream.write(userId, 0);
    }
    String str = this.sMomentId;
    if (str != null) {
      jceOutputStream.write(str, 1);
    }
    // The primitive status is written unconditionally, so tag 2 is present in every encoding.
    jceOutputStream.write(this.iStatus, 2);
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

  public static final Creator<CGAdminHotMomentReq> CREATOR = new Creator<CGAdminHotMomentReq>() {
    @Override
    public CGAdminHotMomentReq[] newArray(int i) {
      return new CGAdminHotMomentReq[i];
    }

    @Override
    public CGAdminHotMomentReq createFromParcel(Parcel parcel) {
      JceInputStream jceInputStream = new JceInputStream();
      // Mirrors writeToParcel: the byte array written there is unpacked here and decoded through
      // readFrom into a new instance.
      jceInputStream.warp(parcel.createByteArray());
      CGAdminHotMomentReq cGAdminHotMomentReq = new CGAdminHotMomentReq();
      cGAdminHotMomentReq.readFrom(jceInputStream);
      return cGAdminHotMomentReq;
    }
  };
}
