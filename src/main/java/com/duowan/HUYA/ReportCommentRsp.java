/*
 * Response struct holding one string, sMsg, that is encoded to and decoded from a JCE stream at
 * tag 0 and can be passed between Android components as a Parcel. The Parcel path reuses the JCE
 * encoding: writeToParcel stores the encoded bytes as a single byte array, and CREATOR reads that
 * array back through readFrom, so both transports share one wire format.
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

public class ReportCommentRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Rebuilds an instance from the one byte array that writeToParcel wrote; the data must be
   * wrapped into the stream by warp before readFrom decodes tag 0.
   */
  public static final Parcelable.Creator<ReportCommentRsp> CREATOR = new Parcelable.Creator() {
    public ReportCommentRsp createFromParcel(Parcel p) {
	byte[] data = p.createByteArray();
	JceInputStream jis = new JceInputStream();
	jis.warp(data);
	ReportCommentRsp result = new ReportCommentRsp();
	result.readFrom(jis);
	return result;
    }

    public ReportCommentRsp[] newArray(int size) {
	return new ReportCommentRsp[size];
    }
  };
  public String sMsg = "";

  public ReportCommentRsp()
  {
    setSMsg(this.sMsg);
  }

  public void setSMsg(String sMsg) {
    this.sMsg = sMsg;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) return false;

    ReportCommentRsp other = (ReportCommentRsp)o;
    return JceUtil.equals(this.sMsg, other.sMsg);
  }

  public int hashCode() {
    return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.sMsg) });
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    }
    catch (CloneNotSupportedException e) {
      assert (false);
    }
    return o;
  }

  /**
   * A null sMsg writes nothing, so tag 0 is absent from the output and only an optional read on
   * the other side accepts it.
   */
  public void writeTo(JceOutputStream _os) {
    if (this.sMsg != null)
      _os.write(this.sMsg, 0);
  }

  public void readFrom(JceInputStream _is)
  {
    setSMsg(_is.readString(0, false));
  }

  public void display(StringBuilder _os, int _level) {
    new JceDisplayer(_os, _level).display(this.sMsg, "sMsg");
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
