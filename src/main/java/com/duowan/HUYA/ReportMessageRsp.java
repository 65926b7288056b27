/*
 * Response holding one int, iResult, encoded at JCE tag 0 and carried through a Parcel as the JCE
 * byte array. An int field is always written, so a zero result still appears in the encoding,
 * unlike a null string field would.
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

public class ReportMessageRsp extends JceStruct  implements Parcelable, Cloneable
{

  public static final Parcelable.Creator<ReportMessageRsp> CREATOR = new Parcelable.Creator() {

    // Decodes from the byte array written by writeToParcel; the stream must wrap the data with
    // warp before readFrom runs.
    public ReportMessageRsp createFromParcel(Parcel p) {
        byte[] data = p.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(data);
        ReportMessageRsp result = new ReportMessageRsp();
        result.readFrom(jis);
        return result;
    }

    public ReportMessageRsp[] newArray(int size) {
	return new ReportMessageRsp[size];
    }
  };

  public int iResult = 0;

  public ReportMessageRsp()
  {
    setIResult(this.iResult);
  }

  public void setIResult(int iResult) {
    this.iResult = iResult;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    ReportMessageRsp other = (ReportMessageRsp)o;
    return JceUtil.equals(this.iResult, other.iResult);
  }

  /**
   * For iResult's JceUtil hash h, the one-element Arrays.hashCode gives 31 + h, so equal results
   * hash equally.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.iResult) });
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }
    return o;
  }

  public void writeTo(JceOutputStream _os) {
    _os.write(this.iResult, 0);
  }

  /**
   * Passes the current iResult, 0 on a fresh instance, as the fallback for an absent tag 0.
   */
  public void readFrom(JceInputStream _is) {
    setIResult(_is.read(this.iResult, 0, false));
  }

  public void display(StringBuilder _os, int _level) {
    new JceDisplayer(_os, _level).display(this.iResult, "iResult");
  }


   public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }
}
